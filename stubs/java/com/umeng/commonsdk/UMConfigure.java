// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure). The Umeng services cannot be had, so there is
// nothing to initialise.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Empty, so all three arguments are ignored, whereas the Umeng SDK's init uses them to start
     * its services.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
