/*
 * Holds one dated point of the transport task event trend chart, with the counts and average
 * duration bound from snake_case JSON keys by fastjson and the date read from the key "date".
 * TransEventData keeps a list of these points.
 */
package com.nortevex.customer.mine.data.bean.opdata.trans;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 *
 * @description: 接口用的图表数据
 */
public class TransData extends BaseBean {

    private static final long serialVersionUID = 7216685664713303714L;
    // 日期
    private String date;
    // 运输任务事件单量
    @JSONField(name = "event_working_cnt")
    private int eventWorkingCnt;
    // 运输任务事件完成量
    @JSONField(name = "event_complete_cnt")
    private int eventCompleteCnt;
    // 运输任务事件原路平均耗时
    @JSONField(name = "event_road_duration_avg")
    private int eventRoadDurationAvg;


    /**
     * Values are stored exactly as parsed; nothing here checks that the complete count stays at or
     * below the working count, and a missing key leaves an int at 0.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getEventWorkingCnt() {
        return eventWorkingCnt;
    }

    public void setEventWorkingCnt(int eventWorkingCnt) {
        this.eventWorkingCnt = eventWorkingCnt;
    }

    public int getEventCompleteCnt() {
        return eventCompleteCnt;
    }

    public void setEventCompleteCnt(int eventCompleteCnt) {
        this.eventCompleteCnt = eventCompleteCnt;
    }

    public int getEventRoadDurationAvg() {
        return eventRoadDurationAvg;
    }

    public void setEventRoadDurationAvg(int eventRoadDurationAvg) {
        this.eventRoadDurationAvg = eventRoadDurationAvg;
    }

}
