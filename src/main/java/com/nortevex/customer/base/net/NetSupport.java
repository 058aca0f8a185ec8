/*
 * Supplies the app-specific hooks of BasicNetSupport: the server root and common query parameters,
 * debug-only logging, JSON parsing of responses into ResponseData, and post-processing.
 * buildObjFromString splits the body into code, msg and info. The request flag decides whether
 * info is the whole body or its info field, and parse failures are reported through onParseError.
 * postProcessResp logs out on data code 100; otherwise it records the server clock offset and may
 * start an app upgrade.
 */
package com.nortevex.customer.base.net;

import android.app.ProgressDialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.netframework.BasicNetSupport;
import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.CollectLogUtil;
import com.nortevex.customer.base.manager.ActivityManagerY;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.NetUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UpgradeUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 本类主要实现公共参数处理等功能 <br>
 */
public class NetSupport extends BasicNetSupport {
    // 在这些url请求中如果android_client_update的值为true，则不触发升级流程
    private static final String[] NOT_CHECK_UPDATE_PATHS = new String[]{
            "/api/v1/customer/login",
            "/api/v1/client_update",
            "/api/v1/customer/get"
    };
    /**
     * 服务器根域名
     */
    @Override
    public String getServerUrl(RequestData request) {
        return Globals.getServerURL();
    }

    /**
     * 此处处理请求公用参数，追加session_id
     */
    @Override
    public String getUrlSuffix(RequestData request) {
        // Produces the common parameters followed by the session. If NetUtil.getUrlSuffix() gives
        // "a=1" and the session id is "s9", the result is "a=1&session_id=s9".
        StringBuffer sb = new StringBuffer();
        sb.append(NetUtil.getUrlSuffix());
        sb.append('&');
        sb.append("session_id").append('=');
        sb.append(NetUtil.getSessionId());
        return sb.toString();
    }

    /**
     * 打印网络日志输出接口信息
     */
    @Override
    public void printLogInfo(String methodName, String urlInfo) {
        if (isDebuggable()) {
            LogUtil.d(methodName + "\n" + urlInfo);
        }
    }

    @Override
    public void printResponseBody(String url, String body) {
        if (isDebuggable()) {
            // Only bodies starting with "{" are pretty-printed as JSON; arrays and plain text are
            // not logged.
            if (body.startsWith("{")) {
                LogUtil.json(body);
            }
        }
    }

    @Override
    public void printErrorInfo(Throwable e) {
        if (isDebuggable()) {
            LogUtil.e(e);
        }
    }

    @Override
    public boolean isEncryptEnable(RequestData request) {
        return true;
    }

    @Override
    public <T> ResponseData<T> buildObjFromString(String jsonStr, Class<T> clazz, RequestData request) {
        int code = 0;
        String msg = null;
        T info = null;
        ResponseData<T> out;
        // A body that is not valid JSON fails here, outside the try below, so it reaches the
        // caller without going through onParseError. A missing code field reads as 0.
        JSONObject json = JSON.parseObject(jsonStr);
        code = json.getIntValue("code");
        msg = json.getString("msg");
        // 如果不存在这样的消息，则尝试从info消息中读取
        if (StringUtil.isEmpty(msg)) {
            // Any failure here, such as a missing info object, is ignored and msg stays empty.
            try {
                JSONObject info2 = json.getJSONObject("info");
                msg = info2.getString("msg");
            } catch (Exception e) {
            }
        }
        // True when clazz is JSONObject or one of its supertypes such as Map or Object. In that
        // case the parsed object is handed back as is instead of being mapped again.
        boolean isJsonObj = clazz.isAssignableFrom(JSONObject.class);
        try {
            // Flag 16 uses the whole body as data; every other flag takes only the info field. For
            // example, {"code":0,"info":{"id":5}} yields info {"id":5} by default.
            switch (request.getFlag()) {
                case 16:
                    // 整个响应作为数据
                    info = isJsonObj ? (T) json : JSON.parseObject(jsonStr, clazz);
                    break;
                default:
                    info = isJsonObj ? (T) json.getJSONObject("info") :
                            JSON.parseObject(json.getString("info"), clazz);
            }
            out = new ResponseData<T>(code, msg, info);
            // 运行上述代码可能会触发异常，调用此方法进行异常日志收集
        } catch (Exception e) {
            onParseError(e, request, jsonStr);
            // The parsed code and msg are kept in the error response, so callers still see what
            // the server sent.
            out = ResponseData.createErrorResp(200,
                    code, msg, request, e);
        }
        return out;
    }

    /**
     * Asks CollectLogUtil to report the failure as error type 101, with zero cost and the raw body
     * as the last field, whatever the build. Only the stack trace logging depends on debug mode.
     */
    private void onParseError(Exception e, RequestData request, String origin) {
        if (isDebuggable()) {
            LogUtil.e(e);
        }
        Context application = AppUtil.getContext();
        String url = request.getUrl();
        CollectLogUtil.collectNetLog(application, "url parameter error_info net_type", 101, 0, url,
                NetUtil.getBodyHeaderInfo(request), 0, origin);
    }

    @Override
    public boolean isDebuggable() {
        return Globals.Debuggable;
    }

    @Override
    public ArrayList<String> getEncryptKey(RequestData request) {
        return null;
    }

    /**
     * 后置的处理
     *
     * @param response 返回数据
     */
    @Override
    public <T> ResponseData<T> postProcessResp(ResponseData<T> response) {
        // Data code 100 triggers logout and skips the clock and upgrade handling entirely.
        if (response.getDataCode() == 100) {
            ActivityManagerY.getInstance().logOut();
        } else {
            // 服务端时间差
            HashMap<String, String> headers = response.getHeaders();
            try {
                // The header is read as milliseconds to compare with currentTimeMillis. A value of
                // 5000 while the local clock reads 4200 stores an offset of 800. A missing or
                // non-numeric header throws and is skipped.
                long diff_s = Long.parseLong(headers.get("server_date"));
                TimeDateUtil.saveDiffTime(diff_s - System.currentTimeMillis());
            } catch (Exception e) {
                // 服务端没有该字段
            }
            // 升级
            boolean toUpdate = false;
            // The offset above is saved before this check, so the listed paths still update it;
            // only the upgrade check is skipped for them. Matching is by substring, so any URL
            // containing "/api/v1/customer/get" is excluded.
            String readyPath = response.getFromUrl();
            if (!StringUtil.isEmpty(readyPath)) {
                for (String path : NOT_CHECK_UPDATE_PATHS) {
                    if (readyPath.contains(path)) {
                        return null;
                    }
                }
            }
            if (headers.containsKey("android_client_update")) {
                toUpdate = StringUtil.string2Bool(headers.get("android_client_update"));
            }
            if (toUpdate) {
                UpgradeUtil.requestUpdate();
            }
        }
        // Both exits return null rather than the response.
        return null;
    }

    @Override
    public boolean hasNetworkCheck() {
        return NetUtil.netCheck();
    }

    @Override
    public ProgressDialog showProgressDialog(Context context) {
        DialogStyleBuilder dsb = new DialogStyleBuilder(context);
        return dsb.buildShowProgressDialog(false);
    }
}
