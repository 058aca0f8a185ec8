/*
 * Uploads a diagnostic log. uploadLog puts the client source, log type and log text into a
 * parameter map, builds a POST request with flag 16, and passes it to the inherited execReqInTask.
 * The listener gets the result as a String. Because the class extends BaseNetControl, the request
 * uses that class's executor and no-network message.
 */
package com.nortevex.customer.base.control;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机诊断
 */
public class DiagnosisControl extends BaseNetControl {

    /**
     * 上传日志
     */
    public void uploadLog(String logtype, String log, IControlListener<String> listener) {
        Map<String, Object> maps = new HashMap<>(3);
        maps.put("log_source", AppUtil.getClient());
        maps.put("log_type", logtype);
        maps.put("log_data", log);

        RequestData requestData = RequestData.newBuilder()
                .url("http://applog.example/upload_log.php")
                .method("POST")
                .flag(16)
                .paramsMap(maps)
                .build();
        // String.class tells the inherited call what type to hand the listener.
        execReqInTask(requestData, listener, String.class);
    }
}
