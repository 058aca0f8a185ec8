/*
 * Holds one bill's detail as fastjson reads it from JSON, where each JSONField annotation maps a
 * snake_case key onto a camelCase field. It is the type that BillControl.getBillDetail's listener
 * receives. The money, date and tax rate fields arrive as preformatted display strings, while
 * billCode is an int and needRefresh is a flag.
 */
package com.nortevex.customer.mine.data.bean.bill;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * project:YNCustomer
 * describe:账单详情
 */

public class BillDetailBean extends BaseBean {
    /**
     * These fields are protected rather than private, so subclasses can read and set them
     * directly.
     */
    @JSONField(name = "bill_code")
    protected int billCode;
    @JSONField(name = "bill_date_display")
    protected String billDateDisplay;
    @JSONField(name = "tax_rate_display")
    protected String taxRateDisplay;
    @JSONField(name = "updated_at")
    protected String updatedDate;
    @JSONField(name = "bill_money_display")
    protected String billMoneyDisplay;
    /**
     * Exposed through isNeedRefresh, the boolean getter form; when the key is absent from the
     * JSON, the field keeps the Java default of false.
     */
    @JSONField(name = "need_refresh")
    protected boolean needRefresh;

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public String getBillMoneyDisplay() {
        return billMoneyDisplay;
    }

    public void setBillMoneyDisplay(String billMoneyDisplay) {
        this.billMoneyDisplay = billMoneyDisplay;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public int getBillCode() {
        return billCode;
    }

    public void setBillCode(int billCode) {
        this.billCode = billCode;
    }

    public String getBillDateDisplay() {
        return billDateDisplay;
    }

    public void setBillDateDisplay(String billDate) {
        this.billDateDisplay = billDate;
    }

    public String getTaxRateDisplay() {
        return taxRateDisplay;
    }

    public void setTaxRateDisplay(String taxRate) {
        this.taxRateDisplay = taxRate;
    }
}
