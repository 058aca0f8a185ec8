/*
 * Holds the welfare on/off setting and the current invoice tax rate, which fastjson fills from the
 * JSON keys named in each @JSONField.
 */
package com.nortevex.customer.mine.data.bean.welfare;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class WelfareConfigBean extends BaseBean {

    /**
     * Kept as an int rather than a boolean, so it takes the server's numeric flag as sent.
     */
    @JSONField(name = "is_enable")
    private int isEnable; // 是否开启师傅福利

    // 当前开票税率
    @JSONField(name = "now_invoice_tax_rate_value")
    private double nowInvoiceTaxRateValue;

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public double getNowInvoiceTaxRateValue() {
        return nowInvoiceTaxRateValue;
    }

    public void setNowInvoiceTaxRateValue(double nowInvoiceTaxRateValue) {
        this.nowInvoiceTaxRateValue = nowInvoiceTaxRateValue;
    }
}
