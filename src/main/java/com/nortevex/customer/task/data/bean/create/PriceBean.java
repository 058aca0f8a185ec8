/*
 * Pairs an integer price with a description string; both bind by field name, and a missing price
 * reads as 0.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 实际价格及其说明
 */
public class PriceBean extends BaseBean {

    private int price;

    private String desc;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
