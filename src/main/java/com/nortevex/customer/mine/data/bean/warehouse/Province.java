/*
 * One province with id, name and its list of cities, forming the middle level of the area tree.
 */
package com.nortevex.customer.mine.data.bean.warehouse;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

public class Province extends BaseBean {

    private int id;

    private String name;

    /**
     * Stays null until set, so a province without city data yields null here rather than an empty
     * list.
     */
    private List<City> cities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
