/*
 * Holds one transport event as fastjson parses it. The public snake_case fields take their JSON
 * keys from their own names, and the three private fields take them from @JSONField. Through
 * ITransEventSubItem and IDriverDetailId it hands these fields to shared list and detail code.
 * String IDs and statuses are turned into ints with StringUtil.string2Int. It nests the driver,
 * the addition events and the rescue events, and the rescue events are again TransEvent objects.
 * Equality and hashing use eight of the string fields, so two events that differ only in
 * trans_event_id, driver, bids or nested lists count as equal.
 */
package com.nortevex.customer.trans.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.interfaces.IDriverDetailId;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.driver.data.bean.BidInfo;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.trans.data.interfaces.ITransEventSubItem;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable comes both directly and through ITransEventSubItem, so every field type held here
 * must be serializable as well.
 */
public class TransEvent implements IDriverDetailId, ITransEventSubItem, Serializable {

	private static final long serialVersionUID = -3444485522596348167L;

	public String trans_event_id; // 事件运单id(integer)

	public Integer customer_id; // 客户ID(integer)

	public String sop_display; // 第几趟文字显示(string)

	public String warehouse_id; // 仓库id(integer)

	public String event_status; // 事件状态(integer)

	public String event_status_display; // 事件状态展示(string)

	public String work_begin_time; // 作业开始时间(string)

	public String warehouse_name; // 仓库名(string)

	public String line_name; // 线路名称(string)

	public String task_type; // 任务类型(integer)

	public String task_type_display; // 任务类型展示(string)

	public String selected_bid_id; // 中标ID(integer)

	public String selected_bid_status; // 中标状态值(integer)

	public String selected_bid_status_display; // 中标状态展示(string)

	public String cprice_per_day; // 日报校验值(string)

	public String cprice_per_day_display; // 日报展示(string)

	public List<String> operation_buttons; // 操作按钮组(array)

	public DriverInfo driver;
	public List<AdditionEvent> addition_events; // 加挂运单集合(array)
	/**
	 * Each rescue entry is a full TransEvent, so it can hold rescue events of its own.
	 */
	public List<TransEvent> rescue_events; // 救援运单集合(array)
	public String trans_task_id; // 任务id

	/**
	 * A primitive, so a missing JSON key leaves it false; getInsuranceIcon boxes it and never
	 * returns null.
	 */
	public boolean insurance_icon;

	public WareHouseTransEvent warehouse; // 仓库信息

	/**
	 * The private field is renamed to the check_in_time JSON key. The getter and setter below
	 * expose it under camelCase names.
	 */
	@JSONField(name = "check_in_time")
	private String checkInTime; // check_in_time
	
	@JSONField(name = "complete_time")
	private String completeTime; // complete_time

	@JSONField(name = "gps_location")
	private GpsLocationInfo gpsLocation;

	public TransEvent() {
	}

	@Override
	public List<String> getOperationButtons() {
		return this.operation_buttons;
	}

	@Override
	public Boolean isAddition() {
		return false;
	}

	@Override
	public int getEventStatus() {
		return StringUtil.string2Int(this.event_status);
	}

	@Override
	public String sopDisplay() {
		return this.sop_display;
	}

	@Override
	public String getBeginTime() {
		return this.work_begin_time;
	}

	@Override
	public String getEventStatusDisplay() {
		return event_status_display;
	}

	@Override
	public int fromWhere() {
		return 0;
	}

	@Override
	public int getTransEventId() {
		return StringUtil.string2Int(this.trans_event_id);
	}

	@Override
	public int getTaskId() {
		return StringUtil.string2Int(this.trans_task_id);
	}

	@Override
	public int getBidId() {
		return StringUtil.string2Int(this.selected_bid_id);
	}

	@Override
	public int getBidStatus() {
		return StringUtil.string2Int(this.selected_bid_status);
	}

	@Override
	public BidInfo getBidData() {
		return null;
	}

	@Override
	public DriverInfo getDriverInfo() {
		return driver;
	}

	public WareHouseTransEvent getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(WareHouseTransEvent warehouse) {
		this.warehouse = warehouse;
	}

	@Override
	public String getCheckInTime() {
		return checkInTime;
	}

	public void setCheckInTime(String checkInTime) {
		this.checkInTime = checkInTime;
	}

	@Override
	public String getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}

	@Override
	public Boolean getInsuranceIcon() {
		return insurance_icon;
	}

	public GpsLocationInfo getGpsLocation() {
		return gpsLocation;
	}

	public void setGpsLocation(GpsLocationInfo gpsLocation) {
		this.gpsLocation = gpsLocation;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		TransEvent that = (TransEvent) o;

		if (trans_task_id != null ? !trans_task_id.equals(that.trans_task_id)
		        : that.trans_task_id != null) {
			return false;
		}
		if (sop_display != null ? !sop_display.equals(that.sop_display)
		        : that.sop_display != null) {
			return false;
		}
		if (warehouse_id != null ? !warehouse_id.equals(that.warehouse_id)
		        : that.warehouse_id != null) {
			return false;
		}
		if (event_status != null ? !event_status.equals(that.event_status)
		        : that.event_status != null) {
			return false;
		}
		if (work_begin_time != null ? !work_begin_time
		        .equals(that.work_begin_time) : that.work_begin_time != null) {
			return false;
		}
		if (task_type != null ? !task_type.equals(that.task_type)
		        : that.task_type != null) {
			return false;
		}
		if (line_name != null ? !line_name.equals(that.line_name)
		        : that.line_name != null) {
			return false;
		}
		return !(event_status_display != null ? !event_status_display
		        .equals(that.event_status_display)
		        : that.event_status_display != null);

	}

	@Override
	public int hashCode() {
		// Uses the same eight fields as equals, in the same order, so equal events hash the same.
		// A null field adds 0, and an event with all eight fields null hashes to 0.
		int result = trans_task_id != null ? trans_task_id.hashCode() : 0;
		result = 31 * result + (sop_display != null ? sop_display.hashCode() : 0);
		result = 31 * result
		        + (warehouse_id != null ? warehouse_id.hashCode() : 0);
		result = 31 * result
		        + (event_status != null ? event_status.hashCode() : 0);
		result = 31 * result
		        + (work_begin_time != null ? work_begin_time.hashCode() : 0);
		result = 31 * result + (task_type != null ? task_type.hashCode() : 0);
		result = 31 * result + (line_name != null ? line_name.hashCode() : 0);
		result = 31
		        * result
		        + (event_status_display != null ? event_status_display.hashCode()
		                : 0);
		return result;
	}
}
