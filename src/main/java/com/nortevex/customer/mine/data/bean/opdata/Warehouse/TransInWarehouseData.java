/*
 * Combines a WarehouseSummary with a list of WarehouseData rows read from trans_in_warehouse.
 * summary has no JSONField, so it binds under its own name.
 */
package com.nortevex.customer.mine.data.bean.opdata.Warehouse;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

public class TransInWarehouseData extends BaseBean {

    private static final long serialVersionUID = 1739261055875484337L;

    private WarehouseSummary summary;

    @JSONField(name = "trans_in_warehouse")
    private List<WarehouseData> transInWarehouse;

    /**
     * Returns the stored list itself, or null when trans_in_warehouse was absent, so iterate only
     * after a null check.
     */
    public List<WarehouseData> getTransInWarehouse() {
        return transInWarehouse;
    }

    public void setTransInWarehouse(List<WarehouseData> transInWarehouse) {
        this.transInWarehouse = transInWarehouse;
    }

    public WarehouseSummary getSummary() {
        return summary;
    }

    public void setSummary(WarehouseSummary summary) {
        this.summary = summary;
    }
}
