/*
 * Holds event statistics split into yesterday, today and tomorrow, each an EventStatisticInfo.
 * WorkbenchController has both the home event endpoint and the packaging-only event endpoint
 * parsed into this class. A day missing from the response leaves its getter returning null.
 */
package com.nortevex.customer.workbench.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 运单数量统计
 *
 */
public class TransStatisticsBean extends BaseBean {

    /**
     * 昨日运单统计
     */
    private EventStatisticInfo yesterday;

    /**
     * 今日运单统计
     */
    private EventStatisticInfo today;

    /**
     * 明日运单统计
     */
    private EventStatisticInfo tomorrow;

    public EventStatisticInfo getYesterday() {
        return yesterday;
    }

    public void setYesterday(EventStatisticInfo yesterday) {
        this.yesterday = yesterday;
    }

    public EventStatisticInfo getToday() {
        return today;
    }

    public void setToday(EventStatisticInfo today) {
        this.today = today;
    }

    public EventStatisticInfo getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(EventStatisticInfo tomorrow) {
        this.tomorrow = tomorrow;
    }
}
