/*
 * Holds the order-statistics response, split into yesterday, today and tomorrow, each an
 * OrderStatisticInfo; refreshFWorkbench has the order-statistic endpoint parsed into it. JSON keys
 * match the field names, and a day missing from the response leaves its getter returning null.
 */
package com.nortevex.customer.workbench.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 运单数量统计
 *
 */
public class OrderStatisticBean extends BaseBean {

    /**
     * 昨日运单统计
     */
    private OrderStatisticInfo yesterday;

    /**
     * 今日运单统计
     */
    private OrderStatisticInfo today;

    /**
     * 明日运单统计
     */
    private OrderStatisticInfo tomorrow;

    public OrderStatisticInfo getYesterday() {
        return yesterday;
    }

    public void setYesterday(OrderStatisticInfo yesterday) {
        this.yesterday = yesterday;
    }

    public OrderStatisticInfo getToday() {
        return today;
    }

    public void setToday(OrderStatisticInfo today) {
        this.today = today;
    }

    public OrderStatisticInfo getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(OrderStatisticInfo tomorrow) {
        this.tomorrow = tomorrow;
    }
}
