/*
 * Runs the single-screen form for creating a line task. It fills a CreateLineTaskBean from one of
 * three sources: a bean passed in the intent, an existing task fetched by id, or defaults. The
 * user edits parts of the bean on child screens whose results come back through onActivityResult,
 * and the bean is finally posted through LineTaskControl. Most shared state (mCreateLineTaskBean,
 * mConfig, mCustomerInfo, showDataType and the views) is inherited, so initData must set up the
 * bean before the watchers, choosers and price calls touch it. Submitting always goes setBean,
 * then checkDataBeforePost, then either a price prediction screen whose OK result triggers
 * postData, or postData directly.
 */
package com.nortevex.customer.task.ui.module.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.TimeDateUtils;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.constants.AppConstant;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.Warehouse;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.CargoTypeConfigBean;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;
import com.nortevex.customer.task.data.bean.create.CreateLineTaskBean;
import com.nortevex.customer.task.data.bean.create.CreateTaskOtherdescBean;
import com.nortevex.customer.task.data.bean.create.DistanceBean;
import com.nortevex.customer.task.data.bean.create.DriverPostInfo;
import com.nortevex.customer.task.data.bean.create.InsuranceInfo;
import com.nortevex.customer.task.data.bean.create.LarkPriceBean;
import com.nortevex.customer.task.data.bean.create.MilleageBean;
import com.nortevex.customer.task.data.bean.create.PriceBean;
import com.nortevex.customer.task.data.bean.create.TaskCityBean;
import com.nortevex.customer.task.data.bean.create.TaskTimeConfig;
import com.nortevex.customer.task.data.bean.create.TransportInfo;
import com.nortevex.customer.task.data.bean.create.ValueInsurance;
import com.nortevex.customer.task.util.TaskUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Covers the unchecked cast of the returned LinkedHashSet in chooseTaskCityResult and deprecated
 * calls such as TimePicker.setCurrentHour and TextView.setTextAppearance(Context, int).
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public class CreateTaskOneStepActivity extends CreateTaskStepActivity {

	// Request codes for the child screens. onActivityResult dispatches on them and then also hands
	// every result to the parent, so a code shared with the parent would be handled twice.
	private static final int RC_CHOOSE_EXP = 223;

	private static final int RC_CHOOSE_TASK_CITY = 224;

	private static final int RC_CHOOSE_TRANSPORT_INFO = 225;

	private static final int RC_CHOOSE_POSTS_INFO = 226;

	private static final int RC_CHOOSE_TASK_SCOPE = 227;

	private static final int RC_LARK_PRICE_PREDICT = 228;

	// Highest offset on the date wheel of both end-time dialogs: today plus 0 to 30 days, which is
	// 31 entries.
	private static final int MAX_DATE = 30;

	// 基本运价最小值
	private static final int BASIC_PRICE_MIN = 50;

	// 基本运价最大值
	private static final int BASIC_PRICE_MAX = 8000;

	// Created in initData. Every network call here goes through it (task detail, distance,
	// dispatch price, price prediction and task creation), so none of them may run before
	// initData.
	private LineTaskControl mLineTaskControl;

	// 起点仓库所在城市及货主城市，必选
	private LinkedHashSet<TaskCityBean> mCitySet;

	// 任务类型选择框
	private PopupWindow mSupportTypesWindow;

	// Id of an existing task whose detail is loaded, or -1 for none. It is read from EXT_DATA_ID
	// in initData and in createFromExistTask.
	private int mTaskId = -1;

	// 由司机端详情创建的任务初始值
	private int mToDoId = -1;

	// 由司机端详情创建：司机处于特定状态仅展示相应类型的任务
	private int mDriverType = 200;

	// Starts from the show_dispatch_task_intro preference. showDispatchGuide clears both this flag
	// and the preference, so the guide appears at most once until that preference is reset.
	private boolean enableDispatchGuide = true;

	// Only RESULT_OK is acted on, so a cancelled child screen leaves the bean untouched. The
	// parent still receives every result afterwards, cancelled ones included.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case RC_CHOOSE_EXP:
				chooseExpResult(data);
				break;
			case RC_CHOOSE_TASK_CITY:
				chooseTaskCityResult(data);
				break;
			case RC_CHOOSE_TRANSPORT_INFO:
				chooseTransPortInfoResult(data);
				break;
			case RC_CHOOSE_POSTS_INFO:
				choosePostsInfoResult(data);
				break;
			case RC_CHOOSE_TASK_SCOPE:
				chooseTaskScopeResult(data);
				break;
			// An OK from the price prediction screen completes the dispatch submit path begun in
			// onClickRight. This is the only place that path actually posts the task.
			case RC_LARK_PRICE_PREDICT:
				postData();
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// The queued price refresh and popup-show runnables are removed first, so neither can fire
	// after the window is torn down or read the nulled bean.
	@Override
	protected void onDestroy() {
		mCreateLineTaskBean = null;
		mActualPriceTv.removeCallbacks(mUpdateDispatchPriceAction);
		AppUtil.getMainThreadHandler().removeCallbacks(mShowSupportTypesWindowAction);
		super.onDestroy();
	}

	// Back never finishes the screen directly; showConfirmDialog decides whether to ask the user
	// first.
	@Override
	public void onBackPressed() {
		showConfirmDialog();
	}

	// A failure in setBean is only logged, so validation still runs on whatever the bean already
	// holds.
	@Override
	protected void onClickRight(View view) {
		try {
			setBean();
		} catch (Exception e) {
			if (Globals.Debuggable) {
				LogUtil.d("setBean有问题");
			}
		}
		if (checkDataBeforePost()) {
			// A dispatch task with the customer setting at 1 first gets a predicted price: the
			// form map goes to getPriceFromLark and the prediction screen opens. The post waits
			// for that screen's OK result. Every other case posts at once and records the
			// analytics events.
			if (mCreateLineTaskBean.match_type == AppConstant.MATCH_TYPE_DISPATCHING &&
					mConfig.getCustomerSetting().getIsOpenBailingPredict() == 1) {
				mLineTaskControl.getPriceFromLark(getMapFromCreateLineTaskBean(), new NetListener<LarkPriceBean>(this) {
					@Override
					protected void onControlResponseOk(ResponseData<LarkPriceBean> response) {
						// A null response or payload opens nothing, so the user stays on the form
						// and nothing is posted.
						if (response != null && response.getData() != null) {
							LarkPriceBean data = response.getData();
							LarkPricePredictActivity.startActivityWithPrice(CreateTaskOneStepActivity.this, RC_LARK_PRICE_PREDICT, data,
									getSelectedInsuranceCode(), getSelectedInsured());
						}
					}
				});
			} else {
				postData();
				CollectBILogUtil.collectActionLog("Create_Task");
				UserBehaviorCollecter.collect("createtask_save");
			}
		}
	}

	// One bid-end-time watcher is shared by the work date, delivery start and arrive time fields,
	// so a change to any of them recomputes the deadlines. The basic price field gets the delayed
	// dispatch price watcher instead.
	@Override
	protected void initView() {
		super.initView();
		setTitle(R.string.create_task);
		setRightText(R.string.create_line_task_ok);
		showBonusAndTempCtrl();

		mWorkDateTv.addTextChangedListener(mBidEndTimeWatcher);
		mDeliveryDateStartTv.addTextChangedListener(mBidEndTimeWatcher);
		mArriveTimeTv.addTextChangedListener(mBidEndTimeWatcher);
		mBasicPriceEdit.addTextChangedListener(mDispatchPriceWatcher);
	}

	// Picks the starting source. A bean in the intent is a copy (showDataType 3) and is cleaned
	// before display. Without one, an empty bean is created first so the city, experience, bid
	// manager and insurance defaults have a target. After that, the detail for mTaskId is fetched
	// and replaces the bean, or defaults are shown. The arrive time hint comes last because it
	// reads the bean's type.
	@SuppressWarnings("SuspiciousMethodCalls")
	@Override
	protected void initData() {
		super.initData();
		mLineTaskControl = new LineTaskControl();
		enableDispatchGuide = PreferenceUtil.getBoolean("show_dispatch_task_intro", true);
		Intent intent = getIntent();
		// 直接复制（自己创建）过来的任务
		mCreateLineTaskBean = (CreateLineTaskBean) intent.getSerializableExtra("data");
		mTaskId = intent.getIntExtra("EXT_DATA_ID", -1);
		// 由司机端详情创建的任务初始值
		mToDoId = intent.getIntExtra("EXT_TRANS_TODO_ID", -1);
		mDriverType = intent.getIntExtra("EXT_DRIVER_TYPE", 200);

		if (mCreateLineTaskBean != null) {
			showDataType = 3;
			updateCopyDataBeforeUse();
			showData();
		} else {
			mCreateLineTaskBean = new CreateLineTaskBean();
			mDriverTypeView.chooseFirst();
			initCity();
			initExperience();
			setBidManagerId();
			updateInsuranceLayout();

			// 由任务编号创建一条线路任务
			if (mTaskId != -1) {
				getDataFromNet();
			} else {
				mCopyLayout.setVisibility(View.VISIBLE); // 显示快捷操作
				showDataWithDefault();
			}
		}
		updateArriveTimeHint();
	}

	// Takes the first configured bid manager. With none configured, bid_mgr_id keeps its current
	// value.
	private void setBidManagerId() {
		if (mConfig.bid_mgrs != null && mConfig.bid_mgrs.length > 0) {
			mCreateLineTaskBean.bid_mgr_id = mConfig.bid_mgrs[0]._id;
		}
	}

	// Only fills an empty experience. It finds the config entry whose desc equals the
	// not_need_send_experience string and stores its value in brackets, so value 3 becomes "[3]".
	// If several entries match, the last one wins; if none match, both fields stay empty.
	private void initExperience() {
		if (StringUtil.isEmpty(mCreateLineTaskBean.deliver_experience_display)) {
			String notNeedExp = getString(R.string.not_need_send_experience);
			for (ConfigNumberCommmonBean exp : mConfig.other_config.deliver_experience_type) {
				if (exp.desc.equals(notNeedExp)) {
					mCreateLineTaskBean.deliver_experience = "[" + exp.value + "]";
					mCreateLineTaskBean.deliver_experience_display = notNeedExp;
				}
			}
		}
	}

	// Rebuilds mCitySet from scratch in insertion order. First come the config cities matching the
	// customer's city name or the warehouse's city id, then every city id already listed in the
	// bean. Ids missing from the config are skipped. The set is written back into the bean's city
	// fields. Without config cities the set stays empty and the bean is not updated.
	private void initCity() {
		mCitySet = new LinkedHashSet<TaskCityBean>();
		if (mConfig != null && mConfig.citys != null) {
			// 当前登录的货主城市名称
			String currentCity = mCustomerInfo.customer.city;
			Warehouse warehouse = null;
			if (mCreateLineTaskBean != null) {
				warehouse = TaskUtil.getWarehouseById(mConfig, mCreateLineTaskBean.warehouse_id);
			}
			for (TaskCityBean c : mConfig.citys) {
				if (currentCity.equals(c.name) || (warehouse != null && c.id == warehouse.city_id)) {
					mCitySet.add(c);
				}
			}
			if (mCreateLineTaskBean != null && mCreateLineTaskBean.cities != null) {
				for (Integer city_id : mCreateLineTaskBean.cities) {
					for (TaskCityBean c : mConfig.citys) {
						if (BaseBean.integer2Int(city_id) == c.id) {
							mCitySet.add(c);
							break;
						}
					}
				}
			}
			TaskUtil.setTaskCityInfo(mCreateLineTaskBean, mCitySet);
		}
	}

	// Switching task type changes which dates and which time config feed the deadlines, so the end
	// times and the arrive hint are recomputed. The guide is shown only on a dispatch tab being
	// checked while the flag is still set.
	@Override
	public void onTabChecked(int tabId, boolean isChecked) {
		super.onTabChecked(tabId, isChecked);
		updateBidEndTime();
		updateArriveTimeHint();
		// 首次进入、派单版动画引导提示
		if (enableDispatchGuide && isChecked &&
				(tabId == R.string.dispatch_main_driver || tabId == R.string.dispatch_temp_driver)) {
			showDispatchGuide();
		}
	}

	// Both dispatch tabs run the parent's own tab setup first and then the shared
	// showDispatchDriverView.
	@Override
	protected void showDispatchMainDriverView() {
		super.showDispatchMainDriverView();
		showDispatchDriverView();
	}

	@Override
	protected void showDispatchTempDriverView() {
		super.showDispatchTempDriverView();
		showDispatchDriverView();
	}

	/**
	 * 任务车型支持数不能超出限定数
	 */
	@Override
	protected boolean isValidCars() {
		// Fails when more car types are chosen than create_task_limit_car_type allows, e.g. 4
		// against a limit of 3. A null cars array is left to the parent check.
		if (mCreateLineTaskBean.cars != null && mCreateLineTaskBean.cars.length > mConfig.other_config.create_task_limit_car_type) {
			return false;
		}
		return super.isValidCars();
	}

	// The old warehouse is read from the bean's warehouse_id before the parent call runs. Its city
	// is removed from mCitySet unless it is the customer's own city, which keeps the customer's
	// city in the set. Then the new warehouse's city is added and the bean's cities are rewritten.
	@Override
	protected void updateWarehouse(Warehouse warehouse) {
		Warehouse oldWarehouse = TaskUtil.getWarehouseById(mConfig, mCreateLineTaskBean.warehouse_id);
		if (oldWarehouse != null) {
			String currentCity = mCustomerInfo.customer.city;
			for (TaskCityBean c : mConfig.citys) {
				if (c.id == oldWarehouse.city_id) {
					if (!currentCity.equals(c.name)) {
						mCitySet.remove(c);
					}
					break;
				}
			}
		}
		for (TaskCityBean c : mConfig.citys) {
			if (c.id == warehouse.city_id) {
				mCitySet.add(c);
				break;
			}
		}
		TaskUtil.setTaskCityInfo(mCreateLineTaskBean, mCitySet);
		// Clearing the work date below fires mBidEndTimeWatcher when the text really changes. That
		// clears both bid deadlines for types 200 and 300, because the date is then empty.
		mTvTaskCitys.setText(mCreateLineTaskBean.cities_display);
		// 更换仓库时同时清空时间信息。
		mWorkDateTv.setText(getString(R.string.empty));
		super.updateWarehouse(warehouse);
	}

	// Skipped for showDataType 4, a task built from an existing one. For fixed points the server
	// computes one distance. Any value other than -1 is fed to allMileageResult as a mileage with
	// equal bounds, so 35 gives min "35" and max "35".
	@Override
	protected void calculateDistance() {
		// 由已有任务创建时不重新计算距离和里程
		if (showDataType == 4) {
			return;
		}

		// 送达点固定时需要计算距离
		if (mCreateLineTaskBean.is_distribution_point_fixed != 0) {
			String distributionPoint = JSON.toJSONString(mCreateLineTaskBean.distribution_points);

			mLineTaskControl.calculateDistance(distributionPoint,
					mCreateLineTaskBean.is_back, mCreateLineTaskBean.warehouse_id,
					new NetListener<DistanceBean>(CreateTaskOneStepActivity.this) {
						@Override
						protected void onControlResponseOk(ResponseData<DistanceBean> response) {
							if (response.getData() != null && response.getData().getDistance() != -1) {
								int distance = response.getData().getDistance();
								MilleageBean milleage = new MilleageBean();
								milleage.min = String.valueOf(distance);
								milleage.max = String.valueOf(distance);
								Intent intent = new Intent();
								intent.putExtra("data", milleage);
								allMileageResult(intent);
							}
						}
					});
		}
	}

	/**
	 * 接单截止时间
	 */
	private void updateBidEndTime() {
		// Derives both bidding deadlines from the text on screen rather than from bean fields.
		// Type 100 uses the delivery start date with the temporary-driver config, and types 200
		// and 300 use the work date with the main-driver config. An empty date or arrive time
		// clears both deadlines, and any other type leaves them unchanged. The two labels are then
		// redrawn from the bean.
		if (mCreateLineTaskBean != null) {
			// All types share the 2-day offset. Type 100 uses the 2-hour offset before the
			// delivery date, and types 200 and 300 use the 3-hour offset before the work date.
			final int RECEIVE_ORDERS_OFFSET_DAY = 2;
			final int RECEIVE_ORDERS_OFFSET_HOUR_BEFORE_WORKDATE = 3;
			final int RECEIVE_ORDERS_OFFSET_HOUR_BEFORE_DELIVERYDATE = 2;

			// Type 100 derives the evaluating deadline from the receiving deadline and
			// evaluating_bid_minutes. Types 200 and 300 derive it from the work date, the arrive
			// time and before_onboard_time_minutes.
			if (mCreateLineTaskBean.type == 100) {
				String deliveryDate = mDeliveryDateStartTv.getText().toString();
				String arriveTime = mArriveTimeTv.getText().toString();
				if (!TextUtils.isEmpty(deliveryDate) && !TextUtils.isEmpty(arriveTime)) {
					// 接单截止日期、时间
					mCreateLineTaskBean.receiving_bid_end_time = TaskUtil.getDefaultReceivingTime(deliveryDate, arriveTime,
							RECEIVE_ORDERS_OFFSET_DAY, RECEIVE_ORDERS_OFFSET_HOUR_BEFORE_DELIVERYDATE, 12, 11);
					// 选司机截止日期、时间
					mCreateLineTaskBean.evaluating_bid_end_time = TaskUtil.getTempEvaluatingTime(mCreateLineTaskBean.receiving_bid_end_time,
							mConfig.other_config.trans_task_type.getTemporaryDriver().evaluating_bid_minutes);
				} else {
					mCreateLineTaskBean.receiving_bid_end_time = null;
					mCreateLineTaskBean.evaluating_bid_end_time = null;
				}
			} else if (mCreateLineTaskBean.type == 200 ||
					mCreateLineTaskBean.type == 300) {
				String workDate = mWorkDateTv.getText().toString();
				String arriveTime = mArriveTimeTv.getText().toString();
				if (!TextUtils.isEmpty(workDate) && !TextUtils.isEmpty(arriveTime)) {
					// 接单截止日期、时间
					mCreateLineTaskBean.receiving_bid_end_time = TaskUtil.getDefaultReceivingTime(workDate, arriveTime,
							RECEIVE_ORDERS_OFFSET_DAY, RECEIVE_ORDERS_OFFSET_HOUR_BEFORE_WORKDATE, 24, 22);
					// 选司机截止日期、时间
					mCreateLineTaskBean.evaluating_bid_end_time = TaskUtil.getMainEvaluatingTime(workDate, arriveTime,
							mConfig.other_config.trans_task_type.getMainDriver().before_onboard_time_minutes);
				} else {
					mCreateLineTaskBean.receiving_bid_end_time = null;
					mCreateLineTaskBean.evaluating_bid_end_time = null;
				}
			}

			mTvDriverOfferEndtime.setText(mCreateLineTaskBean.receiving_bid_end_time);
			mTvChooseDriverEndTime.setText(mCreateLineTaskBean.evaluating_bid_end_time);
		}
	}

	// The hint gives the minimum lead time: the sum of minimum receiving minutes, minimum
	// evaluating minutes and before-onboard minutes from the type's config, passed through
	// minuteToHour. For example, 120 + 60 + 60 gives 240 minutes. Other types, or a missing
	// config, leave the hint unchanged.
	private void updateArriveTimeHint() {
		if (mCreateLineTaskBean != null) {
			switch (mCreateLineTaskBean.type) {
			case 100:
				TaskTimeConfig temporaryDriver = mConfig.other_config.trans_task_type.getTemporaryDriver();
				if (temporaryDriver != null) {
					int totalMinute = temporaryDriver.receiving_bid_minutes_min + temporaryDriver.evaluating_bid_minutes_min +
							temporaryDriver.before_onboard_time_minutes;
					String numMinuToHour = TimeDateUtil.minuteToHour(totalMinute);
					mArriveTimeTv.setHint(getString(R.string.format_arrive_time_should_after, numMinuToHour));
				}
				break;

			case 200:
			case 300:
				TaskTimeConfig mainDriver = mConfig.other_config.trans_task_type.getMainDriver();
				if (mainDriver != null) {
					int totalMinute = mainDriver.receiving_bid_minutes_min + mainDriver.evaluating_bid_minutes_min + mainDriver.before_onboard_time_minutes;
					String numMinuToHour = TimeDateUtil.minuteToHour(totalMinute);
					mArriveTimeTv.setHint(getString(R.string.format_arrive_time_should_after, numMinuToHour));
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 计算派单运价
	 */
	@Override
	protected void updateDispatchPrice() {
		// Cancels any refresh still queued, so a direct call and a delayed one do not both request
		// a price.
		mActualPriceTv.removeCallbacks(mUpdateDispatchPriceAction);
		// Bidding tasks have no dispatch price. For other tasks the price text is cleared when the
		// basic price is outside 50..8000 inclusive or no warehouse is chosen; otherwise the
		// server is asked.
		if (mCreateLineTaskBean.match_type != AppConstant.MATCH_TYPE_BIDDING) {
			int basicPrice = StringUtil.string2Int(mBasicPriceEdit.getText().toString());
			if (basicPrice >= BASIC_PRICE_MIN && basicPrice <= BASIC_PRICE_MAX) {
				if (StringUtil.isEmpty(mCreateLineTaskBean.warehouse_name)) {
					mActualPriceTv.setText(null);
				} else {
					int warehouseId = mCreateLineTaskBean.warehouse_id;
					int insuranceCode = 0;
					int insured = 0;
					// Insurance code and amount are sent only when the cargo has no insurance of
					// its own; otherwise both stay 0.
					if (!isHaveCargoInsurance) {
						insuranceCode = getSelectedInsuranceCode();
						insured = getSelectedInsured();
					}
					// Temperature control counts only for types 200 and 300 and only when the
					// customer has it enabled; otherwise 0 is sent.
					int tempCtrl = 0;
					if ((mCreateLineTaskBean.type == 200
							|| mCreateLineTaskBean.type == 300)
							&& BaseBean.boolean2Bool(mCustomerInfo.customer.temp_ctrl_enabled)) {
						tempCtrl = mCreateLineTaskBean.have_temp_ctrl;
					}
					calculateDispatchPrice(warehouseId, insuranceCode, insured, tempCtrl, basicPrice);
				}
			} else {
				mActualPriceTv.setText(null);
			}
		}
	}

	// Recomputes the bid deadlines after an edit whose final text differs from the text captured
	// in beforeTextChanged.
	private TextWatcher mBidEndTimeWatcher = new TextWatcher() {
		private CharSequence mBeforeText;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			mBeforeText = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!s.toString().equals(mBeforeText.toString())) {
				updateBidEndTime();
			}
		}
	};

	// Each edit queues its own delayed copy of mUpdateDispatchPriceAction. The first copy to run
	// calls updateDispatchPrice, which removes every copy still queued.
	private TextWatcher mDispatchPriceWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// 延迟1s刷新派单运价
			mActualPriceTv.postDelayed(mUpdateDispatchPriceAction, 1000);
		}
	};

	/**
	 * 首次进入、派单版动画引导提示
	 */
	private void showDispatchGuide() {
		// The flag and preference are cleared before the dialog is built, so the guide will not
		// come back even if this dialog is never closed. The activity window is dimmed to 0.3
		// alpha while it shows and restored to 1.0 by the dismiss listener, using the same
		// LayoutParams object both times.
		enableDispatchGuide = false;
		PreferenceUtil.putBoolean("show_dispatch_task_intro", false);
		UIUtil.hideSoftInput(this, getCurrentFocus());
		final View dispatchGuide = LayoutInflater.from(this).inflate(R.layout.layout_dispatch_guide, null);
		ImageView closeView = (ImageView) dispatchGuide.findViewById(R.id.iv_dispatch_guide_close);
		final Dialog dispatchGuideDialog = new Dialog(this, R.style.DialogTransparent);
		dispatchGuideDialog.setContentView(dispatchGuide);
		final WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.3f;
		getWindow().setAttributes(lp);
		dispatchGuideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dispatchGuideDialog.dismiss();
			}
		});
		dispatchGuideDialog.show();
	}

	// These @OnClick ids match the listeners attached in the view binder, which calls these
	// methods directly.
	@OnClick(R.id.layout_bid_endtime)
	protected void chooseBidEndTime() {
		showBidEndTimeDialog();
	}

	@OnClick(R.id.layout_dispatch_end_time)
	protected void chooseDispatchEndTime() {
		showDispatchEndTimeDialog();
	}

	// Sends the config and the current experience value. The answer returns under RC_CHOOSE_EXP
	// and is read by chooseExpResult.
	@OnClick(R.id.rl_experience_distribution)
	protected void chooseExp(View view) {
		Intent i = new Intent(this, TaskSendEpActivity.class);
		i.putExtra("data", mConfig.other_config);
		i.putExtra("data_other", mCreateLineTaskBean.deliver_experience);
		startActivityForResult(i, RC_CHOOSE_EXP);
	}

	// Sends the current city set. chooseTaskCityResult then replaces the whole set with what comes
	// back.
	@OnClick(R.id.rl_task_citys)
	protected void chooseTaskCity(View view) {
		Intent intent = new Intent(CreateTaskOneStepActivity.this, TaskCitySelectActivity.class);
		intent.putExtra("data", mCitySet);
		startActivityForResult(intent, RC_CHOOSE_TASK_CITY);
	}

	// The result returns under RC_CHOOSE_TRANSPORT_INFO and keeps the old transport_info when no
	// payload arrives.
	@OnClick(R.id.rl_handling_instructions)
	protected void chooseTransportInfo(View view) {
		Intent intent = new Intent(this, TaskHandleInstructionsActivity.class);
		intent.putExtra("data", mConfig.other_config);
		intent.putExtra("data_other", mCreateLineTaskBean.transport_info);
		startActivityForResult(intent, RC_CHOOSE_TRANSPORT_INFO);
	}

	// Sends the posts info and other_desc together because the result screen returns both and the
	// label combines them.
	@OnClick(R.id.rl_work_q)
	protected void choosePostsInfo(View view) {
		Intent intent = new Intent(this, PostsInfoActivity.class);
		intent.putExtra("data", mCreateLineTaskBean.driver_posts_info);
		intent.putExtra("data_other", mCreateLineTaskBean.other_desc);
		startActivityForResult(intent, RC_CHOOSE_POSTS_INFO);
	}

	// Sends the chosen cars together with the current scope, so the scope screen can start from
	// the bean's state.
	@OnClick(R.id.layout_visible_range)
	protected void chooseVisibleRange(View view) {
		TaskVisibleRangeActivity.startActivityForResult(this, RC_CHOOSE_TASK_SCOPE,
				mCreateLineTaskBean.cars, mCreateLineTaskBean.getTaskScopeType(), mCreateLineTaskBean.getTaskScopeDriver());
	}

	// A manual receiving deadline also moves the evaluating deadline for type 100. For other types
	// the earlier evaluating deadline is kept and simply redrawn.
	private void chooseBidEndTimeResult(String endTime) {
		mCreateLineTaskBean.receiving_bid_end_time = endTime;
		if (mCreateLineTaskBean.type == 100) {
			mCreateLineTaskBean.evaluating_bid_end_time = TaskUtil.getTempEvaluatingTime(endTime,
					mConfig.other_config.trans_task_type.getTemporaryDriver().evaluating_bid_minutes);
		}
		mTvDriverOfferEndtime.setText(endTime);
		mTvChooseDriverEndTime.setText(mCreateLineTaskBean.evaluating_bid_end_time);
	}

	private void chooseDispatchEndTimeResult(String endTime) {
		mCreateLineTaskBean.dispatch_end_time = endTime;
		mDispatchEndTimeTv.setText(endTime);
	}

	// Expects at least two entries: index 0 is the stored value and index 1 the display text. The
	// value is saved even when the text is empty; then only the label is cleared and
	// deliver_experience_display keeps its old text. A missing or shorter array clears the label
	// alone.
	private void chooseExpResult(Intent data) {
		String[] dataResult = data.getStringArrayExtra("data");
		if (dataResult != null && dataResult.length >= 2) {
			mCreateLineTaskBean.deliver_experience = dataResult[0];

			if (!StringUtil.isEmpty(dataResult[1])) {
				mTvExpDis.setText(dataResult[1]);
				mCreateLineTaskBean.deliver_experience_display = dataResult[1];
				if (Globals.Debuggable) {
					LogUtil.d("=====配送经验＝＝＝" + mCreateLineTaskBean.deliver_experience);
				}
			} else {
				mTvExpDis.setText("");
			}
		} else {
			mTvExpDis.setText("");
		}
	}

	// Replaces mCitySet outright and rewrites the bean's city fields from it. More than five
	// cities is rejected later by checkDataBeforePost, not here.
	protected void chooseTaskCityResult(Intent data) {
		mCitySet = (LinkedHashSet<TaskCityBean>) data.getSerializableExtra("data");
		TaskUtil.setTaskCityInfo(mCreateLineTaskBean, mCitySet);
		mTvTaskCitys.setText(mCreateLineTaskBean.cities_display);
	}

	// With no intent or payload, the previous transport_info is kept. The label is redrawn from
	// the bean in every case, so transport_info must already be non-null.
	private void chooseTransPortInfoResult(Intent data) {
		if (data != null) {
			TransportInfo tf = (TransportInfo) data.getSerializableExtra("data");
			if (tf != null) {
				mCreateLineTaskBean.transport_info = tf;
			}
		}
		String handlingInstructions = mCreateLineTaskBean.transport_info.showData();
		mHandlingInstructions.setText(handlingInstructions);
		if (Globals.Debuggable) {
			LogUtil.d("=====搬运说明=====" + mCreateLineTaskBean.transport_info);
		}
	}

	// Each of the two payloads replaces its bean field only when present, and the label is rebuilt
	// from both through TaskUtil.getPostsInfo.
	private void choosePostsInfoResult(Intent data) {
		if (data != null) {
			DriverPostInfo driverPostsInfo = (DriverPostInfo) data.getSerializableExtra("data");
			CreateTaskOtherdescBean otherDesc = (CreateTaskOtherdescBean) data.getSerializableExtra("data_other");
			if (driverPostsInfo != null) {
				mCreateLineTaskBean.driver_posts_info = driverPostsInfo;
			}
			if (otherDesc != null) {
				mCreateLineTaskBean.other_desc = otherDesc;
			}
		}
		mTvWorkQ.setText(TaskUtil.getPostsInfo(mCreateLineTaskBean.driver_posts_info, mCreateLineTaskBean.other_desc));
		if (Globals.Debuggable) {
			LogUtil.d("=====上岗要求＝＝＝" + mCreateLineTaskBean.driver_posts_info);
		}
	}

	// A missing extra means scope 0. Scope 2 also stores the selected driver and shows its name,
	// did, mobile and car_display. Scopes 1 and 0 show fixed texts, and any other value updates
	// the bean but leaves the label as it was.
	private void chooseTaskScopeResult(Intent data) {
		int scopeTypeId = data.getIntExtra("extra_type_id", 0);
		mCreateLineTaskBean.setTaskScopeType(scopeTypeId);
		if (scopeTypeId == 2) {
			DriverInfo driver = (DriverInfo) data.getSerializableExtra("extra_driver");
			mCreateLineTaskBean.setTaskScopeDriver(driver);
			mVisibleRangeTv.setText(getString(R.string.format_task_visible_range_assign_display,
					driver.name, driver.did, driver.mobile, driver.car_display));
		} else if (scopeTypeId == 1) {
			mVisibleRangeTv.setText(R.string.task_visible_range_served_display);
		} else if (scopeTypeId == 0) {
			mVisibleRangeTv.setText(R.string.task_visible_range_all_display);
		}
	}

	// An empty label fails without a toast. Otherwise TaskUtil.checkReceivingEndTime returns an
	// error text, and an empty text means valid. Type 100 is checked against the temporary-driver
	// config and every other type against the main-driver config.
	private boolean isValidReceivingEndTime() {
		String endTimeStr = mTvDriverOfferEndtime.getText().toString().trim();
		if (!StringUtil.isEmpty(endTimeStr)) {
			TaskTimeConfig typeDetailConfig = mCreateLineTaskBean.type == 100
					? mConfig.other_config.trans_task_type.getTemporaryDriver()
					: mConfig.other_config.trans_task_type.getMainDriver();
			String checkMsg = TaskUtil.checkReceivingEndTime(typeDetailConfig, mCreateLineTaskBean.type,
					mCreateLineTaskBean.onboard_date, mCreateLineTaskBean.work_begin_time, endTimeStr);
			boolean valid = StringUtil.isEmpty(checkMsg);
			if (!valid) {
				UIUtil.showLongToast(checkMsg);
			}
			return valid;
		}
		return false;
	}

	// Same contract as isValidReceivingEndTime but without a type config: an empty label fails
	// silently, and a non-empty check message is toasted.
	private boolean isValidDispatchEndTime() {
		String endTimeStr = mDispatchEndTimeTv.getText().toString().trim();
		if (!StringUtil.isEmpty(endTimeStr)) {
			String checkMsg = TaskUtil.checkDispatchEndTime(mCreateLineTaskBean.type,
					mCreateLineTaskBean.onboard_date, mCreateLineTaskBean.work_begin_time, endTimeStr);
			boolean valid = StringUtil.isEmpty(checkMsg);
			if (!valid) {
				UIUtil.showLongToast(checkMsg);
			}
			return valid;
		}
		return false;
	}

	/**
	 * 【快捷操作：复制、新建（线路）下一个任务】
	 */
	private void updateCopyDataBeforeUse() {
		// A task set to exactly one fixed point but with no point list loses its area text, so
		// that stale area is not reused.
		if (mCreateLineTaskBean.distribution_point_min == 1 && mCreateLineTaskBean.distribution_point_max == 1
				&& mCreateLineTaskBean.is_distribution_point_fixed == 1) {
			if (mCreateLineTaskBean.distribution_points == null || mCreateLineTaskBean.distribution_points.size() <= 0) {
				mCreateLineTaskBean.distribution_area = "";
			}
		}

		// A cargo type no longer in the config is cleared, except a custom one written as the
		// others string followed by a dash.
		if (!checkCargoTypeExist(mConfig.getCargoTypeConfig(), mCreateLineTaskBean.cargo_type)) {
			mCreateLineTaskBean.cargo_type = "";
		}
		// Schedule dates, duration, dispatch deadline and the collect-cash note are reset, so a
		// copy does not inherit the source task's timing. Visibility returns to scope 0 with the
		// all-drivers text.
		mCreateLineTaskBean.onboard_date = null;
		mCreateLineTaskBean.task_duration_days = 0;
		mCreateLineTaskBean.end_date = null;
		mCreateLineTaskBean.dispatch_end_time = null;
		if (mCreateLineTaskBean.other_desc != null) {
			mCreateLineTaskBean.other_desc.collect_cash_exp = null;
		}
		mCreateLineTaskBean.setTaskScopeType(0);
		mCreateLineTaskBean.setScopeDisplay(getString(R.string.task_visible_range_all_display));
		// City set and bid manager are rebuilt against the current config and customer rather than
		// kept from the source task.
		initCity();
		setBidManagerId();
	}

	// Returns true at once for any type containing the others string plus "-", e.g. that string, a
	// dash and free text. Any other value must equal an entry of the config list exactly; with no
	// match the result is false.
	private boolean checkCargoTypeExist(CargoTypeConfigBean cfg, String cargoType) {

		boolean isExist = true;
		if (!cargoType.contains(getString(R.string.others) + "-")) {
			String[] cargoTypeList = cfg.getList();
			isExist = false;
			for (String type : cargoTypeList) {
				if (type.equals(cargoType)) {
					isExist = true;
					break;
				}
			}
		}
		return isExist;
	}

	// Builds the creatable types in tab order from config permissions 8, 4, 2 and 1 and the
	// contract switch. showData treats a bean whose type is not in this list as not creatable.
	@Override
	protected List<Integer> getSupportTypeIds() {
		List<Integer> typeIds = new ArrayList<Integer>();
		if (mConfig.canCreateTask(8)) {
			typeIds.add(R.string.main_driver);
		}
		if (mConfig.canCreateTask(4)) {
			typeIds.add(R.string.temp_driver);
		}
		if (isOpenContract()) {
			typeIds.add(R.string.contract_driver);
		}
		if (mConfig.canCreateTask(2)) {
			typeIds.add(R.string.dispatch_main_driver);
		}
		if (mConfig.canCreateTask(1)) {
			typeIds.add(R.string.dispatch_temp_driver);
		}
		return typeIds;
	}

	// Maps a match type and task type to the string id used as a tab id. Match 100 pairs with
	// types 200, 100 and 300, and match 200 pairs only with 200 and 100. Any other pair gives -1,
	// which never appears in the support list, so showData then opens the type chooser.
	private int getTaskTypeId(int matchType, int taskType) {
		switch (matchType) {
		case 100:
			if (taskType == 200) {
				return R.string.main_driver;
			} else if (taskType == 100) {
				return R.string.temp_driver;
			} else if (taskType == 300) {
				return R.string.contract_driver;
			}
			break;
		case 200:
			if (taskType == 200) {
				return R.string.dispatch_main_driver;
			} else if (taskType == 100) {
				return R.string.dispatch_temp_driver;
			}
			break;
		}
		return -1;
	}

	// The first configured insurance code is the default, and an existing insurance with insure
	// way 200 overrides it with its charge type. Optional insurance items are refreshed only for
	// insurance version 2 with code 220. An empty config returns before anything is selected.
	@Override
	protected void updateInsurance(InsuranceInfo insuranceInfo) {
		List<ValueInsurance> insuranceTypes = mConfig.getInsuranceConfig();
		if (insuranceTypes == null || insuranceTypes.size() == 0) {
			return;
		}
		// 初始化选中保险方式
		int selectedCode = insuranceTypes.get(0).getCode();
		if (insuranceInfo != null) {
			if (insuranceInfo.getInsureWay() == 200) {
				selectedCode = insuranceInfo.getChargeType();
			}
		}
		// 上保项显示
		if (mConfig.getInsuranceVersion() == 2 && selectedCode == 220
				&& mCreateLineTaskBean != null) {
			updateOptionalInsurance();
		}

		setSelectedInsurance(selectedCode);
	}

	// If the customer cannot create the bean's type pair, the popup listing creatable types is
	// shown instead of the normal fill; picking one re-enters showData through
	// mOnChangeTaskTypeListener. Otherwise the tab is set before the parent fills the shared
	// fields, and this class then adjusts the type-100 layout, reference price, bonus, temperature
	// start and practice toggle.
	@Override
	protected void showData() {
		// 显示任务类型
		int taskTypeId = getTaskTypeId(mCreateLineTaskBean.match_type, mCreateLineTaskBean.type);
		List<Integer> supportTypeIds = getSupportTypeIds();
		if (!supportTypeIds.contains(taskTypeId)) {
			showCannotCreateTaskDialog(supportTypeIds);
		} else {
			mDriverTypeView.setCurrentType(mCreateLineTaskBean.match_type, mCreateLineTaskBean.type);
			super.showData();
			// Type 100 hides the send, work-date and send-time rows and shows the temporary-task
			// layout in their place.
			if (mCreateLineTaskBean.type == 100) {
				UIUtil.setGone(mQSendLayout, mWorkDateLayout, mSendTimeLayout);
				mTempTaskLayout.setVisibility(View.VISIBLE);
			}

			// 参考运价
			if (mCreateLineTaskBean.expected_price_min_display > 0 && mCreateLineTaskBean.expected_price_max_display > 0) {
				mPriceRefrenceTv.setText(getString(R.string.tv_price_refrence_interval,
						String.valueOf(mCreateLineTaskBean.expected_price_min_display),
						String.valueOf(mCreateLineTaskBean.expected_price_max_display)));
			}
			// 定价说明
			if (!StringUtil.isEmpty(mCreateLineTaskBean.expected_price_describe)) {
				mPriceRefrenceStateEdit.setText(mCreateLineTaskBean.expected_price_describe);
			}
			// 是否有奖励
			autoToggle(mHasBonusTb, BaseBean.float2F(mCreateLineTaskBean.bonus_money) > 0);
			// With a bonus, the bonus point count and amount are filled and both price labels
			// switch to the bonus wording; without one, those rows are hidden and the plain labels
			// return.
			if (mHasBonusTb.isToggleOn()) {
				UIUtil.setVisible(mBonusDPCLayout, mBonusMoneyLayout);
				mBonusDPCEdit.setText(String.valueOf(mCreateLineTaskBean.distribution_point_count));
				mBonusMoneyEdit.setText(String.valueOf(mCreateLineTaskBean.bonus_money_display));
				mPriceRefrenceLabelTv.setText(R.string.tv_base_bonus);
				mActualPriceLabelTv.setText(R.string.actual_price_once_min);
			} else {
				UIUtil.setGone(mBonusDPCLayout, mBonusMoneyLayout);
				mPriceRefrenceLabelTv.setText(R.string.tv_price_reference);
				mActualPriceLabelTv.setText(R.string.actual_price_once);
			}

			// 开启温控
			ConfigInfo configInfo = (ConfigInfo) PreferenceUtil.getObject("config");
			// The temperature-control start is reset to server time plus begun_interval_days,
			// whatever the copied task held. With no stored config the bean's value is kept.
			if (configInfo != null && configInfo.temperature_config != null) {
				long serverTime = TimeDateUtil.getServerTimeByDiff();
				mCreateLineTaskBean.temp_ctrl_begin_at = StringUtil.getDateAfterDays(serverTime,
						BaseBean.integer2Int(configInfo.temperature_config.begun_interval_days));
			}
			// Type 100 hides the temperature and practice rows. For other types the practice
			// toggle is switched on only when its row is visible and the task requires practice.
			if (mCreateLineTaskBean.type == 100) {
				UIUtil.setGone(mTempCtrlServiceLayout, mNeedPracticalLayout);
			} else if (mNeedPracticalLayout.getVisibility() == View.VISIBLE &&
					BaseBean.integer2Int(mCreateLineTaskBean.is_need_practice_before_onboard) != 0) {
				autoToggle(mNeedPracticalTb, true);
				UIUtil.setVisible(mPracticalNoticeLayout);
				UIUtil.setGone(mNeedPracticalDivider);
			}
		}
	}

	// The bonus row appears only for customers whose is_fengzhuang_customer is non-zero, and the
	// temperature row only when temperature_config is enabled; a missing customer or config hides
	// them. The practice row and divider are shown here and may be hidden again per type in
	// showData.
	private void showBonusAndTempCtrl() {
		if (mCustomerInfo == null || mCustomerInfo.customer == null ||
				BaseBean.integer2Int(mCustomerInfo.customer.is_fengzhuang_customer) == 0) {
			mHasBonusLayout.setVisibility(View.GONE);
		} else {
			mHasBonusLayout.setVisibility(View.VISIBLE);
		}
		if (mConfig == null || mConfig.temperature_config == null ||
				BaseBean.integer2Int(mConfig.temperature_config.enabled) == 0) {
			mTempCtrlServiceLayout.setVisibility(View.GONE);
		} else {
			mTempCtrlServiceLayout.setVisibility(View.VISIBLE);
		}
		UIUtil.setVisible(mNeedPracticalLayout, mNeedPracticalDivider);
	}

	// The pickers start at the time on the current label. On confirm, the wheel's day offset is
	// added to today's date and joined to the formatted time by one space.
	// generateEndTimeDialogContentView parses the label as yyyy-MM-dd HH:mm, so this string must
	// keep that shape to reopen at the same time.
	private void showBidEndTimeDialog() {
		View view = generateEndTimeDialogContentView(getString(R.string.tv_driver_offer_endtime),
				mTvDriverOfferEndtime.getText().toString(), MAX_DATE);
		new DialogStyleBuilder(this, view)
				.singleButton(R.string.confirm)
				.callback(new InfoDialog.DialogCallback() {
					@Override
					public void confirmCallback(InfoDialog dialog) {
						TimePicker timePicker = (TimePicker) view.findViewById(R.id.tp_time_picker);
						NumberPicker datePicker = (NumberPicker) view.findViewById(R.id.picker_date_picker);
						String date = TimeDateUtil.addDay(TimeDateUtils.getCurrentTime(), datePicker.getValue());
						String time = TimeDateUtil.getFormatTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
						if (!StringUtil.isEmpty(date) && !StringUtil.isEmpty(time)) {
							chooseBidEndTimeResult(date + " " + time);
						}
					}

					@Override
					public void cancelCallback(InfoDialog dialog) {
						// nothing to do
					}
				}).buildAndShow();
	}

	// Same picker flow as showBidEndTimeDialog, but the result goes to the dispatch deadline,
	// which has no derived second deadline.
	private void showDispatchEndTimeDialog() {
		View view = generateEndTimeDialogContentView(getString(R.string.dispatch_end_time),
				mDispatchEndTimeTv.getText().toString(), MAX_DATE);
		new DialogStyleBuilder(this, view)
				.singleButton(R.string.confirm)
				.callback(new InfoDialog.DialogCallback() {
					@Override
					public void confirmCallback(InfoDialog dialog) {
						TimePicker timePicker = (TimePicker) view.findViewById(R.id.tp_time_picker);
						NumberPicker datePicker = (NumberPicker) view.findViewById(R.id.picker_date_picker);
						String date = TimeDateUtil.addDay(TimeDateUtils.getCurrentTime(), datePicker.getValue());
						String time = TimeDateUtil.getFormatTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
						if (!StringUtil.isEmpty(date) && !StringUtil.isEmpty(time)) {
							chooseDispatchEndTimeResult(date + " " + time);
						}
					}

					@Override
					public void cancelCallback(InfoDialog dialog) {
						// nothing to do
					}
				}).buildAndShow();
	}

	// Seeds the pickers from defaultTime parsed as yyyy-MM-dd HH:mm, or from server time when it
	// is empty. An unparsable string is only logged, so the calendar keeps the device's current
	// time.
	private View generateEndTimeDialogContentView(String title, String defaultTime, int maxDate) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		if (StringUtil.isEmpty(defaultTime)) {
			calendar.setTimeInMillis(TimeDateUtil.getServerTimeByDiff());
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
			try {
				calendar.setTime(sdf.parse(defaultTime));
			} catch (ParseException e) {
				if (Globals.Debuggable) {
					LogUtil.e(e);
				}
			}
		}
		View view = View.inflate(this, R.layout.dialog_time_picker, null);
		((TextView) view.findViewById(R.id.tv_title)).setText(title);
		TimePicker timePicker = (TimePicker) view.findViewById(R.id.tp_time_picker);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

		NumberPicker datePicker = (NumberPicker) view.findViewById(R.id.picker_date_picker);
		datePicker.setVisibility(View.VISIBLE);
		// The wheel holds offsets 0..maxDate from today. Wrapping is off, so scrolling past the
		// last day stops there instead of jumping back to today.
		datePicker.setMinValue(0);
		datePicker.setMaxValue(maxDate);
		datePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		datePicker.setWrapSelectorWheel(false);
		SimpleDateFormat orgDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		SimpleDateFormat transDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
		String[] displayedDate = new String[maxDate + 1];
		Calendar calendar1 = Calendar.getInstance();
		// Each entry is labelled MM月dd日 plus a weekday from day_of_week, indexed by DAY_OF_WEEK
		// minus 1, so Sunday (1) reads index 0.
		for (int i = 0; i < displayedDate.length; i++) {
			calendar1.setTime(new Date(TimeDateUtils.getCurrentMillis()));
			calendar1.add(Calendar.DATE, i);
			int week = calendar1.get(Calendar.DAY_OF_WEEK);
			String[] weekArray = getResources().getStringArray(R.array.day_of_week);
			String weekStr = weekArray[week - 1];
			displayedDate[i] = transDateFormat.format(calendar1.getTime()) + weekStr;
		}
		datePicker.setDisplayedValues(displayedDate);
		try {
			// The wheel starts at the day difference between today and the seeded date. With
			// wrapping off, NumberPicker clamps an out-of-range value, so a default three days ago
			// gives -3 and shows today.
			int days = TimeDateUtil.diffDays(orgDateFormat.parse(TimeDateUtils.getCurrentTime()), calendar.getTime());
			datePicker.setValue(days);
		} catch (ParseException e) {
			if (Globals.Debuggable) {
				e.printStackTrace();
			}
		}
		return view;
	}

	// Only showDataType 1 and 4 ask for confirmation; any other value, including 3 for copies,
	// finishes at once. Confirm logs the abandon event and finishes. Cancelling with the button or
	// by a back press both log that the user continues, and the button also dismisses the dialog.
	private void showConfirmDialog() {
		if (showDataType == 1 || showDataType == 4) {
			new DialogStyleBuilder(this)
					.title("提示").content("确定退出创建线路任务吗？")
					.callback(new InfoDialog.DialogCallback() {
						@Override
						public void confirmCallback(InfoDialog dialog) {
							CollectBILogUtil.collectBackCreateTaskLog("放弃创建");
							finish();
							UserBehaviorCollecter.collect("createtask_dialog_cancel");
						}

						@Override
						public void cancelCallback(InfoDialog dialog) {
							CollectBILogUtil.collectBackCreateTaskLog("继续填写");
							dialog.dismiss();
							UserBehaviorCollecter.collect("createtask_dialog_continue");
						}
					})
					.switchButton().buildAndShow().setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					CollectBILogUtil.collectBackCreateTaskLog("继续填写");
				}
			});
		} else {
			finish();
		}
	}

	// Marks the screen as built from an existing task (4). getDataFromNet then keeps the fetched
	// type, and calculateDistance skips its recalculation. The detail is fetched only for an id
	// other than -1.
	@Override
	protected void createFromExistTask(Intent intent) {
		super.createFromExistTask(intent);
		showDataType = 4;
		try {
			mTaskId = intent.getIntExtra("EXT_DATA_ID", -1);
			if (mTaskId != -1) {
				getDataFromNet();
			}
		} catch (Exception e) {
			if (Globals.Debuggable) {
				LogUtil.e(e);
			}
		}
	}

	// Runs after the parent's checks. Each empty or invalid field toasts once and ends in false,
	// and more than five cities also fails. Bidding tasks need a valid receiving deadline.
	// Dispatch tasks need a valid dispatch deadline and, unless prediction is on, a basic price
	// within 50..8000. With scope 2, the chosen driver's car must also appear in cars_display;
	// that check fails without a toast.
	@Override
	protected boolean checkDataBeforePost() {
		if (super.checkDataBeforePost()) {
			if (StringUtil.isEmpty(mTvExpDis.getText().toString())) {
				UIUtil.showToast(getEmptyToastMsg(R.string.tv_experience_distribution));
			} else if (StringUtil.isEmpty(mTvTaskCitys.getText().toString())) {
				UIUtil.showToast(getEmptyToastMsg(R.string.tv_task_cities));
			} else if (mCreateLineTaskBean != null && mCreateLineTaskBean.cities.length > 5) {
				UIUtil.showToast(R.string.tv_task_citys_warning);
			} else if (StringUtil.isEmpty(mHandlingInstructions.getText().toString())) {
				UIUtil.showToast(getEmptyToastMsg(R.string.tv_handling_instructions));
			} else if (StringUtil.isEmpty(mTvWorkQ.getText().toString())) {
				UIUtil.showToast(getEmptyToastMsg(R.string.tv_work_q));
			} else if (mCargoProtocolLayout.getVisibility() == View.VISIBLE && !mCargoProtocolCb.isChecked()) {
				UIUtil.showToast(R.string.tv_cargo_protocol_notice);
			} else if (mCreateLineTaskBean.match_type == AppConstant.MATCH_TYPE_BIDDING && !isValidReceivingEndTime()) {
				return false;
			} else if (mCreateLineTaskBean.match_type == AppConstant.MATCH_TYPE_DISPATCHING) {
				if (!isValidDispatchEndTime()) {
					return false;
				}
				if (mConfig.getCustomerSetting().getIsOpenBailingPredict() != 1) {
					if (StringUtil.isEmpty(mBasicPriceEdit.getText().toString())) {
						UIUtil.showToast(getEmptyToastMsg(R.string.tv_basic_price));
						return false;
					} else {
						int price = StringUtil.string2Int(mBasicPriceEdit.getText().toString());
						if (price < BASIC_PRICE_MIN || price > BASIC_PRICE_MAX) {
							UIUtil.showToast(getString(R.string.format_msg_basic_price, BASIC_PRICE_MIN, BASIC_PRICE_MAX));
							return false;
						}
					}
				}
				if (mCreateLineTaskBean.getTaskScopeType() == 2) {
					DriverInfo driver = mCreateLineTaskBean.getTaskScopeDriver();
					if (!mCreateLineTaskBean.cars_display.contains(driver.car_display)) {
						return false;
					}
				}
				return true;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * 查询已有任务的详情
	 */
	private void getDataFromNet() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("trans_task_id", mTaskId);
		mLineTaskControl.getTaskDetail(map, new NetListener<CreateLineTaskBean>(this) {
			@Override
			protected void onControlResponseOk(ResponseData<CreateLineTaskBean> response) {
				mCreateLineTaskBean = response.getData();
				mCreateLineTaskBean.trans_todo_id = mToDoId;
				if (showDataType != 4) {
					mCreateLineTaskBean.type = mDriverType;
				}
				updateCopyDataBeforeUse();
				showData();
			}
		});
	}

	/**
	 * 获取线路任务信息POST参数
	 */
	private HashMap<String, Object> getMapFromCreateLineTaskBean() {
		// Flattens the bean into the map that both getPriceFromLark and createTask send, with
		// nested objects and arrays written as fastjson strings. Building the map also changes the
		// bean: the end city name may be shortened and the transport flags may be overwritten.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (mCreateLineTaskBean.trans_todo_id != -1) {
			map.put("trans_todo_id", mCreateLineTaskBean.trans_todo_id);
		}
		map.put("warehouse_id", mCreateLineTaskBean.warehouse_id);
		map.put("line_name", mCreateLineTaskBean.line_name);
		map.put("distribution_area", mCreateLineTaskBean.distribution_area);
		map.put("distribution_point_min", mCreateLineTaskBean.distribution_point_min);
		map.put("distribution_point_max", mCreateLineTaskBean.distribution_point_max);
		map.put(
				"is_distribution_point_fixed",
				mCreateLineTaskBean.is_distribution_point_fixed);
		// Fixed points send the point list, or an empty string when there is none. Unfixed points
		// send only the end city name.
		if (mCreateLineTaskBean.is_distribution_point_fixed == 1) {
			if (mCreateLineTaskBean.distribution_points != null && mCreateLineTaskBean.distribution_points.size() > 0) {
				map.put("distribution_points", JSON.toJSONString(mCreateLineTaskBean.distribution_points));
			} else {
				map.put("distribution_points", "");
			}
		} else {
			if (mCreateLineTaskBean.type != 100) {
				// Outside type 100, a three-part space-separated name drops its last part, e.g. "A
				// B C" becomes "A B", and the bean keeps the shortened value.
				if (mCreateLineTaskBean.distribution_end_city_name.split(" ").length == 3) {
					mCreateLineTaskBean.distribution_end_city_name = mCreateLineTaskBean.distribution_end_city_name.substring(0,
							mCreateLineTaskBean.distribution_end_city_name.lastIndexOf(" "));
				}
			}
			map.put("distribution_end_city_name", mCreateLineTaskBean.distribution_end_city_name);
		}
		int[] trafficControlRule;
		// Traffic rules are sent only when the config defines some, and a null bean value is sent
		// as [].
		if (mConfig.other_config.traffic_control_rule != null && mConfig.other_config.traffic_control_rule.length > 0) {
			trafficControlRule = mCreateLineTaskBean.traffic_control_rule;
			if (trafficControlRule == null) {
				trafficControlRule = new int[0];
			}
			map.put("traffic_control_rule", JSON.toJSONString(trafficControlRule));
		}
		map.put("distance_min", mCreateLineTaskBean.distance_min);
		map.put("distance_max", mCreateLineTaskBean.distance_max);
		map.put("cargo_type", mCreateLineTaskBean.cargo_type);
		map.put("cargo_volume_min", mCreateLineTaskBean.cargo_volume_min);
		map.put("cargo_volume_max", mCreateLineTaskBean.cargo_volume_max);
		map.put("cargo_weight_min", mCreateLineTaskBean.cargo_weight_min);
		map.put("cargo_weight_max", mCreateLineTaskBean.cargo_weight_max);
		// Cargo counts are sent only when both are positive. The reference prices below follow the
		// same rule.
		if (mCreateLineTaskBean.cargo_number_min > 0 && mCreateLineTaskBean.cargo_number_max > 0) {
			map.put("cargo_number_min", mCreateLineTaskBean.cargo_number_min);
			map.put("cargo_number_max", mCreateLineTaskBean.cargo_number_max);
		}
		// Practice before onboarding is forced to 0 for any type other than 200 and 300.
		if (mCreateLineTaskBean.type == 200 ||
				mCreateLineTaskBean.type == 300) {
			map.put("is_need_practice_before_onboard", mCreateLineTaskBean.is_need_practice_before_onboard);
		} else {
			map.put("is_need_practice_before_onboard", 0);
		}
		if (mCreateLineTaskBean.expected_price_min_display > 0 && mCreateLineTaskBean.expected_price_max_display > 0) {
			map.put("expected_price_min", mCreateLineTaskBean.expected_price_min_display);
			map.put("expected_price_max", mCreateLineTaskBean.expected_price_max_display);
		}
		if (!StringUtil.isEmpty(mCreateLineTaskBean.expected_price_describe)) {
			map.put("expected_price_describe", mCreateLineTaskBean.expected_price_describe);
		}

		map.put("is_need_receipt", mCreateLineTaskBean.is_need_receipt);
		if (BaseBean.integer2Int(mCreateLineTaskBean.is_need_receipt) != 0) {
			map.put("receipt_type", mCreateLineTaskBean.receipt_type);
			map.put("receipt_sendee", mCreateLineTaskBean.receipt_sendee);
			// Receipt type 30 sends the address and fee payer; any other type sends the contacts.
			if (BaseBean.integer2Int(mCreateLineTaskBean.receipt_type) != 30) {
				map.put("receipt_contacts", mCreateLineTaskBean.receipt_contacts);
			} else {
				map.put("receipt_address", mCreateLineTaskBean.receipt_address);
				map.put("receipt_express_fee_payer", mCreateLineTaskBean.receipt_express_fee_payer);
			}
		}

		map.put("is_have_bonus", mCreateLineTaskBean.is_have_bonus);
		if (BaseBean.integer2Int(mCreateLineTaskBean.is_have_bonus) != 0) {
			map.put("distribution_point_count", mCreateLineTaskBean.distribution_point_count);
			map.put("bonus_money", mCreateLineTaskBean.bonus_money);
		}
		// Temperature thresholds, prices and notify numbers come from the global config, not the
		// bean. They are sent only when the task turns control on, and enable_notify is always 1
		// then.
		if ((mCreateLineTaskBean.type == 200 ||
				mCreateLineTaskBean.type == 300) &&
				BaseBean.boolean2Bool(mCustomerInfo.customer.temp_ctrl_enabled)) {
			map.put("have_temp_ctrl", mCreateLineTaskBean.have_temp_ctrl);
			if (BaseBean.integer2Int(mCreateLineTaskBean.have_temp_ctrl) != 0) {
				map.put("enable_notify", 1);
				map.put("temp_ctrl_begin_at", mCreateLineTaskBean.temp_ctrl_begin_at);
				map.put("alert_seconds", mConfig.temperature_config.alert_seconds);
				map.put("warning_range_type", mConfig.temperature_config.warning_range);
				map.put("normal_min", mConfig.temperature_config.normal_min);
				map.put("normal_max", mConfig.temperature_config.normal_max);
				map.put("warning_left_min", mConfig.temperature_config.warning_left_min);
				map.put("warning_left_max", mConfig.temperature_config.warning_left_max);
				map.put("warning_right_min", mConfig.temperature_config.warning_right_min);
				map.put("warning_right_max", mConfig.temperature_config.warning_right_max);
				map.put("alert_min", mConfig.temperature_config.alert_min);
				map.put("alert_max", mConfig.temperature_config.alert_max);
				map.put("battery_alert_rate", mConfig.temperature_config.battery_alert_rate);
				map.put("temp_ctrl_price_mode", mConfig.temperature_config.price_mode);
				map.put("temp_ctrl_price_rate", mConfig.temperature_config.charge_price_rate);
				map.put("temp_ctrl_price", mConfig.temperature_config.charge_price);
				map.put("notify_mobiles", mConfig.temperature_config.notify_mobiles);
			}
		}
		map.put("type", mCreateLineTaskBean.type);
		map.put("match_type", mCreateLineTaskBean.match_type);
		map.put("onboard_date", mCreateLineTaskBean.onboard_date);

		// Type 100 sends end_date. Type 300 sends the duration, the probation bounds and end_date.
		// Type 200 sends none of these.
		if (mCreateLineTaskBean.type == 100) {
			map.put("end_date", mCreateLineTaskBean.end_date);
		} else if (mCreateLineTaskBean.type == 300) {
			map.put("task_duration_days", mCreateLineTaskBean.task_duration_days);
			map.put("probation_start", mCreateLineTaskBean.probation_start);
			map.put("probation_end", mCreateLineTaskBean.probation_end);
			map.put("end_date", mCreateLineTaskBean.end_date);
		}

		map.put("is_ignore_restrict", mCreateLineTaskBean.is_ignore_restrict);

		map.put("schedule", mCreateLineTaskBean.schedule);
		map.put("work_begin_time", mCreateLineTaskBean.work_begin_time);
		map.put("work_end_time", mCreateLineTaskBean.work_end_time);
		map.put("is_back", mCreateLineTaskBean.is_back);
		map.put("cars", JSON.toJSONString(mCreateLineTaskBean.cars));
		map.put("driver_posts_info", JSON.toJSONString(mCreateLineTaskBean.driver_posts_info));
		// For handling_type 1, is_req_xiaogong and is_need_go_upstairs are set to 0 and both load
		// flags to 1 before serialising, overriding whatever the transport screen returned.
		if (BaseBean.integer2Int(mCreateLineTaskBean.transport_info.handling_type) == 1) {
			mCreateLineTaskBean.transport_info.is_req_xiaogong = 0;
			mCreateLineTaskBean.transport_info.is_with_load = 1;
			mCreateLineTaskBean.transport_info.is_with_unload = 1;
			mCreateLineTaskBean.transport_info.is_need_go_upstairs = 0;
		}
		map.put("transport_info", JSON.toJSONString(mCreateLineTaskBean.transport_info));
		map.put("deliver_experience", mCreateLineTaskBean.deliver_experience);

		map.put("cities", JSON.toJSONString(mCreateLineTaskBean.cities));

		// 选司机截止日期、时间
		if (mCreateLineTaskBean.match_type == AppConstant.MATCH_TYPE_BIDDING) {
			map.put(
					"receiving_bid_end_time",
					mCreateLineTaskBean.receiving_bid_end_time);

			map.put("evaluating_bid_end_time",
					mCreateLineTaskBean.evaluating_bid_end_time);

		} else {
			// Non-bidding tasks send the dispatch deadline, the basic price and the visibility
			// scope. Scope 2 adds the chosen driver's did.
			map.put("dispatch_end_time", mCreateLineTaskBean.dispatch_end_time);
			map.put("dispatch_basic_price", mCreateLineTaskBean.getDispatchBasicPrice());
			map.put("task_scope_type", mCreateLineTaskBean.getTaskScopeType());
			if (mCreateLineTaskBean.getTaskScopeType() == 2) {
				map.put("task_scope_driver_id", mCreateLineTaskBean.getTaskScopeDriver().did);
			}
		}

		map.put("bid_mgr_id", mCreateLineTaskBean.bid_mgr_id);

		map.put("other_desc", JSON.toJSONString(mCreateLineTaskBean.other_desc));
		// Same rule as updateDispatchPrice: the insurance choice is sent only when the cargo has
		// no insurance of its own.
		if (!isHaveCargoInsurance) {
			map.put("insurance_charge_type", getSelectedInsuranceCode());
			map.put("sum_insured", getSelectedInsured());
		}
		return map;
	}

	/**
	 * 提交创建线路任务实体
	 */
	private void postData() {
		// On success the result is set to OK, the queued price refresh is removed and the bean
		// dropped, a refresh notice is posted through PushUtil, and the screen finishes.
		StatisticsUtil.onEvent(this, "statistics_task_create");
		mLineTaskControl.createTask(getMapFromCreateLineTaskBean(),
				new NetListener<BaseBean>(CreateTaskOneStepActivity.this) {
					@Override
					protected void onControlResponseOk(ResponseData<BaseBean> response) {
						UIUtil.showToast(response.getDataMsg());
						setResult(Activity.RESULT_OK);
						mActualPriceTv.removeCallbacks(mUpdateDispatchPriceAction);
						mCreateLineTaskBean = null;
						PushUtil.getInstance().postAll(PushConstant.NOTIFY_ALL_REFRESH);
						finish();
						UserBehaviorCollecter.collect("createtask_success");
					}
				});
	}

	// An empty description shows the price in the per-time format; otherwise the price and
	// description are shown together.
	private void calculateDispatchPrice(int warehouseId, int insuranceCode, int insured, int tempCtrl, int basicPrice) {
		mLineTaskControl.calculateDispatchPrice(warehouseId, insuranceCode, insured, tempCtrl, basicPrice,
				new NetListener<PriceBean>() {
					@Override
					protected void onControlResponseOk(ResponseData<PriceBean> response) {
						PriceBean data = response.getData();
						if (TextUtils.isEmpty(data.getDesc())) {
							mActualPriceTv.setText(getString(R.string.format_yuan_per_time, data.getPrice()));
						} else {
							mActualPriceTv.setText(getString(R.string.format_actual_price, data.getPrice(), data.getDesc()));
						}
					}
				});
	}

	// Only positive values are put into the intent, so zero or negative ones fall back to
	// initData's defaults of 200, -1 and -1. The bean is always attached; a non-null bean sends
	// initData down the copy path, which ignores taskId.
	public static void launch(Activity activity, int driverType, int taskId, int toDoId, CreateLineTaskBean lineTaskBean) {
		Intent intent = new Intent(activity, CreateTaskOneStepActivity.class);
		if (driverType > 0) {
			intent.putExtra("EXT_DRIVER_TYPE", driverType);
		}
		if (taskId > 0) {
			intent.putExtra("EXT_DATA_ID", taskId);
		}
		if (toDoId > 0) {
			intent.putExtra("EXT_TRANS_TODO_ID", toDoId);
		}
		intent.putExtra("data", lineTaskBean);
		activity.startActivity(intent);
	}

	// Shared by the price watcher's delayed posts and removed in onDestroy and after a successful
	// post.
	private Runnable mUpdateDispatchPriceAction = new Runnable() {
		@Override
		public void run() {
			updateDispatchPrice();
		}
	};

	// Each row's view id is the type's string id, set in showCannotCreateTaskDialog, so it goes
	// straight to setCurrentView. Clicks are ignored unless the popup is showing. Clearing the
	// reference makes the next unsupported type build a fresh popup.
	private View.OnClickListener mOnChangeTaskTypeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mSupportTypesWindow != null && mSupportTypesWindow.isShowing()) {
				mSupportTypesWindow.dismiss();
				mSupportTypesWindow = null;
				mDriverTypeView.setCurrentView(v.getId());
				showData();
			}
		}
	};

	// Posted through the main-thread handler, so showAtLocation waits until the current message
	// has finished. The window is dimmed to 0.3 alpha and the keyboard hidden before the popup
	// shows.
	private Runnable mShowSupportTypesWindowAction = new Runnable() {
		@Override
		public void run() {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.3f;
			getWindow().setAttributes(lp);
			UIUtil.hideSoftInput(CreateTaskOneStepActivity.this, getCurrentFocus());
			mSupportTypesWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
	};

	// Builds the popup only while mSupportTypesWindow is null and reuses it otherwise. Each
	// creatable type becomes a 43dp row, with its string id as both view id and text, followed by
	// a divider; with no creatable types the popup has no rows. Outside touches do not dismiss it,
	// and dismissing it restores full window alpha.
	private void showCannotCreateTaskDialog(List<Integer> supportTypes) {
		if (mSupportTypesWindow == null) {
			View cannotCreateDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cannot_create, null);
			ViewGroup llContainer = (ViewGroup) cannotCreateDialogView.findViewById(R.id.layout_container);
			if (supportTypes != null && supportTypes.size() > 0) {
				for (Integer type : supportTypes) {
					TextView supportType = new TextView(this);
					supportType.setId(type);
					supportType.setText(type);
					supportType.setGravity(Gravity.CENTER);
					supportType.setTextAppearance(this, R.style.Text_F16_Orange);
					supportType.setOnClickListener(mOnChangeTaskTypeListener);

					llContainer.addView(supportType, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dpToPx(43)));
					LayoutInflater.from(this).inflate(R.layout.view_divider_horizontal, llContainer);
				}
			}
			mSupportTypesWindow = new PopupWindow(cannotCreateDialogView,
					WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			mSupportTypesWindow.setBackgroundDrawable(new BitmapDrawable());
			mSupportTypesWindow.setFocusable(false);
			mSupportTypesWindow.setOutsideTouchable(false);
			mSupportTypesWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams lp = getWindow().getAttributes();
					lp.alpha = 1.0f;
					getWindow().setAttributes(lp);
				}
			});
		}
		AppUtil.getMainThreadHandler().post(mShowSupportTypesWindowAction);
	}
}
