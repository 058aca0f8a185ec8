/*
 * Keeps one app-wide progress dialog shared by overlapping requests, counting show calls against
 * dismiss calls and closing it when the count falls to zero. showInThis creates the dialog on the
 * first call and schedules a message that makes it cancellable after six seconds if it is still
 * showing. When the user dismisses or cancels it, the listeners clear both the shared dialog and
 * the counter, so the next show starts fresh. The counter and the dialog are changed under the
 * class lock, except inside those listeners.
 */
package com.calterel.android.netframework.control;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.calterel.android.netframework.HttpTool;

import java.util.concurrent.atomic.AtomicInteger;

public class SingleProgressDialog {

    /**
     * Shared by every activity and request; volatile so that the unlocked null check in
     * dismissInThis sees updates.
     */
    private static volatile ProgressDialog mProgressDialog;
    /**
     * Message code for the delayed message that lets a still-showing dialog be cancelled.
     */
    private static final int LOOSE_PROGRESS_BAR = 0x0295;
    protected static boolean debuggable = false;

    public static ProgressDialog getProgressDialog() {
        return mProgressDialog;
    }

    public static void setDebuggable(boolean able) {
        debuggable = able;
    }

    private static void logDebugInfo(String debugStr) {
        if (debuggable) {
            Log.i("BasicListener", debugStr);
        }
    }

    private static void logHandlerInfo(String handleStr) {
        if (debuggable) {
            Log.i("BasicListener", handleStr);
        }
    }

    /**
     * 同步计数，只有任务已全部完成才会移除进度条
     */
    private static volatile AtomicInteger syncTaskCount = new AtomicInteger(0);

    /**
     * Does nothing while no dialog exists, so the counter is not decremented then.
     */
    public static void dismissInThis() {
        if (mProgressDialog != null) {
            logDebugInfo("finalResponse enter");
            synchronized (SingleProgressDialog.class) {
                logDebugInfo("finalResponse synchronized");
                int decrementAndGet = syncTaskCount.addAndGet(-1);
                logDebugInfo("finalResponse syncTaskCount：" + syncTaskCount.get());
                // For three overlapping shows the count goes 3, 2, 1, 0, and only the third call
                // closes the dialog; a count below zero also closes it and is reset.
                if (decrementAndGet <= 0) {
                    if (mProgressDialog != null) {
                        try {
                            mProgressDialog.dismiss();
                            logDebugInfo("finalResponse dismiss");
                        } catch (Exception e) {
                            // Ignore
                        }
                        // Clearing the field before onDismiss runs makes that listener's identity
                        // check fail, so the listener leaves state alone.
                        mProgressDialog = null;
                        logDebugInfo("finalResponse mProgressDialog =null");
                    }
                    clearSyncCount();
                }

            }
        }
    }

    /**
     * Replaces the counter with a new instance instead of setting it; the volatile field makes the
     * new reference visible to other threads.
     */
    private static void clearSyncCount() {
        syncTaskCount = new AtomicInteger(0);
        logDebugInfo("clearSyncCount："
                + syncTaskCount.get());
    }

    public static ProgressDialog showInThis(Activity activity) {
        logDebugInfo("beforeResponse enter");
        synchronized (SingleProgressDialog.class) {
            // A null activity counts nothing and just returns the current dialog, which may be
            // null.
            if (activity == null) {
                return mProgressDialog;
            }
            logDebugInfo("synchronized beforeResponse enter");
            // A finishing activity gets no dialog and does not raise the count.
            if (activity.isFinishing()) {
                return null;
            }
            // Counted on every accepted call, even when a dialog is already showing, so each call
            // needs a matching dismissInThis.
            syncTaskCount.addAndGet(1);
            logDebugInfo("synchronized beforeResponse syncTaskCount:" + syncTaskCount.get());
            if (mProgressDialog == null) {
                try {
                    ProgressDialog showProgressDialog = HttpTool.getBasicFunction().showProgressDialog(
                            activity);
                    logDebugInfo("synchronized beforeResponse showProgressDialog");
                    // If the factory returns null, the count stays raised with no dialog, and
                    // later dismiss calls skip it until a dialog exists.
                    if (showProgressDialog != null) {
                        mProgressDialog = showProgressDialog;
                        Message message = handler.obtainMessage(LOOSE_PROGRESS_BAR);
                        message.obj = showProgressDialog;
                        // The message carries this dialog instance, so after six seconds only this
                        // dialog is made cancellable, never a later one.
                        handler.sendMessageDelayed(message, 6 * 1000);
                        mProgressDialog
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {

                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Dismissing or cancelling from outside resets the state,
                                        // so later shows start from zero. The listener runs
                                        // later than dismiss(), so it leaves a newer dialog alone.
                                        logDebugInfo("ProgressDialog onDismiss");
                                        if (mProgressDialog == dialog) {
                                            mProgressDialog = null;
                                            clearSyncCount();
                                        }
                                    }
                                });
                        // A cancelled Dialog is also dismissed, so onDismiss runs after this and
                        // finds the field already cleared.
                        mProgressDialog
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {

                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        logDebugInfo("ProgressDialog onCancel");
                                        if (mProgressDialog == dialog) {
                                            mProgressDialog = null;
                                            clearSyncCount();
                                        }
                                    }
                                });
                    }
                } catch (Exception e) {
                    // A failed creation drops all counts, including the one just added.
                    clearSyncCount();
                }

            }
            return mProgressDialog;
        }
    }

    /**
     * Created when the class initializes, on the Looper of the thread that first loads it.
     */
    public static final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOOSE_PROGRESS_BAR:
                    logHandlerInfo("LOOSE_PROGRESS_BAR received");
                    Object mPd = msg.obj;
                    if (mPd != null) {
                        ProgressDialog mProgressDialog = (ProgressDialog) mPd;
                        // A dialog already dismissed is left as it is.
                        if (mProgressDialog.isShowing()) {
                            logHandlerInfo("LOOSE_PROGRESS_BAR received mProgressDialog!=null");
                            mProgressDialog.setCancelable(true);
                            mProgressDialog.setCanceledOnTouchOutside(true);
                        }

                    }
                    break;

                default:
                    break;
            }
        }
    };
}
