/*
 * Describes one delivery point as parsed by fastjson: a free-text address, a coordinate pair and a
 * contact. The contact keys are snake_case and bound through @JSONField; the other fields bind by
 * their own names.
 */
package com.nortevex.customer.task.data.bean.create;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 配送点：地址、坐标和联系人
 */
public class DistributionPoint extends BaseBean {

    private String address;

    /**
     * The coordinates are primitives, so a point with no coordinates in the JSON reads as 0.0, 0.0
     * rather than null, and code cannot tell a missing position from that real point.
     */
    private double latitude;

    private double longitude;

    @JSONField(name = "contact_name")
    private String contactName;

    @JSONField(name = "contact_mobile")
    private String contactMobile;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }
}
