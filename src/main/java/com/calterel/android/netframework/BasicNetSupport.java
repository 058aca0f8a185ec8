/*
 * Default INetSupport behaviour: getMosaic always answers MOSAIC_NORM and preProcessReq returns
 * the request unchanged; the class is abstract, so subclasses supply the rest.
 */
package com.calterel.android.netframework;

import com.calterel.android.netframework.interfaces.INetSupport;

/**
 * INetSupport 的基础实现: 签名不拼接header, 请求不做预处理.
 */
public abstract class BasicNetSupport implements INetSupport {

    @Override
    public int getMosaic(RequestData requestData) {
        return MOSAIC_NORM;
    }

    /**
     * 返回原请求
     */
    @Override
    public RequestData preProcessReq(RequestData requestData) {
        return requestData;
    }
}
