/*
 * Resource, screen and toast helpers that all go through the application context held by AppUtils,
 * so UtilsInitializer must run first. Screen sizes come from the resources' DisplayMetrics, in
 * pixels.
 */
package com.calterel.android.baseutils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.util.DisplayMetrics;
import android.widget.Toast;

/**
 * 资源、屏幕与提示
 */
public class UIUtils {

    public static Context getContext() {
        return AppUtils.getContext();
    }

    public static String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    @SuppressWarnings("deprecation")
    public static int getColor(@ColorRes int resId) {
        return getContext().getResources().getColor(resId);
    }

    /**
     * 颜色选择器
     */
    @SuppressWarnings("deprecation")
    public static ColorStateList getColorStateList(int resId) {
        return getContext().getResources().getColorStateList(resId);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getWith() {
        // getDisplayMetrics reads the application resources on every call, so no size is cached
        // here.
        return getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getHeight() {
        return getDisplayMetrics().heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics() {
        return getContext().getResources().getDisplayMetrics();
    }

    /**
     * 短时提示, 可在任意线程调用
     */
    public static void showToast(final String text) {
        // Toasts are built on the main looper: on the main thread directly, otherwise the text is
        // posted to the shared main Handler, so the toast appears after this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
