/*
 * Formats dates from a clock that can be replaced: getCurrentMillis asks the generator installed
 * by UtilsInitializer and falls back to the device clock, and the date helpers format that value.
 */
package com.calterel.android.baseutils;

import com.calterel.android.baseutils.interfaces.ICurrentMillisGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具. 当前时间取自 UtilsInitializer 设置的生成器, 未设置时为本机时间.
 */
public class TimeDateUtils {

    static ICurrentMillisGenerator sMillisGenerator;

    public static long getCurrentMillis() {
        return sMillisGenerator == null ? System.currentTimeMillis() : sMillisGenerator.getCurrentMillis();
    }

    /**
     * 当前日期, 格式 yyyy-MM-dd
     */
    public static String getCurrentTime() {
        return getTimeToDate(getCurrentMillis());
    }

    /**
     * 毫秒数转为日期, 格式 yyyy-MM-dd
     */
    public static String getTimeToDate(long millis) {
        return getDateTime(millis, "yyyy-MM-dd");
    }

    /**
     * 按给定格式格式化毫秒数
     */
    public static String getDateTime(long millis, String pattern) {
        // A new SimpleDateFormat on each call means no formatter instance is shared between
        // threads; the device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
