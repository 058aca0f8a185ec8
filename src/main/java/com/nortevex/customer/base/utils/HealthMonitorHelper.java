/*
 * Counts crashes in a private SharedPreferences file. exceptionMark records the crash log and adds
 * one; successArriveMark resets the count to zero; checkHealth, run at startup, turns safety mode
 * on and log collection off once the count reaches the limit. Only successArriveMark lowers the
 * count, so safety mode lasts until a page is reached.
 */
package com.nortevex.customer.base.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.CollectLogUtil;
import com.nortevex.customer.base.loghelper.LogConfig;

/**
 * 应用健康监测: 崩溃时记数并记录崩溃日志, 成功到达页面时清零;
 * 连续崩溃达到 MAX_CRASH_COUNT 次后下次启动进入安全模式(关闭日志采集和上传)
 */
public class HealthMonitorHelper {

    private static final String PREF_NAME = "health_monitor";

    private static final String KEY_CRASH_COUNT = "crash_count";

    private static final int MAX_CRASH_COUNT = 3;

    public static void checkHealth(Application application) {
        SharedPreferences sp = getPref(application);
        // With MAX_CRASH_COUNT 3, counts 0 to 2 close safety mode and 3 or more open it.
        if (sp.getInt(KEY_CRASH_COUNT, 0) >= MAX_CRASH_COUNT) {
            Globals.openSafetyMode();
            LogConfig.setEnable(false);
        } else {
            Globals.closeSafetyMode();
        }
    }

    public static void exceptionMark(Context context, Throwable e) {
        CollectLogUtil.collectCrashLog(context, e);
        SharedPreferences sp = getPref(context);
        // commit: the process is about to die
        sp.edit().putInt(KEY_CRASH_COUNT, sp.getInt(KEY_CRASH_COUNT, 0) + 1).commit();
    }

    public static void successArriveMark(Context context) {
        SharedPreferences sp = getPref(context);
        // Skips the write when already zero, so a normal arrival costs only a read.
        if (sp.getInt(KEY_CRASH_COUNT, 0) != 0) {
            sp.edit().putInt(KEY_CRASH_COUNT, 0).apply();
        }
    }

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
