/*
 * Lets the user pick the deadline for driver quotes on the task being created and writes it into
 * the shared CreateLineTaskBean. initView shows the date and time from a "date time" string passed
 * as "data". The select views open date and time picker dialogs that start at the moment the
 * activity was created. On back, back joins the shown date and time, stores the result as
 * receiving_bid_end_time and, for task type 100, also sets evaluating_bid_end_time, before the
 * screen closes.
 */
package com.nortevex.customer.ui.activity.task;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.ConfigInfo;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;

import java.util.Calendar;

import utils.DataCache;
import utils.StringUtils;
import utils.TimeUtils;

/**
 * 选择司机报价截止时间
 *
 */
public class TaskTimeAndDateSelectActivity extends BaseTitleActivity {

    @Bind(R.id.show_date)
    TextView mShowDate;
    @Bind(R.id.show_time)
    TextView mShowTime;
    @Bind(R.id.select_date)
    TextView mSelectDate;
    @Bind(R.id.select_time)
    TextView mSelectTime;
    private String mTitles = "司机报价截止时间";
    CreateLineTaskBean mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;

    /**
     * Read once when the activity is built, so the pickers always open at that moment, not at the
     * last picked value.
     */
    final Calendar calendar = Calendar.getInstance();
    int mYear = calendar.get(Calendar.YEAR);
    int mMonth = calendar.get(Calendar.MONTH);
    int mDay = calendar.get(Calendar.DAY_OF_MONTH);
    int mCurruntHour = calendar.get(Calendar.HOUR_OF_DAY);
    int mCurrontMinute = calendar.get(Calendar.MINUTE);
    private String mBackTime = "";
    /**
     * Read from the cache at construction; back uses it only for type 100 tasks.
     */
    protected ConfigInfo mConfig = (ConfigInfo) DataCache.get("config");

    protected void initView() {
        super.setContentView(R.layout.activity_task_time_and_date_select);
        ButterKnife.bind(this);
        mBackTime = getIntent().getStringExtra("data");
        if (StringUtils.isEmpty(mBackTime)) {
            mBackTime = "";
        } else {
            // The passed string is split on a space into a date part and a time part, the same
            // form back writes.
            String[] s = mBackTime.split(" ");
            mShowDate.setText(s[0]);
            mShowTime.setText(s[1]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    protected void initEvent() {
        mSelectDate.setOnClickListener(new DateSelectClickListener(this));
        mSelectTime.setOnClickListener(new TimeSelectClickListener(this));
    }

    @Override
    protected void customizeTitle(TitleBar titleBar) {
        mTvTitle.setText(mTitles);
        mBack.setOnClickListener(new DateTimeBackListener(this));
    }

    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }


    final void back() {
        // Joined with one space, the same form initView expects to split.
        mBackTime = mShowDate.getText().toString() + " " + mShowTime.getText().toString();
        mCreateLineTaskBean.receiving_bid_end_time = mBackTime;
        if (mCreateLineTaskBean.type == 100) {
            // The evaluating deadline comes from TimeUtils.addMinutes, applied to the new quote
            // deadline and the configured evaluating_bid_minutes for temporary drivers.
            String evaluatingEndTime = TimeUtils.addMinutes(mBackTime, mConfig.other_config.trans_task_type.temporary_driver.evaluating_bid_minutes);
            mCreateLineTaskBean.evaluating_bid_end_time = evaluatingEndTime;
        }
        // No intent is attached; the caller reads the result from the shared bean.
        setResult(Activity.RESULT_OK);
    }

    final void showDateDialog(TextView tv) {
        DatePickerDialog dialog = new DatePickerDialog(TaskTimeAndDateSelectActivity.this, new DatePickedListener(this, tv), mYear, mMonth, mDay);
        dialog.show();
    }

    final void showTimeDialog(TextView tv) {
        // The final true shows the time picker in 24-hour mode.
        TimePickerDialog dialog = new TimePickerDialog(TaskTimeAndDateSelectActivity.this, new TimePickedListener(this, tv), mCurruntHour, mCurrontMinute, true);
        dialog.show();
    }
}
