/*
 * Base IControlListener that shows a shared progress dialog before a request and hides it
 * afterwards, and sorts each response by its data code into cancelled, success or error handlers.
 * Subclasses supply the success handler and how an error message is shown; onFinally runs after
 * any of the three.
 */
package com.calterel.android.netframework.control;

import android.app.Activity;

import com.calterel.android.netframework.HttpTool;
import com.calterel.android.netframework.ResponseData;

public abstract class BasicControlOkErrorListener<T> implements
        IControlListener<T> {
    protected final Activity activity;

    public BasicControlOkErrorListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call adds one to SingleProgressDialog's counter, and finalResponse takes one away, so
     * overlapping requests keep one dialog open.
     */
    @Override
    public void beforeResponse() {
        try {
            SingleProgressDialog.showInThis(activity);
        } catch (Exception e) {
            HttpTool.getBasicFunction().printErrorInfo(e);
        }

    }

    @Override
    public void onControlResponse(ResponseData<T> resp) {
        try {
            // -3003 is the code BasicControl uses for cancelled tasks and 0 means success; every
            // other code is treated as an error.
            switch (resp.getDataCode()) {
                case -3003:
                    onTaskCancelled(resp);
                    break;
                case 0:
                    onControlResponseOk(resp);
                    break;

                default:
                    onControlResponseError(resp);
                    break;
            }
        } catch (Exception e) {
            HttpTool.getBasicFunction().printErrorInfo(e);
        } finally {
            // Runs even when a handler throws, once per response.
            onFinally(resp);
        }

    }

    protected void onTaskCancelled(ResponseData<T> resp) {
    }

    protected void onFinally(ResponseData<T> resp) {
    }

    /**
     * For example, message Busy with data code 5 and response code 200 is shown as Busy(5,200).
     */
    protected void onControlResponseError(ResponseData<T> resp) {
        String str = String.format("%1$s(%2$d,%3$d)", resp.getDataMsg(),
                resp.getDataCode(), resp.getResponseCode());
        showErrorToast(str);
    }

    protected abstract void showErrorToast(String str);

    public void onProgress(int progress) {

    }

    /**
     * Exceptions from dismissing are logged so they cannot escape into the task's finish path.
     */
    @Override
    public void finalResponse() {
        try {
            SingleProgressDialog.dismissInThis();
        } catch (Exception e) {
            HttpTool.getBasicFunction().printErrorInfo(e);
        }
    }

    protected abstract void onControlResponseOk(ResponseData<T> resp);

}
