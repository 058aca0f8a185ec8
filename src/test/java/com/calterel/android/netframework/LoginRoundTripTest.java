/*
 * Drives the CustomerControl login and customer-info calls end to end, and checks both the parsed
 * ResponseData and the session that NetUtil keeps. Each call hands its result to a one-slot array
 * through into, and await blocks until that slot is filled, so the asynchronous callback becomes a
 * plain return value. Order matters inside a test: the customer-info request succeeds only after a
 * login has stored the session.
 */
package com.calterel.android.netframework;

import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.utils.NetUtil;
import com.nortevex.customer.base.utils.SecurityUtil;
import com.nortevex.customer.mine.control.CustomerControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A login through the framework as the Application wires it: RequestData, HttpTool,
 * OkHttpConnector with the native signer, the {"code","msg","info"} envelope parsed into
 * ResponseData and the bean, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRoundTripTest {

    /**
     * Polls through Host.waitFor until the listener has written the slot, then casts it. The cast
     * is unchecked, so T must match the type the listener was built for.
     */
    static <T> ResponseData<T> await(Object[] box) {
        Host.waitFor(() -> box[0] != null);
        @SuppressWarnings("unchecked")
        ResponseData<T> r = (ResponseData<T>) box[0];
        return r;
    }

    /**
     * Only onControlResponse records anything. A request that never reaches it leaves the slot
     * null, and await keeps waiting.
     */
    static <T> IControlListener<T> into(final Object[] box) {
        return new IControlListener<T>() {
            public void beforeResponse() {
            }

            public void onControlResponse(ResponseData<T> responseData) {
                box[0] = responseData;
            }

            public void finalResponse() {
            }

            public void onProgress(int progress) {
            }
        };
    }

    private static ResponseData<CustomerInfo> login(String name, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        // The password goes out as SecurityUtil's MD5 digest rather than as typed.
        params.put("pass", SecurityUtil.getMD5(password));
        Object[] box = new Object[1];
        new CustomerControl().login(params, into(box));
        return await(box);
    }

    @Test
    public void loginStoresTheSessionThatTheNextRequestCarries() {
        ResponseData<CustomerInfo> r = login("demo", "123456");
        assertTrue(r.getDataMsg(), r.isOk());
        assertEquals("demo", r.getData().customer.login_name);
        // Login must leave the returned session_id in NetUtil. The following getCustomerInfo call
        // passes only a listener, so it can succeed only by carrying that stored session.
        assertEquals(r.getData().customer.session_id, NetUtil.getSessionId());

        Object[] box = new Object[1];
        new CustomerControl().getCustomerInfo(into(box));
        ResponseData<CustomerInfo> get = await(box);
        assertTrue(get.getDataMsg(), get.isOk());
        assertEquals(r.getData().customer.cuid, get.getData().customer.cuid);
    }

    @Test
    public void wrongPasswordGivesTheServersCodeAndMessageAndNoSession() {
        ResponseData<CustomerInfo> r = login("demo", "654321");
        assertFalse(r.isOk());
        assertEquals(1, r.getDataCode());
        assertEquals("用户名或密码错误", r.getDataMsg());
        assertNull(r.getData());
        // A failed login must leave no session behind, either null or empty.
        assertTrue(NetUtil.getSessionId() == null || NetUtil.getSessionId().isEmpty());
    }

    @Test
    public void withoutSessionTheCustomerIsRefusedWithCode100() {
        Object[] box = new Object[1];
        // No login happens in this test, so the request carries no session and the reply must have
        // code 100.
        new CustomerControl().getCustomerInfo(into(box));
        ResponseData<CustomerInfo> r = await(box);
        assertEquals(100, r.getDataCode());
    }
}
