/*
 * Callbacks a CtrlHttpTask sends through: beforeResponse, progress updates, the response, then
 * finalResponse.
 */
package com.calterel.android.netframework.control;

import com.calterel.android.netframework.ResponseData;

public interface IControlListener<T> {

	void beforeResponse();

	void onControlResponse(ResponseData<T> responseData);

	void finalResponse();

	void onProgress(int progress);
}
