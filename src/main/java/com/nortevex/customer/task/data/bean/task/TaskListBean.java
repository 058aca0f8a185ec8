/*
 * Maps a task list response through fastjson: a total count, four finding-driver counts, and the
 * TaskItemBean list. Each count is bound by an @JSONField name and defaults to 0 when its key is
 * missing. The list has no annotation, so it binds by its own name and stays null when absent.
 */
package com.nortevex.customer.task.data.bean.task;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

public class TaskListBean extends BaseBean {

	/**
	 * Total across the whole result, as opposed to the size of list, which holds only the items
	 * returned.
	 */
	@JSONField(name = "total_count")
	private int totalCount;

	/**
	 * The three counts below are separate keys, and nothing here checks whether they add up to
	 * this one.
	 */
	@JSONField(name = "finding_driver_all_count")
	private int findingDriverAllCount;

	@JSONField(name = "finding_driver_have_bids_count")
	private int findingDriverHaveBidsCount;

	@JSONField(name = "finding_driver_no_bids_count")
	private int findingDriverNoBidsCount;

	@JSONField(name = "finding_driver_dispatch_count")
	private int findingDriverDispatchCount;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getFindingDriverAllCount() {
		return findingDriverAllCount;
	}

	public void setFindingDriverAllCount(int findingDriverAllCount) {
		this.findingDriverAllCount = findingDriverAllCount;
	}

	public int getFindingDriverHaveBidsCount() {
		return findingDriverHaveBidsCount;
	}

	public void setFindingDriverHaveBidsCount(int findingDriverHaveBidsCount) {
		this.findingDriverHaveBidsCount = findingDriverHaveBidsCount;
	}

	public int getFindingDriverNoBidsCount() {
		return findingDriverNoBidsCount;
	}

	public void setFindingDriverNoBidsCount(int findingDriverNoBidsCount) {
		this.findingDriverNoBidsCount = findingDriverNoBidsCount;
	}

	public int getFindingDriverDispatchCount() {
		return findingDriverDispatchCount;
	}

	public void setFindingDriverDispatchCount(int findingDriverDispatchCount) {
		this.findingDriverDispatchCount = findingDriverDispatchCount;
	}

	public List<TaskItemBean> getList() {
		return list;
	}

	public void setList(List<TaskItemBean> list) {
		this.list = list;
	}

	/**
	 * Declared after its accessors; list must be checked for null before iterating.
	 */
	private List<TaskItemBean> list;
}
