/*
 * Holds the warehouse list for the picker. It stays null until set.
 */
package com.nortevex.customer.mine.data.bean.warehouse;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

public class WarehouseList extends BaseBean {

    private List<Warehouse> list;

    public List<Warehouse> getList() {
        return list;
    }

    public void setList(List<Warehouse> list) {
        this.list = list;
    }
}
