/*
 * Cargo category with a title and a cargo type string. cargoType is set only by the one-argument
 * constructor and has no setter, while title is set through setTitle.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 货物品类实体类
 */
public class CargoTypeBean extends BaseBean {

    private String title;
    private String cargoType;

    public CargoTypeBean() {
        super();
    }

    public CargoTypeBean(String cargoType) {
        super();
        this.cargoType = cargoType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCargoType() {
        return cargoType;
    }

}
