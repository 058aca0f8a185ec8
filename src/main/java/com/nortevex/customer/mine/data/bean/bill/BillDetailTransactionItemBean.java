/*
 * Describes one transaction event within BillDetailTransactionBean's list, mapped field by field
 * from snake_case JSON keys through JSONField. It carries the event's type label, explanation,
 * times and formatted money; the warehouse and task line it belongs to; the transport task id; and
 * the driver's name, phone, vehicle type and plate. transTaskId is the only numeric field, and all
 * others, including the times and the money, are strings kept as sent.
 */
package com.nortevex.customer.mine.data.bean.bill;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * project:YNCustomer
 * describe:详情-交易 item
 */

public class BillDetailTransactionItemBean extends BaseBean {
    /**
     * Three time strings are kept apart: trans_event_work_time, event_time and
     * event_complete_time. None of them is parsed or compared here.
     */
    @JSONField(name = "trans_event_work_time")
    private String transEventWorkTime;
    @JSONField(name = "event_explain")
    private String eventExplain;
    @JSONField(name = "event_type_display")
    private String eventTypeDisplay;
    @JSONField(name = "warehouse_name")
    private String warehouseName;
    /**
     * transTaskId is held as a 32-bit int, so a missing key leaves it at 0.
     */
    @JSONField(name = "trans_task_id")
    private int transTaskId;
    /**
     * The driver fields are copied straight from the JSON, and none of them is checked or
     * formatted here.
     */
    @JSONField(name = "driver_name")
    private String driverName;
    @JSONField(name = "driver_car_type")
    private String driverCarType;
    @JSONField(name = "event_time")
    private String eventTime;
    /**
     * event_money_display is preformatted text, not a number.
     */
    @JSONField(name = "event_money_display")
    private String eventMoneyDisplay;
    @JSONField(name = "driver_car_num")
    private String driverCarNum;
    @JSONField(name = "driver_mobile")
    private String driverMobile;
    @JSONField(name = "task_line_name")
    private String taskLineName;
    @JSONField(name = "event_complete_time")
    private String eventCompleteTime;

    /**
     * The getters and setters below are in a different order from the fields; the JSON mapping
     * relies on the JSONField names, not on declaration order.
     */
    public String getDriverCarNum() {
        return driverCarNum;
    }

    public void setDriverCarNum(String driverCarNum) {
        this.driverCarNum = driverCarNum;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getTaskLineName() {
        return taskLineName;
    }

    public void setTaskLineName(String taskLineName) {
        this.taskLineName = taskLineName;
    }

    public String getEventCompleteTime() {
        return eventCompleteTime;
    }

    public void setEventCompleteTime(String eventCompleteTime) {
        this.eventCompleteTime = eventCompleteTime;
    }

    public String getTransEventWorkTime() {
        return transEventWorkTime;
    }

    public void setTransEventWorkTime(String transEventWorkTime) {
        this.transEventWorkTime = transEventWorkTime;
    }

    public String getEventExplain() {
        return eventExplain;
    }

    public void setEventExplain(String eventExplain) {
        this.eventExplain = eventExplain;
    }

    public String getEventTypeDisplay() {
        return eventTypeDisplay;
    }

    public void setEventTypeDisplay(String eventTypeDisplay) {
        this.eventTypeDisplay = eventTypeDisplay;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public int getTransTaskId() {
        return transTaskId;
    }

    public void setTransTaskId(int transTaskId) {
        this.transTaskId = transTaskId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverCarType() {
        return driverCarType;
    }

    public void setDriverCarType(String driverCarType) {
        this.driverCarType = driverCarType;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getEventMoneyDisplay() {
        return eventMoneyDisplay;
    }

    public void setEventMoneyDisplay(String eventMoneyDisplay) {
        this.eventMoneyDisplay = eventMoneyDisplay;
    }
}
