/*
 * Lets the user pick one value from an OnePicker and returns it as the result extra
 * "EXT_PICKER_VALUE" with RESULT_OK. The current value is read once at setup and again whenever a
 * scroll ends, so it always matches the last settled position. Both a touch outside the picker and
 * the back key send the same result, so the caller gets a value either way.
 */
package com.nortevex.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.nortevex.customer.R;
import com.nortevex.customer.ui.view.datepicker.OnePicker;
import com.nortevex.customer.ui.view.datepicker.OnePickerAdapter;
import com.nortevex.customer.ui.view.datepicker.OnePickerScrollListener;

import util.Logger;

public class PickerActivity extends BaseActivity implements OnePickerScrollListener {

    private OnePicker mOpPickDate;
    //当前选中的值
    private String mCurrentItemValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    protected void initView() {

        setContentView(R.layout.picker);

        mOpPickDate = (OnePicker)findViewById(R.id.op_pick_date);
        // The picker type is set before the listener and before the first value is read, so the
        // initial value comes from the configured item list.
        mOpPickDate.setPickerType(9);
        mOpPickDate.setScrollListener(this);

        OnePickerAdapter adapter = (OnePickerAdapter) mOpPickDate.getAdapter();
        mCurrentItemValue = mOpPickDate.getCurrentItemValue();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        Intent datePickerIntent = new Intent();
        datePickerIntent.putExtra("EXT_PICKER_VALUE", mCurrentItemValue);
        Logger.log("PickerActivity===" + mCurrentItemValue);

        setResult(RESULT_OK, datePickerIntent);
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollingStarted(OnePicker onePicker) {
    }

    @Override
    public void onScrollingFinished(OnePicker onePicker) {
        mCurrentItemValue = mOpPickDate.getCurrentItemValue();
    }

    @Override
    public void onBackPressed() {

        Intent datePickerIntent = new Intent();
        datePickerIntent.putExtra("EXT_PICKER_VALUE", mCurrentItemValue);
        Logger.log("PickerActivity=onBackPressed==" + mCurrentItemValue);

        setResult(RESULT_OK, datePickerIntent);
        super.onBackPressed();
    }
}
