/*
 * Thin static wrappers over android.util.Log under the tag "customer" or a given tag;
 * String.valueOf makes a null message print as "null".
 */
package com.nortevex.customer.base.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.calterel.android.baseutils.LogUtils;

/**
 * 日志输出
 */
public class LogUtil extends LogUtils {

    private static final String TAG = "customer";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(Throwable e) {
        Log.d(TAG, String.valueOf(e));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    /**
     * 格式化输出json, 不是json时原样输出
     */
    public static void json(String json) {
        String text = json;
        try {
            // fastjson parses the input and writes it back with pretty formatting (the true flag);
            // any exception leaves text as the raw input.
            text = JSON.toJSONString(JSON.parse(json), true);
        } catch (Exception e) {
        }
        Log.d(TAG, String.valueOf(text));
    }
}
