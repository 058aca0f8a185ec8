/*
 * Carries three sources of cargo types from the server: the full list and the recent choices as
 * string arrays, and the customer's default as a single string. A key missing from the JSON leaves
 * its field null.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 货物类型配置：全部类型、最近选择的类型、客户默认的类型
 */
public class CargoTypeConfigBean extends BaseBean {

    private String[] list;

    private String[] latest;

    private String customer;

    public String[] getList() {
        return list;
    }

    public void setList(String[] list) {
        this.list = list;
    }

    public String[] getLatest() {
        return latest;
    }

    public void setLatest(String[] latest) {
        this.latest = latest;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }
}
