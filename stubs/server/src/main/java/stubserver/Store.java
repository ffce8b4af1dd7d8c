package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement's state: named tables of JSON objects. Each seed file (seed/*.json) is a JSON
 * object whose keys are table names and whose values are the tables' first rows; requests then
 * add, change and remove rows. The server handles one request at a time, so no locking is needed.
 */
public final class Store {

    private static final Map<String, JSONArray> tables = new LinkedHashMap<>();

    private Store() {
    }

    static void load(Path seedDir) throws IOException, JSONException {
        tables.clear();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(seedDir, "*.json")) {
            for (Path file : files) {
                JSONObject seed = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                for (java.util.Iterator<String> names = seed.keys(); names.hasNext(); ) {
                    String name = names.next();
                    JSONArray rows = table(name);
                    JSONArray seeded = seed.getJSONArray(name);
                    for (int i = 0; i < seeded.length(); i++) {
                        rows.put(seeded.get(i));
                    }
                }
            }
        }
    }

    /** The table, created empty when no seed or request has made it yet. */
    public static JSONArray table(String name) {
        return tables.computeIfAbsent(name, n -> new JSONArray());
    }

    /** The rows of the table whose field equals the value (compared as text). */
    public static List<JSONObject> where(String table, String field, Object value) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray rows = table(table);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (String.valueOf(row.opt(field)).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose field equals the value, or null. */
    public static JSONObject find(String table, String field, Object value) throws JSONException {
        List<JSONObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row, giving it the next numeric "id" when it has none. */
    public static JSONObject insert(String table, JSONObject row) throws JSONException {
        JSONArray rows = table(table);
        if (!row.has("id")) {
            int max = 0;
            for (int i = 0; i < rows.length(); i++) {
                max = Math.max(max, rows.getJSONObject(i).optInt("id"));
            }
            row.put("id", max + 1);
        }
        rows.put(row);
        return row;
    }

    /** Removes every row whose field equals the value; returns how many went. */
    public static int delete(String table, String field, Object value) throws JSONException {
        JSONArray rows = table(table);
        int removed = 0;
        for (int i = rows.length() - 1; i >= 0; i--) {
            if (String.valueOf(rows.getJSONObject(i).opt(field)).equals(String.valueOf(value))) {
                rows.remove(i);
                removed++;
            }
        }
        return removed;
    }
}
