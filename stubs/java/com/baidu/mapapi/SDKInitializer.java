// Stand-in for the Baidu Map SDK's SDKInitializer (com.baidu.mapapi): the map stand-ins need no
// engine, so starting the SDK only keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
