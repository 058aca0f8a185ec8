/*
 * Holds summary figures for warehouse entry, all as Strings: an average duration and an on-time
 * rate, each paired with a total string that the field comments call tips text. Plain getters and
 * setters, with no parsing or checks.
 */
package com.nortevex.customer.mine.data.bean.opdata.Warehouse;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class WarehouseSummary extends BaseBean {

    private static final long serialVersionUID = 2447662343802777083L;

    /**
     * Same key as the Integer field in WarehouseData, but typed String here, so the two can't be
     * compared without parsing.
     */
    @JSONField(name = "event_warehouse_duration_avg")
    private String eventWarehouseDurationAvg;

    @JSONField(name = "warehouse_duration_avg_total")
    private String warehouseDurationAvgTotal; // tips信息，平均入库耗时

    @JSONField(name = "event_on_time_rate")
    private String eventOnTimeRate;

    @JSONField(name = "event_on_time_rate_total")
    private String eventOnTimeRateTotal; // tips信息，准时入库率

    public String getEventWarehouseDurationAvg() {
        return eventWarehouseDurationAvg;
    }

    public void setEventWarehouseDurationAvg(String eventWarehouseDurationAvg) {
        this.eventWarehouseDurationAvg = eventWarehouseDurationAvg;
    }

    public String getWarehouseDurationAvgTotal() {
        return warehouseDurationAvgTotal;
    }

    public void setWarehouseDurationAvgTotal(String warehouseDurationAvgTotal) {
        this.warehouseDurationAvgTotal = warehouseDurationAvgTotal;
    }

    public String getEventOnTimeRate() {
        return eventOnTimeRate;
    }

    public void setEventOnTimeRate(String eventOnTimeRate) {
        this.eventOnTimeRate = eventOnTimeRate;
    }

    public String getEventOnTimeRateTotal() {
        return eventOnTimeRateTotal;
    }

    public void setEventOnTimeRateTotal(String eventOnTimeRateTotal) {
        this.eventOnTimeRateTotal = eventOnTimeRateTotal;
    }
}
