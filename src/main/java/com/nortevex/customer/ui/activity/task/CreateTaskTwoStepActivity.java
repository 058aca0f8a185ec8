/*
 * Second step of creating a line task: it shows and edits the remaining task details on a
 * CreateLineTaskBean shared through CreateTaskStepActivity's static field, then submits the task.
 * initView binds the views and decides from the cached customer whether the cargo-insurance
 * checkbox appears. It then fills the rows either from the bean (showData) or from defaults
 * (initStartData), based on the bundle's "data" flag. Each row opens a sub-screen under its own
 * request code, and onActivityResult copies the outcome back into the row text. checkTimeData and
 * show validate a chosen bid deadline, checkData checks that every row is filled, and postData
 * flattens the bean into a map for LineTaskControl.
 */
package com.nortevex.customer.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.BaseBean;
import com.nortevex.customer.bean.CustomerInfo;
import com.nortevex.customer.bean.createtask.ConfigInfo;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;
import control.LineTaskControl;
import util.DataCache;
import util.DialogUtils;
import util.Logger;
import util.StringUtils;
import util.TimeUtils;
import util.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建任务第二步
 */
public class CreateTaskTwoStepActivity extends BaseTitleActivity implements
		View.OnClickListener, View.OnTouchListener {

	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult, one per
	 * editable row, so the returning sub-screen can be told apart.
	 */
	private final int HI = 204;
	private final int WQ = 205;
	private final int ED = 206;
	private final int TC = 207;
	private final int FDR = 208;
	private final int MD = 209;
	private final int ADD = 210;
	private final int DR = 211;
	private final int TD = 212;
	private final int TS = 213;
	/**
	 * The bound fields are package-private because the generated binder in the same package
	 * assigns them directly.
	 */
	@Bind(R.id.handInstructions)
	RelativeLayout mHandInstructions;
	@Bind(R.id.workQ)
	RelativeLayout mWorkQ;
	@Bind(R.id.expDis)
	RelativeLayout mExpDis;
	@Bind(R.id.tv_exp_dis)
	TextView mTvExpDis;
	@Bind(R.id.task_citys)
	RelativeLayout mTaskCitys;
	@Bind(R.id.tv_task_citys)
	TextView mTvTaskCitys;
	@Bind(R.id.findDriverReason)
	RelativeLayout mFindDriverReason;
	@Bind(R.id.tv_find_driver_reason)
	TextView mTvFindDriverReason;
	@Bind(R.id.driverOfferEndtime)
	RelativeLayout mDriverOfferEndtime;
	@Bind(R.id.tv_driver_offer_endtime)
	TextView mTvDriverOfferEndtime;
	@Bind(R.id.chooseDriverEndTime)
	RelativeLayout mChooseDriverEndTime;
	@Bind(R.id.tv_choose_driver_endtime)
	TextView mTvChooseDriverEndTime;
	@Bind(R.id.manager)
	RelativeLayout mManager;
	@Bind(R.id.tv_manager)
	TextView mTvManager;
	@Bind(R.id.add)
	RelativeLayout mAdd;
	@Bind(R.id.tv_add)
	TextView mTvAdd;
	@Bind(R.id.disReq)
	RelativeLayout mDisReq;
	@Bind(R.id.tv_driver_welfare)
	TextView mTvDriverWelfare;
	@Bind(R.id.handlingInstructions)
	TextView mHandlingInstructions;
	@Bind(R.id.tv_workQ)
	TextView mTvWorkQ;
	@Bind(R.id.tv_sop)
	TextView mTvSop;
	@Bind(R.id.tv_credit_compensate)
	TextView mTvCreditCompensate;
	@Bind(R.id.cb_cargo_protocal)
	CheckBox mCbCargoProtocal;

	/**
	 * Task type values compared against mCreateLineTaskBean.type: 100 is a temporary driver and
	 * 200 a main driver; checkTimeData uses the same literals inline.
	 */
	private int mTmpDriver = 100;
	int mMainDriver = 200;

	/**
	 * This is the same object as CreateTaskStepActivity's static bean, so sub-screens that write
	 * there are visible here. initView reads the static field again after filling the rows.
	 */
	CreateLineTaskBean mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;
	/**
	 * 请求数据的配置内容
	 *
	 */
	protected ConfigInfo mConfig = (ConfigInfo) DataCache
			.getObject("config");
	/**
	 * Default option texts, matched against config descriptions in initStartData: index 0 picks
	 * the handling type ("no handling needed"), and index 1 picks the delivery-experience type
	 * ("no delivery experience required").
	 */
	private String[] mHandlingInit = new String[]{"无需搬运","无配送经验要求"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	protected void initView() {

		// The layout must be set before ButterKnife.bind, because binding looks the views up in
		// that layout.
		setContentView(R.layout.activity_create_task_two_step);
		ButterKnife.bind(this);
		mHandInstructions.setOnClickListener(this);
		mWorkQ.setOnClickListener(this);
		mExpDis.setOnClickListener(this);
		mTaskCitys.setOnClickListener(this);
		mFindDriverReason.setOnClickListener(this);
		mManager.setOnClickListener(this);
		mAdd.setOnClickListener(this);
		mDisReq.setOnClickListener(this);
		mDriverOfferEndtime.setOnClickListener(this);
		mChooseDriverEndTime.setOnClickListener(this);
		// The checkbox gets a touch listener rather than a click listener, so that a tap on its
		// link text can be consumed before it toggles the box.
		mCbCargoProtocal.setOnTouchListener(this);

		//该客户信息中有个标识，该标识标示该客户是否购买货物保险，如果购买 则显示货物保险的协议条款
		CustomerInfo customerInfo = (CustomerInfo) DataCache
				.getObject("customer");
		// A null customerInfo or nested customer raises the NullPointerException caught below,
		// which hides the checkbox.
		try {
			mCbCargoProtocal.setVisibility(customerInfo.customer.is_have_cargo_insurance ? View.VISIBLE : View.GONE);
		} catch (NullPointerException e) {
			mCbCargoProtocal.setVisibility(View.GONE);
		}

		// Exceptions from either branch are caught and ignored, so the screen still opens with
		// whatever rows were set before the failure.
		Bundle bundle = getBundleData();
		try {
			if (bundle.getBoolean("data", false)) {
				showData();
			} else {
				initStartData();
			}
		} catch (Exception e) {

		}
		// Picks up whatever bean CreateTaskStepActivity currently holds, so later handlers and
		// postData use that object.
		mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;

		initCreditCompensateData();
	}


	@Override
	protected void customizeTitle(TitleBar titleBar) {
		// The right-hand title text becomes the post button. Its compound drawables are cleared so
		// that only text shows, and its clicks go to TitleRightClickListener.
		mTvTitle.setText(getResources().getText(R.string.task_info));
		mTvRightText.setText(getResources().getText(R.string.post_task));
		mTvRightText.setVisibility(View.VISIBLE);
		mTvRightText.setCompoundDrawables(null, null, null, null);
		mTvRightText.setOnClickListener(new TitleRightClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Most rows pass the config's other_config as the "data" extra to their sub-screen; the
		// city row passes the whole config instead.
		switch (v.getId()) {
			case R.id.handInstructions:
				// 搬运说明
				Intent intent = new Intent(this,
						TaskHandleInstructionsActivity.class);
				intent.putExtra("data", mConfig.other_config);
				startActivityForResult(intent, HI);
				break;
			case R.id.workQ:
				// 上岗要求
				Intent intent1 = new Intent(this, TaskWorkQActivity.class);
				startActivityForResult(intent1, WQ);
				break;
			case R.id.expDis:
				// 配送经验
				Intent intent2 = new Intent(this, TaskSendEpActivity.class);
				intent2.putExtra("data", mConfig.other_config);
				startActivityForResult(intent2, ED);
				break;
			case R.id.task_citys:
				// 选择城市
				Intent intent3 = new Intent(this, TaskCitySelectActivity.class);
				intent3.putExtra("data", mConfig); // 无需网络请求
				startActivityForResult(intent3, TC);
				break;
			case R.id.findDriverReason:
				// 招司机原因
				Intent intent4 = new Intent(this, TaskFDRActivity.class);
				intent4.putExtra("data", mConfig.other_config);
				startActivityForResult(intent4, FDR);
				break;
			case R.id.manager:
				// 岗位经理
				getConfigData();
				break;
			case R.id.add:
				// 其他说明
				Intent intent6 = new Intent(this, TaskOtherDesActivity.class);
				if(mConfig!=null){
					intent6.putExtra("data", mConfig.other_config);
					intent6.putExtra("type_from",
							"type_from_taskcreate");
				}
				startActivityForResult(intent6, ADD);
				break;
			case R.id.disReq:
				// 司机福利
				Intent intent7 = new Intent(this, TaskDriverWelfareActivity.class);
				if(mConfig!=null){
					intent7.putExtra("data", mConfig.other_config);
					intent7.putExtra("type_from", "type_from_taskcreate");
				}
				startActivityForResult(intent7, DR);
				break;
			case R.id.driverOfferEndtime:
				// 司机报价截止时间
				Intent intent8 = new Intent(this,
						TaskTimeAndDateSelectActivity.class);
				// The picker is pre-filled with the current deadline only when one is already
				// shown, so an empty row sends no extra.
				if (!StringUtils.isEmpty(mTvDriverOfferEndtime.getText().toString())) {
					intent8.putExtra("data",
							mTvDriverOfferEndtime.getText().toString());
				}
				startActivityForResult(intent8, TD);
				break;
		}
	}

	/**
	 * ****************************货物运输保险条款**************************
	 */
	//货物运输保险条款中链接的点击处理
	@Override
	public boolean onTouch(View textView, MotionEvent event) {
		//定义被ClickableSpan设置的 TextView
		CharSequence msg = ((CheckBox) textView).getText();
		// A Spannable copy of the checkbox text is built so that ClickableSpans can be looked up
		// at the touched character offset.
		Spannable sp = Spannable.Factory.getInstance().newSpannable(msg);
		CheckBox cb = (CheckBox) textView;
		int action = event.getAction();
		//ACTION_UP的时候，响应点击事件
		//ACTION_DOWN的时候，将点击事件拦截，防止触发checkbox的选择
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// These steps convert the touch point from view coordinates to layout coordinates by
			// subtracting padding and adding scroll. For example, a touch at x=60 with 40 px of
			// total left padding and no scroll maps to layout x=20.
			x -= cb.getTotalPaddingLeft();
			y -= cb.getTotalPaddingTop();
			x += cb.getScrollX();
			y += cb.getScrollY();
			Layout layout = cb.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);
			// Querying the zero-length range off..off returns the spans that cover the touched
			// character.
			ClickableSpan[] link = sp.getSpans(off, off, ClickableSpan.class);
			// Over a link, both DOWN and UP are consumed so the CheckBox never toggles, and the
			// span fires only on UP. Touches elsewhere return false and toggle the box as usual.
			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					link[0].onClick(cb);
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results leave every row unchanged; the superclass is still called in every
		// case.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case HI:
					// 搬运说明
					mCreateLineTaskBean.transport_info = CreateTaskStepActivity.mCreateLineTaskBean.transport_info;
					String show_info = mCreateLineTaskBean.transport_info.showData();
					int length = 0;
					if (show_info.length() > 0) {
						length = show_info.length();
					}
					mHandlingInstructions.setText(show_info.substring(0, length));
					// saveDisplay keeps the shown text, so initStartData restores it on a later
					// visit instead of applying the default.
					mCreateLineTaskBean.transport_info.saveDisplay = show_info.substring(0, length);
					Logger.log("=====搬运说明=====" + mCreateLineTaskBean.transport_info);
					break;
				case WQ:
					// 上岗要求
					mCreateLineTaskBean.driver_posts_info = CreateTaskStepActivity.mCreateLineTaskBean.driver_posts_info;
					String show_info_dp = mCreateLineTaskBean.driver_posts_info.showData();
					int lengthLast = 0;
					if (show_info_dp.length() > 0) {
						lengthLast = show_info_dp.length();
					}
					mTvWorkQ.setText(show_info_dp.substring(0, lengthLast));
					mCreateLineTaskBean.driver_posts_info.saveDisplay = show_info_dp.substring(0, lengthLast);
					Logger.log("=====上岗要求＝＝＝"
							+ mCreateLineTaskBean.driver_posts_info);
					break;
				case ED:
					// 配送经验
					String show = data.getStringExtra("data");
					if (!StringUtils.isEmpty(show)) {
						mTvExpDis.setText(show);
						mCreateLineTaskBean.deliver_experience_display = show;
						Logger.log("=====配送经验＝＝＝"
								+ mCreateLineTaskBean.deliver_experience);
					} else {
						mTvExpDis.setText("");
					}
					break;
				case TC:
					// 选择城市
					mTvTaskCitys.setText(mCreateLineTaskBean.cities_display);
					Logger.log("=====选择城市＝＝＝"
							+ JSON.toJSONString(mCreateLineTaskBean.cities));
					break;
				case FDR:
					// 招司机原因
					mTvFindDriverReason.setText(mCreateLineTaskBean.reason);
					Logger.log("=====招司机原因＝＝＝"
							+ mCreateLineTaskBean.reason);
					break;
				case MD:
					// 岗位经理
					Logger.log("=====岗位经理＝＝＝"
							+ mCreateLineTaskBean.bid_mgr_name);
					mTvManager.setText(mCreateLineTaskBean.bid_mgr_name);
					break;
				case ADD:
					// 其他说明
					if (CreateTaskStepActivity.mCreateLineTaskBean.other_desc != null) {
						mTvAdd.setText(CreateTaskStepActivity.mCreateLineTaskBean.other_desc.showText());
					}
					break;
				case DR:
					// 司机福利
					if (CreateTaskStepActivity.mCreateLineTaskBean.driver_welfare != null) {
						mTvDriverWelfare.setText(CreateTaskStepActivity.mCreateLineTaskBean.driver_welfare.showText());
					}
					break;
				case TD:
					// 司机报价截止时间
					Logger.log("=====司机报价截止时间＝＝＝"
							+ mCreateLineTaskBean.receiving_bid_end_time);
					// Both deadline rows are refreshed together, because the picker result covers
					// both the bid deadline and the selection deadline.
					mTvDriverOfferEndtime.setText(mCreateLineTaskBean.receiving_bid_end_time);
					mTvChooseDriverEndTime.setText(mCreateLineTaskBean.evaluating_bid_end_time);
					Logger.log("=====司机报价截止时间＝＝＝"
							+ mCreateLineTaskBean.evaluating_bid_end_time);
					break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	//发布任务开始
	final void postData() {
		// An analytics event is recorded through Umeng before the request is built.
		MobclickAgent.onEvent(this, "statistics_task_create");
		Map<String, Object> extras = new HashMap<String, Object>();
		// A trans_todo_id of -1 means none is set, so the key is sent only for other values.
		if (mCreateLineTaskBean.trans_todo_id != -1) {
			extras.put("trans_todo_id", mCreateLineTaskBean.trans_todo_id);
		}
		extras.put("warehouse_id", mCreateLineTaskBean.warehouse_id);
		extras.put("line_name", mCreateLineTaskBean.line_name);
		extras.put("distribution_area", mCreateLineTaskBean.distribution_area);
		extras.put("distribution_point_min",
				mCreateLineTaskBean.distribution_point_min);
		extras.put("distribution_point_max",
				mCreateLineTaskBean.distribution_point_max);
		extras.put("distance_min", mCreateLineTaskBean.distance_min);
		extras.put("distance_max", mCreateLineTaskBean.distance_max);
		extras.put("cargo_type", mCreateLineTaskBean.cargo_type);
		extras.put("cargo_volume_min", mCreateLineTaskBean.cargo_volume_min);
		extras.put("cargo_volume_max", mCreateLineTaskBean.cargo_volume_max);
		extras.put("cargo_weight_min", mCreateLineTaskBean.cargo_weight_min);
		extras.put("cargo_weight_max", mCreateLineTaskBean.cargo_weight_max);
		// The cargo-count and expected-price ranges are sent only when both ends are positive. For
		// example, min 0 and max 5 omits both keys.
		if (mCreateLineTaskBean.cargo_number_min > 0
				&& mCreateLineTaskBean.cargo_number_max > 0) {
			extras.put("cargo_number_min", mCreateLineTaskBean.cargo_number_min);
			extras.put("cargo_number_max", mCreateLineTaskBean.cargo_number_max);
		}
		if (mCreateLineTaskBean.expected_price_min_display > 0
				&& mCreateLineTaskBean.expected_price_max_display > 0) {
			extras.put("expected_price_min",
					mCreateLineTaskBean.expected_price_min_display);
			extras.put("expected_price_max",
					mCreateLineTaskBean.expected_price_max_display);
		}
		if (!StringUtils.isEmpty(mCreateLineTaskBean.expected_price_describe)) {
			extras.put("expected_price_describe",
					mCreateLineTaskBean.expected_price_describe);
		}
		extras.put("is_need_receipt", mCreateLineTaskBean.is_need_receipt);
		// Receipt details are sent only when a receipt is needed. Receipt type 30 sends an address
		// and the express-fee payer; any other type sends contacts instead.
		if (BaseBean.integer2Int(mCreateLineTaskBean.is_need_receipt) != 0) {
			extras.put("receipt_type", mCreateLineTaskBean.receipt_type);
			extras.put("receipt_sendee", mCreateLineTaskBean.receipt_sendee);
			if (BaseBean.integer2Int(mCreateLineTaskBean.receipt_type) != 30) {
				extras.put("receipt_contacts",
						mCreateLineTaskBean.receipt_contacts);
			} else {
				extras.put("receipt_address",
						mCreateLineTaskBean.receipt_address);
				extras.put("receipt_express_fee_payer",
						mCreateLineTaskBean.receipt_express_fee_payer);
			}
		}
		extras.put("type", mCreateLineTaskBean.type);
		extras.put("onboard_date", mCreateLineTaskBean.onboard_date);
		// end_date is sent only for temporary-driver tasks (type 100).
		if (mCreateLineTaskBean.type == mTmpDriver) {
			extras.put("end_date", mCreateLineTaskBean.end_date);
		}

		extras.put("is_ignore_restrict", mCreateLineTaskBean.is_ignore_restrict);
		extras.put("schedule", mCreateLineTaskBean.schedule);
		extras.put("work_begin_time",
				mCreateLineTaskBean.work_begin_time);
		extras.put("work_end_time", mCreateLineTaskBean.work_end_time);
		extras.put("is_back", mCreateLineTaskBean.is_back);
		// Arrays and nested objects are serialized to JSON strings with fastjson, while scalar
		// fields go into the map as they are.
		extras.put("cars", JSON.toJSONString(mCreateLineTaskBean.cars));
		Logger.log("====----cars====" + JSON.toJSONString(mCreateLineTaskBean.cars));
		extras.put("driver_posts_info",
				JSON.toJSONString(mCreateLineTaskBean.driver_posts_info));
		extras.put("transport_info",
				JSON.toJSONString(mCreateLineTaskBean.transport_info));

		Logger.log("====----driver_posts_info====" + JSON.toJSONString(mCreateLineTaskBean.driver_posts_info));
		Logger.log("====----transport_info====" + JSON.toJSONString(mCreateLineTaskBean.transport_info));

		extras.put("deliver_experience",
				mCreateLineTaskBean.deliver_experience);
		extras.put("cities",
				JSON.toJSONString(mCreateLineTaskBean.cities));
		Logger.log("====----cities====" + JSON.toJSONString(mCreateLineTaskBean.cities));
		extras.put("reason", mCreateLineTaskBean.reason);

		extras.put("receiving_bid_end_time",
				mCreateLineTaskBean.receiving_bid_end_time);
		extras.put("evaluating_bid_end_time",
				mCreateLineTaskBean.evaluating_bid_end_time);
		extras.put("bid_mgr_id", mCreateLineTaskBean.bid_mgr_id);
		extras.put("other_desc",
				JSON.toJSONString(mCreateLineTaskBean.other_desc));
		extras.put("driver_welfare",
				JSON.toJSONString(mCreateLineTaskBean.driver_welfare));

		Logger.log("====----other_desc===="
				+ JSON.toJSONString(mCreateLineTaskBean.other_desc));
		Logger.log("====----driver_welfare===="
				+ JSON.toJSONString(mCreateLineTaskBean.driver_welfare));

		Logger.log("======最后提交的数据=======" + mCreateLineTaskBean.toString());

		// LineTaskControl performs the request, and PostDataCallback receives the result together
		// with this activity.
		LineTaskControl control = new LineTaskControl();
		control.createLineTask(extras, new PostDataCallback(CreateTaskTwoStepActivity.this,
				this));
	}

	//设置页面的数据
	private void showData() {
		// initTimeData overwrites both deadline fields on the bean, so the deadline rows below
		// show freshly computed defaults rather than any earlier values.
		initCity();
		initTimeData();
		mHandlingInstructions.setText(mCreateLineTaskBean.transport_info
				.showData());
		mTvWorkQ.setText(mCreateLineTaskBean.driver_posts_info.showData());
		mTvExpDis.setText(mCreateLineTaskBean.deliver_experience_display);
		mTvTaskCitys.setText(mCreateLineTaskBean.cities_display);
		mTvFindDriverReason.setText(mCreateLineTaskBean.reason);
		mTvDriverOfferEndtime
				.setText(mCreateLineTaskBean.receiving_bid_end_time);
		mTvChooseDriverEndTime
				.setText(mCreateLineTaskBean.evaluating_bid_end_time);
		mTvManager.setText(mCreateLineTaskBean.bid_mgr_name + "");
		initSop();
		if (mCreateLineTaskBean.other_desc != null) {
			mTvAdd.setText(mCreateLineTaskBean.other_desc.showText());
		}
		if (mCreateLineTaskBean.driver_welfare != null) {
			mTvDriverWelfare.setText(mCreateLineTaskBean.driver_welfare
					.showText());
		}
	}

	//对数据中的sop进行转换展示
	private void initSop() {
		// Linear search of the configured warehouses by id, compared as strings. A later match
		// overwrites an earlier one, and no match leaves the SOP row as it was.
		for (int i = 0; i < mConfig.warehouses.length; i++) {
			if (mCreateLineTaskBean.warehouse_id.equals(String
					.valueOf(mConfig.warehouses[i].wid))) {
				mTvSop.setText(mConfig.warehouses[i].sop_display);
			}
		}
	}

	//按照默认设置展示页面的数据
	private void initStartData() {
		initCity();
		// An empty saveDisplay means the handling row was never set. The config entry whose
		// description equals mHandlingInit[0] then supplies both the row text and the
		// handling_type value.
		if (StringUtils.isEmpty(mCreateLineTaskBean.transport_info.saveDisplay)) {
			for (int i = 0; i < mConfig.other_config.handling_type.length; i++) {
				if (mConfig.other_config.handling_type[i].desc.equals(mHandlingInit[0])) {
					mHandlingInstructions.setText(mHandlingInit[0]);
					mCreateLineTaskBean.transport_info.handling_type = mConfig.other_config.handling_type[i].value;
				}
			}
		} else {
			mHandlingInstructions
					.setText(mCreateLineTaskBean.transport_info.saveDisplay);
		}

		if (!StringUtils.isEmpty(mCreateLineTaskBean.driver_posts_info.saveDisplay)) {
			mTvWorkQ.setText(mCreateLineTaskBean.driver_posts_info.saveDisplay);
		} else {
			// Defaults for a fresh task: is_need_clear_seats and is_need_tuiche are 1 and
			// is_with_board is 0, and the bean's showData builds the row text from them.
			mCreateLineTaskBean.driver_posts_info.is_need_clear_seats = 1;
			mCreateLineTaskBean.driver_posts_info.is_need_tuiche = 1;
			mCreateLineTaskBean.driver_posts_info.is_with_board = 0;
			mTvWorkQ.setText(mCreateLineTaskBean.driver_posts_info.showData());
		}
		if (!StringUtils.isEmpty(mCreateLineTaskBean.reason)) {
			mTvFindDriverReason.setText(mCreateLineTaskBean.reason);
		}
		if (StringUtils.isEmpty(mCreateLineTaskBean.deliver_experience_display)) {
			for (int i = 0; i < mConfig.other_config.deliver_experience_type.length; i++) {
				if (mConfig.other_config.deliver_experience_type[i].desc.equals(mHandlingInit[1])) {
					mTvExpDis.setText(mHandlingInit[1]);
					// The value is wrapped as a one-element bracketed list, e.g. a value of 3
					// becomes "[3]".
					mCreateLineTaskBean.deliver_experience = "[" + mConfig.other_config.deliver_experience_type[i].value + "]";
				}
			}
		} else {
			mTvExpDis.setText(mCreateLineTaskBean.deliver_experience_display);
		}
		initTimeData();
		// The first configured manager becomes the default, so bid_mgrs must hold at least one
		// entry.
		mTvManager.setText(mConfig.bid_mgrs[0].nick);
		mCreateLineTaskBean.bid_mgr_id = mConfig.bid_mgrs[0]._id;

		// Here the SOP text comes from the cache, whereas showData looks it up by warehouse.
		mTvSop.setText(DataCache.getString("sop", ""));
		if (mCreateLineTaskBean.other_desc != null) {
			mTvAdd.setText(mCreateLineTaskBean.other_desc.showText());
		}
		if (mCreateLineTaskBean.driver_welfare != null) {
			mTvDriverWelfare.setText(mCreateLineTaskBean.driver_welfare
					.showText());
		}
	}

	//初始化城市
	private void initCity() {
		// The "initcity" flag, cleared in onDestroy, decides whether cities are preselected from
		// sShowCitys. Exactly one city selects it alone; otherwise the first two are selected, so
		// the list needs two entries. Selected entries are marked with isSelect = 1, and display
		// names are joined with a comma.
		boolean init_city = DataCache.getBoolean("initcity", false);
		if (init_city) {
			mTvTaskCitys.setText(TimeUtils
					.formatCityNames(CreateTaskStepActivity.sShowCitys));
			if (CreateTaskStepActivity.sShowCitys.size() == 1) {
				mCreateLineTaskBean.cities = new Integer[]{CreateTaskStepActivity.sShowCitys.get(0).id};
				CreateTaskStepActivity.sShowCitys.get(0).isSelect = 1;
				mCreateLineTaskBean.cities_display = CreateTaskStepActivity.sShowCitys.get(0).name;
			} else {
				mCreateLineTaskBean.cities = new Integer[]{CreateTaskStepActivity.sShowCitys.get(0).id, CreateTaskStepActivity.sShowCitys.get(1).id};
				CreateTaskStepActivity.sShowCitys.get(0).isSelect = 1;
				CreateTaskStepActivity.sShowCitys.get(1).isSelect = 1;
				mCreateLineTaskBean.cities_display = CreateTaskStepActivity.sShowCitys.get(0).name + "," + CreateTaskStepActivity.sShowCitys.get(1).name;
			}
		} else {
			mTvTaskCitys.setText(mCreateLineTaskBean.cities_display);
		}
	}

	//初始化报价截止时间
	private void initTimeData() {
		Date currentTime = new Date();
		// The onboarding moment is onboard_date plus work_begin_time, parsed as yyyy-MM-dd HH:mm.
		// On a parse failure onboard_date_l stays 0 and the error is only logged.
		String onboard_date = mCreateLineTaskBean.onboard_date + " "
				+ mCreateLineTaskBean.work_begin_time;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long onboard_date_l = 0;
		try {
			onboard_date_l = format.parse(onboard_date).getTime();
		} catch (ParseException e) {
			Logger.logError(e);
		}

		if (mCreateLineTaskBean.type == mTmpDriver) {
			// 临时司机
			String driverTime = TimeUtils.getDefaultBidEndTime(currentTime.getTime() + 120 * 60 * 1000, onboard_date_l - 120 * 60 * 1000,
					currentTime.getTime() + 12 * 60 * 60 * 1000, currentTime.getTime() + 11 * 60 * 60 * 1000);
			String chooseTime = TimeUtils.addMinutes(driverTime, mConfig.other_config.trans_task_type.temporary_driver.evaluating_bid_minutes);
			mCreateLineTaskBean.receiving_bid_end_time = driverTime;
			mCreateLineTaskBean.evaluating_bid_end_time = chooseTime;
			mTvDriverOfferEndtime.setText(driverTime);
			mTvChooseDriverEndTime.setText(chooseTime);
		} else if (mCreateLineTaskBean.type == mMainDriver) {
			// 不能超过到岗时间的前三小时
			String driverTime = TimeUtils.getDefaultBidEndTime(currentTime.getTime() + 120 * 60 * 1000, onboard_date_l - 180 * 60 * 1000,
					currentTime.getTime() + 24 * 60 * 60 * 1000, currentTime.getTime() + 22 * 60 * 60 * 1000);
			String chooseTime = TimeUtils.subtractMinutes(mCreateLineTaskBean.onboard_date + " "
					+ mCreateLineTaskBean.work_begin_time, mConfig.other_config.trans_task_type.main_driver.before_onboard_time_minutes);
			mCreateLineTaskBean.receiving_bid_end_time = driverTime;
			mCreateLineTaskBean.evaluating_bid_end_time = chooseTime;
			mTvDriverOfferEndtime.setText(driverTime);
			mTvChooseDriverEndTime.setText(chooseTime);
		}
	}

	//具体的申明的内容是否满足信用赔付条款
	private void initCreditCompensateData() {
		CreditRuleClickableSpan creditRuleDocumentation = new CreditRuleClickableSpan(this);
		BackClickListener3 backClickListener3 = new BackClickListener3(this);
		CargoProtocolClickableSpan cargProtocolDocumentation = new CargoProtocolClickableSpan(this);

		String creditRuleStr = getString(R.string.agree_credit_compensate);
		String cargoExplainStr = getString(R.string.cargo_protocal);

		SpannableString creditRuleSpannableString = new SpannableString(creditRuleStr);
		// The first 《…》 pair in the credit text gets CreditRuleClickableSpan. The second pair,
		// searched from just past the first, gets BackClickListener3. Each end+1 includes the
		// closing bracket in the span.
		int creditRuleStart = creditRuleStr.indexOf("《");
		int creditRuleEnd = creditRuleStr.indexOf("》");
		creditRuleSpannableString.setSpan(creditRuleDocumentation, creditRuleStart, creditRuleEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		int backIndex = creditRuleStr.indexOf("《", creditRuleStart + 1);
		int backEndIndex = creditRuleStr.indexOf("》", creditRuleEnd + 1);
		creditRuleSpannableString.setSpan(backClickListener3, backIndex, backEndIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvCreditCompensate.setText(creditRuleSpannableString);
		// Without LinkMovementMethod the spans would be drawn but would not receive clicks.
		mTvCreditCompensate.setMovementMethod(LinkMovementMethod.getInstance());

		SpannableString cargoExplainSpannableString = new SpannableString(cargoExplainStr);
		// The cargo text gets a single span over its first 《…》 pair; on the checkbox, taps on that
		// span are also routed through onTouch.
		int cargoExplainEnd = cargoExplainStr.indexOf("》");
		cargoExplainSpannableString.setSpan(cargProtocolDocumentation, cargoExplainStr.indexOf("《"), cargoExplainEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mCbCargoProtocal.setText(cargoExplainSpannableString);
		mCbCargoProtocal.setMovementMethod(LinkMovementMethod.getInstance());
	}


	/**
	 * 检查司机报价截止时间，为空时返回false
	 */
	final boolean checkTimeData(String time) {

		// Empty or blank input returns false with no message, as does any type other than 200 or
		// 100. The main driver passes its warning_minutes, while the temporary driver passes 0, so
		// the warning check is skipped for it.
		if (!StringUtils.isEmpty(time.trim())) {
			String on_board_time = mCreateLineTaskBean.onboard_date + " "
					+ mCreateLineTaskBean.work_begin_time;
			if (mCreateLineTaskBean.type == 200) {
				// 主司机
				long checkTime = TimeUtils
						.checkBidEndTime(on_board_time,
								time,
								mConfig.other_config.trans_task_type.main_driver.before_onboard_time_minutes,
								mConfig.other_config.trans_task_type.main_driver.receiving_bid_minutes_min,
								mConfig.other_config.trans_task_type.main_driver.receiving_bid_minutes_max,
								mConfig.other_config.trans_task_type.main_driver.evaluating_bid_minutes_min,
								mConfig.other_config.trans_task_type.main_driver.warning_minutes);
				return show(checkTime, time);
			} else if (mCreateLineTaskBean.type == 100) {
				// 临时司机
				long checkTime = TimeUtils
						.checkBidEndTime(on_board_time,
								time,
								mConfig.other_config.trans_task_type.temporary_driver.before_onboard_time_minutes,
								mConfig.other_config.trans_task_type.temporary_driver.receiving_bid_minutes_min,
								mConfig.other_config.trans_task_type.temporary_driver.receiving_bid_minutes_max,
								mConfig.other_config.trans_task_type.temporary_driver.evaluating_bid_minutes_min,
								0);
				return show(checkTime, time);
			}
			return false;
		}
		return false;
	}

	//检查司机报价截止时间是否满足提醒的条件
	private boolean show(long checkTime, String time) {
		// Result codes, as the messages here describe them: 0 means the deadline is earlier than
		// the minimum hours, 1 means it is later than the maximum, and 2 or -1 means it is too
		// close to the selection or onboarding time. 3 means the selection window is shorter than
		// warning_minutes. Every one of these returns false; any other code accepts the time.
		if (checkTime == 0L) {
			String mainD = "";
			if (mCreateLineTaskBean.type == mMainDriver) {
				mainD = TimeUtils
						.minutesToHours(mConfig.other_config.trans_task_type.main_driver.receiving_bid_minutes_min);
			}
			String min = mCreateLineTaskBean.type == mTmpDriver ? TimeUtils
					.minutesToHours(mConfig.other_config.trans_task_type.temporary_driver.receiving_bid_minutes_min)
					: mainD;
			ViewUtils.showWarningToast("司机报价截止时间应当在" + min + "小时之后");
			return false;
		} else if (checkTime == 1L) {
			String mainD = "";
			if (mCreateLineTaskBean.type == mMainDriver) {
				mainD = TimeUtils
						.minutesToHours(mConfig.other_config.trans_task_type.main_driver.receiving_bid_minutes_max);
			}
			String max = mCreateLineTaskBean.type == mTmpDriver ? TimeUtils
					.minutesToHours(mConfig.other_config.trans_task_type.temporary_driver.receiving_bid_minutes_max)
					: mainD;
			ViewUtils.showWarningToast("司机报价截止时间应当在" + max + "小时之内");
			return false;
		} else if (checkTime == 2L
				|| checkTime == -1L) {
			if (mCreateLineTaskBean.type == mMainDriver) {
				ViewUtils
						.showWarningToast("“司机报价截止时间”应当在“选择司机截止时间”"
								+ TimeUtils
								.minutesToHours(mConfig.other_config.trans_task_type.main_driver.evaluating_bid_minutes_min)
								+ "小时之前");
			}
			if (mCreateLineTaskBean.type == mTmpDriver) {
				ViewUtils
						.showWarningToast("“司机报价截止时间”应当在“上岗日期时间”"
								+ TimeUtils
								.minutesToHours(mConfig.other_config.trans_task_type.temporary_driver.evaluating_bid_minutes_min
										+ mConfig.other_config.trans_task_type.temporary_driver.before_onboard_time_minutes)
								+ "小时之前");
			}
			return false;
		} else if (checkTime == 3L) {
			String min = TimeUtils
					.minutesToHours(mConfig.other_config.trans_task_type.main_driver.warning_minutes);
			// The confirm dialog's listener receives the chosen time, so it can continue if the
			// user accepts the short window.
			DialogUtils
					.showConfirmDialog("提示",
							"选取司机截止时间为" + mCreateLineTaskBean.evaluating_bid_end_time + "，选司机时间小于" + min + "小时！\n" +
									"您是否确认6小时足够您选司机？\n选司机时间过短，可修改选取司机截止时间或者上岗时间，延长选司机时间！",
							this, new AddPhoneClickListener(this, time));
			return false;
		} else {
			// The accepted time is stored on the bean. The main driver's selection deadline is
			// formatted from the millisecond value in TimeUtils.sEvaluatingBidEndTime, while the
			// temporary driver's is the time plus evaluating_bid_minutes.
			mCreateLineTaskBean.receiving_bid_end_time = time;
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			if (mCreateLineTaskBean.type == 200) {//主司机
				String currentdate = format.format(new Date(TimeUtils.sEvaluatingBidEndTime));
				mCreateLineTaskBean.evaluating_bid_end_time = currentdate;
			} else {//临时司机
				String choseTime = TimeUtils
						.addMinutes(time,
								mConfig.other_config.trans_task_type.temporary_driver.evaluating_bid_minutes);
				mCreateLineTaskBean.evaluating_bid_end_time = choseTime;
			}
			return true;
		}
	}

	//返回提交的数据信息的正确性
	final boolean checkData() {
		// Validation reads the visible row text, not the bean fields, and stops at the first empty
		// row with a single toast. The cargo-protocol checkbox is checked last.
		boolean flag = false;
		if (StringUtils.isEmpty(mHandlingInstructions.getText().toString())) {
			ViewUtils.showToast("搬运说明不能为空");
		} else if (StringUtils.isEmpty(mTvWorkQ.getText().toString())) {
			ViewUtils.showToast("上岗要求不能为空");
		} else if (StringUtils.isEmpty(mTvExpDis.getText().toString())) {
			ViewUtils.showToast("配送经验不能为空");
		} else if (StringUtils.isEmpty(mTvTaskCitys.getText().toString())) {
			ViewUtils.showToast("任务城市不能为空");
		} else if (StringUtils.isEmpty(mTvFindDriverReason.getText().toString())) {
			ViewUtils.showToast("招司机原因不能为空");
		} else if (StringUtils.isEmpty(mTvDriverOfferEndtime.getText().toString())) {
			ViewUtils.showToast("司机报价截止时间");
		} else if (StringUtils.isEmpty(mTvManager.getText().toString())) {
			ViewUtils.showToast("岗位经理不能为空");
		} else if (!mCbCargoProtocal.isChecked()) {
			ViewUtils.showToastRes(R.string.must_agree_cargo_protocal);
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	protected void onDestroy() {

		// Clearing "initcity" means a later visit shows the bean's own cities unless the flag is
		// set again.
		DataCache.putBoolean("initcity", false);
		super.onDestroy();
	}

	/**
	 * 请求配置中的数据
	 */
	private void getConfigData() {
		// Fetches fresh config over the network; ConfigDataCallback receives this activity and
		// handles the response.
		LineTaskControl control = new LineTaskControl();
		control.getConfig(new ConfigDataCallback(CreateTaskTwoStepActivity.this, this));
	}
}
