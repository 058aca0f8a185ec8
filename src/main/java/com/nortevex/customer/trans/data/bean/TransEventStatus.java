/*
 * Describes one waybill status as a filter tag: its status code, its name, how many waybills have
 * it, and whether it is selected in the current filter.
 */
package com.nortevex.customer.trans.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 运单状态标签：状态码、名称、数量，以及在筛选中是否选中
 */
public class TransEventStatus extends BaseBean {

    private int status;

    private String name;

    private int count;

    /**
     * Client-side state: it starts false in both constructors and is changed only through
     * setSelected.
     */
    private boolean selected;

    public TransEventStatus() {
    }

    /**
     * Builds a tag in code from a name and a code; count stays 0 until it is set.
     */
    public TransEventStatus(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
