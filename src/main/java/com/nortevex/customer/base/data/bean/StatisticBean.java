/*
 * A bean holding the count for one status value, both plain ints with getters.
 */
package com.nortevex.customer.base.data.bean;

/**
 * 某一状态的数量统计
 */
public class StatisticBean extends BaseBean {

    public int status;
    public int count;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
