/*
 * Holds the monthly transport task event summary, where each of three figures arrives twice: once
 * as text under its base key and once as an int under the same key with "_total" appended. The two
 * forms are set separately, and nothing here keeps them in step.
 */
package com.nortevex.customer.mine.data.bean.opdata.trans;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 *
 * @description: 上一个月与这个月汇总的数据
 */
public class TransSummary extends BaseBean {

    private static final long serialVersionUID = 7950270100828205853L;
    // 上月/本月运输任务事件单量
    @JSONField(name = "event_working_cnt")
    private String eventWorkingCnt;
    // 上月/本月运输任务事件单量
    @JSONField(name = "event_working_cnt_total")
    private int eventWorkingCntTotal;
    // 上月/本月运输任务事件单量完成
    @JSONField(name = "event_complete_cnt")
    private String eventCompleteCnt;
    // 上月/本月运输任务事件单量完成
    @JSONField(name = "event_complete_cnt_total")
    private int eventCompleteCntTotal;
    // 上月/本月运输任务事件在途平均耗时
    @JSONField(name = "event_road_duration_avg")
    private String eventRoadDurationAvg;
    // 上月/本月运输任务事件在途平均耗时
    @JSONField(name = "event_road_duration_avg_total")
    private int eventRoadDurationAvgTotal;

    /**
     * For example, JSON holding event_working_cnt and event_working_cnt_total fills
     * eventWorkingCnt and eventWorkingCntTotal respectively; if only the first key is sent, the
     * int stays 0.
     */
    public String getEventWorkingCnt() {
        return eventWorkingCnt;
    }

    public void setEventWorkingCnt(String eventWorkingCnt) {
        this.eventWorkingCnt = eventWorkingCnt;
    }

    public int getEventWorkingCntTotal() {
        return eventWorkingCntTotal;
    }

    public void setEventWorkingCntTotal(int eventWorkingCntTotal) {
        this.eventWorkingCntTotal = eventWorkingCntTotal;
    }

    public String getEventCompleteCnt() {
        return eventCompleteCnt;
    }

    public void setEventCompleteCnt(String eventCompleteCnt) {
        this.eventCompleteCnt = eventCompleteCnt;
    }

    public int getEventCompleteCntTotal() {
        return eventCompleteCntTotal;
    }

    public void setEventCompleteCntTotal(int eventCompleteCntTotal) {
        this.eventCompleteCntTotal = eventCompleteCntTotal;
    }

    public String getEventRoadDurationAvg() {
        return eventRoadDurationAvg;
    }

    public void setEventRoadDurationAvg(String eventRoadDurationAvg) {
        this.eventRoadDurationAvg = eventRoadDurationAvg;
    }

    /**
     * Like the other int fields, this one is 0 when its key is absent, which cannot be told apart
     * from a zero that was actually sent.
     */
    public int getEventRoadDurationAvgTotal() {
        return eventRoadDurationAvgTotal;
    }

    public void setEventRoadDurationAvgTotal(int eventRoadDurationAvgTotal) {
        this.eventRoadDurationAvgTotal = eventRoadDurationAvgTotal;
    }
}
