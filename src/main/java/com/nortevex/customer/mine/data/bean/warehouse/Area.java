/*
 * Root of the province, city and district tree, holding the province list.
 */
package com.nortevex.customer.mine.data.bean.warehouse;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * 省市区三级数据
 */
public class Area extends BaseBean {

    private List<Province> provinces;

    public List<Province> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
    }
}
