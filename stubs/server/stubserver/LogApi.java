/*
 * Stand-in backend for tests and the README's start (see StubServer): the app's log upload
 * (log_data = Base64 of GZIP of newline-joined records), kept decoded as "logs" records.
 */
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.zip.GZIPInputStream;

class LogApi {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/upload_log.php", LogApi::upload);
    }

    static Object upload(StubServer.Call call) {
        String text;
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(call.require("log_data", "缺少日志内容"))))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            throw new StubServer.ApiException(1, "日志格式错误");
        }
        call.store.list("logs").add(Util.obj("log_source", call.param("log_source"), "log_type", call.param("log_type"),
                "lines", Arrays.asList(text.split("\n")), "created_at", Util.now()));
        return null;
    }
}
