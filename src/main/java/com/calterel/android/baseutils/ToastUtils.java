/*
 * Shows a string resource as a short toast, from any thread, through UIUtils.
 */
package com.calterel.android.baseutils;

import android.support.annotation.StringRes;

/**
 * Toast 提示
 */
public class ToastUtils {

    public static void show(@StringRes int resId) {
        UIUtils.showToast(UIUtils.getString(resId));
    }
}
