package stubserver;

import java.util.Map;

/** The content calls of the app. */
final class ContentRoutes extends Routes {

    @Override
    void register(Map<String, Route> routes) {
    }
}
