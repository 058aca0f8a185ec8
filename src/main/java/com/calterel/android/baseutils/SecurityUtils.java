/*
 * Computes the MD5 digest of UTF-8 text and writes it as lowercase hex using a lookup table.
 */
package com.calterel.android.baseutils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具
 */
public class SecurityUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * UTF-8 文本的MD5, 32位小写十六进制; null 为 ""
     */
    public static String getMD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(text.getBytes(Charset.forName("UTF-8")));
            // Each of the 16 digest bytes gives two characters, 32 in all.
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // The mask after the shift undoes sign extension: byte 0xA5 is -91, -91 >> 4 is
                // -6, and & 0x0f gives 10, which is 'a'; the low nibble gives '5'.
                out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
