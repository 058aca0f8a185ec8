/*
 * On each connectivity broadcast, picks the first of the active, mobile and Wi-Fi networks that is
 * available and connected, and publishes it and a matching connected flag to the static
 * NetworkState fields.
 */
package com.nortevex.customer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import u.NetworkState;

public class NetStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取MOBILE, WIFI当前网络状态.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        NetworkInfo activeInfo = cm.getActiveNetworkInfo();
        // The active network is checked first, so it wins when several qualify; null entries are
        // skipped, and when none qualifies the result is null, which marks the device offline.
        NetworkInfo runningNetwork = checkNetInfo(activeInfo, mobileInfo, wifiInfo);

        if (null != runningNetwork) {
            NetworkState.isConnected = true;
        } else {
            NetworkState.isConnected = false;
        }
        NetworkState.activeInfo = runningNetwork;
    }

    /**
     * 有效的网络必须满足两个条件：
     * 1.网络有效
     * 2.网络连接状态为连接
     */
    private NetworkInfo checkNetInfo(NetworkInfo... networkinfos) {
        for (NetworkInfo networkinfo : networkinfos) {
            if (networkinfo != null && networkinfo.isAvailable()
                    && networkinfo.getState() == NetworkInfo.State.CONNECTED) {
                return networkinfo;
            }
        }
        return null;
    }
}
