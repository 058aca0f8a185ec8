/*
 * One row of the waybill list, filled by fastjson from a JSON object. Every field is a String, the
 * completion time included, so nothing is parsed or formatted here, and any key missing from the
 * response leaves its field null. The @JSONField names bind the server's snake_case keys to these
 * fields. A Java field can be renamed without harm while its annotation stays, but changing the
 * annotation breaks the binding.
 */
package com.nortevex.customer.order.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 运单列表项
 */
public class OrderListItemBean extends BaseBean {

    /**
     * id has no annotation, so it binds to the JSON key of the same name.
     */
    private String id;
    /**
     * Kept separately from id; both are plain strings, and neither is checked for presence.
     */
    @JSONField(name = "origin_id")
    private String originId;
    /**
     * Text ready for display, as the server sends it; this bean holds no numeric status to compare
     * against.
     */
    @JSONField(name = "order_status_display")
    private String orderStatusDisplay;
    @JSONField(name = "customer_name")
    private String customerName;
    /**
     * The three dp_ fields arrive as separate keys and are never combined here.
     */
    @JSONField(name = "dp_contact_name")
    private String dpContactName;
    @JSONField(name = "dp_contact_mobile")
    private String dpContactMobile;
    @JSONField(name = "dp_address")
    private String dpAddress;
    /**
     * Null whenever the response omits reject_reason, so code that shows it must handle null.
     */
    @JSONField(name = "reject_reason")
    private String rejectReason;
    /**
     * Kept as the string received; it is not parsed into a date, so its format is whatever the
     * server sends.
     */
    @JSONField(name = "complete_time")
    private String completeTime;
    /**
     * car_num, driver_name and task_line_name are independent strings, and any of them may be
     * null.
     */
    @JSONField(name = "car_num")
    private String carNum;
    @JSONField(name = "driver_name")
    private String driverName;
    @JSONField(name = "task_line_name")
    private String taskLineName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getOrderStatusDisplay() {
        return orderStatusDisplay;
    }

    public void setOrderStatusDisplay(String orderStatusDisplay) {
        this.orderStatusDisplay = orderStatusDisplay;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDpContactName() {
        return dpContactName;
    }

    public void setDpContactName(String dpContactName) {
        this.dpContactName = dpContactName;
    }

    public String getDpContactMobile() {
        return dpContactMobile;
    }

    public void setDpContactMobile(String dpContactMobile) {
        this.dpContactMobile = dpContactMobile;
    }

    public String getDpAddress() {
        return dpAddress;
    }

    public void setDpAddress(String dpAddress) {
        this.dpAddress = dpAddress;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTaskLineName() {
        return taskLineName;
    }

    public void setTaskLineName(String taskLineName) {
        this.taskLineName = taskLineName;
    }
}
