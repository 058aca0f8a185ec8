/*
 * Turns a response InputStream into a typed ResponseData, given the target class and the
 * originating request.
 */
package com.calterel.android.netframework.interfaces;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.ResponseData;

import java.io.InputStream;

public interface IStreamParser {

    <T> ResponseData<T> parseStream2Data(InputStream inputStream, Class classOfT, RequestData reqObj);

}
