/*
 * An integer-keyed option with a description, exposed through IIntKeyValue as value and desc.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;
import com.nortevex.customer.bean.interfaces.IIntKeyValue;

/**
 * 常用配置信息bean，Int类型
 *
 */
public class ConfigNumberCommmonBean extends BaseBean implements IIntKeyValue {

    /**
     * Leaves value at its default of 0 and desc null.
     */
    public ConfigNumberCommmonBean() {

    }

    public ConfigNumberCommmonBean(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer value = 0;

    public String desc;

    public int type;

    @Override
    public int getKeyId() {
        // Unboxes value, which starts at 0, but a null assigned later would throw
        // NullPointerException here.
        return value;
    }

    @Override
    public String getValue() {
        return desc;
    }
}
