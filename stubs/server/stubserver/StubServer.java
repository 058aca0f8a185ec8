/*
 * Stand-in backend for tests and the README's start: a plain JDK HTTP server that speaks the app's
 * wire format (common query, "sign" query part, form bodies, {"code","msg","info"} envelope) and
 * answers from in-memory records loaded from stubs/server/seed.json. Each area's endpoints are in
 * one class (CustomerApi, TaskApi, ...) that puts its paths into the route table; handlers of the
 * Page kind answer raw bytes (pictures, files, HTML) and need no "sign".
 * Start: java stubserver.StubServer <port> [seed file]; tests use new StubServer(0, seed).start().
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class StubServer {

    /** Code of a request whose "sign" does not match (debug builds of the app stop on it). */
    public static final int CODE_BAD_SIGN = 5;
    public static final int CODE_SESSION_INVALID = 100;

    /** One endpoint: returns the envelope's info, or throws ApiException for a non-zero code. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A handler whose answer is a Raw (no envelope), served without a "sign". */
    public interface Page extends Handler {
    }

    /** Raw answer bytes and their content type. */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public static class ApiException extends RuntimeException {
        final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * One request: its parameters (query without "sign", then form body; the last value of a name
     * wins), the Host header and the store.
     */
    public static class Call {
        public final Map<String, String> params;
        public final Store store;
        final String host;

        Call(Map<String, String> params, Store store, String host) {
            this.params = params;
            this.store = store;
            this.host = host;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The trimmed value, or def when absent or empty. */
        public String param(String name, String def) {
            String value = params.get(name);
            return value == null || value.trim().isEmpty() ? def : value.trim();
        }

        /** The value as a whole number ("12.0" gives 12), or def when absent or not a number. */
        public int intParam(String name, int def) {
            try {
                return (int) Double.parseDouble(param(name, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double doubleParam(String name, double def) {
            try {
                return Double.parseDouble(param(name, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The value; a missing or empty one answers code 1 with msg. */
        public String require(String name, String msg) {
            String value = param(name, null);
            if (value == null) {
                throw new ApiException(1, msg);
            }
            return value;
        }

        /** Absolute URL of a path on this server, from the request's Host header. */
        public String url(String path) {
            return "http://" + host + path;
        }

        /** The customer record of the request's session_id; code 100 without a valid session. */
        public JSONObject customer() {
            JSONObject session = store.find("sessions", "session_id", param("session_id"));
            JSONObject customer = session == null ? null : store.find("customers", "cuid", session.get("cuid"));
            if (customer == null) {
                throw new ApiException(CODE_SESSION_INVALID, "登录已失效，请重新登录");
            }
            return customer;
        }

        public int cuid() {
            return customer().getIntValue("cuid");
        }
    }

    /** Leaves out the working values ("__" names) that handlers keep in the objects they answer. */
    private static final PropertyFilter HIDDEN = (object, name, value) -> !name.startsWith("__");

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private final HttpServer server;

    public StubServer(int port, File seed) throws IOException {
        store = new Store(seed);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::serve);
        CustomerApi.register(routes);
        ConfigApi.register(routes);
        TaskApi.register(routes);
        BidApi.register(routes);
        TransApi.register(routes);
        TodoApi.register(routes);
        WorkbenchApi.register(routes);
        OrderApi.register(routes);
        WarehouseApi.register(routes);
        MineApi.register(routes);
        FinanceApi.register(routes);
        OpDataApi.register(routes);
        LogApi.register(routes);
    }

    public static void main(String[] args) throws IOException {
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer stub = new StubServer(Integer.parseInt(args[0]), seed).start();
        System.out.println("stub server on port " + stub.getPort());
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public Store getStore() {
        return store;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject envelope = new JSONObject(true);
        Object info = null;
        Map<String, String> params = new HashMap<>();
        try {
            Handler handler = routes.get(exchange.getRequestURI().getPath());
            if (handler == null) {
                status = 404;
                throw new ApiException(404, "接口不存在");
            }
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType == null || !contentType.startsWith("application/x-www-form-urlencoded")) {
                body = null;
            }
            if (!readSigned(query, body, params) && !(handler instanceof Page)) {
                throw new ApiException(CODE_BAD_SIGN, "请求签名错误");
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            info = handler.handle(new Call(params, store, host == null ? "127.0.0.1:" + getPort() : host));
            envelope.put("code", 0);
            envelope.put("msg", "操作成功");
            envelope.put("info", info == null ? new JSONObject() : info);
        } catch (ApiException e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            envelope.put("code", 500);
            envelope.put("msg", "服务器内部错误");
        }
        if (System.getenv("STUB_LOG") != null) {
            System.out.println("[stub] " + exchange.getRequestURI().getPath() + " -> " + envelope.get("code"));
        }
        Raw raw = info instanceof Raw ? (Raw) info
                : new Raw("application/json; charset=utf-8", JSON.toJSONString(envelope, HIDDEN).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        if (ConfigApi.isOutdated(store, params)) {
            exchange.getResponseHeaders().set("android_client_update", "true");
        }
        exchange.sendResponseHeaders(status, raw.bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(raw.bytes);
        }
    }

    /**
     * Reads the query and the form body into params (last wins) and tells whether the query's
     * "sign" is right: lowercase hex SHA-1 (UTF-8) of the sorted, distinct "name=value" entries
     * (each URL-decoded and trimmed; "sign" and array names "x[]" left out) joined with '&'.
     * GET params follow "sign" in the query and were signed as the app wrote them, so there '+'
     * stays '+'.
     */
    static boolean readSigned(String query, String body, Map<String, String> params) {
        TreeSet<String> entries = new TreeSet<>();
        String sign = null;
        String[] texts = {query, body};
        for (int t = 0; t < texts.length; t++) {
            boolean plusIsSpace = true;
            for (String piece : texts[t] == null || texts[t].isEmpty() ? new String[0] : texts[t].split("&")) {
                int eq = piece.indexOf('=');
                String name = decode(eq < 0 ? piece : piece.substring(0, eq), plusIsSpace).trim();
                String value = eq < 0 ? "" : decode(piece.substring(eq + 1), plusIsSpace);
                if (t == 0 && "sign".equals(name)) {
                    sign = value;
                    plusIsSpace = false;
                    continue;
                }
                if (!(name.contains("[") && name.contains("]"))) {
                    entries.add(decode(piece, plusIsSpace).trim());
                }
                if (!name.isEmpty()) {
                    params.put(name, value);
                }
            }
        }
        return sign != null && sign.equals(sha1Hex(String.join("&", entries)));
    }

    static String sha1Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like the app's decoding: malformed escapes leave the text as it is. */
    private static String decode(String text, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? text : text.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
