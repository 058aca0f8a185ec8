/*
 * Cost figures for one vehicle type, the shared fields coming from Cost.
 */
package com.nortevex.customer.mine.data.bean.opdata.cost;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 某一车型的运输支出
 */
public class CarTypeCost extends Cost {

    /**
     * Maps the snake_case JSON key onto this field.
     */
    @JSONField(name = "car_type_name")
    private String carTypeName;

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }
}
