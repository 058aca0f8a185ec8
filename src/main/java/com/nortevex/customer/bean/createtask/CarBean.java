/*
 * Describes one vehicle type for a task and exposes ctid and name as the integer key and text
 * value that IIntKeyValue asks for.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;
import com.nortevex.customer.bean.interfaces.IIntKeyValue;

/**
 * Task对象的cars属性的对象.
 *
 */
public class CarBean extends BaseBean implements IIntKeyValue {

    public Integer ctid;

    public String name;

    public Integer rank;

    public Integer subsidy;

    public String group;

    public Integer type = 0;

    //是否选中 0 未选中
    public Integer select = 0;


    @Override
    public boolean equals(Object o) {
        // Equality depends on name alone, so two cars with the same name but different ctid or
        // select compare equal.
        CarBean car = (CarBean)o;
        return name.equals(car.name);
    }

    @Override
    public int getKeyId() {
        // Unboxes ctid, so a null ctid throws NullPointerException.
        return ctid;
    }

    @Override
    public String getValue() {
        return name;
    }

}
