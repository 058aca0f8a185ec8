/*
 * Stand-in backend for tests and the README's start (see StubServer): the customer account
 * endpoints, answered from the "customers" records and kept "sessions".
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;

class CustomerApi {

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/v1/customer/login", CustomerApi::login);
        routes.put("/api/v1/customer/get", CustomerApi::get);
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
        return customerInfo(customer, session.getString("session_id"));
    }

    static Object get(StubServer.Call call) {
        return customerInfo(call.customer(), call.param("session_id"));
    }

    /** CustomerInfo: {"customer": the record without its password, with the session id}. */
    private static JSONObject customerInfo(JSONObject record, String sessionId) {
        JSONObject customer = new JSONObject(true);
        customer.putAll(record);
        customer.remove("password_md5");
        customer.put("session_id", sessionId);
        JSONObject info = new JSONObject();
        info.put("customer", customer);
        return info;
    }
}
