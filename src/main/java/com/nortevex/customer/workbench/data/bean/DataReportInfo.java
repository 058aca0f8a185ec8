/*
 * Carries a data report response: a total, a date, two int flags and three income lists. Each list
 * setter stores its list and then stamps every element with the matching ReportIncomesBean type
 * constant. The type that DataReportAdapter uses to decide whether a row opens billing details
 * therefore comes from the JSON list an item arrived in, not from the item's own JSON.
 */
package com.nortevex.customer.workbench.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * 数据报表
 *
 */
public class DataReportInfo extends BaseBean {

    /**
     * Stored as received, like showReportDetail; this class does not interpret either value.
     */
    @JSONField(name = "not_show_reason")
    private int notShowReason;

    @JSONField(name = "income_total_display")
    private String incomeTotalDisplay;

    @JSONField(name = "recent_date")
    private String recentDate;

    @JSONField(name = "show_report_detail")
    private int showReportDetail;

    /**
     * The three lists hold the same bean type and are told apart only by the incomesType their
     * setters write.
     */
    @JSONField(name = "business_incomes")
    private List<ReportIncomesBean> businessIncomes;

    @JSONField(name = "additional_incomes")
    private List<ReportIncomesBean> additionalIncomes;

    @JSONField(name = "welfare_incomes")
    private List<ReportIncomesBean> welfareIncomes;


    public List<ReportIncomesBean> getAdditionalIncomes() {
        return additionalIncomes;
    }

    public List<ReportIncomesBean> getBusinessIncomes() {
        return businessIncomes;
    }

    public String getIncomeTotalDisplay() {
        return incomeTotalDisplay;
    }

    public int getNotShowReason() {
        return notShowReason;
    }

    public String getRecentDate() {
        return recentDate;
    }

    public int getShowReportDetail() {
        return showReportDetail;
    }

    public List<ReportIncomesBean> getWelfareIncomes() {
        return welfareIncomes;
    }


    /**
     * Tagging happens only here, at set time. Items added to the list afterwards keep incomesType
     * 0, which reads as business. The loop walks the stored reference, so the element objects the
     * caller passed in are the ones changed.
     */
    public void setAdditionalIncomes(List<ReportIncomesBean> additionalIncomes) {
        this.additionalIncomes = additionalIncomes;

        for (ReportIncomesBean incomesBean : this.additionalIncomes) {
            incomesBean.setIncomesType(ReportIncomesBean.INCOMES_TYPE_ADDITIONAL);
        }
    }

    public void setBusinessIncomes(List<ReportIncomesBean> businessIncomes) {
        this.businessIncomes = businessIncomes;

        for (ReportIncomesBean incomesBean : this.businessIncomes) {
            incomesBean.setIncomesType(ReportIncomesBean.INCOMES_TYPE_BUSINESS);
        }
    }

    public void setIncomeTotalDisplay(String incomeTotalDisplay) {
        this.incomeTotalDisplay = incomeTotalDisplay;
    }

    public void setNotShowReason(int notShowReason) {
        this.notShowReason = notShowReason;
    }

    public void setRecentDate(String recentDate) {
        this.recentDate = recentDate;
    }

    public void setShowReportDetail(int showReportDetail) {
        this.showReportDetail = showReportDetail;
    }

    public void setWelfareIncomes(List<ReportIncomesBean> welfareIncomes) {
        this.welfareIncomes = welfareIncomes;

        for (ReportIncomesBean incomesBean : this.welfareIncomes) {
            incomesBean.setIncomesType(ReportIncomesBean.INCOMES_TYPE_WELFARE);
        }
    }
}
