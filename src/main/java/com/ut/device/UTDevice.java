/*
 * Static entry points: getUtdid returns the id from DeviceIdProvider, and both aid methods pass
 * that id, the app name and the token to the shared AidClient, either synchronously or with a
 * callback.
 */
package com.ut.device;

import aid.AidClient;

import android.content.Context;

import device.DeviceIdProvider;

public class UTDevice {
    public static String getUtdid(Context context) {
        return DeviceIdProvider.getDeviceId(context);
    }

    public static String getAid(String appName, String token, Context context) {
        return AidClient.getInstance(context).getAid(appName, token, getUtdid(context));
    }

    public static void getAidAsync(String appName, String token, Context context, AidCallback callback) {
        AidClient.getInstance(context).getAidAsync(appName, token, getUtdid(context), callback);
    }
}
