/*
 * Groups a CostSummary with two lists: the spending trend from trans_costs_trend and the
 * per-car-type breakdown from car_type_costs. summary binds under its own name, while the two
 * lists use JSONField keys.
 */
package com.nortevex.customer.mine.data.bean.opdata.cost;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

public class TransCostsData extends BaseBean {

    private static final long serialVersionUID = 6162557233987806519L;

    /**
     * Typed as CostSummary, not Cost, so the _count comparison values arrive with the totals.
     */
    private CostSummary summary; // 小计

    @JSONField(name = "trans_costs_trend")
    private List<TransCost> transCostsTrend; // 运输支出走势

    @JSONField(name = "car_type_costs")
    private List<CarTypeCost> carTypeCosts; // 分车型支出概览

    /**
     * Returns the stored list itself, or null when trans_costs_trend was absent.
     */
    public List<TransCost> getTransCostsTrend() {
        return transCostsTrend;
    }

    public void setTransCostsTrend(List<TransCost> transCostsTrend) {
        this.transCostsTrend = transCostsTrend;
    }

    public List<CarTypeCost> getCarTypeCosts() {
        return carTypeCosts;
    }

    public void setCarTypeCosts(List<CarTypeCost> carTypeCosts) {
        this.carTypeCosts = carTypeCosts;
    }

    public CostSummary getSummary() {
        return summary;
    }

    public void setSummary(CostSummary summary) {
        this.summary = summary;
    }
}
