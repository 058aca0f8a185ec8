/*
 * Plain string key-value pair from the config, holding value and desc, with no behavior.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 配置文件 的 key-value对
 */
public class ConfigStringCommmonBean extends BaseBean {

    public String value;

    public String desc;

}
