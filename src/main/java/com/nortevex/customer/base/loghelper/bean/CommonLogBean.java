/*
 * A serializable holder of the fields shared by every log entry: user id, device id, mobile
 * number, time, OS version, platform, client version and device model, each with a plain getter
 * and setter. Time and versions are kept as strings in whatever format the caller sets, and uid
 * defaults to 0 when never set.
 */
package com.nortevex.customer.base.loghelper.bean;

import java.io.Serializable;

/**
 * 日志公用部分, kept inside every log bean as a serialized blob.
 */
public class CommonLogBean implements Serializable {

    /**
     * Kept fixed so blobs written earlier still deserialize; changing it makes stored entries of
     * the old form unreadable.
     */
    private static final long serialVersionUID = 7411190468311553017L;

    // 用户id
    private int uid;

    // 设备id
    private String did;

    // 手机号
    private String mobile;

    // 时间
    private String time;

    // 系统版本
    private String osv;

    // 平台
    private String platform;

    // 客户端版本
    private String version;

    // 机型
    private String device;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOsv() {
        return osv;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
