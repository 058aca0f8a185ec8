/*
 * Checks that user actions and failed requests are stored in the app's database and later
 * uploaded, with the whole app running on the main production host. The test makes the main host
 * unreachable and logs in, so the failed update check is recorded. It taps a workbench view and
 * restarts into MainActivity, which sends the action log. It then calls the network-log upload and
 * expects the stored failures to be cleared; uploaded scans the logs the server received.
 */
package com.nortevex.customer.base.loghelper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.dao.HttpReqLogDao;
import com.nortevex.customer.base.manager.ProductEnvTest;
import com.nortevex.customer.main.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Logs: on the production host, what the user does and the requests that fail are kept in the
 * app's database and sent to the fixed log host, which the device's proxy setting leads to the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ProductEnvTest.OnMainHost.class)
public class UploadLogUtilTest {

    /** Whether the server got a log of this type with a record (a JSON line) naming this text. */
    public static boolean uploaded(String type, String text) {
        for (JSONObject log : Host.server().getStore().list("logs")) {
            // Logs of any other type contribute an empty array, so only lines of the requested
            // log_type are searched.
            for (Object line : type.equals(log.getString("log_type")) ? log.getJSONArray("lines") : new JSONArray()) {
                // Escaped slashes are turned back into plain ones, so a URL written into JSON as
                // \/ still matches the text.
                if (line.toString().replace("\\/", "/").contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @After
    public void reachAllAgain() {
        // Undoes unreachable, so the proxy bypass set here does not carry over into the next test.
        System.clearProperty("http.nonProxyHosts");
    }

    @Test
    public void aTapIsSentWhenMainOpensAgainAndAFailedRequestAtTheNextStart() {
        // the start's update check on the main host fails (the app goes on on the backup host)
        ProductEnvTest.unreachable("api.example");
        Host.loginAs("demo", "123456");
        // Reads the app's table of failed requests directly; a count above zero shows that the
        // failed update check was stored before anything was uploaded.
        HttpReqLogDao failed = new HttpReqLogDao(RuntimeEnvironment.getApplication());
        Host.waitFor(() -> failed.getCount() > 0);
        assertTrue(failed.getCount() > 0);
        Host.tap(R.id.view_workbench_trans_has_arrived);

        // Finishing the front activity and launching again is what gets the stored tap sent; it
        // must arrive as a debug line that contains workbench_checkin.
        Host.front().finish();
        Host.front();
        Host.launch();
        assertTrue(Host.next() instanceof MainActivity);
        Host.waitFor(() -> uploaded("debug", "workbench_checkin"));
        assertTrue(uploaded("debug", "workbench_checkin"));

        // as each start of the app does (BaseApplicationLike)
        UploadLogUtil.uploadNetErrorLog(RuntimeEnvironment.getApplication());
        Host.waitFor(() -> uploaded("network", "http://api.example/api/v1/client_update"));
        assertTrue(uploaded("network", "http://api.example/api/v1/client_update"));
        // A successful upload must also empty the table of failed requests, so each failure is
        // sent only once.
        Host.waitFor(() -> failed.getCount() == 0);
        assertEquals(0, failed.getCount());
    }
}
