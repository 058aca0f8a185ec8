/*
 * Carries a crash's info text and stack text and is stored whole as one serialized blob inside the
 * crash log row.
 */
package com.nortevex.customer.base.loghelper.bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class CrashMsgBean implements Serializable {

    /**
     * Must stay fixed: a different value makes Java deserialization reject blobs already stored.
     */
    private static final long serialVersionUID = -310268515004425570L;

    // 崩溃信息
    @DatabaseField(columnName = "crash_info")
    private String crashInfo;

    // 崩溃堆栈
    @DatabaseField(columnName = "crash_stack")
    private String crashStack;

    public String getCrashInfo() {
        return crashInfo;
    }

    public void setCrashInfo(String crashInfo) {
        this.crashInfo = crashInfo;
    }

    public String getCrashStack() {
        return crashStack;
    }

    public void setCrashStack(String crashStack) {
        this.crashStack = crashStack;
    }

}
