/*
 * Handles runtime permissions using AndPermission. requestPermission reports a grant at once below
 * Android 6.0, or when every requested group is already held. Otherwise it asks the system, shows
 * an explanation dialog when the library asks for a rationale, and starts over after an ordinary
 * denial. Once a denied permission is marked never-ask-again, it switches to toPermission, whose
 * dialog can open the app's system settings. onDenied(null) is called only from the negative
 * button of either dialog.
 */
package com.nortevex.customer.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;
import com.calterel.android.baseutils.StringUtils;

import java.util.List;

/**
 * 申请系统权限相关的控制类
 */

public class PermissionUtil {
    /**
     * count is how many permissions must come back granted in one callback for onGranted to fire.
     * permissions is a varargs of permission groups.
     */
    public static void requestPermission(final Context context, final PermissionQuestListener listener,
                                         final int count,
                                         final String[]... permissions) {
        // The positive button lets the library continue with the request. The negative button
        // cancels it and reports denial.
        final Rationale<List<String>> rationale = new Rationale<List<String>>() {
            @Override
            public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
                new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle("申请权限")
                        .setMessage("请求申请必要权限（通话，位置，拍照，文件存储），如果拒绝可能无法正常使用")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                executor.execute();
                            }
                        })
                        .setNegativeButton("拒绝并关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                executor.cancel();
                                listener.onDenied(null);
                            }
                        }).show();
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AndPermission.hasPermissions(context, permissions)) {
                if (listener != null) {
                    listener.onGranted();
                }
            } else {
                AndPermission.with(context)
                        .runtime()
                        .permission(permissions)
                        .rationale(rationale)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // onGranted fires only when the granted list has exactly count
                                // entries. If 2 of 3 are granted, this callback reports nothing.
                                if (listener != null && data.size() == count) {

                                    listener.onGranted();
                                }
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // Re-checks the full request: if everything turns out to be held
                                // after all, it is reported as granted.
                                boolean hasPermissions = AndPermission.hasPermissions(context, permissions);
                                if (hasPermissions) {
                                    if (listener != null) {
                                        listener.onGranted();
                                    }
                                } else {
                                    // If a denied permission can no longer be prompted for, the
                                    // user is sent toward settings with the denied names joined by
                                    // "、". Otherwise each ordinary denial starts the whole request
                                    // again.
                                    boolean hasAlwaysDeniedPermission = AndPermission.hasAlwaysDeniedPermission(context, data);
                                    if (hasAlwaysDeniedPermission) {
                                        String text = TextUtils.join("、", Permission.transformText(context, data));
                                        // Falls back to the fixed explanation text when the
                                        // permission names produce no text.
                                        text = StringUtils.isEmpty(text) ? "请求申请必要权限（通话，位置，拍照，文件存储），如果拒绝可能无法正常使用" : text;

                                        toPermission(context, text, listener);

                                    } else {
                                        requestPermission(context, listener, count, permissions);
                                    }
                                }
                            }
                        })
                        .start();
            }
        } else {
            if (listener != null) {
                listener.onGranted();
            }
        }
    }

    /**
     * 当授权失败的时候调起授权页面
     *
     * @param listener 监听
     */
    public static void toPermission(final Context context, String tipText, final PermissionQuestListener listener) {
        tipText = StringUtils.isEmpty(tipText) ? "请求申请必要权限（通话，位置，拍照，文件存储），如果拒绝可能无法正常使用" : tipText;
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("申请权限")
                .setMessage(tipText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the app's permission settings with request code 1, the same value
                        // as REQ_CODE_PERMISSION. No listener callback follows from this button.
                        AndPermission.with(context).runtime().setting().start(1);
                    }
                })
                .setNegativeButton("拒绝并关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is not checked for null on this path, unlike the grant
                        // paths.
                        listener.onDenied(null);
                    }
                }).show();
    }

    /**
     * Request code matching the literal passed to the settings launch in toPermission.
     */
    public static final int REQ_CODE_PERMISSION = 1;

    public interface PermissionQuestListener {
        void onGranted();

        void onDenied(List<String> permissions);
    }
}
