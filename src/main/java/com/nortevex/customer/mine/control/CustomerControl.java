/*
 * Sends the customer account requests through BaseNetControl. Two of them, login and
 * getCustomerInfo, go through execReqInTaskWithCallback with the shared mCustomerInfoCallBack.
 * That callback writes the returned CustomerInfo and its session id into PreferenceUtil and then
 * tells PermissionManager the customer changed. The remaining methods use plain execReqInTask and
 * touch no stored state. Most return the string from the execution call.
 */
package com.nortevex.customer.mine.control;

import android.text.TextUtils;

import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.ResponseData;
import com.calterel.android.netframework.control.DoInBackCallback;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.push.mi.MiPushUtil;

import java.util.HashMap;

public class CustomerControl extends BaseNetControl {

    /**
     * The caller's params map is posted as given; this method adds no keys of its own.
     */
    public String login(HashMap<String, Object> params, IControlListener<CustomerInfo> listener) {
        RequestData requestData = RequestData.Builder.newBuilder()
                .paramsMap(params)
                .method("POST")
                .pathUrl("/api/v1/customer/login")
                .build();
        // Passing mCustomerInfoCallBack means a successful login does more than reach the
        // listener. It also persists the customer object and, when present, the session id.
        return execReqInTaskWithCallback(requestData, listener, CustomerInfo.class, mCustomerInfoCallBack);
    }

    /**
     * Uses the same callback as login, so a profile refresh overwrites the stored "customer"
     * object each time it succeeds with data.
     */
    public String getCustomerInfo(IControlListener<CustomerInfo> listener) {
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("get")
                .pathUrl("/api/v1/customer/get")
                .build();
        return execReqInTaskWithCallback(requestData, listener, CustomerInfo.class, mCustomerInfoCallBack);
    }

    /**
     * Shared by login and getCustomerInfo. It does nothing unless the response is ok and carries a
     * non-null CustomerInfo, so a failed or empty response leaves earlier preferences untouched.
     */
    private DoInBackCallback<CustomerInfo> mCustomerInfoCallBack = new DoInBackCallback<CustomerInfo>() {
        @Override
        public void processResp(ResponseData<CustomerInfo> response) {
            if (response.isOk()) {
                CustomerInfo cusInfo = response.getData();
                if (cusInfo != null) {
                    // Stored under "customer" whether or not a session id came back.
                    PreferenceUtil.putObject("customer", cusInfo);

                    // TextUtils.isEmpty is true for null or "". In that case the previously stored
                    // "session_id" is kept, so a response without one does not wipe an existing
                    // session.
                    if (!TextUtils.isEmpty(cusInfo.customer.session_id)) {
                        PreferenceUtil.putString("session_id", cusInfo.customer.session_id);
                    }

                    // Runs only after both preference writes and only when data was present, so
                    // nothing is notified for an empty response.
                    PermissionManager.notifyCustomerInfoUpdated();
                }
            }
        }
    };

    public String sendCaptcha(String name, String mobile, IControlListener<BaseBean> listener) {
        // Sends name and mobile as query parameters of a GET; no other fields are added.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("GET")
                .pathUrl("/api/v1/customer/send_captcha")
                .params("name", name)
                .params("mobile", mobile)
                .build();
        return execReqInTask(requestData, listener, BaseBean.class);
    }


    public String resetPassword(HashMap<String, Object> params, IControlListener<BaseBean> listener) {
        // Posts the caller's map unchanged; all reset fields must already be in params.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("POST")
                .pathUrl("/api/v1/customer/reset_password")
                .paramsMap(params)
                .build();
        return execReqInTask(requestData, listener, BaseBean.class);
    }

    public String changePassword(String oldPassword, String newPassword, IControlListener<BaseBean> listener) {
        // The keys here are camelCase, oldPassword and newPassword, so renaming them changes what
        // the endpoint receives.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("POST")
                .pathUrl("/api/v1/customer/do_change_password")
                .params("oldPassword", oldPassword)
                .params("newPassword", newPassword)
                .build();
        return execReqInTask(requestData, listener, BaseBean.class);
    }

    public String updateUserInfo(HashMap<String, Object> params, IControlListener<BaseBean> listener) {
        // Posts whatever profile fields the caller put in params; nothing is merged from the
        // stored customer.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("POST")
                .pathUrl("/api/v1/customer/do_change")
                .paramsMap(params)
                .build();
        return execReqInTask(requestData, listener, BaseBean.class);
    }

    public String feedback(String contact, String mobile, int feedbackType, String content, IControlListener<Void> listener) {
        // feedbackType goes out under "feedback_type" as an int. The "ip" value is the same fixed
        // literal on every call. Void.class means no response body is read into a bean.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl("/api/v1/customer/feedback")
                .params("contact", contact)
                .params("mobile", mobile)
                .params("feedback_type", feedbackType)
                .params("content", content)
                .params("ip", "0.0.0.0")
                .build();
        return execReqInTask(requestData, listener, Void.class);
    }

    public String agreeContract(IControlListener<Void> listener) {
        // No parameters are sent, and the response is read as Void.
        RequestData requestData = RequestData.Builder.newBuilder()
                .method("post")
                .pathUrl(" /api/v1/customer/agree_contract")
                .build();
        return execReqInTask(requestData, listener, Void.class);
    }

    /**
     * Returns void, so the string from execReqInTask is not handed back to the caller.
     */
    public void setNotDisturbTime(IControlListener<BaseBean> listener) {

        HashMap<String, Object> params = new HashMap<>();
        // The same customer id fills user_id and, converted to a string, is the input to
        // MiPushUtil.getAliasById, so both values always refer to one customer.
        int customerId = AppUtil.getCustomerId();

        params.put("user_id", customerId);
        // user_type, platform and not_disturb_switch are fixed string literals; only user_id and
        // alias vary between calls.
        params.put("user_type", "b");
        params.put("platform", "0");
        params.put("alias", MiPushUtil.getAliasById(String.valueOf(customerId)));
        params.put("not_disturb_switch", "2");

        RequestData requestData = RequestData.newBuilder()
                .method("GET")
                .pathUrl("/api/v2/push/set_customer_alias")
                .paramsMap(params)
                .build();

        execReqInTask(requestData, listener, BaseBean.class);
    }
}
