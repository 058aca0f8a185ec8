/*
 * Thin wrappers over android.util.Log with one fixed tag; they stay silent unless sDebug is true.
 */
package com.calterel.android.baseutils;

import android.util.Log;

/**
 * 日志工具, 只在调试模式下输出
 */
public class LogUtils {

    private static final String TAG = "calterel";

    /**
     * 由 UtilsInitializer 设置
     */
    static boolean sDebug;

    public static void i(String msg) {
        if (sDebug) {
            // String.valueOf turns a null msg into "null" instead of failing.
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (sDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(Throwable e) {
        if (sDebug) {
            Log.e(TAG, String.valueOf(e), e);
        }
    }
}
