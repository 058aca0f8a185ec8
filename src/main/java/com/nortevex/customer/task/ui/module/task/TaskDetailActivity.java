/*
 * Shows one line task's full detail, fetched over the network by task id, and offers change, copy,
 * abandon and delete actions from a bottom bar. onCreate reads the task or the id from the launch
 * intent, sets up views and listeners, registers for push messages and starts the fetch. The
 * response is kept in mCreateLineTaskBean, and showData turns it into texts and row visibilities.
 * Most handlers that need the loaded detail check that field and return early while it is still
 * null. The result handed back to the caller carries either the line name or a delete marker.
 */
package com.nortevex.customer.task.ui.module.task;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.AppConstant;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.DataPrepareUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.ui.module.DriverDetailActivity;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;
import com.nortevex.customer.task.data.bean.create.ConfigStringCommmonBean;
import com.nortevex.customer.task.data.bean.create.CreateLineTaskBean;
import com.nortevex.customer.task.data.bean.create.InsuranceInfo;
import com.nortevex.customer.task.data.bean.task.LineTask;
import com.nortevex.customer.task.ui.module.bid.BidListActivity;
import com.nortevex.customer.task.util.TaskUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

/**
 * 任务详情.
 */
public class TaskDetailActivity extends BaseTitleActivity {

	/**
	 * Receipt type options from DataPrepareUtil. showData uses them to find the label for the
	 * task's receipt type, and uses the entry at index 2 to choose the branch that shows the
	 * recipient address and express fee rows.
	 */
	private List<ConfigNumberCommmonBean> receiptTypes;
	/**
	 * Express fee payer options, searched in showData for the entry whose value equals the task's
	 * payer.
	 */
	private List<ConfigNumberCommmonBean> expressFees;

	// 司机详情
	@Bind(R.id.layout_task_detail_driver_info)
	protected RelativeLayout mLayoutDriverInfo;
	@Bind(R.id.tv_task_detail_driver_detail_car_num)
	protected TextView mTvCarNum;
	@Bind(R.id.tv_task_detail_driver_detail_driver_name)
	protected TextView mTvDriverName;
	@Bind(R.id.tv_task_detail_driver_detail_car_type)
	protected TextView mTvCarType;

	// 任务状态与报名数量
	@Bind(R.id.tv_task_detail_task_status_label)
	protected TextView mTvTaskStatusLabel;
	@Bind(R.id.tv_task_detail_task_status)
	protected TextView mTvTaskStatus;
	@Bind(R.id.layout_task_detail_bid_driver_num)
	protected RelativeLayout mLayoutBidDriverNum;
	@Bind(R.id.tv_task_detail_bid_driver_num)
	protected TextView mTvBidDriverNum;

	// 任务时长
	@Bind(R.id.layout_task_detail_task_duration)
	protected RelativeLayout mLayoutTaskDuration;
	@Bind(R.id.tv_task_detail_task_duration)
	protected TextView mTvTaskDuration;

	// 调度价格
	@Bind(R.id.layout_task_detail_price)
	protected RelativeLayout mLayoutPrice;
	@Bind(R.id.tv_task_detail_price)
	protected TextView mTvPrice;

	// 仓库地址
	@Bind(R.id.tv_task_detail_warehouse)
	TextView mWarehouseName;

	// 线路名称
	@Bind(R.id.tv_task_detail_line_name)
	TextView mLineName;

	// 司机类型
	@Bind(R.id.tv_task_detail_driver_type)
	TextView mDriverStyle;

	// 配送点数量
	@Bind(R.id.tv_task_detail_distribution_point_count)
	TextView mDistributionPointCountTv;

	@Bind(R.id.tv_task_detail_distribution_point_detail)
	TextView mDistributionPointDetailTv;

	@Bind(R.id.tv_task_detail_fixed_shipping_address)
	TextView mDistributionPointFixedTv;

	// 限行区域描述
	@Bind(R.id.layout_task_detail_restricted_region_description)
	RelativeLayout mRestrictedLayout;
	@Bind(R.id.tv_task_detail_restricted_region_description)
	TextView mRestrictedRegionTv;
	@Bind(R.id.tv_task_detail_distribution_area_description_label)
	TextView mDistributionDescLabelTv;

	// 司机配送地点
	@Bind(R.id.layout_task_detail_distribution_point_destination)
	ViewGroup mDestinationLayout;
	@Bind(R.id.tv_task_detail_distribution_point_destination)
	TextView mDistributionDestinationTv;

	// 配送点分布描述
	@Bind(R.id.tv_task_detail_distribution_area_description)
	TextView mDistributionDescTv;

	// 往返
	@Bind(R.id.tv_task_detail_is_back)
	TextView mIsBack;

	// 全途程里程
	@Bind(R.id.tv_task_detail_all_mileage)
	TextView mAllMileage;

	// 是否是实操
	@Bind(R.id.layout_task_detail_is_practical)
	RelativeLayout mRlIsPractical;

	// 要求上岗时间
	@Bind(R.id.tv_task_detail_create_work_date)
	TextView mWorkDate;

	// 发车时间
	@Bind(R.id.tv_task_detail_send_time)
	TextView mSendTime;

	// 到仓时间
	@Bind(R.id.tv_task_detail_arrive_time)
	TextView mArriveTime;

	// 开始配送计划时间
	@Bind(R.id.tv_task_detail_plan_time)
	TextView mPlanTime;

	// 是否忽略限行
	@Bind(R.id.tv_task_detail_send_limit_day)
	TextView mQSend;

	// 车型要求
	@Bind(R.id.tv_task_detail_car_type)
	TextView mCarType;

	// 货值保险
	@Bind(R.id.layout_task_detail_value_insured)
	protected ViewGroup mValueInsuredLayout;
	@Bind(R.id.tv_task_detail_value_insured)
	protected TextView mValueInsuredTv;

	// 货物类型
	@Bind(R.id.tv_task_detail_cargo_type)
	TextView mCargoType;

	// 货物体积
	@Bind(R.id.tv_task_detail_cargo_volume)
	TextView mCargoVolume;

	// 货物重量
	@Bind(R.id.tv_task_detail_cargo_weight)
	TextView mCargoWeight;

	// 货物件数
	@Bind(R.id.layout_task_detail_cargo_piece)
	RelativeLayout mRlCargoPiece;

	@Bind(R.id.tv_task_detail_cargo_piece)
	TextView mCargoPiece;

	// 是否需要回单
	@Bind(R.id.tv_task_detail_is_need_receipt)
	TextView mTvIsNeedReceipt;

	@Bind(R.id.tv_task_detail_label_price_reference)
	TextView mTvPriceRefrenceKey;

	// 司机调度价格参考
	@Bind(R.id.layout_task_detail_price_reference)
	RelativeLayout mRlPriceRefrence;
	@Bind(R.id.tv_task_detail_price_reference)
	TextView mTvPriceRefrence;

	// 价格参考适用状态
	@Bind(R.id.layout_task_detail_price_reference_state)
	RelativeLayout mRlPriceRefrenceState;

	@Bind(R.id.tv_task_detail_price_reference_state)
	TextView mTvPriceRefrenceState;

	// 回单形式
	@Bind(R.id.layout_task_detail_receipt_type)
	RelativeLayout mRlReceiptType;
	@Bind(R.id.tv_task_detail_receipt_type)
	TextView mTvReceiptType;

	// 回单收件人
	@Bind(R.id.layout_task_detail_recipient)
	RelativeLayout mRlRecipient;
	@Bind(R.id.tv_task_detail_recipient)
	TextView mTvRecipient;

	// 联系方式
	@Bind(R.id.layout_task_detail_contact_information)
	RelativeLayout mRlContactInfo;
	@Bind(R.id.tv_task_detail_contact_information)
	TextView mTvContactInfo;

	// 收件地址
	@Bind(R.id.layout_task_detail_recipient_address)
	RelativeLayout mRlRecipientAddress;
	@Bind(R.id.tv_task_detail_recipient_address)
	TextView mTvRecipientAddress;

	// 邮寄费支付方
	@Bind(R.id.layout_task_detail_express_fee)
	RelativeLayout mRlExpressFee;
	@Bind(R.id.tv_task_detail_express_fee)
	TextView mTvExpressFee;

	// 是否有分段奖励
	@Bind(R.id.layout_task_detail_is_has_bonus)
	RelativeLayout mRlIsHasBonus;
	@Bind(R.id.tv_task_detail_is_has_bonus)
	TextView mTvIsHasBonus;

	// 分段区间段数
	@Bind(R.id.layout_task_detail_base_distribution_point_count)
	RelativeLayout mBonusDistributionCountLayout;
	@Bind(R.id.tv_task_detail_base_distribution_point_count)
	TextView mBonusDistributionCountTv;

	// 每区间奖励金额
	@Bind(R.id.layout_task_detail_bonus_money)
	RelativeLayout mRlBonusMoney;
	@Bind(R.id.tv_task_detail_label_bonus_money)
	TextView mTvBonusMoneyKey;
	@Bind(R.id.tv_task_detail_bonus_money)
	TextView mTvBonusMoneyValue;

	// 配送经验
	@Bind(R.id.tv_task_detail_experience_distribution)
	TextView mExpDis;

	// 可配送城市
	@Bind(R.id.tv_task_detail_task_cities)
	TextView mTaskCitys;

	// 竞标结束时间
	@Bind(R.id.layout_task_detail_driver_bid_end_time)
	ViewGroup mBidEndTimeLayout;
	@Bind(R.id.tv_task_detail_driver_bid_end_time)
	TextView mBidEndTimeTv;

	// 结标结束时间
	@Bind(R.id.layout_task_detail_driver_choose_end_time)
	ViewGroup mPickEndTimeLayout;
	@Bind(R.id.tv_task_detail_driver_choose_end_time)
	TextView mPickEndTimeTv;

	// 指派结束时间
	@Bind(R.id.layout_task_detail_dispatch_end_time)
	ViewGroup mDispatchEndTimeLayout;
	@Bind(R.id.tv_task_detail_dispatch_end_time)
	TextView mDispatchEndTimeTv;

	// 装卸要求
	@Bind(R.id.tv_task_detail_handling_instructions)
	TextView mHandInstructions;

	// 岗位要求
	@Bind(R.id.tv_task_detail_work_request)
	TextView mWorkQ;

	// 要求上岗时间
	@Bind(R.id.layout_task_detail_create_work_date)
	RelativeLayout mLayoutWorkDate;

	// 任务周期
	@Bind(R.id.layout_task_detail_task_cycle)
	ViewGroup mTaskCycleLayout;
	@Bind(R.id.tv_task_detail_task_cycle)
	TextView mTaskCycleTv;

	// 司机试用期
	@Bind(R.id.layout_task_detail_driver_probation)
	ViewGroup mDriverProbationLayout;
	@Bind(R.id.tv_task_detail_driver_probation)
	TextView mDriverProbationTv;

	// 任务结束时间
	@Bind(R.id.layout_task_detail_task_end_time)
	ViewGroup mTaskEndTimeLayout;
	@Bind(R.id.tv_task_detail_task_end_time)
	TextView mTaskEndTimeTv;

	@Bind(R.id.layout_task_detail_send_time)
	RelativeLayout mRlSendTime;

	@Bind(R.id.layout_task_detail_task_visible_range)
	protected ViewGroup mTaskScopeLayout;
	@Bind(R.id.tv_task_detail_task_visible_range)
	protected TextView mTaskScopeTv;

	// layout
	@Bind(R.id.layout_task_detail_bottom)
	LinearLayout mBottom;
	@Bind(R.id.layout_task_bottom_change)
	RelativeLayout mChange;
	@Bind(R.id.layout_task_bottom_copy)
	RelativeLayout mCopy;
	@Bind(R.id.layout_task_bottom_abandon)
	RelativeLayout mAbandon;
	@Bind(R.id.layout_task_bottom_delete)
	RelativeLayout mDelete;

	@Bind(R.id.tv_task_detail_task_id)
	protected TextView mTvTaskId;
	@Bind(R.id.iv_task_detail_line_type)
	protected ImageView mIvTaskType;
	// 温控标准
	@Bind(R.id.line_task_detail_temp_ctrl)
	protected View mVLineTempCtrl;
	@Bind(R.id.tv_task_detail_temp_ctrl)
	protected TextView mTvDetailTempCtrl;

	/**
	 * Sends the detail, delete and config requests. It is created in initData before any request
	 * is made.
	 */
	private LineTaskControl mTaskLineControl;

	/**
	 * 本列表任务,包含司机信息的.
	 */
	private LineTask mTask;

	/**
	 * The loaded detail. It is null until the first detail response and is replaced by each later
	 * response, including refreshes triggered by push messages.
	 */
	private CreateLineTaskBean mCreateLineTaskBean;

	/**
	 * Launch flag for the bottom bar; it defaults to true when the extra is absent.
	 */
	private boolean showBottom;

	/**
	 * Intent extra keys. The launch helpers write them and initData reads them, so both sides must
	 * use the same names.
	 */
	private static final String KEY_DATA_ID = "EXT_DATA_ID";
	private static final String KEY_TASK = "EXT_TASK_OBJ";
	private static final String KEY_SHOW_BOTTOM = "EXT_TASK_SHOW_BOTTOM";

	/**
	 * Read once from preferences when the activity object is created. showData uses it to decide
	 * whether type 300 tasks can be copied, and requestConfig replaces it with a fresh config.
	 */
	protected ConfigInfo mConfig = (ConfigInfo) PreferenceUtil
			.getObject("config");

	/**
	 * Customer record read from preferences when the object is created. Its customer part decides
	 * several row visibilities and whether the driver detail opens.
	 */
	CustomerInfo customerInfo = (CustomerInfo) PreferenceUtil
			.getObject("customer");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_detail);
		// initData must run before initView and getDataFromNet, because it sets mTask, the control
		// and showBottom, which they read. initView and initEvent read the bound view fields, so
		// those must be filled by this point.
		initData();
		initView();
		initEvent();
		// This registration pairs with unRegister in onDestroy. From here on, onEvent can trigger
		// a reload.
		PushUtil.getInstance().register(this);
		// The request is asynchronous, so the screen first shows the layout defaults and is filled
		// in when showData runs.
		getDataFromNet();
		// 埋点收集
		CollectBILogUtil.collectTaskLog("Task_Detail", mTask.trans_task_id);
	}

	/**
	 * Builds the request control and the option lists, then decides which task to show. A LineTask
	 * passed in the intent wins; otherwise an empty one is created that holds only the id extra.
	 * Either way mTask is non-null afterwards, which getDataFromNet and the log call in onCreate
	 * rely on.
	 */
	private void initData() {
		mTaskLineControl = new LineTaskControl();
		receiptTypes = DataPrepareUtil.getAllReceiptTypeList();
		expressFees = DataPrepareUtil.getExpressFeePayerList();
		Intent intent = getIntent();
		mTask = (LineTask) intent.getSerializableExtra(KEY_TASK);
		// Defaults to 0 when the extra is missing, so a launch with neither extra requests task id
		// 0.
		int transTaskId = intent.getIntExtra(KEY_DATA_ID, 0);
		if (mTask == null) { // 当task不存在，才处理id
			mTask = new LineTask();
			mTask.trans_task_id = transTaskId;
		}
		showBottom = intent.getBooleanExtra(KEY_SHOW_BOTTOM, true);

	}

	private void initView() {
		setTitle(R.string.line_task_detail);

		// only 有这个权限的才能看到底部菜单
		if (!showBottom
				|| !PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53d1\u5e03\u4e0e\u7ba1\u7406")) {
			// The bar is hidden when the caller asked for no menu or the named permission check
			// fails. Otherwise it keeps its layout visibility, and showData later sets each button
			// separately.
			UIUtil.setGone(mBottom);
		}
	}

	private void initEvent() {
		mDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DialogStyleBuilder(TaskDetailActivity.this)
						.content("确定要删除本任务吗？")
						.title("删除任务对话框")
						.callback(new InfoDialog.DialogCallback() {
							@Override
							public void confirmCallback(InfoDialog dialog) {
								UserBehaviorCollecter.collect("taskinfo_cancel");
								// The confirm path starts the delete request and dismisses the
								// dialog at once. The screen closes only when deleteTask's success
								// response arrives.
								deleteTask();
								dialog.dismiss();
								UserBehaviorCollecter.collect("taskinfo_delete");
							}

							@Override
							public void cancelCallback(InfoDialog dialog) {
								dialog.dismiss();
							}
						})
						.buildAndShow();
			}
		});
		mChange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatisticsUtil.onEvent(TaskDetailActivity.this,
						"statistics_task_change");
				// Copies the id from mTask onto the detail before passing it on. If the detail has
				// not loaded yet, the change screen is launched with null.
				if (mCreateLineTaskBean != null) {
					mCreateLineTaskBean.trans_task_id = mTask.trans_task_id;
				}
				TaskChangeActivity.launch(TaskDetailActivity.this,
						mCreateLineTaskBean);
				UserBehaviorCollecter.collect("taskinfo_modify");
			}
		});
		mCopy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is requested before the detail has loaded, but the statistics and log
				// events below are still sent on every tap.
				if (mCreateLineTaskBean != null) {
					// 请求获取配置信息，准备创建对象,请求完成之后，跳转创建任务的界面
					requestConfig();
				}
				StatisticsUtil.onEvent(TaskDetailActivity.this, "statistics_task_copy_from_detail");
				CollectBILogUtil.collectActionLog("Copy_Task");
				UserBehaviorCollecter.collect("taskinfo_copy");
			}
		});
		mAbandon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TaskDetailActivity.this,
						TaskAbandonActivity.class);
				// The abandon screen receives the list task from the intent rather than the loaded
				// detail, so it can open before the fetch completes.
				intent.putExtra("data", mTask);
				startActivity(intent);

			}
		});
		mTvDetailTempCtrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the loaded bean's temp_ctrl_info to the temperature control screen; taps
				// are ignored until the detail is loaded.
				if (mCreateLineTaskBean != null) {
					Intent intent = new Intent(TaskDetailActivity.this,
							TaskDetailTempCtrlActivity.class);
					intent.putExtra("data",
							mCreateLineTaskBean.temp_ctrl_info);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The result must be set before super finishes the activity, otherwise the caller would
		// not receive it.
		setResult();
		super.onBackPressed();
	}

	private void setResult() {
		// Without a loaded detail no result is set here, so the default or an earlier result stays
		// in place.
		if (mCreateLineTaskBean != null) {
			Intent intent = new Intent();
			intent.putExtra("data", mCreateLineTaskBean.line_name);
			setResult(RESULT_OK, intent);
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters before the base teardown, pairing with the registration in onCreate.
		PushUtil.getInstance().unRegister(this);
		super.onDestroy();
	}

	/**
	 * Copies the id of the loaded detail, so the tap does nothing until the detail response has
	 * arrived.
	 */
	@OnClick(R.id.tv_task_detail_copy_task_id)
	protected void onClickCopyId(View view) {
		if (mCreateLineTaskBean == null) {
			return;
		}
		UserBehaviorCollecter.collect("taskinfo_copyId");
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// Copies the id from the loaded detail, not from mTask, as plain text under a fixed label.
		cmb.setPrimaryClip(ClipData.newPlainText("Label", String.valueOf(mCreateLineTaskBean.trans_task_id)));
		Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
	}

	@OnClick(R.id.layout_task_detail_driver_info)
	protected void onDriverInfoClick(View view) {
		// Both checks below run only after the detail has loaded; if a check fails, the tap is
		// ignored without any message.
		if (mCreateLineTaskBean != null) {
			// 只有非二次包装客户且有线路任务司机管理权限时才能查看司机详情
			if (customerInfo.customer.is_fengzhuang_customer != 1
					&& PermissionManager
							.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53f8\u673a\u7ba1\u7406")) {
				UserBehaviorCollecter.collect("taskinfo_driverInfo");
				DriverDetailActivity.launch(TaskDetailActivity.this, mCreateLineTaskBean);
			}
		}
	}

	@OnClick(R.id.iv_task_detail_call_driver)
	protected void onCallDriverClick(View view) {
		UserBehaviorCollecter.collect("taskinfo_driverPhone");
		// Opens a dial dialog for the mobile number of the loaded detail's driver.
		new DialogStyleBuilder(this).buildShowDialPhone(mCreateLineTaskBean
				.getDriver().mobile);
	}

	@OnClick(R.id.tv_task_detail_distribution_point_detail)
	protected void viewDistributionPointDetail(View view) {
		if (mCreateLineTaskBean != null) {
			Intent intent = new Intent(this, DistributionPointListActivity.class);
			// The point list is cast to Serializable for the extra, so its runtime list type must
			// implement that interface or the cast throws.
			intent.putExtra("data", (Serializable) mCreateLineTaskBean.distribution_points);
			startActivity(intent);
		}
	}

	@OnClick(R.id.tv_task_detail_bid_driver_num)
	protected void onDriverBidListClick(View view) {
		if (mCreateLineTaskBean == null) {
			return;
		}
		UserBehaviorCollecter.collect("taskinfo_driverCount");
		// The bid list is opened with the loaded detail's task id.
		BidListActivity.launch(TaskDetailActivity.this, mCreateLineTaskBean.trans_task_id);
	}

	@Override
	public boolean onEvent(PushMsg msg) {
		// Both refresh codes fall through to the same reload. Every message, handled or not, is
		// also passed to the parent, and its return value is returned.
		switch (msg.what) {
		case PushConstant.NOTIFY_ALL_REFRESH:
		case AppConstant.PUSH_REFRESH_TASK_DETAIL:
			getDataFromNet();
			break;
		default:
			break;
		}
		return super.onEvent(msg);
	}

	private void getDataFromNet() {
		if (mTask != null) {
			HashMap<String, Object> params = new HashMap<>();
			params.put("trans_task_id", mTask.trans_task_id);
			// Sends the task id and, only on success, stores the new bean and redraws. A failed
			// response leaves the previous bean and the screen as they were, as far as this
			// listener goes.
			mTaskLineControl.getTaskDetail(params, new NetListener<CreateLineTaskBean>(this) {
				@Override
				protected void onControlResponseOk(ResponseData<CreateLineTaskBean> responseData) {
					mCreateLineTaskBean = responseData.getData();
					showData();
				}

			});
		}
	}

	/**
	 * 删除任务.
	 */
	private void deleteTask() {
		if (mTask != null) {
			HashMap<String, Object> params = new HashMap<>();
			params.put("trans_task_id", mTask.trans_task_id);
			mTaskLineControl.deleteTask(params, new NetListener<BaseBean>(this) {

				@Override
				protected void onControlResponseOk(ResponseData<BaseBean> responseData) {
					UIUtil.showToast(responseData.getDataMsg());
					// Marks the result with a delete extra so the caller can tell a deletion apart
					// from the back-press result. It then closes this screen and posts a refresh
					// to every push listener.
					TaskDetailActivity.this.setResult(Activity.RESULT_OK,
							new Intent().putExtra("delete", "delete"));
					TaskDetailActivity.this.finish();
					PushUtil.getInstance().postAll(PushConstant.NOTIFY_ALL_REFRESH);
				}
			});
		}
	}

	/**
	 * Writes every section from the loaded bean and runs after each successful fetch. Some texts
	 * below are set only when their values are positive, so on a reload they keep their earlier
	 * text. Rows whose visibility is set in every branch always reflect the latest bean.
	 */
	private void showData() {

		if (mCreateLineTaskBean != null) {

			// 是否开启合约型任务
			boolean contract = mConfig != null
					&& mConfig.getCustomerProfile() != null
					&& mConfig.getCustomerProfile().isOpenContract();
			// 未开启合约型任务时不能复制合约型任务
			if (mCreateLineTaskBean.type == 300
					&& contract == false) {
				// Type 300 tasks can be copied only when the stored config has the contract switch
				// on; a missing config or profile counts as off.
				mCopy.setVisibility(View.GONE);
			} else {
				mCopy.setVisibility(View.VISIBLE);
			}
			// Each button follows its server flag: 0 hides it and any other value shows it.
			mDelete.setVisibility(mCreateLineTaskBean.can_delete_task == 0 ? View.GONE : View.VISIBLE);
			mChange.setVisibility(mCreateLineTaskBean.can_update_task == 0 ? View.GONE : View.VISIBLE);
			mAbandon.setVisibility(mCreateLineTaskBean.can_abandon_task == 0 ? View.GONE : View.VISIBLE);

			// updateDistributionInfo reads the bean without a null check of its own and relies on
			// the check above.
			updateDistributionInfo();

			mTvTaskId.setText(getString(R.string.format_task_id, String.valueOf(mCreateLineTaskBean.trans_task_id)));
			// The icon depends on the task type: 300, 200 and 100 map to the contract, main and
			// temp drawables, and any other type keeps the current image.
			switch (mCreateLineTaskBean.type) {
			case 300:
				mIvTaskType.setImageResource(R.drawable.icon_driver_contract);
				break;
			case 200:
				mIvTaskType.setImageResource(R.drawable.icon_driver_main);
				break;
			case 100:
				mIvTaskType.setImageResource(R.drawable.icon_driver_temp);
				break;
			default:
				break;
			}

			mLineName.setText(getString(R.string.format_task_line_name, mCreateLineTaskBean.line_name));
			mWarehouseName.setText(mCreateLineTaskBean.warehouse_name);

			// The driver block is shown only for statuses 6000 and 2200, and the driver object is
			// read only in those cases.
			if (mCreateLineTaskBean.status == 6000 || mCreateLineTaskBean.status == 2200) {
				mLayoutDriverInfo.setVisibility(View.VISIBLE);
				mTvCarNum.setText(mCreateLineTaskBean.getDriver().car_num);
				mTvDriverName.setText(mCreateLineTaskBean.getDriver().name);
				mTvCarType.setText(mCreateLineTaskBean.getDriver().car_display);
			} else {
				mLayoutDriverInfo.setVisibility(View.GONE);
			}

			// The listed match types take the match status label, and every other value takes the
			// task status label.
			switch (mCreateLineTaskBean.match_type) {
			case 1200:
			case 2000:
			case 3000:
			case 4100:
			case 4210:
			case 4220:
			case 4310:
			case 4320:
			case 4330:
			case 4340:
				mTvTaskStatusLabel.setText(getString(R.string.match_status));
				break;
			default:
				mTvTaskStatusLabel.setText(getString(R.string.task_status));
				break;
			}
			mTvTaskStatus.setText(mCreateLineTaskBean.getTaskFirstStatusDisplay());

			// 报名数量(只有非二次包装客户、有运力管理权限且匹配类型为100时才能看到)
			if (customerInfo.customer.is_fengzhuang_customer == 0
					&& mCreateLineTaskBean.match_type == AppConstant.MATCH_TYPE_BIDDING
					&& PermissionManager.checkPermission("\u8fd0\u529b\u7ba1\u7406")) {

				// The count row is shown only when is_fengzhuang_customer is 0, the match type is
				// bidding and the named permission check passes.
				mLayoutBidDriverNum.setVisibility(View.VISIBLE);
				mTvBidDriverNum.setText(String.valueOf(mCreateLineTaskBean.getBidsCount()));

			} else {
				mLayoutBidDriverNum.setVisibility(View.GONE);
			}

			// 调度价格，只有非二次包装客户、有线路任务司机管理权限且价格不为0时才能看到
			if (customerInfo.customer.is_fengzhuang_customer != 1
					&& PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53f8\u673a\u7ba1\u7406")
					&& mCreateLineTaskBean.getTotalFee() != 0) {
				mLayoutPrice.setVisibility(View.VISIBLE);
				// Joins the bean's fee parts using the slight_pause_mark string as separator. An
				// empty join selects the plain per-trip format; otherwise the total and the joined
				// parts both go into format_actual_price.
				String price = StringUtil.join(mCreateLineTaskBean.getFieldList(), getString(R.string.slight_pause_mark));
				if (TextUtils.isEmpty(price)) {
					mTvPrice.setText(getString(R.string.format_yuan_per_time, mCreateLineTaskBean.getTotalFee()));
				} else {
					mTvPrice.setText(getString(R.string.format_actual_price, mCreateLineTaskBean.getTotalFee(), price));
				}
			} else {
				mLayoutPrice.setVisibility(View.GONE);
			}

			// Set only when both bounds are positive. With a zero or negative bound the view keeps
			// its earlier text.
			if (mCreateLineTaskBean.distance_min > 0 && mCreateLineTaskBean.distance_max > 0) {
				mAllMileage.setText(getString(R.string.tv_all_mileage_interval, String.valueOf(mCreateLineTaskBean.distance_min), String.valueOf(mCreateLineTaskBean.distance_max)));
			}

			// 司机配送类型
			mDriverStyle.setText(mCreateLineTaskBean.type_display);

			// Types 200 and 300 fill the work date. Type 100 instead hides the work date and send
			// time rows and shows a duration. Any other type changes none of these rows.
			if (mCreateLineTaskBean.type == 200) {
				mLayoutTaskDuration.setVisibility(View.GONE);
				mWorkDate.setText(mCreateLineTaskBean.onboard_date);
			} else if (mCreateLineTaskBean.type == 100) {
				mLayoutTaskDuration.setVisibility(View.VISIBLE);
				mLayoutWorkDate.setVisibility(View.GONE);
				mRlSendTime.setVisibility(View.GONE);
				// Each date drops everything up to and including its first hyphen, turns the
				// remaining hyphen into 月 and appends 日, so a yyyy-MM-dd value becomes MM月dd日. A
				// date with no hyphen keeps its whole text, because indexOf gives -1 and substring
				// then starts at 0.
				String range = getString(
						R.string.format_task_duration,
						mCreateLineTaskBean.onboard_date.substring(mCreateLineTaskBean.onboard_date.indexOf("-") + 1)
								.replace("-", "月") + "日",
						mCreateLineTaskBean.end_date.substring(mCreateLineTaskBean.end_date.indexOf("-") + 1)
								.replace("-", "月") + "日",
						mCreateLineTaskBean.getDaysNumber()
				);
				mTvTaskDuration.setText(range);

			} else if (mCreateLineTaskBean.type == 300) {
				mLayoutTaskDuration.setVisibility(View.GONE);
				mWorkDate.setText(mCreateLineTaskBean.onboard_date);
				mTaskCycleTv.setText(getString(R.string.format_weeks, mCreateLineTaskBean.getTaskCycle()));
				mDriverProbationTv.setText(getString(R.string.format_date_from_to, mCreateLineTaskBean.probation_start, mCreateLineTaskBean.probation_end));
				mTaskEndTimeTv.setText(mCreateLineTaskBean.end_date);
				mTaskCycleLayout.setVisibility(View.VISIBLE);
				mDriverProbationLayout.setVisibility(View.VISIBLE);
				mTaskEndTimeLayout.setVisibility(View.VISIBLE);
			}
			// setText receives a string resource id chosen by the flag, with 1 meaning yes.
			mQSend.setText(mCreateLineTaskBean.is_ignore_restrict == 1 ? R.string.yes
					: R.string.no);

			// The practical row appears only for type 200 or 300 tasks whose practice flag is
			// nonzero.
			boolean flagIsPractical = (BaseBean.integer2Int(mCreateLineTaskBean.is_need_practice_before_onboard) != 0)
					&& (mCreateLineTaskBean.type == 200 || mCreateLineTaskBean.type == 300);

			mRlIsPractical.setVisibility(flagIsPractical ? View.VISIBLE : View.GONE);

			mSendTime.setText(mCreateLineTaskBean.schedule_display);
			mArriveTime.setText(mCreateLineTaskBean.work_begin_time);
			mPlanTime.setText(mCreateLineTaskBean.work_end_time);

			// A null customer record or customer part falls to the else branch, so the row is
			// shown.
			if (customerInfo != null && customerInfo.customer != null
					&& customerInfo.customer.is_have_cargo_insurance) {
				mValueInsuredLayout.setVisibility(View.GONE);
			} else {
				// Without insurance info the row shows the not-purchased string; otherwise it
				// shows the info's own description.
				InsuranceInfo insuranceInfo = mCreateLineTaskBean.getInsuranceInfo();
				if (insuranceInfo == null) {
					mValueInsuredTv.setText(R.string.not_purchased);
				} else {
					mValueInsuredTv.setText(insuranceInfo.getDesc());
				}
				mValueInsuredLayout.setVisibility(View.VISIBLE);
			}

			mCargoType.setText(mCreateLineTaskBean.cargo_type);
			// Volume and weight follow the same rule as mileage: the text is set only when both
			// bounds are positive, and no row is hidden.
			if (mCreateLineTaskBean.cargo_volume_min > 0 && mCreateLineTaskBean.cargo_volume_max > 0) {
				mCargoVolume.setText(getString(R.string.tv_cargo_volume_interval, String.valueOf(mCreateLineTaskBean.cargo_volume_min), String.valueOf(mCreateLineTaskBean.cargo_volume_max)));
			}

			if (mCreateLineTaskBean.cargo_weight_min > 0 && mCreateLineTaskBean.cargo_weight_max > 0) {
				mCargoWeight.setText(getString(R.string.tv_cargo_weight_interval, String.valueOf(mCreateLineTaskBean.cargo_weight_min), String.valueOf(mCreateLineTaskBean.cargo_weight_max)));
			}
			// Unlike volume and weight, the piece row is hidden when either bound is not positive.
			if (mCreateLineTaskBean.cargo_number_min > 0 && mCreateLineTaskBean.cargo_number_max > 0) {
				mCargoPiece.setText(getString(R.string.tv_cargo_piece_interval, String.valueOf(mCreateLineTaskBean.cargo_number_min), String.valueOf(mCreateLineTaskBean.cargo_number_max)));
				mRlCargoPiece.setVisibility(View.VISIBLE);
			} else {
				mRlCargoPiece.setVisibility(View.GONE);
			}

			if (mCreateLineTaskBean.is_show_expected_price == 0) {
				UIUtil.setGone(mRlPriceRefrence, mRlPriceRefrenceState);
			}

			// The price range and the describe text are each set only when present; the visibility
			// of their rows is decided elsewhere in this method.
			if (mCreateLineTaskBean.expected_price_min_display > 0 && mCreateLineTaskBean.expected_price_max_display > 0) {
				mTvPriceRefrence.setText(getString(R.string.tv_price_refrence_interval, String.valueOf(mCreateLineTaskBean.expected_price_min_display), String.valueOf(mCreateLineTaskBean.expected_price_max_display)));
			}
			if (!StringUtil.isEmpty(mCreateLineTaskBean.expected_price_describe)) {
				mTvPriceRefrenceState.setText(mCreateLineTaskBean.expected_price_describe);
			}
			// With no receipt needed, all five receipt rows are hidden. Otherwise a comparison
			// with the option at index 2 chooses between showing contact info and showing the
			// address plus the fee payer.
			if (BaseBean.integer2Int(mCreateLineTaskBean.is_need_receipt) == 1) {
				mTvIsNeedReceipt.setText(R.string.yes);
				int receipt_type = BaseBean.integer2Int(mCreateLineTaskBean.receipt_type);
				// For any type other than the one at index 2, the first option with the same value
				// supplies the label. If no option matches, the label keeps its earlier text.
				if (receipt_type != BaseBean.integer2Int(receiptTypes.get(2).value)) {
					UIUtil.setVisible(mRlReceiptType, mRlRecipient, mRlContactInfo);
					UIUtil.setGone(mRlRecipientAddress, mRlExpressFee);
					for (int i = 0; i < receiptTypes.size(); i++) {
						if (receipt_type == BaseBean.integer2Int(receiptTypes.get(i).value)) {
							mTvReceiptType.setText(receiptTypes.get(i).desc);
							break;
						}
					}
					mTvRecipient.setText(mCreateLineTaskBean.receipt_sendee);
					mTvContactInfo.setText(mCreateLineTaskBean.receipt_contacts);
				} else {
					UIUtil.setVisible(mRlReceiptType, mRlRecipient, mRlRecipientAddress, mRlExpressFee);
					UIUtil.setGone(mRlContactInfo);
					mTvReceiptType.setText(receiptTypes.get(2).desc);
					mTvRecipient.setText(mCreateLineTaskBean.receipt_sendee);
					mTvRecipientAddress.setText(mCreateLineTaskBean.receipt_address);
					for (int k = 0; k < expressFees.size(); k++) {
						// Boxing and then unboxing leaves a plain int comparison against each
						// payer option's value.
						if (Integer.valueOf(BaseBean.integer2Int(mCreateLineTaskBean.receipt_express_fee_payer)) == BaseBean.integer2Int(expressFees.get(k).value)) {
							mTvExpressFee.setText(expressFees.get(k).desc);
							break;
						}
					}
				}
			} else {
				mTvIsNeedReceipt.setText(R.string.no);
				UIUtil.setGone(mRlReceiptType, mRlRecipient, mRlContactInfo, mRlRecipientAddress, mRlExpressFee);
			}
			// Bonus visibility is set in three steps, and the last write wins. With
			// is_fengzhuang_customer 1 and bonus_money 0, this step shows all three rows and the
			// next step hides the count and money rows, leaving only the yes/no row reading no.
			// Without the permission, the final check hides all three.
			if (customerInfo == null || customerInfo.customer == null || BaseBean.integer2Int(customerInfo.customer.is_fengzhuang_customer) == 0) {
				UIUtil.setGone(mRlIsHasBonus, mBonusDistributionCountLayout, mRlBonusMoney);
			} else {
				UIUtil.setVisible(mRlIsHasBonus, mBonusDistributionCountLayout, mRlBonusMoney);
			}
			if (BaseBean.float2F(mCreateLineTaskBean.bonus_money) > 0) {
				mTvIsHasBonus.setText(R.string.yes);
				mBonusDistributionCountTv.setText(String.valueOf(mCreateLineTaskBean.distribution_point_count));
				mTvBonusMoneyKey.setText(StringUtil.stringFormat(R.string.tv_bonus_money, String.valueOf(mCreateLineTaskBean.distribution_point_count)));
				mTvBonusMoneyValue.setText(StringUtil.stringFormat(R.string.tv_base_bonus_display, String.valueOf(mCreateLineTaskBean.bonus_money_display)));
				UIUtil.setVisible(mBonusDistributionCountLayout, mRlBonusMoney);
				// With a bonus, the price reference label switches to the base bonus text;
				// otherwise it shows the plain price reference text.
				mTvPriceRefrenceKey.setText(UIUtil.getString(R.string.tv_base_bonus));
			} else {
				mTvIsHasBonus.setText(R.string.no);
				UIUtil.setGone(mBonusDistributionCountLayout, mRlBonusMoney);
				mTvPriceRefrenceKey.setText(UIUtil.getString(R.string.tv_price_reference));
			}
			// The temperature control line and text are shown when the flag is nonzero, except for
			// type 100 tasks, which hide them again.
			if (BaseBean.integer2Int(mCreateLineTaskBean.have_temp_ctrl) != 0) {
				UIUtil.setVisible(mVLineTempCtrl, mTvDetailTempCtrl);
				if (mCreateLineTaskBean.type == 100) {
					UIUtil.setGone(mVLineTempCtrl, mTvDetailTempCtrl);
				}
			} else {
				UIUtil.setGone(mVLineTempCtrl, mTvDetailTempCtrl);
			}
			// Round trip flag: 0 shows no and any other value shows yes.
			mIsBack.setText(mCreateLineTaskBean.is_back == 0 ? R.string.no : R.string.yes);
			mCarType.setText(mCreateLineTaskBean.cars_display);
			// The handling text comes from the transport info's own formatting, and TaskUtil
			// combines the driver post info with the other description for the post requirements.
			mHandInstructions.setText(mCreateLineTaskBean.transport_info.showData());
			mWorkQ.setText(TaskUtil.getPostsInfo(mCreateLineTaskBean.driver_posts_info, mCreateLineTaskBean.other_desc));

			mExpDis.setText(mCreateLineTaskBean.deliver_experience_display);
			mTaskCitys.setText(mCreateLineTaskBean.cities_display);

			// Dispatching shows the dispatch end and visible range rows and hides the bidding rows
			// and both price reference rows. Any other match type shows the bid end, pick end and
			// price reference rows and hides the dispatch row.
			if (mCreateLineTaskBean.match_type == AppConstant.MATCH_TYPE_DISPATCHING) { // 指派类型，不显示竞标部分UI
				mDispatchEndTimeTv.setText(mCreateLineTaskBean.dispatch_end_time);
				mTaskScopeTv.setText(mCreateLineTaskBean.getScopeDisplay());
				UIUtil.setGone(mBidEndTimeLayout, mPickEndTimeLayout, mRlPriceRefrence, mRlPriceRefrenceState);
				UIUtil.setVisible(mDispatchEndTimeLayout, mTaskScopeLayout);
			} else { // 其他类型
				mBidEndTimeTv.setText(mCreateLineTaskBean.receiving_bid_end_time);
				mPickEndTimeTv.setText(mCreateLineTaskBean.evaluating_bid_end_time);
				UIUtil.setGone(mDispatchEndTimeLayout);
				UIUtil.setVisible(mBidEndTimeLayout, mPickEndTimeLayout, mRlPriceRefrence, mRlPriceRefrenceState);
			}
			// 没有线路任务司机管理权限时不显示分段奖励
			if (!PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53f8\u673a\u7ba1\u7406")) {
				// Runs last, so this permission check overrides both earlier bonus visibility
				// steps.
				UIUtil.setGone(mRlIsHasBonus, mBonusDistributionCountLayout, mRlBonusMoney);
			}
		}
	}

	/**
	 * Fills the distribution section from the loaded bean and is called only from showData after
	 * its null check.
	 */
	private void updateDistributionInfo() {
		// Fixed points show the detail link and the remark label, and hide and clear the
		// destination. Unfixed points hide the link and show the destination city.
		boolean shippingAddressFiled = mCreateLineTaskBean.is_distribution_point_fixed == 1;
		if (shippingAddressFiled) {
			mDistributionPointFixedTv.setText(R.string.yes);
			mDistributionPointDetailTv.setVisibility(View.VISIBLE);
			mDistributionDescLabelTv.setText(R.string.distribution_point_remark);
			mDestinationLayout.setVisibility(View.GONE);
			mDistributionDestinationTv.setText("");
		} else {
			mDistributionPointFixedTv.setText(R.string.no);
			mDistributionPointDetailTv.setVisibility(View.GONE);
			mDistributionDescLabelTv.setText(R.string.distribution_area_description);
			mDestinationLayout.setVisibility(View.VISIBLE);
			mDistributionDestinationTv.setText(mCreateLineTaskBean.distribution_end_city_name);
		}
		// intValue compares the numbers rather than the Integer objects. For example, min 5 and
		// max 5 give the single-count format, while min 3 and max 8 give the interval format with
		// "3" and "8".
		if (mCreateLineTaskBean.distribution_point_min.intValue() == mCreateLineTaskBean.distribution_point_max.intValue()) {
			mDistributionPointCountTv.setText(getString(R.string.format_count, mCreateLineTaskBean.distribution_point_min));
		} else {
			mDistributionPointCountTv.setText(getString(R.string.tv_number_interval, String.valueOf(mCreateLineTaskBean.distribution_point_min), String.valueOf(mCreateLineTaskBean.distribution_point_max)));
		}

		// The rule object only decides whether the row is shown; the text displayed is the
		// separate display string.
		if (mCreateLineTaskBean.traffic_control_rule != null) {
			mRestrictedRegionTv.setText(mCreateLineTaskBean.traffic_control_rule_display);
			mRestrictedLayout.setVisibility(View.VISIBLE);
		} else {
			mRestrictedLayout.setVisibility(View.GONE);
		}
		mDistributionDescTv.setText(mCreateLineTaskBean.distribution_area);
	}

	private String getDesc(Object obj, ConfigStringCommmonBean[] config) {
		if (obj == null) {
			return "";
		}
		if (config == null || config.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		try {
			Field fields[] = obj.getClass().getDeclaredFields();
			int len1 = fields.length;
			for (int j = 0; j < len1; j++) { // 对于每个属性，获取属性名
				int len2 = config.length;
				for (int i = 0; i < len2; i++) {
					String varName = fields[j].getName();
					if (varName.equals(config[i].value)
							&& fields[j].get(obj) != null) {
						if (varName.equals("other_exp")
								|| varName.equals("other_weal")) {
							sb.append(config[i].desc).append(":")
									.append(fields[j].get(obj)).append(";");
						} else {
							sb.append(config[i].desc).append(";");
						}
					}
				}
			}

		} catch (Exception e) {
		}
		return sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1)
				: "";
	}

	/**
	 * 创建新建任务所需要的偏好配置信息,请求完成之后，跳转到创建任务的界面进行任务创建
	 */
	private void requestConfig() {
		// Fetches the config first so mConfig is current, then opens the create screen for the
		// current task's type with the loaded detail as its template. This runs only when the copy
		// tap found the detail loaded.
		mTaskLineControl.getTaskConfigList(new NetListener<ConfigInfo>(this) {
			@Override
			protected void onControlResponseOk(ResponseData<ConfigInfo> responseData) {
				// 存储config数据
				mConfig = responseData.getData();
				// 根据当前任务类型跳转到对应类型的创建任务界面
				AppUtil.gotoCreateTask(TaskDetailActivity.this, mCreateLineTaskBean.type.intValue(), -1, -1, mCreateLineTaskBean);
			}
		});
	}

	/**
	 * Passing the list task lets the screen act on it before the fetch. The id extra is not set,
	 * so initData uses the task's own id.
	 */
	public static void launchActivity(@NonNull Context context, @NonNull LineTask task, @NonNull boolean isShowBottomMenu) {
		Intent intent = new Intent(context, TaskDetailActivity.class);
		intent.putExtra(KEY_TASK, task);
		intent.putExtra(KEY_SHOW_BOTTOM, isShowBottomMenu);
		context.startActivity(intent);
	}

	/**
	 * Launches by id only; initData then builds a LineTask that holds just this id.
	 */
	public static void launchActivity(@NonNull Context context, @NonNull int taskId, @NonNull boolean isShowBottomMenu) {
		Intent intent = new Intent(context, TaskDetailActivity.class);
		intent.putExtra(KEY_DATA_ID, taskId);
		intent.putExtra(KEY_SHOW_BOTTOM, isShowBottomMenu);
		context.startActivity(intent);
	}

	/**
	 * Same as the first launcher but returns a result: RESULT_OK with the line name under data on
	 * back press once the detail is loaded, or RESULT_OK with the delete extra after a deletion.
	 */
	public static void launchActivityForResult(@NonNull Activity activity,
			@NonNull LineTask task, @NonNull boolean showBottom,
			@NonNull int requestCode) {
		Intent intent = new Intent(activity, TaskDetailActivity.class);
		intent.putExtra(KEY_TASK, task);
		intent.putExtra(KEY_SHOW_BOTTOM, showBottom);
		activity.startActivityForResult(intent, requestCode);
	}

}
