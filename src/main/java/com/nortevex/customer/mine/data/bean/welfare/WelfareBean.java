/*
 * Extends the money bean with who received the welfare and why. It adds the record id, driver
 * name, mobile, car number, reason and creation time. All values are kept as strings, exactly as
 * sent.
 */
package com.nortevex.customer.mine.data.bean.welfare;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 一条司机福利记录，金额字段继承自 WelfareMoneyBean
 */
public class WelfareBean extends WelfareMoneyBean {

    /**
     * Each annotation ties a camelCase field to its snake_case JSON key. reason needs none because
     * its name matches the key.
     */
    @JSONField(name = "welfare_id")
    private String welfareId;
    @JSONField(name = "driver_name")
    private String driverName;
    @JSONField(name = "driver_mobile")
    private String driverMobile;
    @JSONField(name = "car_num")
    private String carNum;
    private String reason;
    /**
     * Creation time is held as raw text, so any sorting or formatting happens elsewhere.
     */
    @JSONField(name = "created_at")
    private String createdAt;

    public String getWelfareId() {
        return welfareId;
    }

    public void setWelfareId(String welfareId) {
        this.welfareId = welfareId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
