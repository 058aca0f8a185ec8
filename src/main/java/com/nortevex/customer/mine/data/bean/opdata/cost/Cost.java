/*
 * Holds three spending figures as primitive floats keyed by snake_case JSON names. A missing key
 * leaves 0, not null. CostSummary extends it with comparison counts.
 */
package com.nortevex.customer.mine.data.bean.opdata.cost;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class Cost extends BaseBean {

    private static final long serialVersionUID = 6108253700214117585L;

    /**
     * A float keeps about seven significant digits, so a total such as 12345678.9 is stored as
     * 12345679.
     */
    @JSONField(name = "event_customer_price_total")
    private float eventCustomerPriceTotal; // 总支出

    @JSONField(name = "price_total_per_order")
    private float priceTotalPerOrder; // 单均支出

    /**
     * Per-event average, set beside the per-order one above; both are stored as given, and nothing
     * here divides eventCustomerPriceTotal.
     */
    @JSONField(name = "price_total_per_event")
    private float priceTotalPerEvent; // 就均支出；

    public float getEventCustomerPriceTotal() {
        return eventCustomerPriceTotal;
    }

    public void setEventCustomerPriceTotal(float eventCustomerPriceTotal) {
        this.eventCustomerPriceTotal = eventCustomerPriceTotal;
    }

    public float getPriceTotalPerEvent() {
        return priceTotalPerEvent;
    }

    public void setPriceTotalPerEvent(float priceTotalPerEvent) {
        this.priceTotalPerEvent = priceTotalPerEvent;
    }

    public float getPriceTotalPerOrder() {
        return priceTotalPerOrder;
    }

    public void setPriceTotalPerOrder(float priceTotalPerOrder) {
        this.priceTotalPerOrder = priceTotalPerOrder;
    }
}
