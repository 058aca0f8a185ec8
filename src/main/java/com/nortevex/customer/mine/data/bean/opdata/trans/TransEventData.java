/*
 * Wraps the transport task event response: the trend list of TransData points under
 * "trans_event_trend" and a TransSummary under the plain key "summary". Both references are
 * returned as stored, so null stands for a missing key.
 */
package com.nortevex.customer.mine.data.bean.opdata.trans;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * @Description: 运输任务事件:
 */
public class TransEventData extends BaseBean {

    private static final long serialVersionUID = -5125566460634827775L;
    // 数据变化趋势图数据表
    @JSONField(name = "trans_event_trend")
    private List<TransData> transEventTrend;
    // 汇总数据
    private TransSummary summary;

    public List<TransData> getTransEventTrend() {
        return transEventTrend;
    }

    public void setTransEventTrend(List<TransData> transEventTrends) {
        this.transEventTrend = transEventTrends;
    }

    public TransSummary getSummary() {
        return summary;
    }

    public void setSummary(TransSummary summary) {
        this.summary = summary;
    }

}
