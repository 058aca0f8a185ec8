/*
 * A serializable key/value pair of strings holding one custom parameter, with getters and setters.
 */
package com.nortevex.customer.base.loghelper.bean;

import java.io.Serializable;

/**
 * 自定义参数: 一对 key/value, kept inside the log beans as a serialized blob.
 */
public class AdditionBean implements Serializable {

    /**
     * Kept fixed so that stored serialized copies still read back after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -2318005532817431361L;

    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
