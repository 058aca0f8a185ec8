/*
 * Keeps one shared Toast whose text is replaced on later calls, so a new message shows at once
 * instead of waiting in a queue. Each call removes the pending hide and posts a new one duration
 * milliseconds later, and that hide cancels the toast.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 自定义Toast，避免Toast等待显示时被取消
 *
 */
public class CustomToast {
    private static Toast    mToast;

    /**
     * new Handler() binds to the looper of the thread that loads this class, so the hide runs on
     * that thread.
     */
    private static Handler  mHandler  = new Handler();
    private static Runnable hideRunnable = new Runnable() {
                                          @Override
                                          public void run() {
                                              mToast.cancel();
                                          }
                                      };

    public static void showToast(Context context, String message, int duration) {
        // An earlier deadline cannot cut a new message short: a call at 0 with 3000, then one at
        // 2000 with 3000, hides at 5000.
        mHandler.removeCallbacks(hideRunnable);
        if (mToast != null) {
            mToast.setText(message);
        } else {
            // Built once, with the first caller's context and LENGTH_SHORT; later calls only
            // change the text.
            mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mHandler.postDelayed(hideRunnable, duration);
        mToast.show();
    }

    /**
     * 显示Toast，duration毫秒后取消
     *
     * @param context 上下文
     * @param resId 文字资源id
     * @param duration 显示时长（毫秒）
     */
    public static void showToast(Context context, int resId, int duration) {
        // Resolves the string resource, then takes the same path as the String overload.
        String res = context.getResources().getString(resId);
        showToast(context, res, duration);
    }
}
