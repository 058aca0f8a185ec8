/*
 * Holds the dispatch counts from the task-statistic endpoint, which getTaskStatistic and
 * refreshWorkbench parse into it. Three fields map to snake_case keys through @JSONField, while
 * dispatching matches its key as written. A count absent from the response stays 0, so callers
 * cannot tell a missing figure from a zero.
 */
package com.nortevex.customer.workbench.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 调度数量统计
 *
 */
public class TaskStatisticBean extends BaseBean {

    /**
     * 欺骗性有竞标
     */
    @JSONField(name = "deceiving_has_bid")
    private int deceivingHasBid;

    /**
     * 欺骗性无竞标
     */
    @JSONField(name = "deceiving_has_no_bid")
    private int deceivingHasNoBid;

    /**
     * 评标中
     */
    @JSONField(name = "evaluating_bid")
    private int evaluatingBid;

    /**
     * 调度中
     */
    private int dispatching;

    public int getDeceivingHasBid() {
        return deceivingHasBid;
    }

    public void setDeceivingHasBid(int deceivingHasBid) {
        this.deceivingHasBid = deceivingHasBid;
    }

    public int getDeceivingHasNoBid() {
        return deceivingHasNoBid;
    }

    public void setDeceivingHasNoBid(int deceivingHasNoBid) {
        this.deceivingHasNoBid = deceivingHasNoBid;
    }

    public int getEvaluatingBid() {
        return evaluatingBid;
    }

    public void setEvaluatingBid(int evaluatingBid) {
        this.evaluatingBid = evaluatingBid;
    }

    public int getDispatching() {
        return dispatching;
    }

    public void setDispatching(int dispatching) {
        this.dispatching = dispatching;
    }
}
