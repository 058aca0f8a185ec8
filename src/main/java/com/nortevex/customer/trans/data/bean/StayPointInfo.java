/*
 * One stop of a vehicle: where it stayed, as coordinates and a location text, and how long it
 * stayed, with start and end times. The snake_case keys bind through @JSONField, and the other
 * fields bind by name.
 */
package com.nortevex.customer.trans.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 一个停留点：位置、坐标、停留时长和起止时间
 */
public class StayPointInfo extends BaseBean {

    /**
     * The coordinates are primitives and read as 0.0 when missing from the JSON.
     */
    private double latitude;

    private double longitude;

    private String location;

    /**
     * The duration and both times are kept as the server's strings; nothing here derives the
     * duration from the start and end, or checks that they agree.
     */
    @JSONField(name = "stay_duration")
    private String stayDuration;

    @JSONField(name = "stay_start_time")
    private String stayStartTime;

    @JSONField(name = "stay_end_time")
    private String stayEndTime;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStayDuration() {
        return stayDuration;
    }

    public void setStayDuration(String stayDuration) {
        this.stayDuration = stayDuration;
    }

    public String getStayStartTime() {
        return stayStartTime;
    }

    public void setStayStartTime(String stayStartTime) {
        this.stayStartTime = stayStartTime;
    }

    public String getStayEndTime() {
        return stayEndTime;
    }

    public void setStayEndTime(String stayEndTime) {
        this.stayEndTime = stayEndTime;
    }
}
