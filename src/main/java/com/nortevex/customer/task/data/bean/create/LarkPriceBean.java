/*
 * Price quote for a task: a basic price and a bargaining floor as ints, the full price as a
 * PriceBean, and an itemized LarkDetailBean. The Java field names differ from the JSON keys
 * (basicPrice is read from dispatch_basic_price), so renaming a key means editing the annotation,
 * not the field.
 */
package com.nortevex.customer.task.data.bean.create;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * Lark价格
 */
public class LarkPriceBean extends BaseBean {

    /**
     * 车辆基础价格
     */
    @JSONField(name = "dispatch_basic_price")
    private int basicPrice;

    /**
     * 含筹码页面的全价*
     */
    @JSONField(name = "dispatch_full_price")
    private PriceBean fullPrice;

    /**
     * 完整价格详情*
     */
    @JSONField(name = "detail_price")
    private LarkDetailBean detailPrice;

    /**
     * 可筹码的底价
     */
    @JSONField(name = "lower_limit_price")
    private int lowerLimitPrice;

    /**
     * Returns 0 when dispatch_basic_price was absent, while the object-typed getters below return
     * null in that case.
     */
    public int getBasicPrice() {
        return basicPrice;
    }

    public void setBasicPrice(int basicPrice) {
        this.basicPrice = basicPrice;
    }

    public PriceBean getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(PriceBean fullPrice) {
        this.fullPrice = fullPrice;
    }

    public LarkDetailBean getDetailPrice() {
        return detailPrice;
    }

    public void setDetailPrice(LarkDetailBean detailPrice) {
        this.detailPrice = detailPrice;
    }

    public int getLowerLimitPrice() {
        return lowerLimitPrice;
    }

    public void setLowerLimitPrice(int lowerLimitPrice) {
        this.lowerLimitPrice = lowerLimitPrice;
    }

}
