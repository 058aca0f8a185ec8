/*
 * Provides a SHA-1 hex digest helper and a native encrypt entry point backed by the library loaded
 * when the class initializes.
 */
package com.calterel.android.netframework;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RequestEncrypter {

    static {
        // Runs once at class initialization; if the library cannot be found, System.loadLibrary
        // throws UnsatisfiedLinkError.
        System.loadLibrary("encrypter");
    }

    /**
     * SHA-1摘要的十六进制字符串
     */
    public static String a(String content) {
        // Stays empty if digesting fails, so the method then returns a zero-length string.
        byte[] byteArray = new byte[0];
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byteArray = sha1.digest(content.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }

        StringBuilder md5StrBuff = new StringBuilder(byteArray.length * 2);
        for (byte b : byteArray) {
            // Pads bytes below 0x10 so each byte gives two hex digits, e.g. 0x0A becomes "0a".
            if ((b & 0xFF) < 0x10) {
                md5StrBuff.append('0');
            }
            md5StrBuff.append(Integer.toHexString(b & 0xFF));
        }

        return md5StrBuff.toString();
    }

    /**
     * 加密
     */
    public static native String encrypt(RequestData data);
}
