/*
 * A serializable record of one network request for logging: the URL and parameters, the device's
 * network setup (IP address, netmask, gateway, two DNS servers, network type, public IP and
 * carrier), whether an outside connectivity check succeeded, the elapsed time and any error text.
 * Every field has a plain getter and setter, so the bean only carries values and checks none of
 * them.
 */
package com.nortevex.customer.base.loghelper.bean;

import java.io.Serializable;

/**
 * 网络请求日志信息, kept inside HttpReqLogBean as a serialized blob.
 */
public class HttpReqMsgBean implements Serializable {

    /**
     * Kept fixed so blobs written earlier still deserialize after compatible changes.
     */
    private static final long serialVersionUID = 2937342157004836417L;

    private String url;

    private String parameter;

    private String ipAddr;

    private String netMask;

    private String gateway;

    private String dns1;

    private String dns2;

    // 外网是否连通 1/0
    private int baiduConn;

    // 耗时
    private float overtime;

    private String publicNetIp;

    private String netType;

    private String errorInfo;

    // 运营商
    private String isp;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public int getBaiduConn() {
        return baiduConn;
    }

    /**
     * The int takes any value, so callers must keep to the 1/0 pair the field comment gives.
     */
    public void setBaiduConn(int baiduConn) {
        this.baiduConn = baiduConn;
    }

    public float getOvertime() {
        return overtime;
    }

    /**
     * Stored as a float in whatever unit the caller measured.
     */
    public void setOvertime(float overtime) {
        this.overtime = overtime;
    }

    public String getPublicNetIp() {
        return publicNetIp;
    }

    public void setPublicNetIp(String publicNetIp) {
        this.publicNetIp = publicNetIp;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }
}
