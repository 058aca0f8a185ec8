/*
 * Receives transfer progress as one integer value per update.
 */
package com.calterel.android.netframework.interfaces.callbacks;

public interface NetProgressCallBack {
    void onProgress(int current);
}
