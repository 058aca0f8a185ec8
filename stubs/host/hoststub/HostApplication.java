/*
 * Host stand-in (Android is the host; Robolectric stands in for the device). Before the app's own
 * Application starts, the "device" already holds the app's server setting: ProductEnv's
 * "key_api_url" preference points at the stand-in backend on this machine. Nothing else differs
 * from base/BaseApplication.
 */
package hoststub;

import android.content.Context;

import com.nortevex.customer.base.BaseApplication;

public class HostApplication extends BaseApplication {

    @Override
    public void onCreate() {
        getSharedPreferences("shared_pref_product_env", Context.MODE_PRIVATE).edit()
                .putString("key_api_url", Host.serverUrl()).commit();
        super.onCreate();
    }
}
