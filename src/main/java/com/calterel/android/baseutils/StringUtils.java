/*
 * Small string helpers: null-tolerant emptiness and equality checks, regex checks for mainland
 * mobile numbers and postcodes, list joining, resource-based formatting, and lenient parsers that
 * return zero instead of throwing. File sizes are scaled by powers of 1024 and shown with two
 * decimals.
 */
package com.calterel.android.baseutils;

import android.support.annotation.StringRes;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 大陆手机号: 1开头的11位数字
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");
    /**
     * 邮政编码: 6位数字
     */
    private static final Pattern ZIP_CODE = Pattern.compile("^\\d{6}$");

    /**
     * null 或长度为0为空
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * 两个字符串是否相等, 都为null也相等
     */
    public static boolean equalsTo(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isPhoneNumber(String text) {
        // Null is rejected before matching; matches() requires the whole string to fit, so a
        // trailing space makes an otherwise valid number fail.
        return text != null && PHONE_NUMBER.matcher(text).matches();
    }

    public static boolean isZipCode(String text) {
        return text != null && ZIP_CODE.matcher(text).matches();
    }

    /**
     * 用分隔符连接, 例如 [a,b] 与 "," 得 "a,b"; 空集合得 ""
     */
    public static String array2String(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            // append uses String.valueOf rules, so a null element or a null separator shows up as
            // "null".
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * 使用字符串资源作格式
     */
    public static String stringFormat(@StringRes int formatId, Object... args) {
        // Needs the application context set by UtilsInitializer, because UIUtils.getString uses
        // it.
        return String.format(UIUtils.getString(formatId), args);
    }

    /**
     * "true"(不区分大小写)或非0的整数为true
     */
    public static boolean string2Bool(String text) {
        if (isEmpty(text)) {
            return false;
        }
        text = text.trim();
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        // Any other text goes through string2Long: " 2 " gives true, "0" gives false, and "yes" or
        // "1.5" fail to parse and give false.
        return string2Long(text) != 0;
    }

    /**
     * 不能转换时为0
     */
    public static int string2Int(String text) {
        try {
            // Catching Exception covers both a null text (the NullPointerException from trim) and
            // NumberFormatException; for example "12a" gives 0, and values outside int range also
            // give 0.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long string2Long(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static float string2Float(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public static double string2Double(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    /**
     * 文件大小, 例如 1536 得 "1.50KB"
     */
    public static String formatFileSize(long size) {
        // Examples: 500 gives "500B" and 1048576 gives "1.00MB"; negative sizes are below 1024 and
        // print as bytes.
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
