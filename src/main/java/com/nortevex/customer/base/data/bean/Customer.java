/*
 * Customer profile that fastjson deserializes. Public snake_case fields are bound by their own
 * names. The nested contacts, features and account details are private camelCase fields: their
 * @JSONField names link them to the JSON keys, and code reaches them through the getter/setter
 * pairs. Many flags and numbers use the boxed types Boolean or Integer, so they stay null when the
 * JSON has no value for them. The one exception is is_open_contract, which starts as false.
 * CustomerInfo reads fields from this class to build its display rows.
 */
package com.nortevex.customer.base.data.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Customer implements Serializable {
    /**
     * Java serialization checks this fixed id, so instances written earlier can still be read
     * after compatible edits to the class.
     */
    static final long serialVersionUID = 5088975998196867143L;
    public String stel; // 客服电话
    public String bank; // 银行名称
    public String post_code; // 邮政编码
    public String city; // 所在城市
    public String login_name; //登录名称
    public String tclo; // 行业

    public String trade;
    public String vas_sop_spp_display; // sop服务和费率
    public String com_name; // 公司名称
    public Integer finance_pay_type;

    public String frozen_msg; // 账号冻结提示信息

    public String name; // 联系人
    public String contact;
    public String mobile; // 联系人电话
    public String post_addr; // 邮寄地址
    /**
     * CustomerInfo shows this value as the customer number, using String.valueOf.
     */
    public int cuid; // 用户id
    public String bank_account_name; // 开户名
    public String bank_account_num; // 账号
    /**
     * This is the only Boolean here with an initial value. All the others begin as null.
     */
    public Boolean is_open_contract = false;

    public Contact getSalesInfo() {
        return salesInfo;
    }

    public void setSalesInfo(Contact salesInfo) {
        this.salesInfo = salesInfo;
    }

    public Contact getMainBidMgrInfo() {
        return mainBidMgrInfo;
    }

    public void setMainBidMgrInfo(Contact mainBidMgrInfo) {
        this.mainBidMgrInfo = mainBidMgrInfo;
    }

    public Contact getQualityMgrInfo() {
        return qualityMgrInfo;
    }

    public void setQualityMgrInfo(Contact qualityMgrInfo) {
        this.qualityMgrInfo = qualityMgrInfo;
    }

    public Contact getProjectOperationMgrInfo() {
        return projectOperationMgrInfo;
    }

    public void setProjectOperationMgrInfo(Contact projectOperationMgrInfo) {
        this.projectOperationMgrInfo = projectOperationMgrInfo;
    }

    public String cargo_insurance_rate; // 客户保价费率
    public Boolean temp_ctrl_enabled; // 高温保障系统
    public Boolean is_have_cargo_insurance; // 是否是客户保价
    /**
     * CustomerInfo shows only the first element of this array.
     */
    public Vass[] vas_display_for_api;
    public String sop_spp;
    public String sales;

    private Features features;

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    /**
     * The annotation maps the JSON key main_bid_mgr_info onto this private field. The public
     * main_bid_mgr string below is a separate value.
     */
    @JSONField(name = "main_bid_mgr_info")
    private Contact mainBidMgrInfo;
    public String main_bid_mgr ;
    public String sop_bts;
    public String session_id;
    public String bank_display;
    public Boolean have_sop;
    public Integer is_fengzhuang_customer;
    public String quality_mgr;
    public String[] tels;
    public String bid_mgr;
    @JSONField(name = "sales_info")
    private Contact salesInfo;

    @JSONField(name = "quality_mgr_info")
    private Contact qualityMgrInfo;

    @JSONField(name = "project_operation_mgr_info")
    private Contact projectOperationMgrInfo;

    /**
     * 核心账户信息
     */
    @JSONField(name = "account_info")
    private AccountInfo accountInfo;

    /**
     * account_type and account_id are bound into int fields, so they read 0 when the JSON does not
     * contain them.
     */
    @JSONField(name = "account_type")
    private int accountType;
    @JSONField(name = "account_id")
    private int accountId;

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}
