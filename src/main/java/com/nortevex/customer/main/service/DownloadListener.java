/*
 * Listens to the upgrade package download on behalf of UpgradeService. It updates a notification
 * on each progress step, installs the file on success and clears the notification on error. In
 * every case it ends by resetting the service's downloading flag and stopping the service.
 */
package com.nortevex.customer.main.service;

import android.app.Activity;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.utils.UpgradeUtil;

import java.io.File;

/**
 * 升级包下载的监听: 在通知栏显示进度, 下载完成后安装
 */
class DownloadListener extends NetListener<File> {

    private final UpgradeService mService;

    DownloadListener(UpgradeService service, Activity activity) {
        super(activity);
        mService = service;
    }

    @Override
    public void onProgress(int progress) {
        // Each progress value rebuilds the notification before pushing it, so the displayed
        // percentage tracks the latest callback.
        mService.buildNotification(mService.getString(R.string.downloading), progress);
        mService.pushUpToNotify();
    }

    @Override
    protected void onControlResponseOk(ResponseData<File> resp) {
        mService.cancelNotify();
        // resp.getData() is the downloaded File, passed straight to the installer.
        UpgradeUtil.installApk(resp.getData());
    }

    @Override
    protected void onControlResponseError(ResponseData<File> resp) {
        mService.cancelNotify();
        // The notification is cleared first, then the base class handles the error response.
        super.onControlResponseError(resp);
    }

    @Override
    protected void onFinally(ResponseData<File> resp) {
        // Resets the static flag on UpgradeService, then stops the service.
        UpgradeService.mDownloading = false;
        mService.stopSelf();
    }
}
