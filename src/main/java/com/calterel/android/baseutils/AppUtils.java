/*
 * Holds the application context in a static field and reads device and package facts from it.
 * UtilsInitializer must set sContext before any context-based method runs, because most of them
 * use it directly. The main-thread Handler is created on first use and shared with UIUtils and
 * ThreadPool. Package lookups go through getPackageInfo, which turns a missing package into null,
 * so the version getters fall back to 0 or "". Process checks read ActivityManager's
 * running-process list, or Application.getProcessName on P and later.
 */
package com.calterel.android.baseutils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

/**
 * 应用与设备信息
 */
public class AppUtils {

    private static final String OS_NAME = "android";

    /**
     * 由 UtilsInitializer 设置的 Application
     */
    static Context sContext;

    private static Handler sMainThreadHandler;

    public static Context getContext() {
        return sContext;
    }

    /**
     * 主线程的Handler
     */
    public static synchronized Handler getMainThreadHandler() {
        // Synchronized on the class, so two threads calling at the same time on first use build
        // only one Handler; Looper.getMainLooper lets it be built from any thread.
        if (sMainThreadHandler == null) {
            sMainThreadHandler = new Handler(Looper.getMainLooper());
        }
        return sMainThreadHandler;
    }

    public static String getOsName() {
        return OS_NAME;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 设备标识(ANDROID_ID)
     */
    public static String getDevToken() {
        String token = Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null is turned into "" so callers never receive null.
        return token == null ? "" : token;
    }

    /**
     * 用户给手机起的名字, 没有时为厂商加型号
     */
    public static String getUserPhoneName() {
        String name = Settings.Global.getString(sContext.getContentResolver(), "device_name");
        // isEmpty covers both a missing setting (null) and an empty name; for example "" falls
        // back to manufacturer, a space, and model.
        if (TextUtils.isEmpty(name)) {
            name = Build.MANUFACTURER + " " + Build.MODEL;
        }
        return name;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flag 0 requests the basic package info with no extra sections.
            return sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * 应用是否已安装
     */
    public static boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Only whether the lookup throws matters; the returned info is ignored.
            sContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 应用进程是否在前台
     */
    public static boolean isFrontendRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Matches on a process name equal to the package name, so only the main process is
            // judged, and the first match decides the result.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * 当前是否为主进程(进程名与包名相同)
     */
    public static boolean isMainProcess() {
        String processName = null;
        // On API 28 and later the name comes straight from Application; older versions scan the
        // running processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) sContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }
        // 取不到进程名时按主进程处理
        return processName == null || processName.equals(sContext.getPackageName());
    }
}
