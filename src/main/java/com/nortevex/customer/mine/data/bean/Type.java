/*
 * A feedback type as code and display name, filled from server JSON.
 */
package com.nortevex.customer.mine.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 反馈类型
 */
public class Type extends BaseBean {

    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
