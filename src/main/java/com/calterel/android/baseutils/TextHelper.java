/*
 * Null-tolerant emptiness check; text made only of whitespace counts as non-empty.
 */
package com.calterel.android.baseutils;

/**
 * 文本判断
 */
public class TextHelper {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
