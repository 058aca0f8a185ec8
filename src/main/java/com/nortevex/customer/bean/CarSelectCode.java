/*
 * Filter set for car selection whose string filters start as empty strings and whose driver_id and
 * warehouse_id start at -1, so a new instance carries no null values.
 */
package com.nortevex.customer.bean;

import java.io.Serializable;

public class CarSelectCode implements Serializable {
    public String tender_type = "";
    public String is_addition = "";
    public String event_type = "";
    public String starttime = "";
    public String endtime = "";
    /**
     * 显示什么司机
     **/
    public int driver_id = -1;
    /**
     * 显示什么仓库
     **/
    public int warehouse_id = -1;

}
