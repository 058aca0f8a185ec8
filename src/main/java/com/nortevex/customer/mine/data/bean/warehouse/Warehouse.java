/*
 * A warehouse entry for selection, holding its id and display name.
 */
package com.nortevex.customer.mine.data.bean.warehouse;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 仓库id和名字，仓库选择用；id -1 表示全部仓库
 */
public class Warehouse extends BaseBean {

    /**
     * Maps the JSON key warehouse_id. As an int it reads 0 when unset, which differs from the
     * all-warehouses value.
     */
    @JSONField(name = "warehouse_id")
    private int warehouseId;

    private String name;

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
