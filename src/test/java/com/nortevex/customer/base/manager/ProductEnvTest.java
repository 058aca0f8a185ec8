/*
 * Checks how the app chooses between the main and the backup production host at start. Each
 * Application subclass writes a host into the app's preference file before the base onCreate runs,
 * so the app starts from that host. unreachable takes a host off the proxy route. The tests then
 * launch the app and read both Globals.getServerURL and the stored preference, to see which host
 * was chosen and kept.
 */
package com.nortevex.customer.base.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortevex.customer.base.Globals;
import com.nortevex.customer.main.ui.LoginActivity;
import com.nortevex.customer.main.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import hoststub.Host;
import hoststub.HostApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Host fail-over between the production hosts. The device holds the app's host setting (the
 * main or the backup production host); its proxy setting leads both to the stand-in backend, and
 * a host the device cannot reach is one the proxy is bypassed for (its name does not resolve).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductEnvTest {

    /**
     * The two hosts the app can hold; the tests compare both the live server URL and the stored
     * preference against them.
     */
    static final String MAIN = "http://api.example";
    static final String BACKUP = "http://backup-api.example";

    /** A device whose app setting holds the main production host. */
    public static class OnMainHost extends HostApplication {
        @Override
        public void onCreate() {
            // commit writes synchronously, unlike apply, so the host is already stored when
            // super.onCreate starts the app.
            env(this).edit().putString("key_api_url", MAIN).commit();
            super.onCreate();
        }
    }

    /** A device whose app setting holds the backup production host. */
    public static class OnBackupHost extends HostApplication {
        @Override
        public void onCreate() {
            env(this).edit().putString("key_api_url", BACKUP).commit();
            super.onCreate();
        }
    }

    static SharedPreferences env(Context context) {
        // The file name must match the preference file the app itself uses; otherwise the tests
        // would set and read a file the app ignores.
        return context.getSharedPreferences("shared_pref_product_env", Context.MODE_PRIVATE);
    }

    /** The device loses its route to a host. */
    public static void unreachable(String host) {
        // http.nonProxyHosts is the standard Java list of hosts that bypass the proxy, so requests
        // to this host go out directly. The loopback entries stay in the list so local traffic
        // still bypasses it too.
        System.setProperty("http.nonProxyHosts", host + "|localhost|127.*|[::1]");
    }

    @After
    public void reachAllAgain() {
        // System properties outlive a single test in the same JVM, so the bypass is cleared after
        // each one.
        System.clearProperty("http.nonProxyHosts");
    }

    @Test
    @Config(application = OnMainHost.class)
    public void whenTheMainHostFailsTheAppMovesToTheBackupAndLogsInThere() {
        // The main host must fail before launch, so the probe at start sees it as down.
        unreachable("api.example");
        Host.launch();
        assertTrue(Host.next() instanceof LoginActivity);
        // The switch happens after launch, hence the wait; afterwards both the live URL and the
        // stored preference must name the backup host.
        Host.waitFor(() -> BACKUP.equals(Globals.getServerURL()));
        assertEquals(BACKUP, Globals.getServerURL());
        assertEquals(BACKUP, env(RuntimeEnvironment.getApplication()).getString("key_api_url", null));

        // Logging in through the screens, and ending on MainActivity, shows that requests on the
        // backup host work.
        Host.type(com.nortevex.customer.R.id.login_name, "demo");
        Host.type(com.nortevex.customer.R.id.et_login_password, "123456");
        Host.tap(com.nortevex.customer.R.id.btn_login);
        assertTrue(Host.next() instanceof MainActivity);
    }

    @Test
    @Config(application = OnBackupHost.class)
    public void onTheBackupHostTheStartMovesBackWhenTheMainHostAnswers() {
        Host.launch();
        Host.next();
        // Both the live URL and the stored setting must be back on the main host after the start.
        assertEquals(MAIN, Globals.getServerURL());
        assertEquals(MAIN, env(RuntimeEnvironment.getApplication()).getString("key_api_url", null));
    }

    @Test
    @Config(application = OnBackupHost.class)
    public void afterFiveFailedProbesInADayTheStartProbesTheMainHostNoMore() {
        // Stores a probe record in advance: the current time between two numbers, joined by ##. As
        // the test's name says, this means five failed probes today, so the start makes no probe
        // and must stay on the backup host.
        env(RuntimeEnvironment.getApplication()).edit()
                .putString("main_env_detect_data", "24##" + System.currentTimeMillis() + "##5").commit();
        Host.launch();
        Host.next();
        assertEquals(BACKUP, Globals.getServerURL());
    }
}
