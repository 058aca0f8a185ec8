/*
 * Builds user-behavior click logs: each public collect method turns a UI event into an event name
 * plus key/value pairs and passes them to createLog or createLogWithMap. Those two build an
 * AdditionBean array whose slot 0 is always an action_time stamp and whose later slots hold the
 * pairs. They then call CollectLogUtil.collectUserBehaviorLog with type 502 and an empty detail
 * string. The class holds no state, so calls can come in any order; whether anything is stored is
 * decided downstream.
 */
package com.nortevex.customer.base.loghelper;

import com.nortevex.customer.base.loghelper.bean.AdditionBean;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 收集用户行为日志信息
 */
public class CollectBILogUtil {
	/**
	 * 将传过来的二个或多个参数封装成一个数组格式的字符串
	 */
	public static String formatArray(Object... params) {
		// Returns an empty string for null or zero arguments; otherwise it joins the values with
		// commas inside brackets, e.g. formatArray(3, "a", 7) gives "[3,a,7]" and a single 5 gives
		// "[5]".
		String formatArray = "";
		if (params != null && params.length > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append('[');
			sb.append(params[0]);
			// The first element is appended before the loop, so commas fall only between elements.
			for (int i = 1, size = params.length; i < size; i++) {
				sb.append(',');
				sb.append(params[i]);
			}
			sb.append(']');
			formatArray = sb.toString();
		}
		return formatArray;
	}

	// 点击事件
	public static void collectActionLog(String event) {
		createLog(event);
	}

	// 带参数的点击事件
	public static void collectActionLogWithParams(String event, HashMap params) {
		// The map's entries become addition pairs in HashMap iteration order, so their order in
		// the log need not match the caller's insertion order.
		createLogWithMap(event, params);
	}

	// 搜索输入框
	public static void collectSearchLog(String event, String keyword) {
		createLog(event, "keyword", keyword);
	}

	// 任务列表-任务项
	public static void collectTaskLog(String event, int taskId) {
		createLog(event, "task_id", taskId);
	}

	// 任务筛选-确定
	public static void collectFilterTaskLog(String actionType) {
		createLog("Filter_Task", "task_type", actionType);
	}

	// 新建任务-返回（action_type 更新草稿:update 直接退出：quit）
	public static void collectBackCreateTaskLog(String actionType) {
		createLog("Back_Create_Task", "action_type", actionType);
	}

	// 竞标司机-排序-确定(sort_type：距离最近:1；信用最高:2；价格由低到高:3；价格由高到低:4；返单率最高:5)
	public static void collectSortBidDriver(String sortType) {
		createLog("Sort_Bid_Driver", "sort_type", sortType);
	}

	// 竞标司机-筛选-确定
	public static void collectFilterBidDriver(boolean isExpert, boolean isInner,
			boolean isFit, String priceRange, String expType, String carType,
			String carNumType) {
		// Seven key/value pairs, so createLog builds eight beans (action_time plus one per pair);
		// the booleans are written as "true" or "false" through String.valueOf.
		createLog("Filter_Bid_Driver", "is_expert", isExpert, "is_inner",
				isInner, "is_fit", isFit, "price_range", priceRange,
				"exp_type", expType, "car_type", carType, "car_num_type",
				carNumType);
	}

	// 点击：司机列表-司机
	public static void collectDriverLog(String event, String targetId) {
		createLog(event, "driver_id", targetId);
	}

	// 竞标列表：点击竞标
	public static void collectBidLog(String event, int targetId) {
		createLog(event, "bid_id", targetId);
	}

	// 点击：运营事件项
	public static void collectTransEventLog(String event, int eventId) {
		createLog(event, "event_id", eventId);
	}

	// 筛选-选择日期选择日历项
	// date:forEvent:Select_Date_TransEvent:select_date=日期控件选择的时间
	public static void collectTransEventDateLog(String selectDate) {
		createLog("Select_Date_TransEvent", "select_date", selectDate);
	}

	// 运营事件-筛选
	public static void collectFilterTransEventLog(String transState,
			String taskType, String carType, String isSop, String wareName,
			String driverName) {
		// Six pairs give seven beans; a null argument is logged as the text "null" because
		// createLog uses String.valueOf.
		createLog("Filter_TransEvent", "trans_state", transState, "task_type",
				taskType, "car_type", carType, "is_sop", isSop,
				"warehouse_name", wareName, "driver_name", driverName);

	}

	// 指派司机-带货补单-选择订单状态后的"完成"
	// date:forEvent:Filter_TransState:state_type=补单
	public static void collectFilterTransState(String stateType) {
		createLog("Filter_TransState", "state_type", stateType);

	}

	// 运营事件-司机轨迹-联系司机按钮
	public static void collectDriverTrackClick(int eventId) {
		createLog("TransEvent_DriverTrackClick", "event_code", eventId);
	}

	// 点击：任务，司机轨迹页面-司机电话号码拨打＋app内弹框内的“拨打”
	public static void collectDriverTrackPhoneNumberClick(int eventId) {
		createLog("DriverTrack_PhoneNumberClick", "event_code", eventId);

	}

	// 点击：待办项，创建司机时附带create_type
	public static void collectTodoLog(String event, int todoId,
			Object... createType) {
		Object[] params = new Object[2 + createType.length * 2];
		params[0] = "todo_id";
		params[1] = todoId;
		if (createType.length > 0) {
			if (event.equals("Todo_CreateDriver")) {
				params[2] = "create_type";
				params[3] = createType[0];
			}
		}
		createLog(event, params);
	}

	// 菜单点击
	public static void collectMenuLog(String event, String menuName) {
		createLog(event, "menu_name", menuName);
	}

	// 交付押金-选择支付方式
	public static void collectPayLog(String payType) {
		createLog("Me_Finance_Pay", "pay_type", payType);
	}

	// 切换仓库（wareId：代表仓库ID 0/-1：代表削减仓库)
	public static void collectWarehouseChangeLog(int wareId) {
		createLog("Me_Warehouse_Change", "warehouse_id", wareId);
	}

	// 设置-组织架构/帮助中心/注销
	public static void collectProvisionLog(String provisionType) {
		createLog("Me_Provision", "provision_type", provisionType);
	}

	// 点击消息列表页
	public static void collectMessageDetailLog(int messageId) {
		createLog("Message_Detail", "message_id", messageId);
	}

	// 点击仓库列表进入二级页面
	public static void collectWarehouseDetailLog(int wareId) {
		createLog("Warehouse_Detail", "ware_id", wareId);
	}

	// 点击运营数据-事件项
	public static void collectTransRecordDetailLog(int transId) {
		createLog("TransRecord_Detail", "trans_id", transId);
	}

	// 运营数据-筛选查询
	public static void collectFilterTransRecordLog(String driverType,
			String isSpTrans, String isGryTrans, String isSop,
			String warehouseName) {
		// The key names follow the report schema, not the parameter names: isSpTrans is reported
		// under is_extra_trans, isGryTrans under rescue_trans, isSop under record_type and
		// warehouseName under complete_date.
		createLog("Filter_TransRecord", "driver_type", driverType,
				"is_extra_trans", isSpTrans, "rescue_trans", isGryTrans,
				"record_type", isSop, "complete_date", warehouseName);
	}

	// 财务明细-筛选
	public static void collectFilterFinanceDetailLog(String financeType) {
		createLog("Filter_Finance_Detail", "finance_type", financeType);
	}

	// 财务明细-按日期筛选
	public static void collectFilterDateFinanceDetailLog(String selectDate) {
		createLog("Filter_Date_Finance_Detail", "select_date", selectDate);
	}

	// 司机福利-筛选
	public static void collectFilterDriverWelfareLog(String driverName,
			String entryDate) {
		createLog("Filter_DriverWelfare", "driver_name", driverName,
				"entry_date", entryDate);
	}

	// 凭证发放-确定
	public static void collectSubmitCreateDriverWelfare(String provisionType) {
		createLog("Submit_Create_DriverWelfare", "action_type", provisionType);
	}

	// 运营数据-点击查看数据图表
	public static void collectOperateDataDiagramLog(String diagramName) {
		createLog("Me_OperateData_Diagram", "diagram_name", diagramName);
	}

	// 设置日志信息，params按键、值成对传入
	@DebugLog
	private static void createLog(String event, Object... params) {

		// Pairs are read as params[2k] for the key and params[2k+1] for the value, and integer
		// division drops an odd trailing element, e.g. 5 params give 2 pairs and an array of 3
		// with slot 0 for the timestamp.
		AdditionBean[] additionBeans = new AdditionBean[params.length / 2 + 1];

		AdditionBean time_bean = new AdditionBean();
		time_bean.setKey("action_time");
		// action_time comes from getServerTimeByDiff, the same source that collectUserBehaviorLog
		// uses for collectTime.
		time_bean.setValue(TimeDateUtil.getDateTime(
				TimeDateUtil.getServerTimeByDiff(), "yyyy-MM-dd HH:mm:ss"));
		additionBeans[0] = time_bean;
		for (int i = 0, size = params.length / 2; i < size; i++) {
			AdditionBean addition_bean = new AdditionBean();
			addition_bean.setKey(String.valueOf(params[i * 2]));
			addition_bean.setValue(String.valueOf(params[i * 2 + 1]));
			additionBeans[i + 1] = addition_bean;
		}

		// 502：点击事件类型
		CollectLogUtil.collectUserBehaviorLog(AppUtil.getContext(),
				502, event, "", additionBeans);
	}

	private static void createLogWithMap(String event, HashMap<String, String> map) {

		// One slot per map entry plus slot 0 for the timestamp; an empty map yields only
		// action_time.
		AdditionBean[] additionBeans = new AdditionBean[map.size() + 1];

		AdditionBean time_bean = new AdditionBean();
		time_bean.setKey("action_time");
		time_bean.setValue(TimeDateUtil.getDateTime(
				TimeDateUtil.getServerTimeByDiff(), "yyyy-MM-dd HH:mm:ss"));

		additionBeans[0] = time_bean;

		int i = 0;
		for (Map.Entry<String, String> entry : map.entrySet()) {
			AdditionBean addition_bean = new AdditionBean();
			addition_bean.setKey(entry.getKey());
			addition_bean.setValue(entry.getValue());
			// i is incremented before the store, so entries fill slots 1 to size and never
			// overwrite the timestamp in slot 0.
			i++;
			additionBeans[i] = addition_bean;
		}
		CollectLogUtil.collectUserBehaviorLog(AppUtil.getContext(),
				502, event, "", additionBeans);

	}
}
