/*
 * Hook given each HTTP result on the task's background thread, before onPostExecute.
 */
package com.calterel.android.netframework.control;

import com.calterel.android.netframework.ResponseData;

public interface DoInBackCallback<T> {
	void processResp(ResponseData<T> response);
}
