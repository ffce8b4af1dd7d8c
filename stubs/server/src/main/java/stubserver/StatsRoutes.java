package stubserver;

import java.util.Map;

/** The stats calls of the app. */
final class StatsRoutes extends Routes {

    @Override
    void register(Map<String, Route> routes) {
    }
}
