/*
 * Lets the user pick a start and end date to filter the account history. The caller's current
 * range arrives as string extras and is shown in two fields. Tapping a field opens a date picker
 * that writes the chosen date back to the field and its string. The confirm action in the title
 * bar checks that the range is in order and no longer than 31 days. It then logs the range and
 * returns it to the caller under the same extra keys.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;

public class HistoricalAccountsSelectActivity extends BaseTitleActivity {

	@Bind(R.id.tv_history_account_starttime)
	protected TextView mStartDateTv;
	@Bind(R.id.tv_history_account_endtime)
	protected TextView mEndDateTv;

	/**
	 * The range that confirm checks and returns. It starts as the caller's extras (null if absent)
	 * and changes only through the pickers.
	 */
	private String mStartDate;
	private String mEndDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_historical_account_select);

		setTitle(R.string.screen);
		// The right title text acts as the confirm button; its click arrives in onClickRight.
		setRightText(R.string.confirm);

		mStartDate = getIntent().getStringExtra("EXT_BUNDLE_STARTTIME");
		mEndDate = getIntent().getStringExtra("EXT_BUNDLE_ENDTIME");

		mStartDateTv.setText(mStartDate);
		mEndDateTv.setText(mEndDate);


	}

	@Override
	protected void onClickRight(View v) {
		confirm();
	}

	@OnClick(R.id.tv_history_account_starttime)
	protected void chooseStartDate(View view) {

		// The picker starts from the field's current text and is also given today's date as a
		// bound.
		UIUtil.showDatePickerDialog(this, mStartDateTv.getText().toString(), null, TimeDateUtil.todayFormat(),
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
						// DatePicker months are zero-based, so 1 is added; picking March gives i1
						// = 2, which is passed as 3.
						mStartDate = TimeDateUtil.getFormatDate(i, i1 +1, i2);
						mStartDateTv.setText(mStartDate);
					}
				});


	}

	@OnClick(R.id.tv_history_account_endtime)
	protected void chooseEndDate(View view) {

		UIUtil.showDatePickerDialog(this, mEndDateTv.getText().toString(), null, TimeDateUtil.todayFormat(),
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
						mEndDate = TimeDateUtil.getFormatDate(i, i1 + 1, i2);
						mEndDateTv.setText(mEndDate);
					}
				});

	}

	private void confirm() {

		// Order is checked first, so a reversed range gets its own notice rather than the span
		// notice, and the screen stays open.
		if (TimeDateUtil.isBeforeDate(mEndDate, mStartDate)) {
			new DialogStyleBuilder(this).title(R.string.inform)
					.content(R.string.historical_account_date_select_notice)
					.singleButton(R.string.confirm)
					.buildAndShow();
			return;
		}

		// A span beyond 31 days shows a notice and returns nothing, so the user can correct either
		// date.
		if (!StringUtil.inCertainDays(mStartDate, mEndDate, 31)) {

			new DialogStyleBuilder(this).title(R.string.inform)
					.content(R.string.historical_account_select_notice)
					.singleButton(R.string.confirm)
					.buildAndShow();

		} else {


			// Dashes are removed only for the log entry; the returned extras keep the original
			// strings.
			String[] timeArray = {mStartDate.replace("-", ""),mEndDate.replace("-", "")};


			CollectBILogUtil.collectFilterDateFinanceDetailLog(CollectBILogUtil.formatArray(timeArray));

			Intent intent = new Intent();
			intent.putExtra("EXT_BUNDLE_STARTTIME", mStartDate);
			intent.putExtra("EXT_BUNDLE_ENDTIME", mEndDate);

			// The caller receives the range only if it started this screen for a result.
			setResult(Activity.RESULT_OK, intent);
			finish();
		}

	}


}
