// Stand-in for Tencent Bugly's crash report (see com.tencent.bugly.Bugly): crashes stay with the
// app's own handler (UtilsInitializer's crash callback); nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
