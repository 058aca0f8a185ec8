package com.calterel.android.baseutils.thread;

import java.util.concurrent.ExecutorService;

/**
 * Contract for running tasks immediately or after a delay; getExecutor exposes the ExecutorService
 * behind it.
 */
public interface IThreadPool {
    /**运行一个线程
     * @param runnable 任务
     */
    void  run(Runnable runnable);

    /**执行一个线程
     * @param runnable 任务
     */
    void  post(Runnable runnable);

    /**定时执行一个线程
     * @param runnable 定时任务
     * @param delayMillis 定时时间
     */
    void  postDelayed(Runnable runnable, long delayMillis);

    /**获取线程池
     * @return 获取线程池
     */
    ExecutorService getExecutor();


}
