/*
 * Serializable selection entry: a name, a vehicle type string and an int action code.
 */
package com.nortevex.customer.bean;

import java.io.Serializable;

public class CarSelect implements Serializable {
    /**
     * 名称
     */
    public String name;
    /**
     * 车辆类型
     */
    public String types;
    public int action;
}
