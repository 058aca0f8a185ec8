/*
 * Describes one income line of a data report: name, description, count, display strings for unit
 * price and actual amount, and an incomesType. DataReportAdapter shows it and hands the whole bean
 * through an Intent to BillingDetailsActivity, which uses detailId to fetch the billing rows.
 */
package com.nortevex.customer.workbench.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 数据报表收入详情
 *
 */
public class ReportIncomesBean extends BaseBean {

    /**
     * These are the values for incomesType, which DataReportInfo's list setters write. A bean that
     * never passes through them keeps 0 and so counts as INCOMES_TYPE_BUSINESS, the only type that
     * DataReportAdapter lets open billing details.
     */
    public static final int INCOMES_TYPE_BUSINESS = 0;
    public static final int INCOMES_TYPE_ADDITIONAL = 1;
    public static final int INCOMES_TYPE_WELFARE = 2;

    private int id;
    // 类型
    private int incomesType;

    /**
     * BillingDetailsActivity sends this as the line's id when it requests its billing rows page by
     * page.
     */
    @JSONField(name = "detail_id")
    private int detailId;
    @JSONField(name = "detail_name")
    private String detailName;
    @JSONField(name = "detail_desc")
    private String detailDesc;
    /**
     * Shown as the count both in the report row and in the billing details header.
     */
    private int count;
    @JSONField(name = "charge_price_display")
    private String chargePriceDisplay;
    @JSONField(name = "actual_amount_display")
    private String actualAmountDisplay;


    public String getActualAmountDisplay() {
        return actualAmountDisplay;
    }

    public String getChargePriceDisplay() {
        return chargePriceDisplay;
    }

    public int getCount() {
        return count;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public int getDetailId() {
        return detailId;
    }

    public String getDetailName() {
        return detailName;
    }

    public int getId() {
        return id;
    }

    public int getIncomesType() {
        return incomesType;
    }

    public void setActualAmountDisplay(String actualAmountDisplay) {
        this.actualAmountDisplay = actualAmountDisplay;
    }

    public void setChargePriceDisplay(String chargePriceDisplay) {
        this.chargePriceDisplay = chargePriceDisplay;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncomesType(int incomesType) {
        this.incomesType = incomesType;
    }

}
