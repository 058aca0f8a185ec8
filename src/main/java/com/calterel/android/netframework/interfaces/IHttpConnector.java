/*
 * Declares what an HTTP connector backend over a CLIENT type offers: object, file-download and
 * upload requests that take RequestData and return ResponseData, cancellation by tag, a
 * replaceable stream parser, access to the underlying client and its IInterceptor list, and
 * default timeout values.
 */
package com.calterel.android.netframework.interfaces;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.ResponseData;
import com.calterel.android.netframework.interfaces.callbacks.NetProgressCallBack;

import java.io.File;
import java.util.List;

public interface IHttpConnector<CLIENT> {

    int CONN_TIME_OUT = 15;
    int READ_TIME_OUT = 30;
    int WRITE_TIME_OUT = 30;

    void setStreamParser(IStreamParser streamParser);

    <T> ResponseData<T> uploadFile(RequestData reqObj, Class<T> cls, NetProgressCallBack netProgressCallBack);

    boolean cancelCall(String callTag);

    ResponseData<File> execFileRequest(RequestData reqObj, String abspath, NetProgressCallBack flushProgress);

    <T> ResponseData<T> execObjRequest(RequestData reqObj, Class<T> cls);

    CLIENT getClient();

    List<IInterceptor> interceptors();
}
