/*
 * Runs the run monitor under the production host's application class. The first test waits until
 * an "ops" log dated today reaches the server after login. AfterThreeCrashes stores a crash count
 * of 3 before the base onCreate runs, and the second test checks that the server then holds no
 * logs at all.
 */
package com.nortevex.customer.base.utils;

import android.content.Context;

import com.nortevex.customer.base.loghelper.UploadLogUtilTest;
import com.nortevex.customer.base.manager.ProductEnvTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import hoststub.Host;

import static org.junit.Assert.assertTrue;

/**
 * The run monitor on the production host: the day's run log is kept at the app's start and sent
 * when the main screen opens; after three crashes in a row the next start keeps and sends none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ProductEnvTest.OnMainHost.class)
public class MonitorUtilTest {

    /** The device after the app crashed three times in a row. */
    public static class AfterThreeCrashes extends ProductEnvTest.OnMainHost {
        @Override
        public void onCreate() {
            // commit() writes synchronously, so the count is already stored when super.onCreate
            // runs.
            getSharedPreferences("health_monitor", Context.MODE_PRIVATE).edit().putInt("crash_count", 3).commit();
            super.onCreate();
        }
    }

    /**
     * The JSON fragment "date":"YYYY-MM-DD" for today, which an uploaded log must contain.
     */
    private static final String TODAY = "\"date\":\"" + LocalDate.now() + "\"";

    @Test
    public void theDaysRunLogReachesTheServerAfterLogin() {
        Host.loginAs("demo", "123456");
        assertTrue(Host.waitFor(() -> UploadLogUtilTest.uploaded("ops", TODAY)));
    }

    @Test
    @Config(application = AfterThreeCrashes.class)
    public void afterThreeCrashesTheStartKeepsNoLogs() {
        Host.loginAs("demo", "123456");
        // the main screen has opened and done all it does at its start
        Host.quiet();
        // quiet() comes first, so any upload started when the main screen opened would already be
        // in the store.
        assertTrue(Host.server().getStore().list("logs").isEmpty());
    }
}
