package stubserver;

import java.util.Map;

/** The home calls of the app. */
final class HomeRoutes extends Routes {

    @Override
    void register(Map<String, Route> routes) {
    }
}
