/*
 * Holds one route task of a driver as fastjson fills it from server JSON. It has plain id, type
 * and status values, plus a probation flag and message read from snake_case keys.
 */
package com.nortevex.customer.driver.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 司机所在的线路任务：id、类型（300 为试用期任务）、状态和试用期信息
 */
public class TaskInfo extends BaseBean {

    private int id;

    private int type;

    private int status;

    /**
     * The annotation binds the snake_case JSON key to this field. Being a primitive, the flag
     * stays false unless a value is set.
     */
    @JSONField(name = "is_after_probation")
    private boolean isAfterProbation;

    @JSONField(name = "probation_msg")
    private String probationMsg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAfterProbation() {
        return isAfterProbation;
    }

    public void setIsAfterProbation(boolean isAfterProbation) {
        this.isAfterProbation = isAfterProbation;
    }

    public String getProbationMsg() {
        return probationMsg;
    }

    public void setProbationMsg(String probationMsg) {
        this.probationMsg = probationMsg;
    }
}
