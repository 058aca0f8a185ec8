/*
 * Holds one line task as public fields filled from server data, and serves it through the
 * IDriverDetailId accessors and the ITextViewData text pair. The driver-detail methods read the
 * task id, the selected bid and the driver from these fields. getText returns comment only for
 * status codes 3210, 4200 and 4320, and an empty string for any other status; getTextTitle
 * supplies the reason label shown with it.
 */
package com.nortevex.customer.task.data.bean.task;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.interfaces.IDriverDetailId;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.bean.BidInfo;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.task.data.interfaces.ITextViewData;

import java.util.ArrayList;

public class LineTask extends BaseBean implements IDriverDetailId, ITextViewData {

	private static final long serialVersionUID = -3520293575436105640L;
	public Integer warehouse_id; // 仓库id

	public Double bonus_money_display;
	public Float bonus_money;
	public Integer distribution_point_count; // 配送点数量
	public String evaluating_bid_end_time; // 截止评标时间

	public String line_name; // 线路名称
	public Integer type; // 线路类型
	public String type_display;
	public String onboard_date; // 计划上岗日期
	public String end_date; // 预计结束时间
	public String work_begin_time; // 上班时间
	public String receiving_bid_end_time; // 截止接标时间
	public String dispatch_end_time; // 截止派单时间
	public String warehouse_name; // 仓库名称

	/**
	 * Starts at -1, so getTaskId returns -1 when no id was ever assigned.
	 */
	public Integer trans_task_id = -1;
	public int match_type; // 匹配类型
	public String reason; // 原因
	public Integer status;
	public String status_display; // 线路任务状态
	public String task_first_status_display;
	public String version; // 版本号
	public String comment;

	public String id;

	public Integer selected_bid_status; // 选中司机的接标状态
	public String selected_bid_id;
	public String selected_bid_status_display;
	public ArrayList<String> car_num_keys;
	public ArrayList<String> experience_list;
	public ArrayList<Integer> cars_id;
	public Integer total_bid_count; // 接标的司机数量
	public String probation_start;
	public String probation_end;

	public Integer price_max;
	public Integer price_min;

	@Override
	public int getTaskId() {
		return trans_task_id;
	}

	@Override
	public int getBidId() {
		// selected_bid_id is kept as a String, so StringUtil.string2Int converts it to the int
		// this interface method returns.
		return StringUtil.string2Int(selected_bid_id);
	}

	@Override
	public int getBidStatus() {
		// Unboxes selected_bid_status, so it must be set before this is called or a
		// NullPointerException is thrown.
		return selected_bid_status;
	}

	@Override
	public BidInfo getBidData() {
		return null;
	}

	@Override
	public DriverInfo getDriverInfo() {
		return driver;
	}

	@Override
	public int fromWhere() {
		return 0;
	}

	/**
	 * Read by getDriverInfo even though it is declared below the methods.
	 */
	public DriverInfo driver;

	@Override
	public String getText() {
		String ret = "";
		// status is an Integer, so it goes through integer2Int to give the switch a plain int.
		switch (integer2Int(status)) {
		case 3210:
		case 4200:
		case 4320:
			ret = comment;
			break;
		default:
			// Any other status leaves ret as "", while the three listed codes return comment,
			// which may itself be null.
			break;
		}
		return ret;
	}

	@Override
	public String getTextTitle() {
		return UIUtil.getString(R.string.reason);
	}
}
