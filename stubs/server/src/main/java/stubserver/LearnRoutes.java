package stubserver;

import java.util.Map;

/** The learn calls of the app. */
final class LearnRoutes extends Routes {

    @Override
    void register(Map<String, Route> routes) {
    }
}
