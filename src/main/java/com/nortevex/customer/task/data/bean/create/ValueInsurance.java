/*
 * Insured-value option with a code, an insured sum, a preformatted price string and a description.
 * sum_insured and price_display are mapped by @JSONField, while code and desc use their own names.
 * The getters and setters hold the values without checks.
 */
package com.nortevex.customer.task.data.bean.create;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class ValueInsurance extends BaseBean {

    private static final long serialVersionUID = 7273430123941364445L;
    private int code;

    @JSONField(name = "sum_insured")
    private int sumInsured;

    @JSONField(name = "price_display")
    private String priceDisplay;

    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * This sum is an int, so the largest value it can hold is 2147483647, unlike the long sum in
     * InsuranceInfo.
     */
    public int getSumInsured() {
        return sumInsured;
    }

    public void setSumInsured(int sumInsured) {
        this.sumInsured = sumInsured;
    }

    public String getPriceDisplay() {
        return priceDisplay;
    }

    public void setPriceDisplay(String priceDisplay) {
        this.priceDisplay = priceDisplay;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
