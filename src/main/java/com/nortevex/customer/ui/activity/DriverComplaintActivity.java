/*
 * Complaint form about the driver of one transport event. The TransEvent comes from the
 * EXT_TRANS_EVENT extra, and the date comes from the CalendarParams that EventBus holds under
 * ScreenFragment's simple name. EXT_DATA_ID chooses between the event itself and one of its
 * addition events. initView must run before initEvent and postData, since both read the views and
 * the event it sets. Submitting posts the chosen event id and the reason through
 * ArrangementController and closes the screen on success.
 */
package com.nortevex.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.TransEvent;
import com.nortevex.customer.bean.parambean.CalendarParams;
import com.nortevex.customer.ui.fragment.ScreenFragment;

import java.util.HashMap;

import event.BusEvent;
import event.EventBus;
import control.ArrangementController;
import util.Logger;
import util.ViewUtils;

public class DriverComplaintActivity extends BaseTitleActivity {

	private Button mSubmit;

	private String mWname;
	
	private String lName;

	private ArrangementController mControl;

	private CalendarParams mCalendarParams;

	private TextView mCurrentTime;

	/**
	 * Lower bound and upper bound, with FIVE, for the trimmed reason length in postData.
	 */
	private int ZERO = 0;

	private TextView mDriverName;

	private TextView mOtherReason;

	private EditText mEditReason;

	private TransEvent mEvent;

	private int FIVE = 5;

	/**
	 * EXT_DATA_ID value meaning the main transport event rather than an addition event.
	 */
	private static final int NOT_ADDITION_EVENT = 0;

	private int INDEX = 0;

	protected void initView() {
		setContentView(R.layout.activity_compliant);
		// Reads the CalendarParams stored for ScreenFragment; findViewByIds shows its date in the
		// time field.
		mCalendarParams = (CalendarParams) EventBus.getInstance().getEvent(new BusEvent(),
				ScreenFragment.class.getSimpleName());
		mEvent = (TransEvent) this.getIntent().getSerializableExtra(
				"EXT_TRANS_EVENT");
		INDEX = this.getIntent().getIntExtra("EXT_DATA_ID", 0);
		mWname = mEvent.warehouse_name;
		lName = mEvent.line_name;
		findViewByIds();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initEvent();
	}

	@Override
	protected void customizeTitle(TitleBar titleBar) {
		setTitleText(ViewUtils.getString(R.string.title_bar_compliant));
	}

	private void findViewByIds() {
		mSubmit = (Button) findViewById(R.id.btn_submit);
		mCurrentTime = (TextView) findViewById(R.id.tv_start_time_detail);
		mDriverName = (TextView) findViewById(R.id.et_driver_name_detail);
		mOtherReason = (TextView) findViewById(R.id.tv_fly_other_reason);
		mEditReason = (EditText) findViewById(2131558493);
		mEditReason.setHint(R.string.compliant_hint);
		mOtherReason.setText(R.string.tv_compliant_reason);

		mCurrentTime.setText(mCalendarParams.date);
		mDriverName.setText(mEvent.driver.name);
	}

	protected void initEvent() {
		mControl = new ArrangementController();
		mSubmit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				postData();
			}
		});
	}

	final void postData() {
		final HashMap<String, Object> map = new HashMap<String, Object>();
		// Example: INDEX 0 sends trans_event_id, while INDEX 2 sends
		// addition_events.get(1).event_id, so addition events are counted from 1.
		if (INDEX == NOT_ADDITION_EVENT) {
			map.put("trans_event_id", mEvent.trans_event_id);
		} else {
			map.put("trans_event_id",
					mEvent.addition_events.get(INDEX - 1).event_id);
		}
		// The length test uses trimmed text, but the untrimmed text is sent. Example: blank input
		// gets the empty toast, "late" (4) gets the too-short toast, and six or more characters
		// pass.
		if (mEditReason.getText().toString().trim().length() > FIVE) {
			map.put("what", mEditReason.getText().toString());
		} else if (mEditReason.getText().toString().trim().length() == ZERO) {
			ViewUtils.showToast(R.string.tip_warn_complaint);
			return;
		} else {
			ViewUtils.showToast(R.string.tip_warn_complaint_no_short);
			return;
		}

		mControl.submitComplaint(map, new UiDataCallback<String>(this) {
			@Override
			public void success(String data) {
				ViewUtils.showToast(R.string.tip_complaint_ok);
				finish();
			}

		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 103 carries the picked time in EXT_PICKER_VALUE.
		if (requestCode == 103) {
			String time = data
					.getStringExtra("EXT_PICKER_VALUE");
			Logger.debug("===========" + time);
			mCurrentTime.setText(time);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
