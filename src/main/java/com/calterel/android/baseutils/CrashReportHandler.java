/*
 * Puts an uncaught-exception handler in front of whatever default was installed before. It logs
 * the throwable, offers it to a CrashCallback, and passes it on to the previous handler unless the
 * callback says it handled it.
 */
package com.calterel.android.baseutils;

/**
 * 未捕获异常的处理: 先交给 CrashCallback, 未处理的再交给系统原来的处理器.
 */
public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mDefaultHandler;
    private final CrashCallback mCallback;

    private CrashReportHandler(Thread.UncaughtExceptionHandler defaultHandler, CrashCallback callback) {
        mDefaultHandler = defaultHandler;
        mCallback = callback;
    }

    /**
     * 设为默认的未捕获异常处理器
     */
    static void install(CrashCallback callback) {
        // The current default is captured here, so a later install wraps this handler in turn.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler(), callback));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        LogUtils.e(e);
        boolean handled = false;
        // A callback that throws counts as not handled, so the crash still reaches the previous
        // handler.
        try {
            handled = mCallback != null && mCallback.onCrash(e);
        } catch (Throwable t) {
            LogUtils.e(t);
        }
        if (!handled && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, e);
        }
    }

    public interface CrashCallback {
        /**
         * @return 是否已处理; false 时交给系统处理(结束进程)
         */
        boolean onCrash(Throwable e);
    }
}
