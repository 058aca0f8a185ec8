/*
 * Checked exception whose message is meant to be shown to the user.
 */
package com.calterel.android.baseutils.exceptions;

/**
 * 业务异常, message 为给用户看的提示
 */
public class CalterelAndroidException extends Exception {

    public CalterelAndroidException(String message) {
        super(message);
    }
}
