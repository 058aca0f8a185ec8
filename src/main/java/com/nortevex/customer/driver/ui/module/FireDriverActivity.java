/*
 * Gathers an end date, the chosen preset reasons and optional typed text, and posts them through
 * DriverControl.fireDriver. It shares a layout with the termination screen, and it adds a date
 * label and a warning line. onCreate reads two int ids and a serialized TaskInfo, loads the preset
 * reasons and fills the views. The warning appears only for a type 300 task whose
 * isAfterProbation() returns true. The right title button validates the input and sends the
 * request. On success it broadcasts a refresh push and closes the screen.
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
import com.nortevex.customer.driver.data.bean.TaskInfo;
import com.nortevex.customer.driver.ui.adapter.ActivityCommonAmAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unlike the termination screen, this one takes its task id from a TaskInfo extra, not from an int
 * extra.
 */
public class FireDriverActivity extends BaseTitleActivity {

	@Bind(R.id.tv_warning)
	protected TextView mWarningTv;
	
	@Bind(R.id.tv_time_driver_desc)
	protected TextView mSetTimeDesc;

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

	private int mDriverId;

	/**
	 * Null when the intent has no "data" extra. Both initView and postData check for null before
	 * using it.
	 */
	private TaskInfo mTaskInfo;

	private DriverControl mControl;

	/**
	 * The adapter receives these objects, and postData reads their status, where 1 means chosen.
	 */
	private List<ReasonPost> mList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terminationandfire);
		initData();
		initView();
	}

	protected void initData() {
		mControl = new DriverControl();
		Intent intent = getIntent();
		mBidId = intent.getIntExtra("EXT_BID_ID", 0);
		mDriverId = intent.getIntExtra("EXT_DRIVER_ID", 0);
		// The cast needs the "data" extra to be a TaskInfo. Any other serialized type would throw
		// here.
		mTaskInfo = (TaskInfo) intent.getSerializableExtra("data");
		mList = DataPrepareUtil.getReasonDatasForFired(this);
	}

	protected void initView() {

		setTitle(R.string.firedriver);
		setRightText(R.string.submit);
		mSetTimeDesc.setText(this.getResources().getString(R.string.firetime));
		mSetTime.setText(StringUtil.getCurrentDate());
		mSecondTitle.setText(getResources().getString(R.string.fire_reason));
		mReason.setHint(getResources().getString(R.string.other_edit_fire_reason));
		
		// If the task info is absent, of another type, or still within probation, the warning
		// keeps the visibility set in the layout.
		if (mTaskInfo != null && mTaskInfo.getType() == 300) {
			if (mTaskInfo.isAfterProbation()) {	// 过了试用期
				mWarningTv.setVisibility(View.VISIBLE);
			}
		}

		ActivityCommonAmAdapter amAdapter = new ActivityCommonAmAdapter(this);
		mListView.setAdapter(amAdapter);
		amAdapter.refreshData(mList);
		// Runs after refreshData, so the computed height covers the rows just added.
		UIUtil.setListViewHeightBasedOnChildren(mListView);
	}

	@Override
	protected void onClickRight(View v) {
		postData();
		// The log call runs on every tap, whether or not postData passes validation or the request
		// succeeds.
		CollectBILogUtil.collectBidLog("Fire_Driver", mBidId);

	}

	@OnClick(R.id.tv_time_driver)
	protected void chooseDate() {

		UIUtil.showDatePickerDialog(this, mSetTime.getText().toString(),
				TimeDateUtil.todayFormat(), null, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear,
							int dayOfMonth) {
						// DatePicker months start at zero, so +1 turns a December pick, 11, into
						// 12.
						String dp = TimeDateUtil.getFormatDate(year, monthOfYear + 1, dayOfMonth);

						// A date before today is refused, and the previous date stays shown.
						if (StringUtil.isTodayBefore(dp)) {
							UIUtil.showToast(R.string.show_after_today);
						} else {
							mSetTime.setText(dp);
						}

					}
				});
	}

	private void postData() {
		String inputReason = mReason.getText().toString().trim();
		List<String> list = getReasonDesc(mList);

		// Trimmed text of 1 to 5 characters is refused, so "ok" shows the toast. An empty field
		// falls through, because typed text is optional.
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
				map.put("comment", StringUtil.array2String(list, ","));
				// The task id is read from mTaskInfo rather than from an int extra; without it the
				// id is 0, as for the other ids.
				mControl.fireDriver(mBidId, mTaskInfo == null ? 0 : mTaskInfo.getId(), mDriverId, map,
						new NetListener<MsgCode>(this) {

							@Override
							protected void onControlResponseOk(ResponseData<MsgCode> result) {
								// Reached only on a good response. Errors are left to NetListener,
								// and the screen stays open.
								UIUtil.showToast(R.string.fire_success);
								//push 广播
								PushUtil.getInstance().postAll(PushConstant.NOTIFY_ALL_REFRESH);
								FireDriverActivity.this.onBackPressed();

							}
						});
			}

		}

	}

	/**
	 * Returns a new list in source order, so postData can append the typed reason without changing
	 * mList.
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
