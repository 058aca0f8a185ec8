/*
 * Mutable message for PushUtil: what identifies the kind of message, and tag carries an optional
 * payload.
 */
package com.calterel.android.baseutils.push;

/**
 * 应用内消息: what 区分消息, tag 携带数据
 */
public class PushMsg {

    public int what;
    public Object tag;

    public PushMsg() {
    }

    public PushMsg(int what) {
        this.what = what;
    }

    public PushMsg(int what, Object tag) {
        this.what = what;
        this.tag = tag;
    }
}
