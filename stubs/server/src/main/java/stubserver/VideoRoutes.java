package stubserver;

import java.util.Map;

/** The video calls of the app. */
final class VideoRoutes extends Routes {

    @Override
    void register(Map<String, Route> routes) {
    }
}
