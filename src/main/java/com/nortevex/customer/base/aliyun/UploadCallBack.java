/*
 * Callback for an upload reporting result url, error text or byte progress.
 */
package com.nortevex.customer.base.aliyun;

public interface UploadCallBack {

    void onSuccess(String url);

    void onFailure(String errorInfo);

    void onProgress(long currentSize, long totalSize);

}
