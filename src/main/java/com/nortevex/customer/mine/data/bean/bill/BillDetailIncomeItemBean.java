/*
 * Describes one income entry within BillDetailIncomeBean's list, mapped from snake_case JSON keys
 * by the JSONField annotations. Every field is a String, including actualAmount, chargePrice and
 * count, so amounts are kept as text exactly as sent, and no arithmetic is done here.
 */
package com.nortevex.customer.mine.data.bean.bill;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * project:YNCustomer
 * describe:详情-加项费 item
 */

public class BillDetailIncomeItemBean extends BaseBean {
    /**
     * opt_type_display and affect_value_display are held as display labels, not as codes.
     */
    @JSONField(name = "opt_type_display")
    private String optTypeDisplay;
    @JSONField(name = "detail_name")
    private String detailName;
    /**
     * actualAmount and chargePrice are text, so they must be parsed before any calculation.
     */
    @JSONField(name = "actual_amount")
    private String actualAmount;
    @JSONField(name = "affect_value_display")
    private String affectValueDisplay;
    @JSONField(name = "detail_desc")
    private String detailDesc;
    /**
     * report_date and created_at_display are two separate date strings, and neither is parsed
     * here.
     */
    @JSONField(name = "report_date")
    private String reportDate;
    @JSONField(name = "charge_price")
    private String chargePrice;
    /**
     * Unlike the int count in BillDetailIncomeBean, this count is a String and has no JSONField,
     * so it binds to the JSON key count.
     */
    private String count;
    @JSONField(name = "created_at_display")
    private String createdAtDisplay;

    public String getOptTypeDisplay() {
        return optTypeDisplay;
    }

    public void setOptTypeDisplay(String optTypeDisplay) {
        this.optTypeDisplay = optTypeDisplay;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getAffectValueDisplay() {
        return affectValueDisplay;
    }

    public void setAffectValueDisplay(String affectValueDisplay) {
        this.affectValueDisplay = affectValueDisplay;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(String chargePrice) {
        this.chargePrice = chargePrice;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCreatedAtDisplay() {
        return createdAtDisplay;
    }

    public void setCreatedAtDisplay(String createdAtDisplay) {
        this.createdAtDisplay = createdAtDisplay;
    }
}
