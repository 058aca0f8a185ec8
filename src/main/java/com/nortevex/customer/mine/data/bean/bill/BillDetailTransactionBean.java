/*
 * Wraps one page of transaction detail for a bill, as returned to
 * BillControl.getTransactionDetail's listener. It has the same shape as BillDetailIncomeBean: an
 * item list, an int count and a summary string.
 */
package com.nortevex.customer.mine.data.bean.bill;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * project:YNCustomer
 * describe:详情-交易
 */

public class BillDetailTransactionBean extends BaseBean {
    /**
     * list and count have no JSONField, so they bind by their own names; an absent list stays null
     * and an absent count stays 0.
     */
    private List<BillDetailTransactionItemBean> list;
    private int count;
    @JSONField(name = "summary_display")
    private String summaryDisplay;

    public List<BillDetailTransactionItemBean> getList() {
        return list;
    }

    public void setList(List<BillDetailTransactionItemBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSummaryDisplay() {
        return summaryDisplay;
    }

    public void setSummaryDisplay(String summaryDisplay) {
        this.summaryDisplay = summaryDisplay;
    }
}
