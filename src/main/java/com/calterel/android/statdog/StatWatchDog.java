/*
 * Process-wide singleton that gathers device and network state. init stores the context and the
 * app uid, builds a PlatformInfo, reads the active network and, on Wi-Fi, its SSID, then registers
 * a receiver that re-reads the active network on each connectivity broadcast. startWatchTraffic
 * starts a background thread that samples total and per-app byte counters every 10 seconds into
 * speed fields. isWifi and getCellType classify whatever network info is currently stored, so init
 * must run before they reflect the device.
 */
package com.calterel.android.statdog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

public class StatWatchDog {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static StatWatchDog instance = new StatWatchDog();
    private Context context;
    private ConnectivityManager connectivityManager;
    private PlatformInfo platformInfo;

    private StatWatchDog() {

    }

    public float getCurrentTrafficSpeed() {
        return currentTrafficSpeed;
    }

    /**
     * 瞬时流量
     */
    private float currentTrafficSpeed;
    /**
     * 本应用瞬时流量
     */
    private float currentTrafficSpeedOfApp;
    private NetworkInfo currentNetworkInfo;
    private String currentWifiSsid;
    private int uid;
    private boolean watchingTraffic;
    private long lastTraffic;
    private long lastTrafficOfApp;
    private long lastTrafficTime;
    /**
     * 两次采样之间的间隔(毫秒)
     */
    private long speedValidDuration;
    private WifiManager wifiManager;

    public static StatWatchDog getInstance() {
        return instance;
    }

    public PlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The order matters: connectivityManager is set before the receiver is registered, so the
     * first broadcast can already use it. uid must be set before startWatchTraffic reads the
     * per-app counters.
     */
    public void init(Context baseContext) {
        this.context = baseContext;
        uid = context.getApplicationInfo().uid;
        initPlatformInfo();
        initNetworkInfo();
        initReceivers();
    }

    private void initNetworkInfo() {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        currentNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The SSID is read only here and only if Wi-Fi is active at init time.
        if (isWifi()) {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            currentWifiSsid = wifiInfo.getSSID();
        }
    }

    private void initReceivers() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.setPriority(1048575);
        NetworkReceiver networkReceiver = new NetworkReceiver();
        context.registerReceiver(networkReceiver, intentFilter);
    }

    public void startWatchTraffic() {
        // A second call while the flag is set returns at once, so repeated calls do not start
        // extra sampling threads.
        if (watchingTraffic) {
            return;
        }
        watchingTraffic = true;
        new Thread() {
            @Override
            public void run() {
                while (watchingTraffic) {
                    long traffic = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
                    long trafficOfApp = TrafficStats.getUidRxBytes(uid) + TrafficStats.getUidTxBytes(uid);
                    long current = SystemClock.elapsedRealtime();
                    // lastTraffic is 0 until the first sample, so the first pass only records a
                    // baseline.
                    if (lastTraffic != 0) {
                        speedValidDuration = current - lastTrafficTime;
                        // Speed is bytes per whole second: the interval is truncated to seconds
                        // and the division runs on longs before widening to float. For example,
                        // 250 000 bytes over 10 050 ms gives 250 000 / 10 = 25 000.0.
                        currentTrafficSpeed = (traffic - lastTraffic) / (speedValidDuration / 1000L);
                        currentTrafficSpeedOfApp = (trafficOfApp - lastTrafficOfApp) / (speedValidDuration / 1000L);
                        if (currentTrafficSpeed > 500f) {
                        }
                        if (currentTrafficSpeedOfApp > 500f) {
                        }
                    }
                    lastTraffic = traffic;
                    lastTrafficOfApp = trafficOfApp;
                    lastTrafficTime = current;
                    // Samples are about 10 seconds apart, so each speed is an average over that
                    // window rather than an instant value.
                    SystemClock.sleep(10000);
                }
            }
        }.start();
    }

    public void initPlatformInfo() {
        platformInfo = new PlatformInfo();
    }


    /**
     * False when there is no active network.
     */
    public boolean isWifi() {
        return currentNetworkInfo != null ? currentNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI : false;
    }

    /**
     * @return 1: wifi 或无网络信息; 2: 2G; 3: 3G; 4: 4G; 0: 其他
     */
    public int getCellType() {
        // Stays NETWORK_TYPE_UNKNOWN, which is 0, for networks that are neither mobile nor Wi-Fi
        // and for mobile subtypes not listed below; for example, HSPAP maps to 3 and LTE to 4.
        int cellStatus = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        if (currentNetworkInfo != null && !isWifi()) {
            if (currentNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (currentNetworkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        cellStatus = 2;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        cellStatus = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        cellStatus = 4;
                        break;
                }
            }
        } else {
            cellStatus = 1;
        }
        return cellStatus;
    }

    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("NetworkReceiver", "net change intent============>>>>" + intent.toString());
            // Each connectivity broadcast re-reads the active network, so isWifi and getCellType
            // follow changes after init; the SSID and wifiManager set in init are not refreshed.
            currentNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
    }

}
