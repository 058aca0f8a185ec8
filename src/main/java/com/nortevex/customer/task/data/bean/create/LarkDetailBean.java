/*
 * Itemized price estimate for a task, held as double components such as distance, time, handling,
 * receipt, toll and parking, highway and upstairs. Each component is bound to the snake_case JSON
 * key named in its @JSONField annotation. Nothing in this class adds the components together, and
 * the getters and setters only store values. LarkPriceBean carries an instance of this class under
 * detail_price.
 */
package com.nortevex.customer.task.data.bean.create;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * A component whose key is absent from the JSON keeps the Java default of 0.0, so a zero price
 * cannot be told apart from a missing one.
 */
public class LarkDetailBean extends BaseBean {

    /**
     * 里程预估价格
     */
    @JSONField(name = "distance_price")
    private double distancePrice;

    /**
     * 耗时预估价
     */
    @JSONField(name = "time_price")
    private double timePrice;

    /**
     * 装卸工价格
     */
    @JSONField(name = "handling_price")
    private double handlingPrice;

    /**
     * 小工预估
     */
    @JSONField(name = "xiaogong_price")
    private double xiaogongPrice;

    /**
     * 是否需要回单预估价
     */
    @JSONField(name = "receipt_price")
    private double receiptPrice;

    /**
     * 冷藏预估价
     */
    @JSONField(name = "lengcang_price")
    private double lengcangPrice;

    /**
     * 过路费，停车费
     */
    @JSONField(name = "task_point_price")
    private double taskPointPrice;

    /**
     * 山区高速预估费
     */
    @JSONField(name = "highway_price")
    private double highwayPrice;

    /**
     * Like its siblings, upstairs_price stays 0.0 when the key is missing.
     */
    @JSONField(name = "upstairs_price")
    private double upstairsPrice;

    /**
     * The values are doubles, so a sum of several components can carry binary rounding error
     * unless it is rounded before display. For example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getDistancePrice() {
        return distancePrice;
    }

    public void setDistancePrice(double distancePrice) {
        this.distancePrice = distancePrice;
    }

    public double getTimePrice() {
        return timePrice;
    }

    public void setTimePrice(double timePrice) {
        this.timePrice = timePrice;
    }

    public double getHandlingPrice() {
        return handlingPrice;
    }

    public void setHandlingPrice(double handlingPrice) {
        this.handlingPrice = handlingPrice;
    }

    public double getXiaogongPrice() {
        return xiaogongPrice;
    }

    public void setXiaogongPrice(double xiaogongPrice) {
        this.xiaogongPrice = xiaogongPrice;
    }

    public double getReceiptPrice() {
        return receiptPrice;
    }

    public void setReceiptPrice(double receiptPrice) {
        this.receiptPrice = receiptPrice;
    }

    public double getLengcangPrice() {
        return lengcangPrice;
    }

    public void setLengcangPrice(double lengcangPrice) {
        this.lengcangPrice = lengcangPrice;
    }

    public double getTaskPointPrice() {
        return taskPointPrice;
    }

    public void setTaskPointPrice(double taskPointPrice) {
        this.taskPointPrice = taskPointPrice;
    }

    public double getHighwayPrice() {
        return highwayPrice;
    }

    public void setHighwayPrice(double highwayPrice) {
        this.highwayPrice = highwayPrice;
    }

    public double getUpstairsPrice() {
        return upstairsPrice;
    }

    public void setUpstairsPrice(double upstairsPrice) {
        this.upstairsPrice = upstairsPrice;
    }
}
