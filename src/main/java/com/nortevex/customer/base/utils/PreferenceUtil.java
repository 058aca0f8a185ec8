/*
 * Adds int read and write helpers on the inherited shared preferences; putInt uses commit, so the
 * value is written before the call returns.
 */
package com.nortevex.customer.base.utils;

import android.content.SharedPreferences;

import com.calterel.android.baseutils.PreferenceUtils;

public class PreferenceUtil extends PreferenceUtils {

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getSharedPref().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key, int defValue) {
        return getSharedPref().getInt(key, defValue);
    }
}
