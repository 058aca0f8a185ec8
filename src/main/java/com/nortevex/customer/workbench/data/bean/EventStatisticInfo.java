/*
 * Holds one day's waybill statistics: total_count, mapped to totalCount, and a statistic list of
 * StatisticBean entries. The total is taken as sent and never summed from the list, so the two are
 * not checked against each other.
 */
package com.nortevex.customer.workbench.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.StatisticBean;

import java.util.List;

/**
 * 某一天的运单统计: 总数及各状态的数量
 */
public class EventStatisticInfo extends BaseBean {

    @JSONField(name = "total_count")
    private int totalCount;

    private List<StatisticBean> statistic;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<StatisticBean> getStatistic() {
        return statistic;
    }

    public void setStatistic(List<StatisticBean> statistic) {
        this.statistic = statistic;
    }
}
