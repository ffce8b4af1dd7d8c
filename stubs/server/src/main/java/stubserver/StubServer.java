package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Backend replacement (the app's real backend cannot be had): plain HTTP on port 80 and HTTPS on
 * port 443 of this machine. Every host the app names is mapped here by a hosts file
 * (-Djdk.net.hosts.file), so the app's URLs stay as written. Requests are routed on the path
 * alone; each area of the app registers its paths in its own Routes class. Answers are worked out
 * from the request and the state in {@link Store}, which starts from the seed files.
 */
public final class StubServer {

    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService pool;
    static final Map<String, Route> routes = new HashMap<>();

    private StubServer() {
    }

    /** The areas of the app, each serving its own calls. */
    static Routes[] areas() {
        return new Routes[]{new AccountRoutes(), new HomeRoutes(), new LearnRoutes(), new VideoRoutes(),
                new TestRoutes(), new BookmarkRoutes(), new ContentRoutes(), new StatsRoutes()};
    }

    /** Starts once per JVM; the bind address, ports and key store come from system properties. */
    public static synchronized void start() throws Exception {
        if (http != null) {
            return;
        }
        Store.load(Path.of(System.getProperty("stub.seed", "stubs/server/seed")));
        routes.clear();
        for (Routes area : areas()) {
            area.register(routes);
        }
        String host = System.getProperty("stub.bind", "127.0.0.1");
        char[] pass = System.getProperty("stub.storepass", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("stub.keystore")))) {
            keyStore.load(in, pass);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, pass);
        // The JDK's own TLS: Robolectric puts Conscrypt first among the providers, and SunJSSE's
        // tables must be set up while Conscrypt is out of the way.
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keys.getKeyManagers(), null, null);
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) {
            Security.removeProvider(conscrypt.getName());
        }
        try {
            tls.createSSLEngine();
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(host, Integer.getInteger("stub.httpPort", 80)), 0);
        https = HttpsServer.create(new InetSocketAddress(host, Integer.getInteger("stub.httpsPort", 443)), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StubServer::handle);
            server.setExecutor(pool);
            server.start();
        }
    }

    public static synchronized void stop() {
        if (http == null) {
            return;
        }
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
        http = null;
        https = null;
    }

    private static void handle(HttpExchange exchange) {
        try (exchange) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Request request = new Request(path, exchange.getRequestHeaders().getFirst("Authorization"),
                    params(exchange.getRequestURI().getRawQuery(), body, exchange.getRequestHeaders().getFirst("Content-Type")));
            rememberAesKey(request);
            Route route = routes.get(path);
            int code = 200;
            Object answer;
            String type = "application/json; charset=utf-8";
            if (route == null) {
                code = 404;
                answer = new JSONObject().put("status", "false").put("message", "No route for " + path);
            } else {
                try {
                    synchronized (Store.class) {
                        answer = route.handle(request);
                    }
                } catch (Exception e) {
                    code = 500;
                    answer = new JSONObject().put("status", "false").put("message", String.valueOf(e));
                    e.printStackTrace();
                }
            }
            if (answer instanceof Page) {
                type = "text/html; charset=utf-8";
                answer = ((Page) answer).html;
            }
            byte[] out = answer instanceof Bytes ? ((Bytes) answer).data : String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
            if (answer instanceof Bytes) {
                type = ((Bytes) answer).type;
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameters of a request: the query string, then the body as JSON or as a form. A form
     * that carries checksum and access_code is the app's encrypted form: its fields are decrypted
     * and added, and the AES key it carried is kept with them under "AESKey".
     */
    static Map<String, String> params(String query, String body, String contentType) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        form(query, params);
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            JSONObject json = new JSONObject(trimmed);
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, json.isNull(key) ? "" : String.valueOf(json.get(key)));
            }
        } else {
            form(body, params);
        }
        if (params.containsKey("checksum") && params.containsKey("access_code")) {
            String aesKey = Crypto.rsaDecrypt(params.get("access_code"));
            form(Crypto.openChecksum(params.get("checksum"), aesKey), params);
            params.put("AESKey", aesKey);
        }
        return params;
    }

    /** A user's AES key arrives in the access_code of encrypted forms; answers to the user's later calls use it. */
    private static void rememberAesKey(Request request) throws Exception {
        synchronized (Store.class) {
            JSONObject user = request.user();
            if (user != null && request.has("AESKey")) {
                user.put("AESKey", request.get("AESKey"));
            }
        }
    }

    static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    /** An HTML answer (pages the app shows in a WebView). */
    public static final class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    /** An answer of another content type (media manifests and segments). */
    public static final class Bytes {
        final String type;
        final byte[] data;

        public Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** Runs the replacement on its own until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend replacement up on " + http.getAddress() + " and " + https.getAddress());
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        Thread.currentThread().join();
    }

    static JSONArray array(Object... items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(item);
        }
        return array;
    }
}
