/*
 * Holds one page of the waybill list as parsed by fastjson, together with the paging totals and
 * the count for each status. @JSONField binds the server's snake_case keys to camelCase fields.
 * Fields without the annotation, such as signed and unsigned, bind to keys of their own name.
 */
package com.nortevex.customer.order.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * 运单列表: 当前页的运单及各状态的数量
 */
public class OrderListBean extends BaseBean {

    /**
     * Null when the response has no list key, so callers must check before iterating.
     */
    private List<OrderListItemBean> list;
    /**
     * The int totals read as 0 when their keys are missing; they are taken as sent and never
     * checked against the size of list.
     */
    @JSONField(name = "total_count")
    private int totalCount;
    @JSONField(name = "total_page")
    private int totalPage;
    @JSONField(name = "on_deliver")
    private int onDeliver;
    private int signed;
    private int unsigned;

    public List<OrderListItemBean> getList() {
        return list;
    }

    public void setList(List<OrderListItemBean> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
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
