/*
 * Holds one compensation term entirely as strings, including the maximum pay value, so no numeric
 * checks are made.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 货损补偿  实体
 */
public class CompensateTerm extends BaseBean {

    public String maximum_pay_value;
    public String pay_value_display;
    public String remedy;
    public String scene;
    public String scene_disc; // 场景描述

}
