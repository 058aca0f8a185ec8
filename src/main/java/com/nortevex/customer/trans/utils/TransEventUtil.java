/*
 * Builds the status, task-type and SOP filter lists for transport-event screens, and copies status
 * lists and calendar parameters by a fastjson round trip. listStatus turns two parallel resource
 * arrays into selectable TransEventStatus entries with the first one pre-selected, and refreshTag
 * renders one entry as "name(count)" text. listFilterStatus reads the same arrays into plain
 * key-value beans. The copy methods let a caller change selections or filters without touching the
 * source objects.
 */
package com.nortevex.customer.trans.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;
import com.nortevex.customer.trans.data.bean.CalendarParams;
import com.nortevex.customer.trans.data.bean.TransEventStatus;

import java.util.ArrayList;
import java.util.List;

public class TransEventUtil {

	/**
	 * 获取状态列表
	 */
	public static List<TransEventStatus> listStatus(Context context) {

		//切换为旧的状态
		String[] statusNames = context.getResources().getStringArray(R.array.trans_status_name_old);
		int[] statusIntegers = context.getResources().getIntArray(R.array.trans_status_value);
		// Names and values are paired by index, and the longer array's extra entries are dropped;
		// for example, 5 names and 4 values give 4 statuses.
		int size = Math.min(statusNames.length, statusIntegers.length);

		List<TransEventStatus> statuses = new ArrayList<TransEventStatus>(size);
		for (int index = 0; index < size; index++) {
			TransEventStatus transEventStatus = new TransEventStatus(statusNames[index], statusIntegers[index]);
			statuses.add(transEventStatus);
		}

		// Marks the first entry as the default choice, so both arrays must hold at least one item,
		// or get(0) throws IndexOutOfBoundsException.
		statuses.get(0).setSelected(true);
		return statuses;
	}

	/**
	 * 复制状态列表
	 */
	public static List<TransEventStatus> copyList(List<TransEventStatus> list) {
		// Writing the list to JSON and parsing it back yields new TransEventStatus objects, so
		// changing selection or counts on the copy leaves the input list as it was.
		return JSON.parseArray(JSON.toJSONString(list), TransEventStatus.class);
	}

	/**
	 * 刷新tag
	 */
	public static void refreshTag(TextView textView, TransEventStatus status) {

		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(status.getName());
		builder.append("(");
		builder.append(String.valueOf(status.getCount()));
		builder.append(")");

		textView.setSelected(status.isSelected());
		if (!status.isSelected()) {
			// The gray span starts right after the name and runs to the end, so only "(count)" is
			// grayed; for example, name "AB" with count 5 gives "AB(5)", grayed from 2 to 5.
			builder.setSpan(new ForegroundColorSpan(UIUtil.getColor(R.color.text_gray)),
					status.getName().length(), builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
		textView.setText(builder);
	}

	/**
	 * 复制参数
	 */
	public static CalendarParams copyParams(CalendarParams calendarParams) {
		CalendarParams params = JSON.parseObject(JSON.toJSONString(calendarParams), CalendarParams.class);
		// These two fields are set straight from the source after the round trip, so the copy
		// holds them whatever the JSON step did with them.
		params.status_display = calendarParams.status_display;
		params.driver_display = calendarParams.driver_display;
		return params;
	}

	/**
	 * 获取日历状态列表
	 */
	public static List<IIntKeyValue> listFilterStatus(Context context) {

		//切换为旧的状态
		String[] statusNames = context.getResources().getStringArray(R.array.trans_status_name_old);
		int[] statusIntegers = context.getResources().getIntArray(R.array.trans_status_value);
		int size = Math.min(statusNames.length, statusIntegers.length);

		// Unlike listStatus, no entry is pre-selected here, so empty arrays simply give an empty
		// list.
		List<IIntKeyValue> statuses = new ArrayList<IIntKeyValue>(size);
		for (int index = 0; index < size; index++) {
			IIntKeyValue bean = new ConfigNumberCommmonBean(statusIntegers[index], statusNames[index]);
			statuses.add(bean);
		}

		return statuses;
	}

	/**
	 * 获取日历任务类型列表
	 */
	public static List<IIntKeyValue> listTaskType() {

		List<IIntKeyValue> taskTypes = new ArrayList<IIntKeyValue>(4);

		IIntKeyValue bean = new ConfigNumberCommmonBean(-1, UIUtil.getString(R.string.all));
		taskTypes.add(bean);

		// The list order after the -1 entry is 200, 100, 300, not ascending.
		bean = new ConfigNumberCommmonBean(200, UIUtil.getString(R.string.task_main_driver));
		taskTypes.add(bean);

		bean = new ConfigNumberCommmonBean(100, UIUtil.getString(R.string.task_temp_driver));
		taskTypes.add(bean);

		bean = new ConfigNumberCommmonBean(300, UIUtil.getString(R.string.task_contract_driver));
		taskTypes.add(bean);

		return taskTypes;
	}

	/**
	 * 获取SOP完成状态列表
	 */
	public static List<IIntKeyValue> listSOPStatus() {

		List<IIntKeyValue> sopStatuses = new ArrayList<IIntKeyValue>(3);

		IIntKeyValue bean = new ConfigNumberCommmonBean(-1, UIUtil.getString(R.string.all));
		sopStatuses.add(bean);

		bean = new ConfigNumberCommmonBean(0, UIUtil.getString(R.string.not_conduct_sop));
		sopStatuses.add(bean);

		bean = new ConfigNumberCommmonBean(1, UIUtil.getString(R.string.already_conduct_sop));
		sopStatuses.add(bean);

		return sopStatuses;
	}
}
