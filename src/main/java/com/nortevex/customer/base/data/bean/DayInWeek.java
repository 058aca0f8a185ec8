/*
 * Pairs a day string with an int state. The two-argument constructor takes the state first, then
 * the day.
 */
package com.nortevex.customer.base.data.bean;

/**
 * 对一周七天的状态定义
 *
 */
public class DayInWeek extends BaseBean {
    private static final long serialVersionUID = 5734206875070087488L;
    public String day;
    public int state;

    public DayInWeek() {
    }

    public DayInWeek(int state, String day) {
        this.state = state;
        this.day = day;
    }

}
