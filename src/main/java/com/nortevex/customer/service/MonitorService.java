/*
 * Runs UploadTask on a single-thread scheduler every five minutes, with the first run five minutes
 * after start; START_STICKY asks the system to restart the service after it is killed.
 */
package com.nortevex.customer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MonitorService extends Service {

    private static boolean uploadStarted = false;

    private ScheduledExecutorService executor;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executeFixedRate();
        return Service.START_STICKY;
    }

    public void executeFixedRate() {
        // The static flag keeps repeated start commands from scheduling a second timer; onDestroy
        // shuts the executor down and clears the flag, so a later start schedules again.
        if (!uploadStarted) {
            uploadStarted = true;
            executor = Executors.newScheduledThreadPool(1);
            // 5分钟检查是否有上传任务
            executor.scheduleAtFixedRate(new UploadTask(this),
                    300000, 300000, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != executor) {
            // Disable new tasks from being submitted
            executor.shutdown();
            executor = null;
        }
        uploadStarted = false;
    }
}
