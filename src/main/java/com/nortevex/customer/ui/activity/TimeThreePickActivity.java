/*
 * Date picker screen that reports the chosen date on the EventBus instead of through an activity
 * result. The caller passes a type under CarRecordListActivity.APPBEAN and an optional starting
 * date under "data". For types 4 and 5, each date change is posted at once with that type. When
 * the user taps outside the picker, the final date, or StringUtils.getDefaultDate() when none is
 * set, is posted again before the screen closes. Any other type posts nothing.
 */
package com.nortevex.customer.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import com.nortevex.customer.R;
import com.nortevex.customer.ui.view.datepicker.DatePicker;
import com.nortevex.customer.ui.view.datepicker.DatePickerListener;

import event.BusEvent;
import event.EventBus;
import util.StringUtils;

public class TimeThreePickActivity extends BaseActivity implements DatePickerListener {
    //当前选择状态时间  是否选择
    private boolean isSelect = false;
    //当前选择日期
    private String date = "";

    private DatePicker mOpPickDate;

    /**
     * Event type to post; -1 when the caller gave none, which falls into the switch defaults and
     * posts nothing.
     */
    private int mType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        super.setContentView(R.layout.activity_time);

        mType = getIntent().getIntExtra(CarRecordListActivity.APPBEAN, -1);
        date = getIntent().getStringExtra("data");

        mOpPickDate = (DatePicker) findViewById(R.id.dp_pick_date);
        mOpPickDate.setScrollListener(this);
        // The picker is preset only for a non-empty incoming date; otherwise it keeps its own
        // starting date.
        if (!StringUtils.isEmpty(date)) {
            mOpPickDate.setDateFromStr(date);
        }

    }

    @Override
    public void onDateChanged(String value) {
        isSelect = true;
        switch (mType) {
            case 4:
                date = value;
                EventBus.getInstance().post(new BusEvent(4, value));
                break;
            case 5:
                date = value;
                EventBus.getInstance().post(new BusEvent(5, value));
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        beforeExit();
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void beforeExit() {
        // Example: opened with type 5 and no date, then closed by a tap without scrolling: the
        // event is BusEvent(5, getDefaultDate()).
        switch (mType) {
            case 4:
                EventBus.getInstance().post(
                        new BusEvent(4, StringUtils.isEmpty(date) ? StringUtils
                                .getDefaultDate() : date));
                break;
            case 5:
                EventBus.getInstance().post(
                        new BusEvent(5, StringUtils.isEmpty(date) ? StringUtils
                                .getDefaultDate() : date));
                break;
            default:
                break;
        }
    }

}
