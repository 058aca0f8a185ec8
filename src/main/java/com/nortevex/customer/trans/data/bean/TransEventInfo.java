/*
 * Holds one response of trip-list data. It has the TransEvent entries, the total from total_count,
 * addition_max_limit kept as a string, and the statistic entries of TransEventStatus. The two
 * camelCase fields get their snake_case JSON keys through @JSONField. list and statistic rely on
 * their own names.
 */
package com.nortevex.customer.trans.data.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TransEventInfo {
    private List<TransEvent> list;
    @JSONField(name = "total_count")
    private int totalCount;
    @JSONField(name = "addition_max_limit")
    private String additionMaxLimit;

    private List<TransEventStatus> statistic;

    public List<TransEvent> getList() {
        return list;
    }

    public void setList(List<TransEvent> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

	public String getAdditionMaxLimit() {
	    return additionMaxLimit;
    }

	public void setAdditionMaxLimit(String additionMaxLimit) {
	    this.additionMaxLimit = additionMaxLimit;
    }

	public List<TransEventStatus> getStatistic() {
	    return statistic;
    }

	public void setStatistic(List<TransEventStatus> statistic) {
	    this.statistic = statistic;
    }

}
