package stubserver;

import java.util.Map;

/** The test calls of the app. */
final class TestRoutes extends Routes {

    @Override
    void register(Map<String, Route> routes) {
    }
}
