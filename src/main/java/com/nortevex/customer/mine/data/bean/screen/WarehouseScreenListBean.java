/*
 * Carries the warehouse list from the JSON key "warehouse_list" as an array of Integer values.
 */
package com.nortevex.customer.mine.data.bean.screen;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * @Description: 仓库列表Bean
 */
public class WarehouseScreenListBean extends BaseBean {

    @JSONField(name = "warehouse_list")
    private Integer[] warehouseArray;

    /**
     * Returns the stored array itself, so writing to it changes this bean.
     */
    public Integer[] getWarehouseArray() {
        return warehouseArray;
    }

    public void setWarehouseArray(Integer[] warehouseList) {
        this.warehouseArray = warehouseList;
    }
}
