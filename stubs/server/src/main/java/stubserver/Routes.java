package stubserver;

import java.util.Map;

/** The calls of one area of the app, registered by path. */
public abstract class Routes {
    abstract void register(Map<String, Route> routes);
}
