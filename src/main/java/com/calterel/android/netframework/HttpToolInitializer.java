/*
 * Keeps the app-wide network support and connector in static fields for HttpTool to use;
 * buildConnector must run before any request, since HttpTool.mBasicSupport and mConnector stay
 * null until then.
 */
package com.calterel.android.netframework;

import com.calterel.android.netframework.interfaces.IHttpConnector;
import com.calterel.android.netframework.interfaces.INetSupport;

/**
 * 网络库初始化, 应用启动时调用一次 {@link #buildConnector(INetSupport, OkHttpConnector)}.
 */
public class HttpToolInitializer {

    /**
     * HttpTool 的所有请求都交给这个连接器
     */
    static IHttpConnector<?> mConnector;

    /**
     * @param support   公共参数、解析等支持
     * @param connector 连接器
     */
    public static void buildConnector(INetSupport support, OkHttpConnector connector) {
        HttpTool.mBasicSupport = support;
        mConnector = connector;
    }
}
