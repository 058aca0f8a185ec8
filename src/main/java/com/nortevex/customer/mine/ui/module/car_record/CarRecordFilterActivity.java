/*
 * Lets the user edit a car-record filter held in a CarSelectCode and hands the edited bean back to
 * the caller. showData puts the incoming bean into the views. A mode index picks whether the
 * auto-complete box lists warehouses or drivers, and that data is loaded on demand by
 * requestConfig or requestDriversOnduty and cached in mConfigInfo and mDrivers. The mode can
 * change through the spinner or through an EVENT_POSITION push message. On confirm, setData copies
 * the views into the bean, a log entry is collected and the bean is returned under "appbean". The
 * shared list must hold the current mode's entries, because setData maps the typed name back to an
 * id through it.
 */
package com.nortevex.customer.mine.ui.module.car_record;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.Drivers;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.data.bean.car_record.CarSelectCode;
import com.nortevex.customer.mine.ui.adapter.CarRecordFilterAdapter;
import com.nortevex.customer.mine.ui.widget.ConditionPopupWindow;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CarRecordFilterActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * These values serve as mSelectIndex codes, as spinner positions and as indexes into
	 * filterNameShow, so their order must match those arrays.
	 */
	public static final int					SELECT_WAREHOUSE	= 0;
	public static final int					SELECT_DRIVER		= 1;
	/**
	 * Push message id handled in onEvent. The message's tag carries the new mode index.
	 */
	public static final int					EVENT_POSITION		= 5136;
	@Bind(R.id.iv_back)
	ImageView								mIvBack;
	@Bind(R.id.sp_carrecord_select_type)
	Spinner									mSpinnerType;
	@Bind(R.id.tv_carrecord_select_type)
	TextView								mTvType;
	@Bind(R.id.auto_tv_carrecord_select)
	AutoCompleteTextView					mAutoTvCarrecordSelect;
	@Bind(R.id.iv_carrecord_select_clear)
	ImageView								mIvClear;
	@Bind(R.id.layout_driver_type)
	ViewGroup								mDriverTypeLayout;
	@Bind(R.id.rg_is_addition)
	RadioGroup								mRgAddition;
	@Bind(R.id.rg_rescue)
	RadioGroup								mRescueRg;
	@Bind(R.id.rl_event_type)
	RelativeLayout							mRlEventType;
	@Bind(R.id.rb_type_all)
	RadioButton								mRbTypeAll;
	@Bind(R.id.rb_type_checkin)
	RadioButton								mRbTypeCheckin;
	@Bind(R.id.rb_type_leave_warehouse)
	RadioButton								mRbTypeLeaveWarehouse;
	@Bind(R.id.rb_type_complete)
	RadioButton								mRbTypeComplete;
	@Bind(R.id.rb_type_absent)
	RadioButton								mRbTypeAbsent;
	@Bind(R.id.rb_type_leave)
	RadioButton								mRbTypeLeave;
	@Bind(R.id.tv_start_time)
	TextView								mCompleteStartDateTv;
	@Bind(R.id.tv_end_time)
	TextView								mCompleteEndDateTv;
	@Bind(R.id.btn_confirm)
	Button									mBtnConfirm;
	@Bind(R.id.btn_reset)
	Button									mBtnReset;
	@Bind(R.id.fl_head)
	FrameLayout								mFlHead;

	/**
	 * Mode labels shown in mTvType, indexed by SELECT_WAREHOUSE or SELECT_DRIVER.
	 */
	private String[]						filterNameShow;									// 公共可选项
	/**
	 * The filter being edited: read into the views at start, overwritten from them on confirm and
	 * replaced with a fresh instance on reset.
	 */
	private CarSelectCode					mbean;
	/**
	 * Warehouse data. It is first taken from the preference object stored under "config", so the
	 * warehouse list can appear without a request; if that is absent it is fetched by
	 * requestConfig.
	 */
	private ConfigInfo						mConfigInfo;
	/**
	 * Driver data. It is only filled by requestDriversOnduty and is reused afterwards.
	 */
	private Drivers							mDrivers;

	/**
	 * Rebuilt by setDriverAdapter or setWareHouseAdapter. getKey and getValue search it from the
	 * start.
	 */
	private ArrayList<IIntKeyValue>			list				= new ArrayList<IIntKeyValue>();	// adapter列表数据值

	private CarRecordFilterAdapter					filterAdapter;
	private int								mSelectIndex		= 0;	// 当前列表显示的数据类型：0 仓库，1 司机
	private ConditionPopupWindow			popWindow;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_record_filter);

		// Binding must come before initView and initData, because they use the bound fields
		// mFlHead, mSpinnerType and mTvType.
		ButterKnife.bind(this);
		initView();
		initData();
		initEvent();
	}

	/**
	 * Push registration here is paired with unRegister in onDestroy.
	 */
	protected void initView() {
		UIUtil.adjustHeadLayout(mFlHead);
		//推送
		PushUtil.getInstance().register(this);
	}

	protected void initData() {
		mConfigInfo = (ConfigInfo) PreferenceUtil
				.getObject("config");
		// A missing extra gives a default CarSelectCode, so mbean is an object for every later
		// step.
		mbean = (CarSelectCode) getIntent().getSerializableExtra(
				"EXT_INTENT_DATA");
		if (mbean == null) {
			mbean = new CarSelectCode();
		}
		filterNameShow = getResources().getStringArray(
				R.array.tabs_for_carrecord_show);

		// spinner 选择列表
		final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.tabs_for_carrecord_filter, R.layout.v_carrecord_select_tab);
		adapter.setDropDownViewResource(R.layout.v_carrecord_select_dropdown_item);
		mSpinnerType.setAdapter(adapter);
		// Each tap builds a new popup on the same adapter as the spinner, so both show the same
		// entries.
		mTvType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow = new ConditionPopupWindow(CarRecordFilterActivity.this);
				popWindow.setAdapter(adapter);
				popWindow.showPopupWindow(mTvType);
			}
		});

		//设置此属性是为了 下拉框 显示位置向上偏移
		mAutoTvCarrecordSelect.setDropDownVerticalOffset(-UIUtil.getDimens(R.dimen.dimens_8dp));

		// Runs last, because it needs filterNameShow and the views set up above.
		showData();
	}

	protected void initEvent() {
		mIvBack.setOnClickListener(this);
		mBtnReset.setOnClickListener(this);
		mBtnConfirm.setOnClickListener(this);
		mCompleteStartDateTv.setOnClickListener(this);
		mCompleteEndDateTv.setOnClickListener(this);

		// pick warehouse or driver
		mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Cached data is used when present. Otherwise a request starts, and its callback
				// fills the list only if this mode is still selected.
				switch (position) {
					case SELECT_WAREHOUSE:
						mSelectIndex = SELECT_WAREHOUSE;
						if (mConfigInfo == null) {
							requestConfig();
						} else {
							setWareHouseAdapter();
						}
						break;
					case SELECT_DRIVER:
						mSelectIndex = SELECT_DRIVER;
						if (mDrivers == null) {
							requestDriversOnduty();
						} else {
							setDriverAdapter();
						}
						break;
					default:
						break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

	/**
	 * These buttons sit in a plain ViewGroup, not a RadioGroup, so Android gives them no mutual
	 * exclusion; setRadioButtonChecked enforces it by tag.
	 */
	@OnClick({ R.id.rb_driver_all, R.id.rb_driver_main, R.id.rb_driver_temp,
		R.id.rb_driver_contract })
	protected void onClickDriverType(View view) {
		// String.valueOf turns a missing tag into the text "null".
		String tag = String.valueOf(view.getTag());
		setRadioButtonChecked(mDriverTypeLayout, tag);
	}

	@OnClick({ R.id.rb_type_all, R.id.rb_type_checkin,
		R.id.rb_type_leave_warehouse, R.id.rb_type_complete,
		R.id.rb_type_absent, R.id.rb_type_leave })
	protected void onClickEventType(View view) {
		String tag = String.valueOf(view.getTag());
		setRadioButtonChecked(mRlEventType, tag);
	}

	@Override
	public void onClick(View v) {
		// Back, the date views, reset and confirm are routed here by initEvent. The radio buttons
		// use their own bound handlers.
		switch (v.getId()) {
			case R.id.iv_back:
				onBackPressed();
				break;
			case R.id.tv_start_time:
			case R.id.tv_end_time:
				TextView textView = (TextView) v;
				// Both date views share one picker, seeded with the view's current text.
				showDatePickerDialog(textView, textView.getText().toString());
				break;
			case R.id.btn_reset: // 重置
				resetData();
				break;
			case R.id.btn_confirm: // 确定
				// When the range is invalid, nothing is saved or returned, and the activity stays
				// open after the toast.
				if (checkData()) {
					setData(); // 保存数据
					// The log takes the checked buttons' visible text, not the tags stored in the
					// bean. The dates are logged with their hyphens removed.
					CollectBILogUtil.collectFilterTransRecordLog(getRadioButtonCheckedText(mDriverTypeLayout),
							getRadioButtonCheckedText(mRgAddition),
							getRadioButtonCheckedText(mRescueRg),
							getRadioButtonCheckedText(mRlEventType),
							CollectBILogUtil.formatArray(mbean.complete_start_date.replace("-", ""),
									mbean.complete_end_date.replace("-", "")));
					Intent intent = new Intent();
					intent.putExtra("appbean", mbean);
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
			default:
				break;
		}
	}

	private void showDatePickerDialog(final TextView textView, String initDataStr) {
		UIUtil.showDatePickerDialog(CarRecordFilterActivity.this, initDataStr, null,
				TimeDateUtil.todayFormat(), new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int month, int dayOfMonth) {
						// DatePicker months start at 0, so picking the third month gives month 2,
						// and 3 is formatted.
						String dateStr = TimeDateUtil.getFormatDate(year, month + 1, dayOfMonth);
						textView.setText(dateStr);
					}
				});
	}

	/**
	 * Only direct children are scanned. The first checked button's tag is returned, or "" when
	 * none is checked, and setData then stores "".
	 */
	private Object getRadioButtonCheckedTag(ViewGroup parent) {
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (parent.getChildAt(i) instanceof RadioButton) {
				RadioButton radioButton = (RadioButton) parent.getChildAt(i);
				if (radioButton.isChecked()) {
					return radioButton.getTag();
				}
			}
		}
		return "";
	}

	/**
	 * Same scan as getRadioButtonCheckedTag, but it returns visible text and is used only for the
	 * log.
	 */
	private String getRadioButtonCheckedText(ViewGroup parent) {
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (parent.getChildAt(i) instanceof RadioButton) {
				RadioButton radioButton = (RadioButton) parent.getChildAt(i);
				if (radioButton.isChecked()) {
					return radioButton.getText().toString();
				}
			}
		}
		return "";
	}

	/**
	 * Checks the button whose tag equals tag and unchecks all the others. For example, with tags
	 * "0", "1" and "2" and tag "1", only the second button ends up checked. A tag that matches
	 * none leaves every button unchecked, and a tag must be a String equal to the argument to
	 * match.
	 */
	private void setRadioButtonChecked(ViewGroup parent, String tag) {
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (parent.getChildAt(i) instanceof RadioButton) {
				RadioButton radioButton = (RadioButton) parent.getChildAt(i);
				if (radioButton.getTag() != null && tag.equals(radioButton.getTag())) {
					radioButton.setChecked(true);
				} else {
					radioButton.setChecked(false);
				}
			}
		}
	}

	public void showData() {

		if (mbean == null) {
			mTvType.setText(filterNameShow[SELECT_DRIVER]);
			mSelectIndex = SELECT_DRIVER;
			requestDriversOnduty();
		} else {
			// A warehouse_id of -1 marks driver mode. A filter saved in driver mode, or one whose
			// typed warehouse name matched nothing and so became -1, reopens in driver mode.
			if (mbean.warehouse_id != -1) {
				mTvType.setText(filterNameShow[SELECT_WAREHOUSE]);
				mSelectIndex = SELECT_WAREHOUSE;
				requestConfig();
			} else {
				mTvType.setText(filterNameShow[SELECT_DRIVER]);
				mSelectIndex = SELECT_DRIVER;
				requestDriversOnduty();
			}
		}

		// The radio groups are restored from the bean's stored tag strings.
		setRadioButtonChecked(mDriverTypeLayout, mbean.task_type);
		setRadioButtonChecked(mRgAddition, mbean.is_addition);
		setRadioButtonChecked(mRescueRg, mbean.isRescue);
		setRadioButtonChecked(mRlEventType, mbean.event_type);

		// An empty stored date keeps the view's current text.
		if (!StringUtil.isEmpty(mbean.complete_start_date)) {
			mCompleteStartDateTv.setText(mbean.complete_start_date);
		}
		if (!StringUtil.isEmpty(mbean.complete_end_date)) {
			mCompleteEndDateTv.setText(mbean.complete_end_date);
		}
	}

	private boolean checkData() {
		boolean isCorrect = true;
		String startDateStr = mCompleteStartDateTv.getText().toString();
		String endDateStr = mCompleteEndDateTv.getText().toString();
		// Blocks only when both dates are set and the end is before the start. A single date, or
		// no date, passes.
		if (!StringUtil.isEmpty(startDateStr) && !StringUtil.isEmpty(endDateStr)) {
			if (TimeDateUtil.isBeforeDate(endDateStr, startDateStr)) {
				UIUtil.showToast(R.string.record_date_toast);
				isCorrect = false;
			}
		}
		return isCorrect;
	}

	// 保存数据
	private void setData() {

		switch (mSelectIndex) {
			case SELECT_WAREHOUSE:
				// The typed text becomes an id through list, so it must exactly match a name from
				// the current mode. Free text gives -1. The other id is set to -1, so only one of
				// the two ids is in force.
				mbean.warehouse_id = getKey(list, mAutoTvCarrecordSelect.getText().toString());
				mbean.driver_id = -1;
				break;
			case SELECT_DRIVER:
				mbean.driver_id = getKey(list, mAutoTvCarrecordSelect.getText().toString());
				mbean.warehouse_id = -1;
				break;
			default:
				break;
		}

		// Each group stores the checked button's tag, or "" when none is checked.
		mbean.task_type = String.valueOf(getRadioButtonCheckedTag(mDriverTypeLayout));
		mbean.is_addition = String.valueOf(getRadioButtonCheckedTag(mRgAddition));
		mbean.isRescue = String.valueOf(getRadioButtonCheckedTag(mRescueRg));
		mbean.event_type = String.valueOf(getRadioButtonCheckedTag(mRlEventType));

		mbean.complete_start_date = mCompleteStartDateTv.getText().toString();
		mbean.complete_end_date = mCompleteEndDateTv.getText().toString();

	}

	//重置数据
	private void resetData() {
		// The radio groups below then show the fresh bean's default fields.
		mbean = new CarSelectCode();
		// Reset always returns to driver mode, loading drivers if they are not cached.
		mSelectIndex = SELECT_DRIVER;
		mTvType.setText(filterNameShow[mSelectIndex]);
		mAutoTvCarrecordSelect.setText("");
		if (mDrivers == null) {
			requestDriversOnduty();
		} else {
			setDriverAdapter();
		}

		setRadioButtonChecked(mDriverTypeLayout, mbean.task_type);
		setRadioButtonChecked(mRgAddition, mbean.is_addition);
		setRadioButtonChecked(mRescueRg, mbean.isRescue);
		setRadioButtonChecked(mRlEventType, mbean.event_type);

		mCompleteStartDateTv.setText("");
		mCompleteEndDateTv.setText("");
	}

	// 请求仓库列表数据
	private void requestConfig() {
		LineTaskControl lineTaskControl = new LineTaskControl();
		// Only the success callback is overridden here.
		lineTaskControl.getTaskConfigList(new NetListener<ConfigInfo>(this) {

			@Override
			protected void onControlResponseOk(ResponseData<ConfigInfo> response) {
				// Runs asynchronously; the list is rebuilt from the response if warehouses are still shown.
				mConfigInfo = response.getData();
				if (mSelectIndex == SELECT_WAREHOUSE) {
					setWareHouseAdapter();
				}
			}
		});

	}

	// 请求司机值班数据
	private void requestDriversOnduty() {
		LineTaskControl lineTaskControl = new LineTaskControl();
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		// The two flags are sent as given to the driver request.
		parameters.put("on_duty", 0);
		parameters.put("serviced", 1);
		lineTaskControl
				.getDriversOnduty(parameters, new NetListener<Drivers>(this) {
					@Override
					protected void onControlResponseOk(
							ResponseData<Drivers> response) {
						mDrivers = response.getData();
						// The mode check keeps a late driver reply from replacing the list after
						// the user has switched to warehouses.
						if (mSelectIndex == SELECT_DRIVER) {
							setDriverAdapter();
						}
					}
				});
	}

	@Override
	public boolean onEvent(PushMsg msg) {
		switch (msg.what) {
			case EVENT_POSITION:
				// The tag is cast to Integer and also indexes filterNameShow, so it must be
				// SELECT_WAREHOUSE or SELECT_DRIVER. The inner switch then loads the list the same
				// way the spinner listener does.
				mSelectIndex = (Integer) msg.tag;
				mTvType.setText(filterNameShow[mSelectIndex]);
				switch (mSelectIndex) {
					case SELECT_WAREHOUSE:
						mSelectIndex = SELECT_WAREHOUSE;
						if (mConfigInfo == null) {
							requestConfig();
						} else {
							setWareHouseAdapter();
						}
						break;
					case SELECT_DRIVER:
						mSelectIndex = SELECT_DRIVER;
						if (mDrivers == null) {
							requestDriversOnduty();
						} else {
							setDriverAdapter();
						}
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
		// Every message, handled or not, is still passed to the superclass.
		return super.onEvent(msg);
	}

	// 根据id查找名字
	private String getValue(List<IIntKeyValue> list, int id) {
		// Returns "" when no entry has the id, which leaves the auto-complete box empty.
		int size = list.size();
		for (int i = 0; i < size; i++) {
			IIntKeyValue bean = (IIntKeyValue) list.get(i);
			if (bean.getKeyId() == id) {
				return bean.getValue();
			}
		}
		return "";
	}

	// 根据名字获取id
	private int getKey(List<IIntKeyValue> list, String warehouseStr) {
		// Compares exact, case-sensitive text and returns the first match, so entries with the
		// same name resolve to the first one's id. Returns -1 when nothing matches.
		int size = list.size();
		for (int i = 0; i < size; i++) {
			IIntKeyValue bean = (IIntKeyValue) list.get(i);
			if (warehouseStr.equals(bean.getValue())) {
				return bean.getKeyId();
			}
		}
		return -1;
	}

	private void setDriverAdapter() {
		// list is refilled before getValue, because getValue searches it for the stored driver_id.
		list.clear();
		list.addAll(mDrivers.drivers);
		mAutoTvCarrecordSelect.setText(getValue(list,
				mbean.driver_id));
		filterAdapter = new CarRecordFilterAdapter(this,
				mDrivers.drivers);
		mAutoTvCarrecordSelect.setAdapter(filterAdapter);
	}

	private void setWareHouseAdapter() {
		list.clear();
		// Same order as setDriverAdapter: list first, then the name lookup for warehouse_id, then
		// the adapter.
		list.addAll(Arrays.asList(mConfigInfo.warehouses));
		mAutoTvCarrecordSelect.setText(getValue(list,
				mbean.warehouse_id));
		filterAdapter = new CarRecordFilterAdapter(
				this, Arrays.asList(mConfigInfo.warehouses));
		mAutoTvCarrecordSelect.setAdapter(filterAdapter);
	}

	@Override
	public void onDestroy() {
		// Unregisters before super, matching the register call in initView.
		PushUtil.getInstance().unRegister(this);
		super.onDestroy();
	}
}
