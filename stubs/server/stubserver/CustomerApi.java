/*
 * Stand-in backend for tests and the README's start (see StubServer): the customer account
 * endpoints, answered from the "customers" records and kept "sessions" and "captchas".
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class CustomerApi {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v1/customer/login", CustomerApi::login);
        routes.put("/api/v1/customer/get", CustomerApi::get);
        routes.put("/api/v1/customer/send_captcha", CustomerApi::sendCaptcha);
        routes.put("/api/v1/customer/reset_password", CustomerApi::resetPassword);
        routes.put("/api/v1/customer/do_change_password", CustomerApi::changePassword);
        routes.put("/api/v1/customer/do_change", CustomerApi::change);
        routes.put("/api/v1/customer/feedback", CustomerApi::feedback);
        routes.put("/api/v1/customer/agree_contract", CustomerApi::agreeContract);
        routes.put("/api/v1/customer/can_create_trans_task", CustomerApi::canCreateTask);
        routes.put("/api/v2/push/set_customer_alias", CustomerApi::setAlias);
        routes.put("/api/v2/push/get_alias_tags", CustomerApi::aliasTags);
    }

    /** name = login name, pass = MD5 hex of the password (either case). */
    static Object login(StubServer.Call call) {
        JSONObject customer = call.store.find("customers", "login_name", call.param("name"));
        String pass = call.param("pass");
        if (customer == null || pass == null || !pass.equalsIgnoreCase(customer.getString("password_md5"))) {
            throw new StubServer.ApiException(1, "用户名或密码错误");
        }
        JSONObject session = new JSONObject();
        session.put("session_id", UUID.randomUUID().toString().replace("-", ""));
        session.put("cuid", customer.get("cuid"));
        call.store.list("sessions").add(session);
        return customerInfo(call, customer, session.getString("session_id"));
    }

    static Object get(StubServer.Call call) {
        return customerInfo(call, call.customer(), call.param("session_id"));
    }

    /** Stores a 6-digit captcha for a login name and its mobile (printed, as no SMS is sent). */
    static Object sendCaptcha(StubServer.Call call) {
        JSONObject customer = byNameAndMobile(call);
        String captcha = String.format("%06d", new Random().nextInt(1000000));
        call.store.list("captchas").removeIf(c -> c.getIntValue("cuid") == customer.getIntValue("cuid"));
        call.store.list("captchas").add(Util.obj("cuid", customer.get("cuid"), "captcha", captcha));
        System.out.println("captcha for " + call.param("name") + ": " + captcha);
        return null;
    }

    /** new_password comes as plain text and needs the captcha sent to the account's mobile. */
    static Object resetPassword(StubServer.Call call) {
        JSONObject customer = byNameAndMobile(call);
        String password = call.require("new_password", "请输入新密码");
        JSONObject captcha = call.store.find("captchas", "cuid", customer.get("cuid"));
        if (captcha == null || !captcha.getString("captcha").equals(call.param("captcha", ""))) {
            throw new StubServer.ApiException(1, "验证码错误");
        }
        call.store.list("captchas").remove(captcha);
        customer.put("password_md5", md5(password));
        return null;
    }

    /** oldPassword / newPassword are MD5 hex, as at login. */
    static Object changePassword(StubServer.Call call) {
        JSONObject customer = call.customer();
        if (!call.param("oldPassword", "").equalsIgnoreCase(customer.getString("password_md5"))) {
            throw new StubServer.ApiException(1, "原密码错误");
        }
        customer.put("password_md5", call.require("newPassword", "请输入新密码").toLowerCase());
        return null;
    }

    static Object change(StubServer.Call call) {
        JSONObject customer = call.customer();
        customer.put("contact", call.require("contact", "请填写联系人"));
        customer.put("mobile", call.require("mobile", "请填写手机号"));
        for (String key : new String[]{"stel", "post_code", "post_addr"}) {
            customer.put(key, call.param(key, ""));
        }
        customer.put("tels", JSON.parseArray(call.param("tels", "[]")));
        return null;
    }

    static Object feedback(StubServer.Call call) {
        call.store.list("feedbacks").add(Util.obj("cuid", call.cuid(), "feedback_type", call.param("feedback_type"),
                "content", call.require("content", "请填写反馈内容"), "contact", call.param("contact"),
                "mobile", call.param("mobile"), "created_at", Util.now()));
        return null;
    }

    static Object agreeContract(StubServer.Call call) {
        call.customer().put("is_agree_contract", 1);
        return null;
    }

    /** Refused while the account is stopped by finance or frozen. */
    static Object canCreateTask(StubServer.Call call) {
        JSONObject customer = call.customer();
        JSONObject account = call.store.find("accounts", "cuid", customer.get("cuid"));
        String reason = !customer.getString("frozen_msg").isEmpty() ? customer.getString("frozen_msg")
                : account != null && account.getIntValue("status") == 30 ? "账户已停运，请先充值" : "";
        return Util.obj("can_create_trans_task", reason.isEmpty(), "reason", reason, "can_create_tender", false);
    }

    static Object setAlias(StubServer.Call call) {
        call.customer().put("push_alias", call.param("alias"));
        return null;
    }

    static Object aliasTags(StubServer.Call call) {
        JSONObject customer = call.customer();
        return Util.obj("alias_tags", Util.obj("alias", "b_" + customer.get("cuid"),
                "tags", new String[]{customer.getString("city"), "customer"}));
    }

    private static JSONObject byNameAndMobile(StubServer.Call call) {
        JSONObject customer = call.store.find("customers", "login_name", call.require("name", "请输入用户名"));
        if (customer == null || !customer.getString("mobile").equals(call.param("mobile"))) {
            throw new StubServer.ApiException(1, "用户名与手机号不匹配");
        }
        return customer;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * CustomerInfo: {"customer": the config's customer_defaults under the record (which holds its
     * own permissions), without its password and the fields only the server keeps, with the
     * session id}.
     */
    private static JSONObject customerInfo(StubServer.Call call, JSONObject record, String sessionId) {
        JSONObject customer = new JSONObject(true);
        customer.putAll(call.store.config().getJSONObject("customer_defaults"));
        customer.putAll(record);
        customer.remove("password_md5");
        customer.remove("create_task_type");
        customer.remove("screen_warehouses");
        customer.put("session_id", sessionId);
        JSONObject info = new JSONObject();
        info.put("customer", customer);
        return info;
    }
}
