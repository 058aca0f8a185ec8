/*
 * Runs the app's real start-up under Tinker's delegate model. onBaseContextAttached installs
 * MultiDex and the Tinker hook first. onCreate then saves the Application in static fields, sets
 * patch behaviour and Bugly, and hands off to onApplicationCreate. That method does nothing in the
 * LeakCanary analyzer process, runs push, crash and analytics set-up in every other process, and
 * does network, logging, UI and monitoring set-up only in the main process. Both static
 * getAppContext methods read the field set here, so they return null until onCreate runs.
 */
package com.nortevex.customer.base;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.commonsdk.UMConfigure;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.LogUtils;
import com.calterel.android.baseutils.UtilsInitializer;
import com.calterel.android.netframework.HttpTool;
import com.calterel.android.netframework.HttpToolInitializer;
import com.calterel.android.netframework.OkHttpConnector;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.AppConstant;
import com.nortevex.customer.base.loghelper.LogConfig;
import com.nortevex.customer.base.loghelper.UploadLogUtil;
import com.nortevex.customer.base.manager.ProductEnv;
import com.nortevex.customer.base.net.AliHttpDNS;
import com.nortevex.customer.base.net.CollectLogInterceptor;
import com.nortevex.customer.base.net.NetSupport;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.HealthMonitorHelper;
import com.nortevex.customer.base.utils.ImageLoadUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.MonitorUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.TimeGenerator;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.push.PushManager;

import okhttp3.OkHttpClient;

public class BaseApplicationLike extends DefaultApplicationLike {

    private static BaseApplicationLike applicationLike;
    /**
     * Set at the start of onCreate and never reset; the LeakCanary process check and
     * UMConfigure.init later read it through this field.
     */
    private static Application application;

    public static Application getAppContext() {
        return application;
    }

    /**
     * Tinker's loader creates this object, not app code; every argument is passed unchanged to
     * DefaultApplicationLike.
     */
    public BaseApplicationLike(Application application, int tinkerFlags,
                               boolean tinkerLoadVerifyFlag,
                               long applicationStartElapsedTime,
                               long applicationStartMillisTime,
                               Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
    }

    /**
     * One app id shared by Bugly.init and CrashReport.initCrashReport below.
     */
    private static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        // The static fields are set before any initialiser runs, so code started by those
        // initialisers can already reach the Application.
        applicationLike = this;

        application = getApplication();

        // 设置每次提醒用户安装补丁
        Beta.canNotifyUserRestart = true;

        // The patch callbacks are registered but left empty, so receive, download, apply and
        // rollback events have no effect here.
        Beta.betaPatchListener = new BetaPatchListener() {

            @Override
            public void onPatchReceived(String s) {
            }

            @Override
            public void onDownloadReceived(long l, long l1) {
            }

            @Override
            public void onDownloadSuccess(String s) {
            }

            @Override
            public void onDownloadFailure(String s) {
            }

            @Override
            public void onApplySuccess(String s) {
            }

            @Override
            public void onApplyFailure(String s) {
            }

            @Override
            public void onPatchRollback() {
            }
        };

        // The restart flag and listener are assigned before Bugly.init, so they are already set
        // when Bugly starts.
        Bugly.setIsDevelopmentDevice(application, false);
        Bugly.init(getApplication(), BUGLY_ID, false);

        onApplicationCreate(application);
    }

    private void onApplicationCreate(Application application) {
        // LeakCanary runs its heap analysis in a separate process; returning early there keeps
        // push, crash reporting and all other start-up out of that process.
        if (!com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess(BaseApplicationLike.application)) {

            LeakCanary.install(application);

            initAsyncTask();

            // Gives the utility library the debug flag, the TimeGenerator class and a
            // MyCrashCallback to call on crashes.
            UtilsInitializer.init(application, Globals.Debuggable, TimeGenerator.class, new MyCrashCallback());

            // Runs before the process-specific steps below, so code that reads
            // Globals.getServerURL afterwards sees the final host.
            setServerHost();

            if (AppUtil.isMainProcess()) {
                // Logging through LogConfig is on exactly when safety mode is off.
                LogConfig.setEnable(!Globals.isSafetyMode());

                HealthMonitorHelper.checkHealth(application);

                // Takes the connector's default OkHttp client and rebuilds it with AliHttpDNS as
                // the resolver, so its host lookups go through that DNS and not the system one.
                HttpToolInitializer.buildConnector(
                        new NetSupport(),
                        new OkHttpConnector() {
                            @Override
                            protected OkHttpClient createOkhttpClient() {
                                return super.createOkhttpClient()
                                        .newBuilder()
                                        .dns(AliHttpDNS.getInstance())
                                        .build();
                            }
                        });

                HttpTool.interceptors().add(new CollectLogInterceptor());

                // The four spacing values are read from dimension resources (12dp, 5dp, 12dp,
                // 5dp), so their pixel size follows screen density.
                DialogStyleBuilder.setDefaultStyle(new DialogStyleBuilder.DialogStyle(16, UIUtil.getDimens(R.dimen
                        .dimens_12dp),
                        UIUtil.getDimens(R.dimen.dimens_5dp), UIUtil.getDimens(R.dimen.dimens_12dp), UIUtil.getDimens(
                        R.dimen.dimens_5dp)));

                ImageLoadUtil.init(application);
                MonitorUtil.init(application);
                AppUtil.clearExternalFileDir();
                UploadLogUtil.uploadNetErrorLog(BaseApplicationLike.application);
            }
            // Push, crash reporting and UMConfigure run in every process except the analyzer, not
            // only in the main one.
            PushManager.init(application, false);
            //Bugly
            CrashReport.initCrashReport(application.getApplicationContext(), BUGLY_ID, Globals.Debuggable);
            //友盟
            UMConfigure.init(getAppContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    /**
     * Forces AsyncTask's static initialiser through Class.forName. A ClassNotFoundException is
     * logged only in debuggable builds and is otherwise ignored, so start-up never fails at this
     * step.
     */
    private void initAsyncTask() {

        // load AsyncTask on the main thread so its class is initialized here
        try {
            Class.forName("android.os.AsyncTask");

        } catch (ClassNotFoundException e) {
            if (Globals.Debuggable) {
                LogUtil.e(e);
            }
        }
    }

    /**
     * Debuggable builds use the host saved under AppConstant.SERVER_IP and fall back to the
     * current value, which starts as SERVER_M1. All other builds always take ProductEnv's product
     * URL.
     */
    private void setServerHost() {
        if (Globals.Debuggable) { // 测试环境支持切换[测试切换环境,app固定使用product环境]
            Globals.setServerURL(PreferenceUtil.getString(AppConstant.SERVER_IP, Globals.getServerURL()));
        } else {
            Globals.setServerURL(ProductEnv.getInstance().getProductUrl());
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (Globals.Debuggable) {
            LogUtils.i("low memory");
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (Globals.Debuggable) {
            String levelDesc = "";
            // Maps the level to its constant name for the log; any level not listed leaves
            // levelDesc empty, so only "trim memory:" is logged.
            switch (level) {
                case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                    levelDesc = "TRIM_MEMORY_RUNNING_MODERATE";
                    break;
                case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                    levelDesc = "TRIM_MEMORY_RUNNING_LOW";
                    break;
                case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                    levelDesc = "TRIM_MEMORY_RUNNING_CRITICAL";
                    break;
                case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                    levelDesc = "TRIM_MEMORY_UI_HIDDEN";
                    break;
                case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                    levelDesc = "TRIM_MEMORY_BACKGROUND";
                    break;
                case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                    levelDesc = "TRIM_MEMORY_MODERATE";
                    break;
                case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                    levelDesc = "TRIM_MEMORY_COMPLETE";
                    break;
                default:
                    break;
            }
            LogUtils.i("trim memory:" + levelDesc);
        }
    }

    /**
     * Called before onCreate, so MultiDex and the Tinker hook are in place before any initialiser
     * there runs.
     */
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        //you must install multiDex whatever tinker is installed!
        MultiDex.install(base);

        // 安装tinker
        Beta.installTinker(this);
    }
}
