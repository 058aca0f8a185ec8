/*
 * Stand-in backend for tests and the README's start (see StubServer): the in-memory records.
 * Records are fastjson objects in one list per kind ("customers", "warehouses", "sessions", ...),
 * loaded at start from the seed file; endpoints read and add records of any kind the same way.
 * Seed texts "@N" and "@N HH:mm" become the date N days from the server's today (with the time),
 * "#N HH:mm" its epoch milliseconds, so the data always lies around the day the server starts.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    private static final Pattern RELATIVE = Pattern.compile("([@#])([+-]?\\d+)( \\d\\d:\\d\\d)?");

    private final Map<String, List<JSONObject>> records = new HashMap<>();

    public Store(File seed) throws IOException {
        JSONObject root = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        for (String kind : root.keySet()) {
            JSONArray array = root.getJSONArray(kind);
            List<JSONObject> list = list(kind);
            for (int i = 0; i < array.size(); i++) {
                list.add((JSONObject) resolve(array.getJSONObject(i)));
            }
        }
    }

    /** The value with its relative dates made absolute (see the class comment). */
    private static Object resolve(Object value) {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            o.replaceAll((k, v) -> resolve(v));
        } else if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            a.replaceAll(Store::resolve);
        } else if (value instanceof String) {
            Matcher m = RELATIVE.matcher((String) value);
            if (m.matches()) {
                String text = Util.day(Integer.parseInt(m.group(2))) + (m.group(3) == null ? "" : m.group(3));
                return m.group(1).equals("@") ? text : Util.millis(text);
            }
        }
        return value;
    }

    /** The live list of one kind's records; a kind with no records yet gets an empty list. */
    public synchronized List<JSONObject> list(String kind) {
        List<JSONObject> list = records.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            records.put(kind, list);
        }
        return list;
    }

    /** The first record of the kind whose field equals value (compared as text), or null. */
    public synchronized JSONObject find(String kind, String field, Object value) {
        for (JSONObject record : list(kind)) {
            if (value != null && String.valueOf(value).equals(record.getString(field))) {
                return record;
            }
        }
        return null;
    }

    /** Like find, but an unknown value answers a non-zero code with msg. */
    public JSONObject get(String kind, String field, Object value, String msg) {
        JSONObject record = find(kind, field, value);
        if (record == null) {
            throw new StubServer.ApiException(1, msg);
        }
        return record;
    }

    /** One more than the largest value of the field among the kind's records. */
    public synchronized int nextId(String kind, String field) {
        int max = 0;
        for (JSONObject record : list(kind)) {
            max = Math.max(max, record.getIntValue(field));
        }
        return max + 1;
    }

    /** The single "config" record: settings, option lists and display texts. */
    public JSONObject config() {
        return list("config").get(0);
    }

    /** The display text of a code in one of the config's "dicts" tables. */
    public String dict(String table, Object code) {
        return config().getJSONObject("dicts").getJSONObject(table).getString(String.valueOf(code));
    }
}
