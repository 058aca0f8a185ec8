/*
 * Wraps two GET calls, one for the client update info and one for the home activity popup. Each
 * parses its reply into its own bean and hands it to the listener.
 */
package com.nortevex.customer.main.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.main.data.bean.AdDialogBean;
import com.nortevex.customer.main.data.bean.UpdateBean;

/**
 * 版本更新及活动入口
 */
public class UpdateControl extends BaseNetControl {

    /**
     * 版本更新信息 (client.type 1 不更新, 2 可选更新, 3 强制更新)
     */
    public String getUpdateInfo(IControlListener<UpdateBean> listener) {
        // Same endpoint the host probe hits, but here it resolves against the base URL and parses
        // into UpdateBean.
        RequestData request = RequestData.newBuilder()
                .method("get")
                .pathUrl("/api/v1/client_update")
                .build();

        return execReqInTask(request, listener, UpdateBean.class);
    }

    /**
     * 首页活动弹窗
     */
    public String getActivity(IControlListener<AdDialogBean> listener) {
        // The reply becomes an AdDialogBean, which can then be opened directly as WebView data.
        RequestData request = RequestData.newBuilder()
                .method("get")
                .pathUrl("/api/v1/client_activity")
                .build();

        return execReqInTask(request, listener, AdDialogBean.class);
    }
}
