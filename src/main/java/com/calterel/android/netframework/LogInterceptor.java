/*
 * Logs each request's method, URL, optional connect timeout and headers, then times the call down
 * the chain and logs the status code, URL and elapsed milliseconds, plus the body for text or JSON
 * responses. All output goes through HttpTool.getBasicFunction(). setClient is optional; without
 * it the timeout line is left out.
 */
package com.calterel.android.netframework;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 调试用的网络拦截器, 打印请求、耗时与响应体. 只在 isDebuggable() 时加入.
 */
class LogInterceptor implements Interceptor {

    /**
     * 打印的响应体最大字节数
     */
    private static final long MAX_BODY_LENGTH = 1024 * 1024;

    /**
     * Null until setClient is called, in which case intercept omits the connectTimeout line.
     */
    private OkHttpClient client;

    /**
     * 当前使用的client, 用于打印超时配置
     */
    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        StringBuilder sb = new StringBuilder();
        sb.append(request.method()).append(' ').append(url);
        if (client != null) {
            sb.append("\nconnectTimeout=").append(client.connectTimeoutMillis()).append("ms");
        }
        sb.append('\n').append(request.headers());
        HttpTool.getBasicFunction().printLogInfo("request", sb.toString());

        long start = System.currentTimeMillis();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Logs the failure and rethrows the same IOException so the caller still sees it; no
            // response line is logged on this path.
            HttpTool.getBasicFunction().printErrorInfo(e);
            throw e;
        }
        // Counts only the time spent inside proceed, so body bytes the caller reads later are not
        // included.
        long cost = System.currentTimeMillis() - start;
        HttpTool.getBasicFunction().printLogInfo("response",
                response.code() + " " + url + " (" + cost + "ms)");
        // A body without a content type also skips body logging.
        MediaType type = response.body() == null ? null : response.body().contentType();
        // 只打印文本, 文件下载等不打印; peekBody 不消费原响应体
        if (type != null && ("text".equals(type.type()) || type.subtype().contains("json"))) {
            // peekBody copies at most MAX_BODY_LENGTH (1 MiB) bytes, so a larger body is logged
            // cut short while the original stream stays unread for the caller; "application/json"
            // passes by its subtype, "text/html" by its type.
            HttpTool.getBasicFunction().printResponseBody(url, response.peekBody(MAX_BODY_LENGTH).string());
        }
        return response;
    }
}
