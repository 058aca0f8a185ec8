/*
 * The list of drivers together with a total count bound from the total_count key.
 */
package com.nortevex.customer.base.data.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * 司机列表
 *
 */
public class Drivers extends BaseBean {
    public ArrayList<DriverOnduty> drivers;
    @JSONField(name = "total_count")
    public int totalCount;
}
