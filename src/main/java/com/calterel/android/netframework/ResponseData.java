/*
 * Holds one request's result: HTTP status, business code and message, parsed payload and the
 * request it came from. The createErrorResp overloads build failure results locally and all end in
 * the five-argument form, which copies URL and uuid from the request when one is given. isOk looks
 * only at dataCode, so HTTP 200 with a nonzero dataCode still counts as failed.
 */
package com.calterel.android.netframework;

import java.util.HashMap;
import java.util.Locale;

/**
 * 网络请求的返回数据.
 * 服务器返回的信封 {"code","msg","info"} 中, code 为 dataCode, msg 为 dataMsg, info 解析为 data.
 * responseCode 为http响应码, 本地产生的错误使用负数的 dataCode.
 */
public class ResponseData<T> {

    /**
     * 无网络、异常等本地错误的提示
     */
    private static final String DEFAULT_ERROR_MSG = "网络请求失败，请稍后重试";

    /**
     * http响应码
     */
    int responseCode;
    /**
     * 业务码, 0 表示成功
     */
    int dataCode;
    /**
     * 业务提示信息
     */
    String dataMsg;
    /**
     * 解析出的数据
     */
    T data;
    /**
     * 响应体长度, 未知时为 -1
     */
    long contentLength;
    /**
     * 真正请求的地址
     */
    String fromUrl;
    /**
     * 对应的请求
     */
    RequestData fromReq;
    private String uuid;
    /**
     * Keyed by lower-cased name; adding the same name twice keeps only the last value.
     */
    private final HashMap<String, String> headers = new HashMap<>();

    public ResponseData() {
    }

    public ResponseData(int dataCode, String dataMsg, T data) {
        this.dataCode = dataCode;
        this.dataMsg = dataMsg;
        this.data = data;
    }

    /**
     * 创建错误的返回数据, 提示信息使用默认文案
     */
    public static <T> ResponseData<T> createErrorResp(int responseCode, int dataCode, RequestData req, Exception e) {
        return createErrorResp(responseCode, dataCode, DEFAULT_ERROR_MSG, req, e);
    }

    /**
     * 创建错误的返回数据
     */
    public static <T> ResponseData<T> createErrorResp(int responseCode, int dataCode, String msg, RequestData req) {
        return createErrorResp(responseCode, dataCode, msg, req, null);
    }

    /**
     * 创建错误的返回数据, 带上请求的地址与uuid, 便于提示与日志; 异常已由调用方记录
     */
    public static <T> ResponseData<T> createErrorResp(int responseCode, int dataCode, String msg, RequestData req,
                                                      Exception e) {
        // An error result always has null data.
        ResponseData<T> resp = new ResponseData<>(dataCode, msg, null);
        resp.responseCode = responseCode;
        resp.fromReq = req;
        // With a null request, fromUrl and uuid stay null while fromReq is null too.
        if (req != null) {
            resp.fromUrl = req.getUrl();
            resp.uuid = req.getReqUuid();
        }
        return resp;
    }

    public T getData() {
        return data;
    }

    public int getDataCode() {
        return dataCode;
    }

    public String getDataMsg() {
        return dataMsg;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * 业务码为0即成功
     */
    public boolean isOk() {
        // Example: responseCode 200 with dataCode 1 returns false; responseCode is never
        // consulted.
        return dataCode == 0;
    }

    public String getFromUrl() {
        return fromUrl;
    }

    /**
     * 响应头, 名称为小写 (HTTP 头名称不区分大小写)
     */
    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String name, String value) {
        // Example: addHeader("Content-Type", v) stores under "content-type"; Locale.US keeps the
        // lower-casing independent of the device locale, so letters like 'I' map the same
        // everywhere.
        headers.put(name.toLowerCase(Locale.US), value);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
