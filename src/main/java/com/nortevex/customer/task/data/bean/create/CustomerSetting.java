/*
 * Per-customer settings bound from JSON through @JSONField names onto private fields. Most flags
 * are kept as raw ints with plain getters and setters; only is_agree_contract has a boolean
 * helper. The create_task_type list is what ConfigInfo.canCreateTask(int) searches to decide which
 * task types the customer may create.
 */
package com.nortevex.customer.task.data.bean.create;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.CodeDescPair;

import java.util.List;

public class CustomerSetting extends BaseBean {

    private static final long serialVersionUID = 3125175040935655479L;

    @JSONField(name = "customer_id")
    private String customerId;

    @JSONField(name = "is_agree_contract")
    private int isAgreeContract;

    /**
     * A null or empty list makes ConfigInfo.canCreateTask(int) false for every code, so the
     * no-argument check can then pass only through the profile's contract flag.
     */
    @JSONField(name = "create_task_type")
    private List<CodeDescPair> createTaskType;

    /**
     * These raw int flags get no boolean helper, unlike isAgreeContract, so callers compare the
     * value themselves.
     */
    @JSONField(name = "is_appoint_driver_get_task")
    private int isAppointDriverGetTask;

    @JSONField(name = "is_open_bailing_predict")
    private int isOpenBailingPredict;

    @JSONField(name = "is_open_manage_receipt")
    private int isOpenManageReceipt;//是否可以选择管理自己回单 0：不开放，1：开放

    /**
     * Receipt sendee, contacts and description as plain strings. CreateLineTaskBean has
     * receipt_sendee and receipt_contacts fields of the same names, but nothing in these classes
     * copies values between them.
     */
    @JSONField(name = "receipt_sendee")
    private String receiptSendee;

    @JSONField(name = "receipt_contacts")
    private String receiptContacts;

    @JSONField(name = "receipt_describe")
    private String receiptDescribe;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getIsAgreeContract() {
        return isAgreeContract;
    }

    public void setIsAgreeContract(int isAgreeContract) {
        this.isAgreeContract = isAgreeContract;
    }

    /**
     * True only for exactly 1.
     */
    public boolean isAgreeContract() {
        return isAgreeContract == 1;
    }

    public List<CodeDescPair> getCreateTaskType() {
        return createTaskType;
    }

    public void setCreateTaskType(List<CodeDescPair> createTaskType) {
        this.createTaskType = createTaskType;
    }

    public int getIsAppointDriverGetTask() {
        return isAppointDriverGetTask;
    }

    public void setIsAppointDriverGetTask(int isAppointDriverGetTask) {
        this.isAppointDriverGetTask = isAppointDriverGetTask;
    }

    public int getIsOpenBailingPredict() {
        return isOpenBailingPredict;
    }

    public void setIsOpenBailingPredict(int isOpenBailingPredict) {
        this.isOpenBailingPredict = isOpenBailingPredict;
    }

    public int getIsOpenManageReceipt() {
        return isOpenManageReceipt;
    }

    public void setIsOpenManageReceipt(int isOpenManageReceipt) {
        this.isOpenManageReceipt = isOpenManageReceipt;
    }

    /**
     * Static, so it reads the class constant and not any instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getReceiptSendee() {
        return receiptSendee;
    }

    public void setReceiptSendee(String receiptSendee) {
        this.receiptSendee = receiptSendee;
    }

    public String getReceiptContacts() {
        return receiptContacts;
    }

    public void setReceiptContacts(String receiptContacts) {
        this.receiptContacts = receiptContacts;
    }

    public String getReceiptDescribe() {
        return receiptDescribe;
    }

    public void setReceiptDescribe(String receiptDescribe) {
        this.receiptDescribe = receiptDescribe;
    }
}
