/*
 * Describes one row of BillListBean's list: a bill's id, code, date, amount, amount still owed,
 * delay status, deadline and tax rate, with the names mapped from snake_case JSON keys by
 * JSONField.
 */
package com.nortevex.customer.mine.data.bean.bill;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class BillListItemBean extends BaseBean {

    /**
     * id and billCode are both ints, but they are separate values. id binds by its own name, while
     * billCode maps from bill_code.
     */
    private int id;
    @JSONField(name = "bill_date_display")
    private String billDateDisplay;
    @JSONField(name = "bill_money_display")
    private String billMoneyDisplay;
    /**
     * delay_status_display is a label string, so any status logic must work on the text rather
     * than on a code.
     */
    @JSONField(name = "delay_status_display")
    private String delayStatusDisplay;
    /**
     * deadline has no JSONField, so it binds to the key deadline, and it is kept as text.
     */
    private String deadline;
    @JSONField(name = "bill_code")
    private int billCode;
    @JSONField(name = "need_repay_money_display")
    private String needRepayMoneyDisplay;
    /**
     * tax_rate_display is a formatted string, matching the field of the same key in
     * BillDetailBean.
     */
    @JSONField(name = "tax_rate_display")
    private String taxRateDisplay;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBillDateDisplay() {
        return billDateDisplay;
    }

    public void setBillDateDisplay(String billDateDisplay) {
        this.billDateDisplay = billDateDisplay;
    }

    public String getBillMoneyDisplay() {
        return billMoneyDisplay;
    }

    public void setBillMoneyDisplay(String billMoneyDisplay) {
        this.billMoneyDisplay = billMoneyDisplay;
    }

    public String getDelayStatusDisplay() {
        return delayStatusDisplay;
    }

    public void setDelayStatusDisplay(String delayStatusDisplay) {
        this.delayStatusDisplay = delayStatusDisplay;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public int getBillCode() {
        return billCode;
    }

    public void setBillCode(int billCode) {
        this.billCode = billCode;
    }

    public String getNeedRepayMoneyDisplay() {
        return needRepayMoneyDisplay;
    }

    public void setNeedRepayMoneyDisplay(String needRepayMoneyDisplay) {
        this.needRepayMoneyDisplay = needRepayMoneyDisplay;
    }

    public String getTaxRateDisplay() {
        return taxRateDisplay;
    }

    public void setTaxRateDisplay(String taxRateDisplay) {
        this.taxRateDisplay = taxRateDisplay;
    }
}
