/*
 * Host stand-in (Android is the host; Robolectric stands in for the device). Before the app's own
 * Application starts, the "device" already holds the app's server setting: ProductEnv's
 * "key_api_url" preference points at the stand-in backend on this machine, unless the device
 * already holds one. The device's HTTP proxy setting is the stand-in backend too, so the fixed
 * hosts the app names (the log upload host, the production API hosts) reach it; local addresses
 * go direct. Nothing else differs from base/BaseApplication.
 */
package hoststub;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortevex.customer.base.BaseApplication;

public class HostApplication extends BaseApplication {

    @Override
    public void onCreate() {
        String url = Host.serverUrl();
        SharedPreferences env = getSharedPreferences("shared_pref_product_env", Context.MODE_PRIVATE);
        if (!env.contains("key_api_url")) {
            env.edit().putString("key_api_url", url).commit();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(Host.server().getPort()));
        super.onCreate();
    }
}
