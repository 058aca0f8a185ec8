/*
 * One dated row of warehouse figures: date as a String, average duration as an Integer and on-time
 * rate as a Float. Each is boxed, so a missing value stays null.
 */
package com.nortevex.customer.mine.data.bean.opdata.Warehouse;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class WarehouseData extends BaseBean {

    private static final long serialVersionUID = -4209876436797073962L;

    private String date; // 日期
    @JSONField(name = "event_warehouse_duration_avg")
    private Integer eventWarehouseDurationAvg;// 平均入库耗时
    @JSONField(name = "event_on_time_rate")
    private Float eventOnTimeRate;// 准时入库率

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the boxed Float; unboxing it to a float throws NullPointerException if the key was
     * absent.
     */
    public Float getEventOnTimeRate() {
        return eventOnTimeRate;
    }

    public void setEventOnTimeRate(Float eventOnTimeRate) {
        this.eventOnTimeRate = eventOnTimeRate;
    }

    public Integer getEventWarehouseDurationAvg() {
        return eventWarehouseDurationAvg;
    }

    public void setEventWarehouseDurationAvg(Integer eventWarehouseDurationAvg) {
        this.eventWarehouseDurationAvg = eventWarehouseDurationAvg;
    }
}
