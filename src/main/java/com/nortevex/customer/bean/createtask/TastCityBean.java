/*
 * Describes a city by name, id and level, and says whether traffic restrictions apply there.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

public class TastCityBean extends BaseBean {

    // 城市名称
    public String name;

    // 城市id
    public int id;

    // 城市级别
    public int type;

    // 限行
    public boolean traffic_limit;
}
