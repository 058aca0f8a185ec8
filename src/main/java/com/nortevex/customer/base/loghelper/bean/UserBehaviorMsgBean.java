/*
 * Carries the event and operation result of a user behavior log; UserBehaviorLogBean stores it
 * serialized in one column and copies both strings into its "msg" JSON object.
 */
package com.nortevex.customer.base.loghelper.bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 用户行为日志 msg
 */
public class UserBehaviorMsgBean implements Serializable {

    /**
     * Keep this fixed: rows already saved as serialized bytes stop loading if it changes.
     */
    private static final long serialVersionUID = -310268515004415570L;

    @DatabaseField
    private String event;

    @DatabaseField(columnName = "operate_result")
    private String operateResult;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getOperateResult() {
        return operateResult;
    }

    public void setOperateResult(String operateResult) {
        this.operateResult = operateResult;
    }

}
