/*
 * Groups the order-delivery statistics that arrive as one JSON object: three lists of chart points
 * and one summary object, each bound by fastjson to its own key. The two OrderData lists share one
 * element type but come from different keys, so what a point means depends on which list holds it.
 */
package com.nortevex.customer.mine.data.bean.opdata.order;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

public class OrderDeliverData extends BaseBean {

    private static final long serialVersionUID = 5356005470046393093L;
    // 订单数据变化趋势图数据列表
    @JSONField(name = "order_data_trend")
    private List<OrderData> orderDataTrend;
    // 订单拒绝单率变化趋势图数据列表集合
    @JSONField(name = "order_reject_scale")
    private List<OrderData> orderRejectScale;
    // 拒单原因数据集合
    @JSONField(name = "order_reject_trend")
    private List<OrderReject> orderRejectTrend;
    // 订单签收时间集合
    @JSONField(name = "order_sign_hour_trend")
    private List<SignHour> orderSignHourTrend;
    // 汇总数据
    private OrderSummary summary;

    /**
     * Each getter returns the stored list itself, which is null when its key was absent, so a
     * caller must handle null, and any change it makes alters this bean.
     */
    public List<OrderData> getOrderDataTrend() {
        return orderDataTrend;
    }

    public void setOrderDataTrend(List<OrderData> orderDataTrend) {
        this.orderDataTrend = orderDataTrend;
    }

    public List<OrderData> getOrderRejectScale() {
        return orderRejectScale;
    }

    public void setOrderRejectScale(List<OrderData> orderRejectScale) {
        this.orderRejectScale = orderRejectScale;
    }

    public List<OrderReject> getOrderRejectTrend() {
        return orderRejectTrend;
    }

    public void setOrderRejectTrend(List<OrderReject> orderRejectTrend) {
        this.orderRejectTrend = orderRejectTrend;
    }

    public List<SignHour> getOrderSignHourTrend() {
        return orderSignHourTrend;
    }

    public void setOrderSignHourTrend(List<SignHour> orderSignHourTrend) {
        this.orderSignHourTrend = orderSignHourTrend;
    }

    public OrderSummary getSummary() {
        return summary;
    }

    public void setSummary(OrderSummary summary) {
        this.summary = summary;
    }
}
