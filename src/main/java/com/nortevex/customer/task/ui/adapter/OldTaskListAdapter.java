/*
 * Binds each LineTask into a row of the older task list: convert fills the header, time and
 * status, then calls private helpers for contract dates, status-dependent extra text and the
 * driver block, and finally hides the divider on the last row. The isCopyTask flag is set from
 * outside and read both at bind time and when clicks happen. It decides which behaviour-log and BI
 * tags the header click sends, and whether the dispatch area gets a click handler on bind. Clicks
 * open the task detail, bid list or driver detail screens.
 */
package com.nortevex.customer.task.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.AppConstant;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.ui.module.DriverDetailActivity;
import com.nortevex.customer.task.data.bean.task.LineTask;
import com.nortevex.customer.task.ui.module.bid.BidListActivity;
import com.nortevex.customer.task.ui.module.task.TaskDetailActivity;

/**
 * 任务列表adapter
 */
@Deprecated
public class OldTaskListAdapter extends CommonAdapter<LineTask> {

	public OldTaskListAdapter(Context context) {

		super(context, R.layout.item_task_list_old);
	}

	/**
	 * create_task界面的复制任务界面使用
	 */
	private boolean isCopyTask = false;

	/**
	 * Click handlers read this field when they fire, but whether the dispatch handler is attached
	 * is decided only when a row binds, so call this before rows are bound or refreshed.
	 */
	public void setIsCopyTask(boolean value) {
		isCopyTask = value;
	}

	@Override
	public void convert(MyViewHolder holder, final LineTask item) {

		setTaskType(holder, item);
		// The grab flag shows only for dispatching-mode tasks; the same match_type test picks the
		// empty-driver text in setDriverInfo.
		holder.getView(R.id.tv_grab_flag).setVisibility(item.match_type == AppConstant.MATCH_TYPE_DISPATCHING ? View.VISIBLE : View.GONE);
		holder.setText(R.id.tv_line_name, UIUtil.getString(R.string.format_task_line, item.warehouse_name, item.line_name));
		holder.setText(R.id.tv_task_id, UIUtil.getString(R.string.format_task_id, String.valueOf(item.trans_task_id)));

		holder.getView(R.id.layout_task_header).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The third argument is the inverse of isCopyTask, and the two log branches below
				// use separate tag names for the copy-task list and the normal list.
				TaskDetailActivity.launchActivity(mContext, item, !isCopyTask);
				if (isCopyTask) {
					UserBehaviorCollecter.collect("selecttask_item_task");
					CollectBILogUtil.collectTaskLog("Create_Task_FromCopy_List_Detail", item.getTaskId());
				} else {
					UserBehaviorCollecter.collect("task_item_task");
					CollectBILogUtil.collectTaskLog("Task_List_Detail", item.getTaskId());
				}
			}
		});

		holder.setText(R.id.tv_show_time, StringUtil.stringFormat(R.string.format_work_time, item.onboard_date, item.work_begin_time));

		setContractTaskInfo(holder, item);

		// 任务状态
		((TextView) holder.getView(R.id.tv_show_status)).setText(item.status_display);

		setAdditionalInfo(holder, item);

		// In copy-task mode no dispatch click handler is attached on this bind.
		if (!isCopyTask) {
			// 去派单
			holder.getView(R.id.rl_goto_detail).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					// The context is cast to Activity, so the adapter must be built with an
					// Activity context for this click to work.
					BidListActivity.launch((Activity)mContext, item.getTaskId());
					if (!isCopyTask) {
						UserBehaviorCollecter.collect("task_item_selectdriver");
					} else {
						UserBehaviorCollecter.collect("selecttask_item_selecttask");
					}
				}
			});
		}

		setDriverInfo(holder, item);

		// Only the final row drops its divider; for example, with 5 tasks position 4 hides it and
		// positions 0 to 3 show it, which also resets recycled views.
		if (holder.getPosition() == getCount() - 1) {
			holder.getView(R.id.divider).setVisibility(View.GONE);
		} else {
			holder.getView(R.id.divider).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only type 300, the type that setTaskType gives the contract icon, shows the probation period
	 * and end date; every other type hides both views, clearing what a recycled row showed.
	 */
	private void setContractTaskInfo(MyViewHolder holder, LineTask item) {

		TextView tvDriverProbation = (TextView) holder.getView(R.id.tv_driver_probation);
		TextView tvEndTime = (TextView) holder.getView(R.id.tv_end_time);
		if (item.type == 300) {
			tvDriverProbation.setText(StringUtil.stringFormat(R.string.format_contract_driver_probation, item.probation_start, item.probation_end));
			tvEndTime.setText(StringUtil.stringFormat(R.string.format_contract_end_time, item.end_date));
			tvDriverProbation.setVisibility(View.VISIBLE);
			tvEndTime.setVisibility(View.VISIBLE);
		} else {
			tvDriverProbation.setVisibility(View.GONE);
			tvEndTime.setVisibility(View.GONE);
		}
	}

	/**
	 * Maps types 100, 200 and 300 to their icons; for any other type resource_id stays -1, the
	 * positive check skips the call and the image keeps whatever the view held before.
	 */
	private void setTaskType(MyViewHolder holder, LineTask item) {

		int resource_id = -1;
		switch (item.type) {
			case 100:
				resource_id = R.drawable.ic_task_temp;
				break;
			case 200:
				resource_id = R.drawable.ic_task_main;
				break;
			case 300:
				resource_id = R.drawable.ic_task_contract;
				break;
			default:
				break;
		}
		if (resource_id > 0) {
			holder.setImageResource(R.id.show_driver_type, resource_id);
		}
	}

	// 状态描述
	private void setAdditionalInfo(MyViewHolder holder, LineTask item) {

		TextView tvAdditionalInfo = (TextView) holder.getView(R.id.tv_additional_info);
		// integer2Int turns the boxed status into an int before the switch.
		switch (BaseBean.integer2Int(item.status)) {
			// 待派单/正在抢单中
		case 1200:
			// The same endDate string goes into the format and is also handed to styleTaskList
			// with the full text; the bidding and choosing cases below do the same with their
			// count and time strings.
			String endDate = item.dispatch_end_time;
			String status_format = StringUtil.stringFormat(R.string.task_list_grabbing, endDate);
			tvAdditionalInfo.setText(UIUtil.styleTaskList(status_format, endDate));
			break;
			// 竞价中
		case 2000:
			String bidTime = formatAdditionalInfoTime(item.receiving_bid_end_time);
			String bidCount = String.valueOf(BaseBean.integer2Int(item.total_bid_count));
			String status_format1 = StringUtil.stringFormat(R.string.task_list_bid, bidCount, bidTime);
			tvAdditionalInfo.setText(UIUtil.styleTaskList(status_format1, bidCount, bidTime));
			break;
			// 选标中
		case 3000:
			String chooseTime = formatAdditionalInfoTime(item.evaluating_bid_end_time);
			String bidCount2 = String.valueOf(BaseBean.integer2Int(item.total_bid_count));
			String chooseString = StringUtil.stringFormat(R.string.task_list_choose, bidCount2, chooseTime);
			tvAdditionalInfo.setText(UIUtil.styleTaskList(chooseString, bidCount2, chooseTime));
			break;
		// Every listed 4xxx status shares one fixed recruiting text.
		case 4100:
		case 4210:
		case 4220:
		case 4310:
		case 4320:
		case 4330:
		case 4340:
			tvAdditionalInfo.setText(R.string.task_list_recruit);
			break;
		// Clearing the text matters because a recycled view may still show another row's text.
		default:
			tvAdditionalInfo.setText(null);
			break;
		}
	}

	/**
	 * Null becomes "00:00", strings shorter than 16 characters are returned unchanged, and longer
	 * ones keep only characters 5 through 15.
	 */
	private String formatAdditionalInfoTime(String time) {

		if (time == null) {
			time = "00:00";
		} else if (time.length() >= 16) {
			// "yyyy-mm-dd hh:ii"取 mm-dd hh:ii 位
			time = time.substring(5, 16);
		}
		return time;
	}

	/**
	 * A driver counts as assigned when driver.did converts through string2Int to a non-zero
	 * number; item.driver itself is dereferenced, so it must be non-null.
	 */
	private void setDriverInfo(MyViewHolder holder, final LineTask item) {

		View layoutDriver = holder.getView(R.id.layout_driver);
		TextView tvNoDriver = (TextView) holder.getView(R.id.tv_no_driver);
		if (StringUtil.string2Int(item.driver.did) != 0) {

			TextView driverName = (TextView) holder.getView(R.id.tv_show_driver_name);
			TextView carType = (TextView) holder.getView(R.id.tv_show_car_type);
			TextView carNumber = (TextView) holder.getView(R.id.tv_show_car_numbers);
			TextView driver_status = (TextView) holder.getView(R.id.tv_show_driver_status);
			if (StringUtil.isEmpty(item.driver.name)) {
				driverName.setVisibility(View.GONE);
			} else {
				// The mobile number is appended in parentheses only when present, giving
				// "name(mobile)" or just "name".
				driverName.setText(item.driver.name + (StringUtil.isEmpty(item.driver.mobile)?"":"(" + item.driver.mobile + ")"));
				driverName.setVisibility(View.VISIBLE);
			}

			if (StringUtil.isEmpty(item.driver.car_display)) {
				carType.setVisibility(View.GONE);
			} else {
				carType.setText(item.driver.car_display);
				carType.setVisibility(View.VISIBLE);
			}

			if (StringUtil.isEmpty(item.driver.car_num)) {
				carNumber.setVisibility(View.GONE);
			} else {
				carNumber.setText(item.driver.car_num);
				carNumber.setVisibility(View.VISIBLE);
			}
			driver_status.setText(item.selected_bid_status_display);
			layoutDriver.setVisibility(View.VISIBLE);
			tvNoDriver.setVisibility(View.GONE);
		} else {
			layoutDriver.setVisibility(View.GONE);
			if (item.match_type == AppConstant.MATCH_TYPE_DISPATCHING) {
				tvNoDriver.setText(R.string.no_driver_accepted);
			} else {
				tvNoDriver.setText(R.string.no_driver_selected);
			}
			tvNoDriver.setVisibility(View.VISIBLE);
		}

		// The driver layout gets a click handler only when this permission check passes.
		if (PermissionManager.checkPermission("线路任务司机管理")) {
			layoutDriver.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Like the dispatch click, this casts mContext to Activity.
					DriverDetailActivity.launch((Activity)mContext, item);
					if (!isCopyTask) {
						UserBehaviorCollecter.collect("task_item_driver");
					} else {
						UserBehaviorCollecter.collect("selecttask_item_driver");
					}
				}
			});
		}
	}
}
