package stubserver;

import java.util.Map;

/** The bookmark calls of the app. */
final class BookmarkRoutes extends Routes {

    @Override
    void register(Map<String, Route> routes) {
    }
}
