/*
 * One sampled point of a route: its coordinates, plus the collect_time string at which it was
 * recorded, which @JSONField maps to collectTime.
 */
package com.nortevex.customer.trans.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 轨迹上的一个点
 */
public class Track extends BaseBean {

    /**
     * The coordinates read as 0.0 if absent; the time stays as the server's string and is never
     * parsed.
     */
    private double latitude;

    private double longitude;

    @JSONField(name = "collect_time")
    private String collectTime;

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

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }
}
