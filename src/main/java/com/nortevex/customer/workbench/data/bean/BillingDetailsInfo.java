/*
 * Carries one set of billing detail rows under list, with a count that is read from the JSON as
 * sent and never derived from the list.
 */
package com.nortevex.customer.workbench.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * 账单明细列表
 */
public class BillingDetailsInfo extends BaseBean {

    private int count;

    private List<BillingDetailsItemBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BillingDetailsItemBean> getList() {
        return list;
    }

    public void setList(List<BillingDetailsItemBean> list) {
        this.list = list;
    }
}
