/*
 * Watches the external images MediaStore table and, when a newly added image looks like a
 * screenshot, shows a screenshot dialog over the current activity. startObserve lazily creates one
 * shared instance and registers it with the content resolver, and stopObserve unregisters it. On
 * each change, onChange reads the most recently modified image, continues only if the image count
 * grew, and filters it by age, path and pixel size. A passing path goes as a message to the
 * handler, which closes any earlier dialog and calls showDialog only while the app is in the
 * foreground. showDialog checks once more after 1500 ms if the file is not yet on disk.
 */
package com.nortevex.customer.base.screenshot;

import android.app.Activity;
import android.app.Dialog;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;

import com.calterel.android.baseutils.LogUtils;
import com.calterel.android.baseutils.UIUtils;
import com.nortevex.customer.base.BaseApplication;
import com.nortevex.customer.base.WeakRefHandler;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.ActivityManagerY;
import com.nortevex.customer.base.ui.view.dialog.ScreenshotCatchDialog;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.FileUtil;

public class ScreenshotContentObserver extends ContentObserver {

    /**
     * Shared observer used by startObserve and stopObserve; it is created on first start and never
     * cleared.
     */
    private static ScreenshotContentObserver instance;

    /**
     * Carries matching screenshot paths from onChange to handleMessage, which opens the dialog.
     */
    private _Handler handler = new _Handler(this);

    /**
     * Last dialog shown; handleMessage dismisses it first, so a new screenshot replaces the
     * previous dialog.
     */
    private Dialog dialog;

    /**
     * Image count seen at the last change; zero means no count has been recorded yet.
     */
    private int imageNum;

    private ScreenshotContentObserver() {
        // With no handler passed, onChange runs on whatever thread the resolver delivers
        // notifications on.
        super(null);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    private boolean matchAddTime(long addTime) {
        long current = System.currentTimeMillis();
        // addTime is DATE_ADDED in seconds, so it is scaled to millis; an image added 3 s ago
        // gives delta 3000, which is under 5000 and matches.
        long delta = current - addTime * 1000;
        // 只筛选5秒内的
        if (delta < 5 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * 路径中包含screenshot或者截屏，认为一定是截屏
     */
    private boolean matchPath(String path) {
        // Lowercasing lets "Screenshot" and "SCREENSHOT" match the same way.
        path = path.toLowerCase();
        if (path.contains("screenshot") || path.contains("截屏")) {
            return true;
        }
        return false;
    }

    private boolean matchSize(String path) {
        Point screenSize = new Point(UIUtils.getWith(), UIUtils.getHeight());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated for the check.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        LogUtils.i("screen height = " + screenSize.y);
        LogUtils.i("image Height = " + options.outHeight);
        // Width may not exceed the screen and height may exceed it by at most 200 px; on a
        // 1080x2200 screen a 1080x2340 image passes since 2400 >= 2340.
        if (screenSize.x >= options.outWidth && screenSize.y + 200 >= options.outHeight) {
            return true;
        }
        return false;
    }

    private void register() {
        BaseApplication.getAppContext().getContentResolver()
                .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this);
        LogUtils.i("register");
    }

    private void showDialog(final String path, _Handler handler) {
        LogUtils.i("showDialog");
        final Activity activity = ActivityManagerY.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // A file missing now gets one delayed retry below; if it is still missing then, nothing is
        // shown.
        if (FileUtil.exists(path)) {
            dialog = ScreenshotCatchDialog.newInstance(activity, path);

            // 收集日志
            UserBehaviorCollecter.collect("APP_screenShot");
            dialog.show();
        } else {
            // 文件尚未写入时延迟再检查一次
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (FileUtil.exists(path)) {
                        // The retry uses the activity captured on the first call and is dropped if
                        // there is no current activity or that activity is finishing.
                        if (ActivityManagerY.getInstance().getCurrentActivity() == null || activity.isFinishing()) {
                            return;
                        }
                        dialog = ScreenshotCatchDialog.newInstance(activity, path);

                        // 收集日志
                        UserBehaviorCollecter.collect("APP_screenShot");
                        dialog.show();
                    }
                }
            }, 1500);
        }

    }

    /**
     * 开始监听截屏
     */
    public static void startObserve() {
        if (instance == null) {
            instance = new ScreenshotContentObserver();
        }
        // Each call registers the same instance again, even if already registered.
        instance.register();
    }

    /**
     * 停止监听截屏
     */
    public static void stopObserve() {
        if (instance != null) {
            instance.unregister();
        }
    }

    private void unregister() {
        BaseApplication.getAppContext().getContentResolver().unregisterContentObserver(this);
        LogUtils.i("unregister");
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        LogUtils.i("onChange");
        Cursor cursor = null;
        String[] projection = { Media.DATE_ADDED, Media.DATA };
        try {
            cursor = BaseApplication.getAppContext().getContentResolver()
                    .query(Media.EXTERNAL_CONTENT_URI, projection, null, null,
                            Media.DATE_MODIFIED + " desc");

            if (cursor == null) {
                return;
            }

            int curNum = cursor.getCount();
            // With imageNum 120, a count of 121 continues while 120 or 119 only records the count
            // and returns, so edits and deletions do not trigger.
            if (imageNum == 0) {
                imageNum = curNum;
            } else if (imageNum >= curNum) {
                imageNum = curNum;
                return;
            }
            imageNum = curNum;
            if (cursor.moveToFirst()) {
                String filePath =
                        cursor.getString(cursor
                                .getColumnIndex(Media.DATA));
                long addTime =
                        cursor.getLong(cursor
                                .getColumnIndex(Media.DATE_ADDED));
                long addTimeMillis = addTime * 1000;
                LogUtils.i("filePath == " + filePath + ":::addTime = " + addTimeMillis);
                LogUtils.i("current time = " + System.currentTimeMillis());
                long delta = System.currentTimeMillis() - addTimeMillis;
                LogUtils.i("delta time = " + delta);

                // Time and path checks run first so the file is decoded only for likely
                // screenshots.
                if (matchAddTime(addTime) && matchPath(filePath) && matchSize(filePath)) {
                    // The dialog work is handed to the handler instead of being done on this
                    // callback's thread.
                    Message msg = handler.obtainMessage();
                    msg.obj = filePath;
                    handler.sendMessage(msg);
                }
            }

        } catch (Exception e) {
            // Any query or cursor error is logged and dropped; the finally block still closes the
            // cursor.
            LogUtils.e(e);
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    private static class _Handler extends WeakRefHandler<ScreenshotContentObserver> {

        public _Handler(ScreenshotContentObserver ref) {
            super(ref);
        }

        @Override
        protected void handleMessage(ScreenshotContentObserver ref, Message msg) {
            // ref can be null once the observer is no longer reachable through the handler's
            // reference.
            if (ref == null || msg == null) {
                return;
            }
            String path = (String) msg.obj;
            // Empty paths, or a background app, show nothing.
            if (!TextUtils.isEmpty(path) && AppUtil.isFrontendRunning(UIUtils.getContext())) {
                ref.dismissDialog();
                ref.showDialog(path, this);
            }
        }
    }
}
