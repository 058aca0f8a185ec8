/*
 * A RuntimeException that carries an integer error code in the public final code field alongside
 * its message.
 */
package com.calterel.android.netframework;

/**
 * 网络层的异常, 带错误码. 例如 16 表示当前没有网络.
 */
public class NetException extends RuntimeException {

    public final int code;

    public NetException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
