/*
 * Result of the GPS device status request: two int flags read from is_gps_device and is_online,
 * exposed through plain getters and setters.
 */
package com.nortevex.customer.trans.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class GPSDeviceStatusBean extends BaseBean {

    /**
     * 是否为GPS设备
     */
    @JSONField(name = "is_gps_device")
    private int isGpsDevice;

    /**
     * 当前是否在线
     */
    @JSONField(name = "is_online")
    private int isOnline;

    public int getIsGpsDevice() {
        return isGpsDevice;
    }

    public void setIsGpsDevice(int isGpsDevice) {
        this.isGpsDevice = isGpsDevice;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }
}
