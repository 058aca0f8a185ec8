/*
 * Carries the list field on top of BaseBean, with one TransCalendarDateBean per calendar date. The
 * list stays null until it is set.
 */
package com.nortevex.customer.trans.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * 日历中日期对应的运单数量列表
 */
public class TransEventCountListBean extends BaseBean {

    private List<TransCalendarDateBean> list;
    
    public List<TransCalendarDateBean> getList() {
        return list;
    }

    public void setList(List<TransCalendarDateBean> list) {
        this.list = list;
    }
}
