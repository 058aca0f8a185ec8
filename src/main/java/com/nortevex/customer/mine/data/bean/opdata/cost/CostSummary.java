/*
 * Extends Cost with one int comparison value per spending figure, so a single object carries each
 * float amount and its count. Each count's key is the parent key plus _count.
 */
package com.nortevex.customer.mine.data.bean.opdata.cost;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Inherits the three float fields and their JSON keys from Cost; only the _count fields are
 * declared here.
 */
public class CostSummary extends Cost {

    private static final long serialVersionUID = -273058689343861037L;

    /**
     * An int, so an absent key leaves 0, which reads the same as a real zero comparison value.
     */
    @JSONField(name = "event_customer_price_total_count")
    private int eventCustomerPriceTotalCount; // 总支出的对比数值

    @JSONField(name = "price_total_per_order_count")
    private int priceTotalPerOrderCount; // 单均支出的对比数值

    @JSONField(name = "price_total_per_event_count")
    private int priceTotalPerEventCount; // 就均支出的对比数值

    public int getEventCustomerPriceTotalCount() {
        return eventCustomerPriceTotalCount;
    }

    public void setEventCustomerPriceTotalCount(int eventCustomerPriceTotalCount) {
        this.eventCustomerPriceTotalCount = eventCustomerPriceTotalCount;
    }

    public int getPriceTotalPerOrderCount() {
        return priceTotalPerOrderCount;
    }

    public void setPriceTotalPerOrderCount(int priceTotalPerOrderCount) {
        this.priceTotalPerOrderCount = priceTotalPerOrderCount;
    }

    public int getPriceTotalPerEventCount() {
        return priceTotalPerEventCount;
    }

    public void setPriceTotalPerEventCount(int priceTotalPerEventCount) {
        this.priceTotalPerEventCount = priceTotalPerEventCount;
    }
}
