/*
 * Represents one transport event and serves it through IDriverDetailId and ITransEventSubItem.
 * Server values are kept as strings, and the id and status getters convert trans_event_id,
 * selected_bid_id, selected_bid_status and event_status with StringUtils.toInt on every call.
 * Several interface methods return fixed values instead of reading fields.
 */
package com.nortevex.customer.bean;

import com.nortevex.customer.bean.bid.BidInfo;
import com.nortevex.customer.bean.interfaces.IDriverDetailId;
import com.nortevex.customer.bean.interfaces.ITransEventSubItem;

import java.io.Serializable;
import java.util.ArrayList;

import u.StringUtils;

/**
 * Because the class is Serializable, serializing an instance also writes the DriverInfo,
 * AdditionEvent and WareHouseTransEvent objects it holds, so those must be serializable too
 * whenever they are non-null.
 */
public class TransEvent implements IDriverDetailId, ITransEventSubItem, Serializable {

	public DriverInfo driver;
	public String trans_event_id;
	public Integer customer_id;
	public String cprice_per_day;
	public String cprice_per_day_display;
	public String task_type;
	public String task_type_display;
	public String event_status;
	public String sop_display;
	public String event_status_display;
	public ArrayList<AdditionEvent> addition_events;
	public String selected_bid_id;
	public String selected_bid_status;
	public String selected_bid_status_display;
	public String trans_task_id;
	public String work_begin_time;
	public boolean insurance_icon;//是否是包赔司机
	public WareHouseTransEvent warehouse;

	public String line_name;
	public String warehouse_name;
	public String warehouse_id;

	public ArrayList<String> operation_buttons;

	@Override
	public ArrayList<String> getOperationButtons() {
		return operation_buttons;
	}

	@Override
	public int getTransEventId() {
		// The string is parsed again on each call, so a change to trans_event_id shows up in the
		// next result.
		return StringUtils.toInt(trans_event_id);
	}

	@Override
	public int getTaskId() {
		return 0;
	}

	@Override
	public int getBidId() {
		return StringUtils.toInt(selected_bid_id);
	}

	@Override
	public int getBidStatus() {
		return StringUtils.toInt(selected_bid_status);
	}

	@Override
	public BidInfo getBidData() {
		return null;
	}

	@Override
	public Boolean isAddition() {
		return false;
	}

	@Override
	public int getEventStatus() {
		return StringUtils.toInt(event_status);
	}

	@Override
	public int fromWhere() {
		return 0;
	}

	@Override
	public String sopDisplay() {
		return sop_display;
	}

	@Override
	public Boolean getInsuranceIcon() {
		return false;
	}

	@Override
	public String getBeginTime() {
		return work_begin_time;
	}

	@Override
	public String getEventStatusDisplay() {
		return event_status_display;
	}
}
