/*
 * Entry points for running typed requests as background tasks, each returning a task key, plus
 * cancelling every running task.
 */
package com.calterel.android.netframework.control;

import com.calterel.android.netframework.RequestData;

public interface INetControl {
    void cancelAllTasks();

    <T> String execReqInTask(RequestData memberData, IControlListener<T> mListener, Class<T> genericClazz);

    <T> String execReqInTaskWithCallback(RequestData memberData, IControlListener<T> mListener, Class<T> genericClazz, DoInBackCallback<T> callback);

}
