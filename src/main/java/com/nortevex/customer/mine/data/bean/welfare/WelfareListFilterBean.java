/*
 * Plain filter holder with a driver id and a start and end time as text. It is not a BaseBean,
 * since it is never parsed from server JSON.
 */
package com.nortevex.customer.mine.data.bean.welfare;

/**
 * 福利列表筛选条件，由筛选页通过 EventBus 发给列表页；did 为 0 表示不限司机
 */
public class WelfareListFilterBean {

    /**
     * A new instance reads 0 here, so it begins unfiltered by driver.
     */
    private int did;
    /**
     * Both times are null until set and are passed along as text, without parsing.
     */
    private String startTime;
    private String endTime;

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
