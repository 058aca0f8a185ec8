/*
 * Checks the server for a newer client build and shows an update dialog on the current foreground
 * activity. On confirmation it either installs an archive that was already downloaded or starts
 * UpgradeService to fetch one. requestUpdate sends the query, and its response picks canUpdate or
 * mustUpdate by the reported type; both lead into showUpdateDialog. The static fields are shared
 * state: currentDialog holds the shown dialog, and isUpgradeDialogShowing together with
 * UpgradeService.isDownloading stops a second dialog or download from starting. needShowCanUpdate
 * lets the optional prompt appear once until openNeedShowCanUpdate sets it again, and dismissing a
 * forced-update dialog closes every activity.
 */
package com.nortevex.customer.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.BaseApplication;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.manager.ActivityManagerY;
import com.nortevex.customer.main.control.UpdateControl;
import com.nortevex.customer.main.data.bean.UpdateBean;
import com.nortevex.customer.main.service.UpgradeService;

import java.io.File;

public class UpgradeUtil {

    /**
     * Values of the server's client type. Any other value, or one that fails to convert, falls to
     * the default branch and does nothing.
     */
    static final int NO_UPDATE = 1;// 版本更新是否提醒
    static final int CAN_UPDATE = 2;
    static final int MUST_UPDATE = 3;

    /**
     * Set when a dialog is built and cleared by releaseUpdateDialog or by the dialog's dismiss
     * callback; getDialogContext reads it.
     */
    private static InfoDialog currentDialog = null;

    private static boolean isUpgradeDialogShowing = false;// 更新对话框是否在显示

    private static boolean needShowCanUpdate = true; // 是否需要显示可选择更新提示

    /**
     * Returns the base context of the held dialog, unwrapping one ContextWrapper layer, or null
     * when no dialog is held.
     */
    public static Context getDialogContext () {

        if (null == currentDialog) {
            return null;
        }

        Context ctx = currentDialog.getContext();

        if (ctx instanceof ContextWrapper) {

            return ((ContextWrapper) ctx).getBaseContext();
        }

        return ctx;
    }


    /**
     * Clears the showing flag even when no dialog is held, so the next requestUpdate is not
     * blocked. A failed dismiss is logged only in debuggable builds, and the reference is dropped
     * anyway.
     */
    public static void releaseUpdateDialog() {

        if (null != currentDialog) {
            if (currentDialog.isShowing()) {
                try {
                    currentDialog.dismiss();
                } catch (Exception e) {
                    if (Globals.Debuggable) {
                        LogUtil.e(e);
                    }
                }
            }

            currentDialog = null;
        }

        isUpgradeDialogShowing = false;
    }


    /**
     * 请求升级
     */
    public static void requestUpdate() {

        // Skips the network call while a dialog is up or a download runs. showUpdateDialog repeats
        // this check because the response arrives later.
        if (isDownloadInProc()) {
            return;
        }

        UpdateControl uc = new UpdateControl();
        uc.getUpdateInfo(new NetListener<UpdateBean>() {
            @Override
            protected void onControlResponseOk(ResponseData<UpdateBean> responseData) {
                UpdateBean ub = responseData.getData();

                // Acts only when the response carries client data and some activity is in the
                // foreground, because the dialog needs an activity to attach to.
                if (ub.client != null
                        && ActivityManagerY.getInstance().getForegroundActivity() != null) {// 自身是否为前台Activity状态

                    // Starts at NO_UPDATE so that a failed conversion of client.type stays silent.
                    // For example, a type of 2 leads to canUpdate and a type of 3 to mustUpdate.
                    int type = NO_UPDATE;

                    try {
                         type = BaseBean.integer2Int(ub.client.type);
                    } catch (Exception e) {
                    }

                    switch (type) {
                        case NO_UPDATE:
                            break;
                        case CAN_UPDATE:
                            canUpdate(ub);
                            break;
                        case MUST_UPDATE:
                            mustUpdate(ub);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }


    private static boolean isUpgradeDialogShowing() {
        return isUpgradeDialogShowing;
    }

    // 可选择更新
    private static void canUpdate(UpdateBean ub) {

        // The flag is cleared even when showUpdateDialog returned without showing anything, so the
        // optional prompt is attempted once until it is re-armed. A forced update ignores this
        // flag.
        if (isNeedShowCanUpdate()) {
            showUpdateDialog(ub, false);
            needShowCanUpdate = false;
        }
    }

    // 强制更新
    private static void mustUpdate(UpdateBean ub) {
        showUpdateDialog(ub, true);
    }

    // 弹出升级对话框
    private static void showUpdateDialog(final UpdateBean updateBean, final boolean forceUpgrade) {

        if (isDownloadInProc()) {
            return;
        }

        Activity mainActivity = ActivityManagerY.getInstance().getForegroundActivity();
        // A finishing activity cannot host the dialog, so nothing is shown and the showing flag
        // stays false.
        if (mainActivity != null && !mainActivity.isFinishing()) {
            isUpgradeDialogShowing = true;

            // For a forced update the negative button is labelled exit instead of cancel.
            // cancelCallback is empty, so leaving the dialog is handled only in the dismiss
            // callback.
            currentDialog = new DialogStyleBuilder(mainActivity).title(R.string.app_update_info)
                    .buttons(forceUpgrade ? R.string.app_exit : R.string.cancel, R.string.app_update)
                    .content(updateBean.client.release_note).callback(new InfoDialog.DialogCallback() {
                        @Override
                        public void confirmCallback(InfoDialog dialog) {

                            // Clears the flag first so the guard doesn't block later calls. A
                            // stored archive is installed only if its version is strictly newer
                            // than the running one; otherwise the update is downloaded. An
                            // unreadable or missing archive yields an empty version, and for
                            // example "" against "1.2" compares as -1 against 1, so the download
                            // path is taken.
                            isUpgradeDialogShowing = false;
                            String filePath = getLocalApk();
                            if (compareVersion(getApkVersion(filePath), AppUtil.getVersionName()) > 0) {
                                installApk(new File(filePath));
                            } else {
                                downLoadApk(updateBean);
                            }
                        }

                        @Override
                        public void cancelCallback(InfoDialog dialog) {
                        }
                    }).dismissCallback(new InfoDialog.DismissCallback() {
                        @Override
                        public void dismissCallback(InfoDialog dialog,
                                int dismissEvent) {

                            // Dialog可能非正常消失（如屏幕旋转、Activity重建），在此确保引用置空，
                            // 否则再次弹出Dialog时会因该变量的判断而阻止显示
                            currentDialog = null;

                            // 事件17不视为取消
                            if (dismissEvent == 17) {
                                return;
                            }

                            // Every other dismissal counts as a cancel: the flag is cleared and,
                            // for a forced update, the activities are finished.
                            dialogCancelDismissed(forceUpgrade);
                        }
                    }).buildAndShow();
        }
    }

    /**
     * 对话框被取消消失
     *
     * @param forceUpgrade 是否为强制升级
     */
    private static void dialogCancelDismissed(final boolean forceUpgrade) {
        // 关闭升级对话框前提是更新框显示中
        isUpgradeDialogShowing = false;

        // 关闭升级对话框时，如果是强制升级，即关闭应用
        if (forceUpgrade) {
            // Finishing every activity is how declining a forced update leaves the app.
            ActivityManagerY.getInstance().finishAllActivity();
        }
    }

    /**
     * Both requestUpdate and showUpdateDialog stop when this is true.
     */
    private static boolean isDownloadInProc() {

        return isUpgradeDialogShowing() || UpgradeService.isDownloading();
    }

    // ###############下载安装################

    /**
     * 下载更新安装包
     */
    private static void downLoadApk(UpdateBean updateBean) {
        // Passes client.url to UpgradeService under the EXT_DOWNLOAD_URL extra; the service does
        // the download itself.
        Intent downloadIntent = new Intent(AppUtil.getContext(), UpgradeService.class);
        downloadIntent.putExtra("EXT_DOWNLOAD_URL", updateBean.client.url);
        AppUtil.getContext().startService(downloadIntent);
    }

    // 安装apk
    public static void installApk(File file) {
        // NEW_TASK is needed because the installer is started from the application context rather
        // than from an activity.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        BaseApplication.getAppContext().startActivity(intent);
    }

    // 获取apk版本号
    public static String getApkVersion(String archiveFilePath) {

        // Reads the archive's manifest without installing it. Null package info, for a missing or
        // unparsable file, gives an empty version.
        PackageManager pm = AppUtil.getContext().getPackageManager();
        PackageInfo pgInfo = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);

        String versionName = "";
        if (null != pgInfo) {
            versionName = pgInfo.versionName;
        }

        return versionName;

    }

    public static String getLocalApk() {

        // Returns the first file in listing order whose name ends in apk and contains temp. The
        // compareTo check against the empty starting name passes for any non-empty name. With no
        // match, the bare directory path with a trailing separator is returned.
        String downloadfilePath = AppUtil.getExternalFileDir().getAbsolutePath();
        downloadfilePath += File.separator;
        String versionName = "";

        File fileDir = new File(downloadfilePath);
        if (fileDir.isDirectory()) {
            File[] flist = fileDir.listFiles();
            String tmpFileName;
            if (flist != null) {
                for (int i = 0; i < flist.length; i++) {
                    tmpFileName = flist[i].getName();
                    if (tmpFileName.endsWith("apk")) {
                        if (tmpFileName.contains("temp") && tmpFileName.compareTo(versionName) > 0) {
                            versionName = tmpFileName;
                            break;
                        }
                    }
                }
            }
        }
        return (downloadfilePath + versionName);
    }

    public static boolean isNeedShowCanUpdate() {
        return needShowCanUpdate;
    }

    // 按数字逐段比较版本号
    private static int compareVersion(String v1, String v2) {
        // Compares dotted versions segment by segment. Each segment's leading digits are compared
        // as numbers, and a missing or non-numeric segment counts as -1; on equal numbers the raw
        // strings decide. For example, 1.10 vs 1.9 gives 10 > 9, so 1. 1.2 vs 1.2.0 gives -1
        // against 0, so -1. 2a vs 2b ties at 2, and then string order gives -1. Digits too long
        // for a long set both numbers to 0, leaving the string comparison to decide.
        String[] a = (v1 == null ? "" : v1).split("\\.");
        String[] b = (v2 == null ? "" : v2).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i] : "";
            String y = i < b.length ? b[i] : "";
            String dx = x.replaceAll("\\D.*", "");
            String dy = y.replaceAll("\\D.*", "");
            long nx = -1;
            long ny = -1;
            try {
                nx = dx.isEmpty() ? -1 : Long.parseLong(dx);
                ny = dy.isEmpty() ? -1 : Long.parseLong(dy);
            } catch (NumberFormatException e) {
                nx = 0;
                ny = 0;
            }
            if (nx != ny) {
                return nx > ny ? 1 : -1;
            }
            int c = x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Lets the next CAN_UPDATE response show the optional dialog again.
     */
    public static void openNeedShowCanUpdate() {
        UpgradeUtil.needShowCanUpdate = true;
    }
}
