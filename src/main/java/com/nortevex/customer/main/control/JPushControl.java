/*
 * Fetches the push alias and tags for the current session as a JPushInfo, returning the task key
 * from execReqInTask.
 */
package com.nortevex.customer.main.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.data.bean.push.JPushInfo;

/**
 * 极光推送的别名和标签
 */
public class JPushControl extends BaseNetControl {

    public String getAliasTags(IControlListener<JPushInfo> listener) {
        // pathUrl() makes the path relative to the framework's base URL, unlike the absolute url()
        // used for host probing.
        RequestData request = RequestData.newBuilder()
                .method("get")
                .pathUrl("/api/v2/push/get_alias_tags")
                .build();

        return execReqInTask(request, listener, JPushInfo.class);
    }
}
