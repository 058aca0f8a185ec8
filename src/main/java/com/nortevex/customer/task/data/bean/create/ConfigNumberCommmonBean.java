/*
 * Integer key with a text description, exposed through IIntKeyValue as getKeyId (value) and
 * getValue (desc); the type field plays no part in either.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;

/**
 * 配置文件  的  int  、string类型  key-value对
 */
public class ConfigNumberCommmonBean extends BaseBean implements IIntKeyValue {

    public Integer value = 0;

    public int type;

    public String desc;

    public ConfigNumberCommmonBean() {
        super();
    }

    public ConfigNumberCommmonBean(int value, String desc) {
        super();
        this.value = value;
        this.desc = desc;
    }

    @Override
    public int getKeyId() {
        // Unboxes value, so setting it to null makes this throw NullPointerException.
        return value;
    }

    @Override
    public String getValue() {
        return desc;
    }

}
