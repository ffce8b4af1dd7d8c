package stubserver;

/** One call of the app: works out the answer (a JSONObject, or a StubServer.Page) from the request and the store. */
public interface Route {
    Object handle(Request request) throws Exception;
}
