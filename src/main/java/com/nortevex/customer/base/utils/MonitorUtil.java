/*
 * init keeps the Application and records an ops log at startup; upInstallInfo later uploads the
 * ops and crash logs, and does nothing when init never ran.
 */
package com.nortevex.customer.base.utils;

import android.app.Application;

import com.nortevex.customer.base.loghelper.CollectLogUtil;
import com.nortevex.customer.base.loghelper.UploadLogUtil;

/**
 * 运行监测: 启动时记录当天的运行日志, 进入主页后上传运行日志和崩溃日志
 */
public class MonitorUtil {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
        CollectLogUtil.collectOpsLog(application);
    }

    /**
     * 上传用户安装(运行)信息
     */
    public static void upInstallInfo() {
        if (sApplication == null) {
            return;
        }
        UploadLogUtil.uploadOpsLog(sApplication);
        UploadLogUtil.uploadCrashLog(sApplication);
    }
}
