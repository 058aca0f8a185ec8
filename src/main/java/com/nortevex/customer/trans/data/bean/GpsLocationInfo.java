/*
 * Holds the vehicle's current position, together with a server-side switch that says whether to
 * show it and a ready-made text for display.
 */
package com.nortevex.customer.trans.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 车辆当前 GPS 位置
 */
public class GpsLocationInfo extends BaseBean {

    /**
     * Bound to is_show_gps_location and read through isShowGpsLocation; a missing key reads as
     * false.
     */
    @JSONField(name = "is_show_gps_location")
    private boolean showGpsLocation;

    @JSONField(name = "location_display")
    private String locationDisplay;

    /**
     * The coordinates are primitives and read as 0.0 when absent, so showGpsLocation should be
     * checked before they are used.
     */
    private double latitude;

    private double longitude;

    public boolean isShowGpsLocation() {
        return showGpsLocation;
    }

    public void setShowGpsLocation(boolean showGpsLocation) {
        this.showGpsLocation = showGpsLocation;
    }

    public String getLocationDisplay() {
        return locationDisplay;
    }

    public void setLocationDisplay(String locationDisplay) {
        this.locationDisplay = locationDisplay;
    }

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
}
