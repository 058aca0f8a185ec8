/*
 * Lists the hooks the network layer asks of the host app: server URL and suffix per request,
 * network checks, encryption switches and keys, request pre-processing, response post-processing,
 * typed responses built from a body string, a progress dialog, debug mode and logging.
 */
package com.calterel.android.netframework.interfaces;

import android.app.ProgressDialog;
import android.content.Context;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.ResponseData;

import java.util.ArrayList;

public interface INetSupport {

    /**
     * Values for getMosaic: MOSAIC_NORM sets no bit and MOSAIC_HEADERS_INCLUDE is bit 0.
     */
    final int MOSAIC_NORM = 0;
    final int MOSAIC_HEADERS_INCLUDE = 0x01;

    boolean hasNetworkCheck();

    String getServerUrl(RequestData data);

    ProgressDialog showProgressDialog(Context context);

    boolean isDebuggable();

    ArrayList<String> getEncryptKey(RequestData data);

    boolean isEncryptEnable(RequestData data);

    int getMosaic(RequestData requestData);

    RequestData preProcessReq(RequestData requestData);

    String getUrlSuffix(RequestData data);

    <T> ResponseData<T> postProcessResp(ResponseData<T> prop);

    <T> ResponseData<T> buildObjFromString(String bodyString, Class<T> cls, RequestData data);

    void printErrorInfo(Throwable errorInfo);

    void printResponseBody(String response, String errorInfo);

    void printLogInfo(String key, String value);
}
