/*
 * City or district entry whose equality and hash both depend on the id and name together.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 任务目的地和中转点
 */
public class TaskCityBean extends BaseBean {
	/**
	 * 目的地地址id
	 */
	public int id;

	/**
	 * 目的地地址名称
	 */
	public String name;

	/**
	 * 0=市,1=区县
	 */
	public int type;

	/**
	 * 受限默认为false,不受限状态true
	 */
	public boolean traffic_limit;

	/**
	 * name must be non-null here, because it is dereferenced whenever the other object is a
	 * TaskCityBean with the same id.
	 */
	@Override
	public boolean equals(Object o) {
		// 参数需要为城市对象，并且id和城市名字要完全相同才认为相同
		return (o == this) || ((o instanceof TaskCityBean)
				&& (id == ((TaskCityBean) o).id) && name.equals(((TaskCityBean) o).name));
	}

	@Override
	public int hashCode() {
		// Adds the id to the name's hash; for id 3 and name "A", this gives 3 + 65 = 68.
		return Integer.valueOf(id).hashCode() + name.hashCode();
	}
}
