/*
 * Holds one day's order counts as parsed by fastjson. The keys total_count and on_deliver map to
 * the camel-case fields through @JSONField, while signed and unsigned match their keys directly. A
 * count the response leaves out stays at the int default of 0, so callers cannot tell a missing
 * figure from a real zero.
 */
package com.nortevex.customer.workbench.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 运单信息统计，针对工作台查询
 */
public class  OrderStatisticInfo extends BaseBean {

    /**
     * 总数
     */
    @JSONField(name = "total_count")
    private int totalCount;

    /**
     * 配送中
     */
    @JSONField(name = "on_deliver")
    private int onDeliver;

    /**
     * 已签收
     */
    private int signed;

    /**
     * 未签收
     */
    private int unsigned;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getOnDeliver() {
        return onDeliver;
    }

    public void setOnDeliver(int onDeliver) {
        this.onDeliver = onDeliver;
    }

    public int getSigned() {
        return signed;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public int getUnsigned() {
        return unsigned;
    }

    public void setUnsigned(int unsigned) {
        this.unsigned = unsigned;
    }
}
