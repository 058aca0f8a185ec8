/*
 * Wraps the list of OrderData entries making up one day's rejection breakdown.
 */
package com.nortevex.customer.mine.data.bean.opdata.order;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * 某一天未签收各原因的数据
 */
public class OrderReject extends BaseBean {

    private List<OrderData> list;

    public List<OrderData> getList() {
        return list;
    }

    public void setList(List<OrderData> list) {
        this.list = list;
    }
}
