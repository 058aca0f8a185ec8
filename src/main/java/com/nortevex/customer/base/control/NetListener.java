/*
 * Shared response listener for network controls. It decides what happens after a request finishes
 * and when a response comes back with an error code. The Activity passed at construction controls
 * two things: whether the base finalResponse runs and whether a code-102 dialog can be shown. An
 * optional freeze view is re-enabled once the request ends.
 */
package com.nortevex.customer.base.control;

import android.app.Activity;
import android.view.View;

import com.calterel.android.netframework.ResponseData;
import com.calterel.android.netframework.control.BasicControlOkErrorListener;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.utils.DialogUtil;
import com.nortevex.customer.base.utils.UIUtil;

/**
 * 控件使用的监听器
 */
public abstract class NetListener<T> extends BasicControlOkErrorListener<T> {
    /**
     * Stays null when the no-argument constructor is used, which turns off the context-dependent
     * steps below.
     */
    private Activity mContext = null;
    private View freezeView = null;

    public NetListener(Activity context) {
        this(context, false, null);
    }

    /**
     * Passes null to the base class and leaves both fields null, so only toasts and debug handling
     * remain available.
     */
    public NetListener() {
        super(null);
    }

    /**
     * @param freezeView 网络请求结束后恢复Enable/Clickable状态的view
     */
    protected NetListener(Activity context, boolean showContentLoading, View freezeView) {
        super(context);

        this.mContext = context;
        this.freezeView = freezeView;
    }

    @Override
    public void finalResponse() {
        // The base finalResponse is skipped when there is no Activity.
        if (mContext != null) {
            super.finalResponse();
        }

        // Makes the view enabled and clickable again for every finished request, whether or not an
        // Activity is set.
        if (freezeView != null) {
            freezeView.setEnabled(true);
            freezeView.setClickable(true);
        }
    }

    @Override
    protected void showErrorToast(String toast) {
        UIUtil.showToast(toast);
    }

    /**
     * Each case handles an error code in a fixed way. Codes -1001 and 100 are ignored here. Code 5
     * throws only in debug builds. Code 102 shows a server-message dialog when an Activity is
     * present. All other codes go to the base handler in debug builds, and to a toast of the
     * server message otherwise.
     */
    @Override
    protected void onControlResponseError(ResponseData<T> responseData) {
        // 需要即时处理的各种errorcode
        switch (responseData.getDataCode()) {
            // 无需在此处处理的错误码
            case -1001:
            case 100:
                break;
            // The exception text holds only the source URL, for example "api=<url>\n", and it
            // stops the app only when Globals.Debuggable is true. In other builds this code is
            // silently ignored.
            case 5:
                if (Globals.Debuggable) {
                    StringBuilder sbToast = new StringBuilder();
                    sbToast.append("api=").append(responseData.getFromUrl()).append("\n");
                    throw new RuntimeException(sbToast.toString());
                }
                break;
            // If there is no Activity, no dialog can be anchored, so this case does nothing and no
            // toast is shown either.
            case 102:
                // 提示框，从后台得到的提示信息作为内容
                if (mContext == null) {
                    break;
                }
                DialogUtil.showNotification(mContext, responseData.getDataMsg());
                break;
            default:
                if (Globals.Debuggable) {
                    super.onControlResponseError(responseData);
                } else {
                    showErrorToast(responseData.getDataMsg());
                }
                break;
        }
    }
}
