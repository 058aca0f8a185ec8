/*
 * Checks that the workbench reloads on its one-minute timer after a record changes on the server.
 * notArrivedToday reads the count the workbench shows. notArrived rebuilds the same count from the
 * store by joining each event to its task, so the test relies on no fixed number. The main looper
 * is then advanced by sixty seconds.
 */
package com.nortevex.customer.base.ui.fragment;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nortevex.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import hoststub.Host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The tabs reload their data every minute. */
@RunWith(RobolectricTestRunner.class)
public class BaseTabFragmentTest {

    private static String notArrivedToday() {
        return ((TextView) Host.view(R.id.view_workbench_trans_not_arrived).findViewById(R.id.tv_workbench_trans_data))
                .getText().toString();
    }

    /** Today's demo transport events that have not arrived at the warehouse, as the records hold them. */
    private static List<JSONObject> notArrived() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : Host.server().getStore().list("events")) {
            JSONObject task = Host.server().getStore().find("tasks", "trans_task_id", e.get("trans_task_id"));
            // Counts only customer 1001's events dated today with status 100 that are neither
            // additions nor rescues.
            if (task.getIntValue("cuid") == 1001 && e.getIntValue("is_addition") == 0 && !e.getBooleanValue("is_rescue")
                    && e.getString("date").equals(LocalDate.now().toString()) && e.getIntValue("status") == 100) {
                out.add(e);
            }
        }
        return out;
    }

    @Test
    public void aMinuteLaterTheWorkbenchShowsWhatChangedOnTheServer() {
        Host.loginAs("demo", "123456");
        int before = notArrived().size();
        Host.expect(String.valueOf(before), BaseTabFragmentTest::notArrivedToday);
        // the driver checks in at the warehouse
        notArrived().get(0).put("status", 400);
        Host.quiet();
        // Until the reload runs, the shown count must still be the old one.
        assertEquals(String.valueOf(before), notArrivedToday());

        // Sixty seconds of main-looper time let the periodic reload fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Host.expect(String.valueOf(before - 1), BaseTabFragmentTest::notArrivedToday);
    }
}
