/*
 * Converts Serializable objects to and from single-line Base64 strings using Java object streams,
 * so the values fit in string stores such as SharedPreferences. Both directions catch every
 * exception, log it and return null, so null is the only failure signal.
 */
package com.calterel.android.baseutils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象与字符串互转(Java序列化 + Base64), 对象须实现 Serializable
 */
public class SerializeUtils {

    /**
     * @return 序列化后的字符串, null 或失败时为 null
     */
    public static String writeObjToString(Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            // Closing flushes the object stream's buffer into bos; reading the bytes before close
            // could give a truncated stream.
            oos.close();
            // NO_WRAP leaves out line breaks; decoding uses the same flag so the two directions
            // match.
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * @return 读出的对象, 空串或失败时为 null
     */
    public static Object readObjFromeString(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }
}
