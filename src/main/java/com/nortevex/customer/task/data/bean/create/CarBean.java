/*
 * Car type entry for config lists. Equality and hash use only name, while IIntKeyValue exposes
 * ctid as the key and name as the value.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;

public class CarBean extends BaseBean implements IIntKeyValue {

    private static final long serialVersionUID = 3533199170971814138L;

    public Integer ctid;

    public String name;

    public int type = 0;

    public int group;

    public CarBean() {
        super();
    }

    /**
     * Stores the _id argument in type; ctid stays unset.
     */
    public CarBean(Integer _id, String name) {
        super();
        this.type = _id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Two cars with the same name are equal whatever their ctid, type or group, so a HashSet
        // keeps only one of them.
        CarBean bean = (CarBean) o;
        if (name != null) {
            return name.equals(bean.name);
        } else {
            return bean.name == null;
        }

    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    /**
     * Unboxes ctid, so a null ctid throws NullPointerException.
     */
    @Override
    public int getKeyId() {
        return ctid;
    }

    @Override
    public String getValue() {
        return name;
    }

}
