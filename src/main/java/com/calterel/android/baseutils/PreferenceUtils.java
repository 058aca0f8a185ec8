/*
 * Reads and writes the app's default SharedPreferences, looked up through the application context
 * on every call. Each write opens its own editor and commits synchronously, so the value is stored
 * when the method returns; a null value removes the key. getParam and putParam pick the typed
 * accessor from the runtime class of the value. Objects are stored as Base64 strings through
 * SerializeUtils.
 */
package com.calterel.android.baseutils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 默认 SharedPreferences 的读写
 */
public class PreferenceUtils {

    @SuppressWarnings("deprecation")
    public static SharedPreferences getSharedPref() {
        return PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext());
    }

    public static String getString(String key, String defValue) {
        return getSharedPref().getString(key, defValue);
    }

    /**
     * null 值删除该项
     */
    public static void putString(String key, String value) {
        if (value == null) {
            // Removing the key rather than storing null means getString returns the caller's
            // default afterwards.
            getSharedPref().edit().remove(key).commit();
        } else {
            getSharedPref().edit().putString(key, value).commit();
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSharedPref().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSharedPref().edit().putBoolean(key, value).commit();
    }

    /**
     * 按默认值的类型读取(String, Integer, Long, Float, Boolean), 返回同类型的值
     */
    public static Object getParam(String key, Object defValue) {
        SharedPreferences sp = getSharedPref();
        // The default's class picks the typed getter. A Double has no branch of its own, so
        // getParam("k", 0d) falls through to getString with "0.0" as the default and returns a
        // String.
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    /**
     * 按值的类型保存(String, Integer, Long, Float, Boolean), 其它类型存为字符串, null 删除
     */
    public static void putParam(String key, Object value) {
        SharedPreferences.Editor editor = getSharedPref().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type is stored by toString; for example a Double 1.5 is saved as the
            // string "1.5".
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    /**
     * 读取序列化保存的对象, 没有时为 null
     */
    public static Object getObject(String key) {
        return SerializeUtils.readObjFromeString(getString(key, null));
    }

    /**
     * 序列化保存对象(须实现 Serializable), null 删除
     */
    public static void putObject(String key, Object obj) {
        // writeObjToString returns null both for a null object and when serialization fails, and
        // in either case putString then removes the key.
        putString(key, SerializeUtils.writeObjToString(obj));
    }
}
