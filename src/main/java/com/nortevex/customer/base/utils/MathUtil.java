/*
 * Formats ratios as two-decimal percentage strings.
 */
package com.nortevex.customer.base.utils;

import java.util.Locale;

public class MathUtil {

    /**
     * 比率转成保留两位小数的百分数, 如 0.0525 -> "5.25%"(withSign 为 false 时不带 %)
     */
    public static String get2Percent(double rate, boolean withSign) {
        // Locale.US keeps '.' as the decimal mark on every device; 1.5 gives "150.00".
        String value = String.format(Locale.US, "%.2f", rate * 100);
        return withSign ? value + "%" : value;
    }
}
