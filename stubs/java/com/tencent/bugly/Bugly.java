// Stand-in for Tencent Bugly (crash reporting and upgrade/patch service). The served
// crashreport_upgrade 1.6.1 needs a newer Tinker than the 1.9.6 that the app's Application is
// built on, and 1.3.5 fails bytecode verification under Robolectric; the service can't be had
// here anyway. It keeps what the app sets and reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static boolean enable = true;
    public static Context applicationContext;
    private static boolean developmentDevice;

    /**
     * Only the application context is kept; the app id and debug flag are ignored.
     */
    public static void init(Context context, String appId, boolean debug) {
        applicationContext = context.getApplicationContext();
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }
}
