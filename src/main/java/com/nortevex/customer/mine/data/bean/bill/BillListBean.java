/*
 * Holds one page of the bill list as returned to BillControl.getBillList's listener: the bills
 * themselves plus page-wide totals such as the bill sum, the amount still to repay and the
 * liquidated damages, all as preformatted strings.
 */
package com.nortevex.customer.mine.data.bean.bill;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * project:YNCustomer
 * describe:账单列表
 */

public class BillListBean extends BaseBean {

    @JSONField(name = "bill_sum_display")
    private String billSumDisplay;
    /**
     * count and list carry no JSONField, so they bind to keys of the same name. count is an int
     * and defaults to 0 when absent.
     */
    private int count;
    @JSONField(name = "need_repay_sum_display")
    private String needRepaySumDisplay;
    /**
     * liquidatedDamages is a String, so any amount arrives as text, like the other totals.
     */
    @JSONField(name = "liquidated_damages")
    private String liquidatedDamages;
    /**
     * Each element maps to a BillListItemBean; an absent list stays null rather than empty.
     */
    private List<BillListItemBean> list;

    public String getBillSumDisplay() {
        return billSumDisplay;
    }

    public void setBillSumDisplay(String billSumDisplay) {
        this.billSumDisplay = billSumDisplay;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getNeedRepaySumDisplay() {
        return needRepaySumDisplay;
    }

    public void setNeedRepaySumDisplay(String needRepaySumDisplay) {
        this.needRepaySumDisplay = needRepaySumDisplay;
    }

    public String getLiquidatedDamages() {
        return liquidatedDamages;
    }

    public void setLiquidatedDamages(String liquidatedDamages) {
        this.liquidatedDamages = liquidatedDamages;
    }

    public List<BillListItemBean> getList() {
        return list;
    }

    public void setList(List<BillListItemBean> list) {
        this.list = list;
    }

}
