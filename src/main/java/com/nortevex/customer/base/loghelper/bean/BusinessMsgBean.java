/*
 * A serializable holder of the page, recommKey and taskId strings for one business log entry;
 * taskId can be set but is read only through serialization.
 */
package com.nortevex.customer.base.loghelper.bean;

import java.io.Serializable;

/**
 * 业务日志信息, kept inside BusinessLogBean as a serialized blob.
 */
public class BusinessMsgBean implements Serializable {

    /**
     * Keeping this value fixed lets blobs written earlier be read back after compatible field
     * changes.
     */
    private static final long serialVersionUID = 4188823911412095541L;

    // 页面
    private String page;

    // 推荐key
    private String recommKey;

    // 任务id
    private String taskId;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getRecommKey() {
        return recommKey;
    }

    public void setRecommKey(String recommKey) {
        this.recommKey = recommKey;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
