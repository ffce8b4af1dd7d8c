package stubserver;

import org.json.JSONObject;

import java.util.Map;

/** A call as the server sees it: its path, its parameters (decrypted where the app encrypts them) and its Authorization header. */
public final class Request {

    final String path;
    final String authorization;
    final Map<String, String> params;

    Request(String path, String authorization, Map<String, String> params) {
        this.path = path;
        this.authorization = authorization;
        this.params = params;
    }

    /** The parameter, or "" when it was not sent. */
    public String get(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public boolean has(String name) {
        return params.containsKey(name) && !params.get(name).isEmpty();
    }

    public int getInt(String name, int otherwise) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The AES key of this request's encrypted form, else the one the user's last encrypted form carried, else "". */
    public String aesKey() throws org.json.JSONException {
        if (has("AESKey")) {
            return get("AESKey");
        }
        JSONObject user = user();
        return user == null ? "" : user.optString("AESKey");
    }

    /** The account the request names by its email, or null. */
    public JSONObject user() throws org.json.JSONException {
        return Store.find("users", "email", get("email"));
    }
}
