/*
 * Holds one data point of order statistics that fastjson reads from JSON, with each snake_case key
 * bound to a camelCase field through @JSONField. OrderDeliverData uses it as the element type of
 * both its trend list and its reject-rate list. The fields are plain values set through setters,
 * and nothing here links one field to another.
 */
package com.nortevex.customer.mine.data.bean.opdata.order;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class OrderData extends BaseBean {

    private static final long serialVersionUID = -9131448831850172103L;

    private String date;
    @JSONField(name = "order_total")
    private int orderTotal;
    @JSONField(name = "order_normal_cnt")
    private int orderNormalCnt;
    @JSONField(name = "order_reject_cnt")
    private int orderRejectCnt;
    /**
     * The two rates are stored as received and are not computed from the counts, so setting
     * orderTotal 10 and orderRejectCnt 2 leaves orderRejectRate unchanged.
     */
    @JSONField(name = "order_normal_rate")
    private float orderNormalRate;
    @JSONField(name = "order_reject_rate")
    private float orderRejectRate;
    @JSONField(name = "reject_reason")
    private String rejectReason;

    /**
     * A key missing from the JSON leaves this field at 0, as it does the other int and float
     * fields, and that reads the same as a real zero.
     */
    @JSONField(name = "order_signed_duration_avg")
    private int orderSignedDurationAvg;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(int orderTotal) {
        this.orderTotal = orderTotal;
    }

    public int getOrderNormalCnt() {
        return orderNormalCnt;
    }

    public void setOrderNormalCnt(int orderNormalCnt) {
        this.orderNormalCnt = orderNormalCnt;
    }

    public int getOrderRejectCnt() {
        return orderRejectCnt;
    }

    public void setOrderRejectCnt(int orderRejectCnt) {
        this.orderRejectCnt = orderRejectCnt;
    }

    public float getOrderNormalRate() {
        return orderNormalRate;
    }

    public void setOrderNormalRate(float orderNormalRate) {
        this.orderNormalRate = orderNormalRate;
    }

    public float getOrderRejectRate() {
        return orderRejectRate;
    }

    public void setOrderRejectRate(float orderRejectRate) {
        this.orderRejectRate = orderRejectRate;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public int getOrderSignedDurationAvg() {
        return orderSignedDurationAvg;
    }

    public void setOrderSignedDurationAvg(int orderSignedDurationAvg) {
        this.orderSignedDurationAvg = orderSignedDurationAvg;

    }
}
