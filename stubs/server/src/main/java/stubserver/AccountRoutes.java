package stubserver;

import java.util.Map;

/** The account calls of the app. */
final class AccountRoutes extends Routes {

    @Override
    void register(Map<String, Route> routes) {
    }
}
