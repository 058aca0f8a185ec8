/*
 * Holds one row of a billing details list: fastjson fills the fields from the snake_case JSON keys
 * named in each @JSONField, and BillingDetailsAdapter reads them through the getters to draw a row
 * and to carry the id on when the row is tapped. Every field is a plain value, and no accessor
 * adds logic.
 */
package com.nortevex.customer.workbench.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 账单明细
 *
 */

public class BillingDetailsItemBean extends BaseBean {

    /**
     * BillingDetailsAdapter sends this value under the EXT_DATA_ID key when the row is tapped.
     */
    private int id;
    /**
     * Numeric status code that only picks the status text colour in BillingDetailsAdapter: 100,
     * 400, 800 and 900 each have their own colour and any other value gets gray. statusDisplay
     * supplies the shown text.
     */
    private int status;

    @JSONField(name = "status_display")
    private String statusDisplay;
    @JSONField(name = "car_num")
    private String carNum;
    @JSONField(name = "driver_name")
    private String driverName;
    @JSONField(name = "car_type_display")
    private String carTypeDisplay;
    /**
     * The time strings are placed into format strings as received; nothing here parses them.
     */
    @JSONField(name = "work_time")
    private String workTime;
    @JSONField(name = "check_in_time")
    private String checkInTime;
    @JSONField(name = "complete_time")
    private String completeTime;
    @JSONField(name = "task_line_name")
    private String taskLineName;
    /**
     * BillingDetailsAdapter picks a driver icon for 100, 200 and 300 and sets none for other
     * values.
     */
    @JSONField(name = "task_type")
    private int taskType;


    public String getCarNum() {
        return carNum;
    }

    public String getCarTypeDisplay() {
        return carTypeDisplay;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public String getTaskLineName() {
        return taskLineName;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCarTypeDisplay(String carTypeDisplay) {
        this.carTypeDisplay = carTypeDisplay;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public void setTaskLineName(String taskLineName) {
        this.taskLineName = taskLineName;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
