/*
 * Wraps one page of income detail for a bill, as returned to BillControl.getIncomeDetail's
 * listener: the item list, an int count and a preformatted summary string.
 */
package com.nortevex.customer.mine.data.bean.bill;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * project:YNCustomer
 * describe:详情-加项费
 */

public class BillDetailIncomeBean extends BaseBean {
    /**
     * list and count carry no JSONField, so fastjson binds them by their own names; if list is
     * missing, the field stays null.
     */
    private List<BillDetailIncomeItemBean> list;
    private int count;
    @JSONField(name = "summary_display")
    private String summaryDisplay;

    public List<BillDetailIncomeItemBean> getList() {
        return list;
    }

    public void setList(List<BillDetailIncomeItemBean> list) {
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
