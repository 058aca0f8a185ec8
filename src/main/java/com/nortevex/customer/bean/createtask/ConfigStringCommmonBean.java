/*
 * A string value paired with its description text.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

/**
 * 常用配置信息bean，string类型
 *
 */
public class ConfigStringCommmonBean extends BaseBean {

    public String value;

    public String desc;

}
