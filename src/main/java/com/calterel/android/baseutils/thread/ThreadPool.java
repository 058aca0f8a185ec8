/*
 * Singleton wrapper around one cached thread pool: threads are created when needed, reused when
 * idle, and named with an increasing counter. postDelayed waits on the shared main-thread Handler
 * and then submits the task to the pool.
 */
package com.calterel.android.baseutils.thread;

import com.calterel.android.baseutils.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局共享的线程池
 */
public class ThreadPool implements IThreadPool {

    private static volatile ThreadPool sInstance;

    private final ExecutorService mExecutor;

    private ThreadPool() {
        mExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                // The counter gives names such as "ThreadPool #1" and "ThreadPool #2".
                return new Thread(r, "ThreadPool #" + mCount.incrementAndGet());
            }
        });
    }

    public static ThreadPool getInstance() {
        if (sInstance == null) {
            synchronized (ThreadPool.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPool();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void run(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    @Override
    public void post(Runnable runnable) {
        // Same as run; both submit the task immediately.
        mExecutor.execute(runnable);
    }

    /**
     * 延时后在线程池中执行
     */
    @Override
    public void postDelayed(final Runnable runnable, long delayMillis) {
        // The timer runs on the main looper, so the task starts in the pool after delayMillis plus
        // any backlog on the main thread.
        AppUtils.getMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mExecutor.execute(runnable);
            }
        }, delayMillis);
    }

    @Override
    public ExecutorService getExecutor() {
        return mExecutor;
    }
}
