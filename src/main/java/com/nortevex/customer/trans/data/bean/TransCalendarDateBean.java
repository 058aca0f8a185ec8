/*
 * Pairs a day with a count of waybills for that day. The date is kept as text, not parsed, so
 * matching it to calendar cells means comparing strings in the same format.
 */
package com.nortevex.customer.trans.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 日历中某一天（yyyy-MM-dd）的运单数量
 */
public class TransCalendarDateBean extends BaseBean {

    private String date;

    private int count;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
