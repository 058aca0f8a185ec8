/*
 * Sets up the library's static state once: it stores the application in AppUtils and the debug
 * flag in LogUtils, and can also install a clock generator in TimeDateUtils and a crash handler.
 */
package com.calterel.android.baseutils;

import android.app.Application;

import com.calterel.android.baseutils.interfaces.ICurrentMillisGenerator;

/**
 * 工具库初始化, 在 Application.onCreate 中调用一次
 */
public class UtilsInitializer {

    /**
     * @param application    应用
     * @param debug          是否输出日志
     * @param generatorClass 当前时间的生成器, 须有无参构造; null 使用本机时间
     * @param crashCallback  崩溃回调; null 不处理崩溃
     */
    public static void init(Application application, boolean debug,
                            Class<? extends ICurrentMillisGenerator> generatorClass,
                            CrashReportHandler.CrashCallback crashCallback) {
        AppUtils.sContext = application;
        LogUtils.sDebug = debug;
        if (generatorClass != null) {
            try {
                // newInstance needs an accessible no-argument constructor; any failure is rethrown
                // as IllegalArgumentException naming the class.
                TimeDateUtils.sMillisGenerator = generatorClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("无法创建 " + generatorClass.getName(), e);
            }
        }
        if (crashCallback != null) {
            // Each call wraps the current default handler, so calling init twice chains two
            // handlers.
            CrashReportHandler.install(crashCallback);
        }
    }
}
