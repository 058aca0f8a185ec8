/*
 * Holds the insurance choice for a task being created. fastjson maps the private fields to
 * snake_case JSON keys through @JSONField, and the getters and setters store and return values
 * without any checks. The insure way field is meant to carry one of the two constants below, 100
 * or 200.
 */
package com.nortevex.customer.task.data.bean.create;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class InsuranceInfo extends BaseBean {

    private static final long serialVersionUID = -3923933898893073042L;

    /**
     * 不勾选 保险方式
     */
    public static final int INSURE_WAY_CONTRACT = 100;

    /**
     * 勾选 保险方式
     */
    public static final int INSURE_WAY_LINE = 200;

    /**
     * 扣费方式
     */
    @JSONField(name = "charge_type")
    private int chargeType;

    /**
     * 100表示不勾选保险，按运输合同，200表示勾选保险，按100%货值计费
     */
    @JSONField(name = "insure_way")
    private int insureWay;

    /**
     * 保额
     */
    @JSONField(name = "sum_insured")
    private long sumInsured;

    private String desc;

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public int getInsureWay() {
        return insureWay;
    }

    public void setInsureWay(int insureWay) {
        this.insureWay = insureWay;
    }

    /**
     * The insured sum is a long here, while ValueInsurance keeps its sum as an int.
     */
    public long getSumInsured() {
        return sumInsured;
    }

    public void setSumInsured(long sumInsured) {
        this.sumInsured = sumInsured;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


}
