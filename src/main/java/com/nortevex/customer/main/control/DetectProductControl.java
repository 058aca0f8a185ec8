/*
 * Probes a chosen host by sending a GET to that host's client update endpoint. The raw JSON object
 * goes to the listener, and the caller judges availability from it.
 */
package com.nortevex.customer.main.control;

import com.alibaba.fastjson.JSONObject;
import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;

/**
 * 探测生产环境的某个主机是否可用: 任何 code 为 0 的应答即可用
 */
public class DetectProductControl extends BaseNetControl {

    /**
     * Uses url() with serverUrl instead of pathUrl(), so the request goes to the host under test
     * rather than the configured base.
     */
    public String detectProductEnv(String serverUrl, IControlListener<JSONObject> listener) {
        // the update check needs no login and does not trigger the upgrade flow again
        RequestData request = RequestData.newBuilder()
                .method("get")
                .url(serverUrl + "/api/v1/client_update")
                .build();

        return execReqInTask(request, listener, JSONObject.class);
    }
}
