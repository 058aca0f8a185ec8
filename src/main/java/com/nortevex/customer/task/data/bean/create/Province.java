/*
 * A province with its id, its name and the list of TaskCityBean entries under it.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * 获取全国的所有市区县
 */
public class Province extends BaseBean {
	public int id;
	public String name;
	public List<TaskCityBean> cities;
}
