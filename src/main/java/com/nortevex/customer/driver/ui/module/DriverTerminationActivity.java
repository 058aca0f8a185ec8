/*
 * Collects an end date, a set of preset reasons and optional typed text, then posts them with
 * three ids through DriverControl.fireDriverNoFault. onCreate reads the ids and the preset reason
 * list, and then fills the views. The title bar's right button runs submit(). submit checks the
 * input and joins the chosen reasons and the typed text into one comment. On a good response it
 * broadcasts a refresh push and closes the screen.
 */
package com.nortevex.customer.driver.ui.module;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.MsgCode;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.DataPrepareUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.control.DriverControl;
import com.nortevex.customer.driver.data.bean.ReasonPost;
import com.nortevex.customer.driver.ui.adapter.ActivityCommonAmAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车头停单Activity
 */
public class DriverTerminationActivity extends BaseTitleActivity {

	@Bind(R.id.tv_time_driver)
	protected TextView mSetTime;

	@Bind(R.id.tv_title_second)
	protected TextView mSecondTitle;

	@Bind(R.id.lv_listview)
	protected ListView mListView;

	@Bind(R.id.et_reason)
	protected EditText mReason;

	// 接收的数据
	private int mBidId;

	/**
	 * Like the other two ids, this is 0 when the intent lacks the extra, and nothing here rejects
	 * 0.
	 */
	private int mTaskId;

	private int mDriverId;

	private DriverControl mControl;

	/**
	 * The adapter is given these same objects, and submit later reads their status fields, where 1
	 * means chosen.
	 */
	private List<ReasonPost> mDataList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terminationandfire);
		// initData must run first, because initView hands mDataList to the adapter.
		initData();
		initView();
	}

	protected void initData() {
		mControl = new DriverControl();
		Intent intent = getIntent();
		mBidId = intent.getIntExtra("EXT_BID_ID", 0);
		mTaskId = intent.getIntExtra("EXT_TASK_ID", 0);
		mDriverId = intent.getIntExtra("EXT_DRIVER_ID", 0);
		mDataList = DataPrepareUtil.getReasonDatasForTermination(this);
	}

	protected void initView() {
		setTitle(R.string.driver_termination);
		setRightText(R.string.submit);
		// The end date starts as today, so the user can submit without opening the picker.
		mSetTime.setText(StringUtil.getCurrentDate());
		mSecondTitle.setText(getResources().getString(R.string.termination_reason));
		mReason.setHint(getResources().getString(R.string.other_edit_termination_reason));
		ActivityCommonAmAdapter amAdapter = new ActivityCommonAmAdapter(this);
		mListView.setAdapter(amAdapter);
		amAdapter.refreshData(mDataList);
		// Sizes the list after refreshData, so the height covers the rows just added.
		UIUtil.setListViewHeightBasedOnChildren(mListView);
	}

	@Override
	protected void onClickRight(View v) {
		submit();
		// This log call runs on every tap, even when submit stops at validation or the request
		// later fails.
		CollectBILogUtil.collectBidLog("Fire_Driver_Not_Fault", mBidId);
	}

	@OnClick(R.id.tv_time_driver)
	protected void chooseDate() {

		UIUtil.showDatePickerDialog(this, mSetTime.getText().toString(),
				TimeDateUtil.todayFormat(), null, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear,
							int dayOfMonth) {
						// DatePicker months count from zero, so a March pick arrives as 2 and is
						// formatted as 3.
						String dp = TimeDateUtil.getFormatDate(year, monthOfYear + 1, dayOfMonth);

						// A date before today is refused with a toast, and the label keeps its
						// previous value.
						if (StringUtil.isTodayBefore(dp)) {
							UIUtil.showToast(R.string.show_after_today);
						} else {
							mSetTime.setText(dp);
						}

					}
				});
	}

	private void submit() {
		String inputReason = mReason.getText().toString().trim();
		List<String> list = getReasonDesc(mDataList);

		// Typed text of 1 to 5 characters after trimming is refused. For example, "late" (4) shows
		// the toast. An empty field passes, because typing is optional, and "no show" (7) is
		// accepted.
		if (inputReason.length() > 0 && inputReason.length() <= 5) {
			UIUtil.showToast(R.string.show_less_five);
		} else {

			if (!TextUtils.isEmpty(inputReason)) {
				list.add(inputReason);
			}
			// The request needs at least one chosen preset or some typed text.
			if (list.size() == 0) {
				UIUtil.showToast(R.string.drivertermination_toast);
			} else {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("end_date", mSetTime.getText().toString().trim());
				// The chosen presets come first, in list order, and the typed text is appended
				// last.
				map.put("comment", StringUtil.array2String(list, ","));
				mControl.fireDriverNoFault(mBidId, mTaskId, mDriverId, map,
						new NetListener<MsgCode>(this) {

							@Override
							protected void onControlResponseOk(ResponseData<MsgCode> result) {
								// Only a good response reaches here. Failures go to NetListener's
								// own handling, and the screen stays open.
								UIUtil.showToast(R.string.fire_no_fault_success);
								//push 广播
								PushUtil.getInstance().postAll(PushConstant.NOTIFY_ALL_REFRESH);
								DriverTerminationActivity.this.onBackPressed();

							}
						});
			}
		}
	}

	/**
	 * Builds a new list on each call, so adding the typed reason in submit leaves mDataList
	 * unchanged.
	 */
	private List<String> getReasonDesc(List<ReasonPost> list) {
		List<String> temp = new ArrayList<String>();
		for (ReasonPost post : list) {
			if (post.status == 1) {
				temp.add(post.reason);
			}
		}
		return temp;
	}
}
