/*
 * A Runnable that runs on its own new Thread and tracks completion with a flag the subclass sets
 * by calling done(). isTimeOut turns true once more than 30 s pass after start() without done(),
 * and stays false before start(). onCancelled only interrupts the thread, which the run() code
 * must check in order to stop.
 */
package com.nortevex.customer.base.utils;

import android.os.SystemClock;

/**
 * 后台线程任务: 子类在 run() 结束时调用 done(); 启动后超过 TIME_OUT 仍未完成视为超时
 */
public abstract class FThread implements Runnable {

    private static final long TIME_OUT = 30 * 1000;

    /**
     * volatile because done() is called on the worker thread while isDone and isTimeOut read it
     * from others.
     */
    private volatile boolean mDone = false;

    private long mStartTime = 0;

    private Thread mThread;

    public void start() {
        mStartTime = SystemClock.elapsedRealtime();
        mThread = new Thread(this);
        mThread.start();
    }

    public void done() {
        mDone = true;
    }

    public boolean isDone() {
        return mDone;
    }

    public boolean isTimeOut() {
        return !mDone && mStartTime > 0 && SystemClock.elapsedRealtime() - mStartTime > TIME_OUT;
    }

    public void onCancelled() {
        if (mThread != null) {
            mThread.interrupt();
        }
    }
}
