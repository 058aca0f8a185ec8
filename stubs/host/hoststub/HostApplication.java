/*
 * Host stand-in (Android is the host; Robolectric stands in for the device). Before the app's own
 * Application starts, the "device" already holds the app's server setting: ProductEnv's
 * "key_api_url" preference points at the stand-in backend on this machine, unless the device
 * already holds one. The device's HTTP proxy setting is the stand-in backend too, so the fixed
 * hosts the app names (the log upload host, the production API hosts) reach it; local addresses
 * go direct. Its Wi-Fi reports DHCP addresses (all zero, as with no Wi-Fi), and its clock has run
 * for a while since it booted. A device starts the app in a new process; Robolectric runs the
 * apps of all tests in one JVM, so what a new process would start with is set again: safety mode
 * off (Globals), the process-wide ProductEnv, made at the first start, reads this start's
 * preferences instead of that start's, the log database helper is made anew for this start's
 * database, and the other state that the app's classes keep for the process (singletons, caches,
 * flags, counters) is as a new process starts it. Nothing else differs from base/BaseApplication.
 */
package hoststub;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.nortevex.customer.base.BaseApplication;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.OrmDatabaseHelper;
import com.nortevex.customer.base.manager.ProductEnv;

import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

public class HostApplication extends BaseApplication {

    private static boolean startedBefore;

    @Override
    public void onCreate() {
        String url = Host.serverUrl();
        SharedPreferences env = getSharedPreferences("shared_pref_product_env", Context.MODE_PRIVATE);
        if (!env.contains("key_api_url")) {
            env.edit().putString("key_api_url", url).commit();
        }
        // Unlike a device's proxy setting, these are JVM system properties, so they reach every
        // app started in this JVM and stay set after this start ends.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(Host.server().getPort()));
        if (startedBefore) {
            renew(ProductEnv.class, ProductEnv.getInstance(), SharedPreferences.class, env);
            renew(OrmDatabaseHelper.class, null, OrmDatabaseHelper.class, null);
            // what the app's classes keep for the process starts as a new process's does
            fresh("com.nortevex.customer.base.manager.ActivityManagerY", "instance", null);
            fresh("com.nortevex.customer.base.manager.PermissionManager", "sPermissions", null);
            fresh("com.nortevex.customer.base.utils.UpgradeUtil", "currentDialog", null);
            fresh("com.nortevex.customer.base.utils.UpgradeUtil", "isUpgradeDialogShowing", false);
            fresh("com.nortevex.customer.base.utils.UpgradeUtil", "needShowCanUpdate", true);
            fresh("com.nortevex.customer.base.utils.NetUtil", "mBaseQuery", null);
            fresh("com.nortevex.customer.base.utils.NetUtil", "dialog", null);
            fresh("com.nortevex.customer.base.utils.StatisticsUtil", "isStaticsEvent", null);
            fresh("com.nortevex.customer.base.net.AliHttpDNS", "instance", null);
            fresh("com.nortevex.customer.base.ui.view.CustomToast", "mToast", null);
            fresh("com.calterel.android.netframework.control.SingleProgressDialog", "mProgressDialog", null);
            fresh("com.calterel.android.netframework.control.SingleProgressDialog", "syncTaskCount", new AtomicInteger(0));
            fresh("com.nortevex.customer.task.ui.presenter.BidScreenPresenter", "tempParams", null);
            fresh("com.nortevex.customer.task.ui.module.task.CreateTaskStepActivity", "mCreateLineTaskBean", null);
            fresh("com.nortevex.customer.push.PushMsgHandler", "sNotificationId", 255);
            fresh("com.nortevex.customer.main.service.UpgradeService", "mDownloading", false);
            fresh("com.nortevex.customer.main.service.UpgradeService", "nameSuffix", 0);
            fresh("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        }
        startedBefore = true;
        Globals.closeSafetyMode();
        // the device has been on for a while before the app starts, as a phone in use has
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        shadowOf((WifiManager) getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        super.onCreate();
    }

    /** Sets the static field of the named class to value. */
    private static void fresh(String owner, String field, Object value) {
        try {
            Field f = Class.forName(owner).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets owner's fields of the given type (static ones when instance is null) to value. */
    private static void renew(Class<?> owner, Object instance, Class<?> type, Object value) {
        try {
            for (Field f : owner.getDeclaredFields()) {
                if (f.getType() == type && Modifier.isStatic(f.getModifiers()) == (instance == null)) {
                    f.setAccessible(true);
                    f.set(instance, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
