/*
 * Downloads a URL to a local path through a private task subclass. Each call builds a GET request,
 * wraps it in a new DownloadTask and starts it. The task key it returns is what cancel later
 * takes.
 */
package com.nortevex.customer.main.control;

import com.calterel.android.netframework.HttpTool;
import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.ResponseData;
import com.calterel.android.netframework.control.IControlListener;
import com.nortevex.customer.base.control.BaseNetControl;

import java.io.File;

/**
 * 下载文件: 把 url 的内容保存到 filePath, 进度(百分比)通过 listener.onProgress 回调
 */
public class DownloadControl extends BaseNetControl {

    /**
     * @return 任务key, 用于 cancel
     */
    public String download(String url, String filePath, IControlListener<File> listener) {
        RequestData request = RequestData.newBuilder()
                .method("get")
                .url(url)
                .build();

        // A fresh task per call keeps each download's target path and listener separate, so
        // several downloads can run side by side.
        DownloadTask task = new DownloadTask(listener, filePath);
        task.exec(request);
        return task.getTaskKey();
    }

    /**
     * Alias of download with identical arguments and result.
     */
    public String getFile(String url, String filePath, IControlListener<File> listener) {
        return download(url, filePath, listener);
    }

    public void cancel(String taskKey) {
        cancelTask(taskKey);
    }

    /**
     * Overrides only the background step, swapping the usual request execution for a file download
     * while the base task does the listener delivery.
     */
    private class DownloadTask extends CtrlHttpTask<File> {

        private final String mFilePath;

        DownloadTask(IControlListener<File> listener, String filePath) {
            super(listener, File.class);
            mFilePath = filePath;
        }

        @Override
        protected ResponseData<File> doInBackground(RequestData reqData) {
            // The result is written to mFilePath, and getProgressCallback() is what drives the
            // listener's onProgress percentages.
            return HttpTool.downloadFile(reqData, mFilePath, getProgressCallback());
        }
    }
}
