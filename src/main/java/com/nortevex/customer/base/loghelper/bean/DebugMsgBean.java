/*
 * A serializable holder of an action and its detail for one developer log entry; both fields are
 * only set here and are read back through serialization.
 */
package com.nortevex.customer.base.loghelper.bean;

import java.io.Serializable;

/**
 * 开发者日志信息, kept inside DebugLogBean as a serialized blob.
 */
public class DebugMsgBean implements Serializable {

    /**
     * Kept fixed so stored blobs stay readable across compatible changes.
     */
    private static final long serialVersionUID = -5660613843046236612L;

    // 动作
    private String action;

    // 详情
    private String detail;

    public void setAction(String action) {
        this.action = action;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
