/*
 * Stand-in backend for tests and the README's start (see StubServer): the in-memory records.
 * Records are fastjson objects in one list per kind ("customers", "warehouses", "sessions", ...),
 * loaded at start from the seed file; endpoints read and add records of any kind the same way.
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

public class Store {

    private final Map<String, List<JSONObject>> records = new HashMap<>();

    public Store(File seed) throws IOException {
        JSONObject root = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        for (String kind : root.keySet()) {
            JSONArray array = root.getJSONArray(kind);
            List<JSONObject> list = list(kind);
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getJSONObject(i));
            }
        }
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
}
