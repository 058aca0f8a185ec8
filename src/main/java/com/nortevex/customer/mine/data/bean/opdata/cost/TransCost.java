/*
 * Cost figures for one day, with the date kept as text.
 */
package com.nortevex.customer.mine.data.bean.opdata.cost;

/**
 * 某一天的运输支出
 */
public class TransCost extends Cost {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
