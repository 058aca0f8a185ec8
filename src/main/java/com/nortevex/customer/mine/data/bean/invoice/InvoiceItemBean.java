/*
 * Plain data holder for one invoice row, filled by fastjson from JSON whose snake_case keys are
 * mapped onto the camelCase fields through @JSONField. InvoiceAdapter reads it to draw a list row
 * and then passes the whole bean to InvoiceDetailActivity as the "data" Intent extra, so the class
 * must stay passable as an extra through whatever BaseBean implements. The getters and setters
 * only read and write their field; they add no checks and no conversion.
 */
package com.nortevex.customer.mine.data.bean.invoice;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class InvoiceItemBean extends BaseBean {

    private String header;
    /**
     * Shown by InvoiceAdapter inside the format_billing_date string exactly as received; no date
     * parsing is done here.
     */
    @JSONField(name = "receipt_date")
    private String receiptDate;
    /**
     * Kept as a float, and InvoiceAdapter turns it into text with String.valueOf, so 12.5 is shown
     * as "12.5", not "12.50".
     */
    @JSONField(name = "receipt_money_display")
    private float receiptMoneyDisplay;
    @JSONField(name = "receipt_no")
    private String receiptNo;
    @JSONField(name = "receipt_company_display")
    private String receiptCompanyDisplay;
    @JSONField(name = "type_display")
    private String typeDisplay;
    @JSONField(name = "tax_rate_display")
    private String taxRateDisplay;
    /**
     * Can hold several dates separated by commas: InvoiceAdapter replaces each "," with "、\n", so
     * "a,b" is shown on two lines; a null value would make that replace call throw.
     */
    @JSONField(name = "bill_date")
    private String billDate;
    @JSONField(name = "bill_id")
    private String billId;
    /**
     * Float, like receiptMoneyDisplay, but InvoiceAdapter passes the float itself to the
     * format_billing_money and format_yuan strings instead of a String.valueOf result.
     */
    @JSONField(name = "bill_money_display")
    private float billMoneyDisplay;
    @JSONField(name = "bill_code")
    private String billCode;
    @JSONField(name = "receipt_content")
    private String receiptContent;
    /**
     * The addition_* values, including price and amount, are kept as strings exactly as delivered,
     * so nothing here parses or totals them.
     */
    @JSONField(name = "addition_specific")
    private String additionSpecific;
    @JSONField(name = "addition_unit")
    private String additionUnit;
    @JSONField(name = "addition_unit_price")
    private String additionUnitPrice;
    @JSONField(name = "addition_amount")
    private String additionAmount;
    @JSONField(name = "addition_memo")
    private String additionMemo;
    /**
     * Delivery details; InvoiceAdapter does not read them, so they only matter to code that
     * receives the bean through the Intent.
     */
    @JSONField(name = "express_company")
    private String expressCompany;
    @JSONField(name = "express_number")
    private String expressNumber;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public float getReceiptMoneyDisplay() {
        return receiptMoneyDisplay;
    }

    public void setReceiptMoneyDisplay(float receiptMoneyDisplay) {
        this.receiptMoneyDisplay = receiptMoneyDisplay;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getReceiptCompanyDisplay() {
        return receiptCompanyDisplay;
    }

    public void setReceiptCompanyDisplay(String receiptCompanyDisplay) {
        this.receiptCompanyDisplay = receiptCompanyDisplay;
    }

    public String getTypeDisplay() {
        return typeDisplay;
    }

    public void setTypeDisplay(String typeDisplay) {
        this.typeDisplay = typeDisplay;
    }

    public String getTaxRateDisplay() {
        return taxRateDisplay;
    }

    public void setTaxRateDisplay(String taxRateDisplay) {
        this.taxRateDisplay = taxRateDisplay;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public float getBillMoneyDisplay() {
        return billMoneyDisplay;
    }

    public void setBillMoneyDisplay(float billMoneyDisplay) {
        this.billMoneyDisplay = billMoneyDisplay;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getReceiptContent() {
        return receiptContent;
    }

    public void setReceiptContent(String receiptContent) {
        this.receiptContent = receiptContent;
    }

    public String getAdditionSpecific() {
        return additionSpecific;
    }

    public void setAdditionSpecific(String additionSpecific) {
        this.additionSpecific = additionSpecific;
    }

    public String getAdditionUnit() {
        return additionUnit;
    }

    public void setAdditionUnit(String additionUnit) {
        this.additionUnit = additionUnit;
    }

    public String getAdditionUnitPrice() {
        return additionUnitPrice;
    }

    public void setAdditionUnitPrice(String additionUnitPrice) {
        this.additionUnitPrice = additionUnitPrice;
    }

    public String getAdditionAmount() {
        return additionAmount;
    }

    public void setAdditionAmount(String additionAmount) {
        this.additionAmount = additionAmount;
    }

    public String getAdditionMemo() {
        return additionMemo;
    }

    public void setAdditionMemo(String additionMemo) {
        this.additionMemo = additionMemo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

}
