/*
 * Static entry point for network calls. Each request method forwards to the connector held in
 * HttpToolInitializer.mConnector, so that connector must be assigned before any call.
 * getBasicFunction returns the separately held INetSupport and throws a RuntimeException when it
 * has not been assigned.
 */
package com.calterel.android.netframework;

import com.calterel.android.netframework.interfaces.IInterceptor;
import com.calterel.android.netframework.interfaces.INetSupport;
import com.calterel.android.netframework.interfaces.IStreamParser;
import com.calterel.android.netframework.interfaces.callbacks.NetProgressCallBack;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * <p>
 * 网络请求使用中转站.
 * </p>
 */
public class HttpTool {
    /**
     * SHA-1
     */
    public static final String SHA_1 = "SHA-1";

    /**
     * Package-private so code in this package can assign it; it stays null until then, and
     * getBasicFunction turns that null into an exception.
     */
    static INetSupport mBasicSupport;

    public static INetSupport getBasicFunction() {
        if (mBasicSupport == null) {
            throw new RuntimeException(
                    "The INetSupport instance is not instantiated, please check com.calterel.android.netframework.HttpToolInitializer.buildConnector()");
        }
        return mBasicSupport;
    }

    /**
     * 返回使用给定类型的对象的http请求
     *
     * @param req   请求数据
     * @param clazz 目标类型
     * @param <T>   类型
     * @return 网络返回的数据对象
     */
    public static <T> ResponseData<T> execObjRequest(RequestData req, Class<T> clazz) {
        return HttpToolInitializer.mConnector.execObjRequest(req, clazz);
    }

    /**
     * 取消某个请求
     *
     * @param reqUuid 请求的唯一标识
     * @return 是否成功
     */
    public static boolean cancelCall(String reqUuid) {
        return HttpToolInitializer.mConnector.cancelCall(reqUuid);
    }

    /**
     * 下载文件
     */
    public static ResponseData<File> downloadFile(RequestData req, String saveFilePath,
                                                  NetProgressCallBack progressCallBack) {
        // The save path and progress callback go to the connector's execFileRequest unchanged.
        return HttpToolInitializer.mConnector.execFileRequest(req, saveFilePath, progressCallBack);
    }

    /**
     * 多线程下载
     */
    private static ResponseData<File> downloadFileMultiThread(RequestData req, String saveFilePath,
                                                              int threadCount, NetProgressCallBack progressCallBack) {
        HttpToolInitializer.mConnector.execObjRequest(req, InputStream.class);

        return null;
    }

    /**
     * 设置stream的解析器
     */
    public static void setStreamParser(IStreamParser parser) {
        HttpToolInitializer.mConnector.setStreamParser(parser);
    }

    /**
     * 返回拦截器列表, 可向其中注册拦截器
     */
    public static List<IInterceptor> interceptors() {
        return HttpToolInitializer.mConnector.interceptors();
    }

    /**
     * Passing null clears the connector's parser, so later responses are parsed only by the
     * connector's default handling.
     */
    public static void releaseStreamParser() {
        HttpToolInitializer.mConnector.setStreamParser(null);
    }
}
