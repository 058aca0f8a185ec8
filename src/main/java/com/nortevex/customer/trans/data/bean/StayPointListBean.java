/*
 * Carries a list of stops, read from the JSON key table_list, with a separate total. The total is
 * read as sent and never checked against the size of the list.
 */
package com.nortevex.customer.trans.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * 停留点列表及总数
 */
public class StayPointListBean extends BaseBean {

    private int total;

    @JSONField(name = "table_list")
    private List<StayPointInfo> tableList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<StayPointInfo> getTableList() {
        return tableList;
    }

    public void setTableList(List<StayPointInfo> tableList) {
        this.tableList = tableList;
    }
}
