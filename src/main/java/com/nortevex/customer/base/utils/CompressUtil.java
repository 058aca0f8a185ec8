/*
 * Gzip-compresses strings and converts between bytes and Base64 text; compressData chains compress
 * with getEncodeByBase64 and turns any failure into null.
 */
package com.nortevex.customer.base.utils;

import android.util.Base64;

import com.nortevex.customer.base.Globals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * GZip压缩并Base64编码字符串
 */
public class CompressUtil {

    public static byte[] compress(String str) throws IOException {
        // The string length only sizes the initial buffer, which grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(str.length());
        GZIPOutputStream gzip = new GZIPOutputStream(out);

        // 写入压缩数据
        gzip.write(str.getBytes());
        // Closing finishes the gzip stream and writes its trailer, which toByteArray needs to
        // return complete data.
        gzip.close();

        // 获得压缩数据
        byte[] compressedStr = out.toByteArray();

        out.close(); // 实际没有任何效果

        return compressedStr;
    }

    /**
     * 提供可获取异常的封装方法；失败则返回null
     *
     * @param str
     * @return
     */
    public static String compressData(String str) {
        String encodeStr = null; // 如果没有压缩则为null
        try {
            encodeStr = getEncodeByBase64(compress(str));
        } catch (Exception e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return encodeStr;
    }

    /**
     * 字节数组编码为Base64字符串
     */
    public static String getEncodeByBase64(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // DEFAULT adds line breaks every 76 characters and a trailing newline.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Base64字符串解码为字节数组
     */
    @SuppressWarnings("unused")
    public static byte[] getDecodeByBase64(String str) {
        if (str == null) {
            return null;
        }
        return Base64.decode(str.getBytes(), Base64.DEFAULT);
    }
}
