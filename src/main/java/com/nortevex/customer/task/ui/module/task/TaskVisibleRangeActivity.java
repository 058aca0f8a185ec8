/*
 * Lets the user choose who may see a task (everyone, served drivers, or one assigned driver) and
 * returns that choice to the calling activity. The caller passes car ids, the current type and any
 * driver through startActivityForResult. The type is an index 0 to 2 into mTypesCb: tapping a row
 * sets mVisibleType, and refreshByType checks only the matching box. Checking the assign box
 * reveals a phone entry, and a LineTaskControl lookup fills mDriverInfo. The finish button stays
 * disabled until a driver is set. Finishing returns the type, plus the driver only for type 2, and
 * lookups are throttled by a one-minute countdown.
 */
package com.nortevex.customer.task.ui.module.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;

public class TaskVisibleRangeActivity extends BaseTitleActivity {

    /**
     * Order must match the type values: 0 all, 1 served, 2 assign.
     */
    @Bind({ R.id.check_task_visible_range_all, R.id.check_task_visible_range_served,
            R.id.check_task_visible_range_assign
    })
    protected CheckBox[] mTypesCb;
    @Bind(R.id.layout_task_visible_range_assign)
    protected RelativeLayout mAssignLayout;
    @Bind(R.id.layout_task_visible_range_mobile)
    protected LinearLayout mDriverMobileLayout;
    @Bind(R.id.layout_task_visible_range_driver_detail)
    protected RelativeLayout mDriverInfoLayout;
    @Bind(R.id.et_task_visible_range_mobile)
    protected EditText mDriverMobileEt;
    @Bind(R.id.tv_task_visible_range_mobile_config)
    protected TextView mConfigTv;
    @Bind(R.id.line_above_assign)
    protected View mLineAssign;
    @Bind(R.id.line_above_mobile)
    protected View mLineMobile;
    @Bind(R.id.tv_task_visible_range_driver_detail)
    protected TextView mDriverInfoTv;

    public static final String EXTRA_TYPE_ID = "extra_type_id";
    public static final String EXTRA_CARS = "extra_cars";
    public static final String EXTRA_DRIVER = "extra_driver";

    /**
     * 2 * 30 * 1000 = 60000 ms, one minute; this serves both as the throttle window and as the
     * lock duration.
     */
    private static final int TIME_COUNT_DOWN = 2 * 30 * 1000;

    /**
     * Read from preferences when the activity object is constructed, before onCreate runs.
     */
    private ConfigInfo mConfig = (ConfigInfo) PreferenceUtil.getObject("config");
    private int[] mCars;
    private int mVisibleType;
    private DriverInfo mDriverInfo;
    private LineTaskControl mControl;
    private TimeCountDown mTimeCountDown;

    /**
     * Ring buffer of the last five lookup timestamps; mSerchTimes counts lookups, and mSerchTimes
     * % 5 selects the slot to overwrite.
     */
    private long[] mSerchTime = new long[5];
    private int mSerchTimes = 0;

    /**
     * 跳转带有选择车辆的信息
     *
     * @param context
     * @param requestCode
     * @param carsId
     *            选择车辆ID数组
     * @param visibleType
     *            可见范围
     * @param driverInfo
     *            指定司机信息
     */
    public static void startActivityForResult(Activity context,
            int requestCode,
            int[] carsId, int visibleType, DriverInfo driverInfo) {
        // initDatas reads these extras back under the same keys, with the driver read as a
        // Serializable.
        Intent it = new Intent(context, TaskVisibleRangeActivity.class);
        it.putExtra(EXTRA_CARS, carsId);
        it.putExtra(EXTRA_TYPE_ID, visibleType);
        it.putExtra(EXTRA_DRIVER, driverInfo);
        context.startActivityForResult(it, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating mConfigTv after the screen is destroyed.
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_visible_range);
        // initDatas must come first because refreshByType in initViews reads mVisibleType.
        initDatas();
        initViews();
    }

    private void initDatas() {
        mControl = new LineTaskControl();
        mCars = getIntent().getIntArrayExtra(EXTRA_CARS);
        // A missing extra defaults to 0, the "all" type.
        mVisibleType = getIntent().getIntExtra(EXTRA_TYPE_ID, 0);
        // The incoming driver is kept only for the assign type.
        if (mVisibleType == 2) {
            mDriverInfo = (DriverInfo) getIntent().getSerializableExtra(EXTRA_DRIVER);
        }
    }

    private void initViews() {
        setTitle(R.string.task_visible_range);
        setRightText(R.string.finish);

        // A colour state list lets the finish text dim whenever setDriverInfo disables the button.
        mRightTv.setTextColor(getResources().getColorStateList(R.color.disable_title_btn_text));

        // Unless the customer setting equals 1, the assign row and its divider are hidden.
        if (mConfig.getCustomerSetting().getIsAppointDriverGetTask() != 1) {
            mLineAssign.setVisibility(View.GONE);
            mAssignLayout.setVisibility(View.GONE);
        }

        // For type 2 this checks the assign box, whose listener shows the phone row and the
        // passed-in driver.
        refreshByType();
    }

    @Override
    protected void onClickRight(View view) {
        Intent it = new Intent();
        it.putExtra(EXTRA_TYPE_ID, mVisibleType);
        // The driver is returned only with type 2; other types send the type alone.
        if (mVisibleType == 2) {
            it.putExtra(EXTRA_DRIVER, mDriverInfo);
        }
        setResult(RESULT_OK, it);
        finish();
    }

    private void refreshByType() {
        // Exactly one box ends up checked. Example: from type 2, tapping "all" checks box 0 and
        // unchecks box 2, which fires onAssignCheckedChange(false) and clears the driver.
        for (int i = 0; i < mTypesCb.length; i++) {
            mTypesCb[i].setChecked(i == mVisibleType);
        }
    }

    @OnCheckedChanged (R.id.check_task_visible_range_assign)
    protected void onAssignCheckedChange(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            mLineMobile.setVisibility(View.VISIBLE);
            mDriverMobileLayout.setVisibility(View.VISIBLE);
            setDriverInfo();
        } else {
            mLineMobile.setVisibility(View.GONE);
            mDriverMobileLayout.setVisibility(View.GONE);
            mDriverInfoLayout.setVisibility(View.GONE);
            mDriverInfo = null;
            // The other types need no driver, so finish is re-enabled.
            mRightTv.setEnabled(true);
        }
    }

    @OnClick ({R.id.layout_task_visible_range_all, R.id.layout_task_visible_range_served,
            R.id.layout_task_visible_range_assign })
    protected void onTaskVisibleChange(View v) {
        switch (v.getId()) {
        case R.id.layout_task_visible_range_all:
            mVisibleType = 0;

            break;
        case R.id.layout_task_visible_range_served:
            mVisibleType = 1;

            break;
        case R.id.layout_task_visible_range_assign:
            // Assigning a driver requires cars to be chosen first; returning early skips
            // refreshByType, so the selection stays unchanged.
            if (mCars == null || mCars.length == 0) {
                Toast.makeText(this, R.string.choose_cars_first, Toast.LENGTH_SHORT).show();
                return;
            }
            mVisibleType = 2;
            break;
        default:
            break;
        }
        refreshByType();
    }

    @OnClick (R.id.iv_task_visible_range_served)
    protected void onServedToastClick(View v) {
        Toast.makeText(this, R.string.task_visible_range_served_toast, Toast.LENGTH_LONG).show();
    }

    private void setDriverInfo() {

        // While the assign type has no driver, finish is disabled so the result cannot be returned
        // without one.
        if (mDriverInfo == null) {
            mRightTv.setEnabled(false);
            mDriverInfoLayout.setVisibility(View.GONE);
        } else {
            mRightTv.setEnabled(true);
            // The driver_info string is formatted with the driver's name, did and car_display, in
            // that order.
            String driverInfo = getString(R.string.driver_info,
                    mDriverInfo.name, mDriverInfo.did,
                    mDriverInfo.car_display);
            mDriverMobileEt.setText(mDriverInfo.mobile);
            mDriverInfoTv.setText(driverInfo);
            mDriverInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick (R.id.tv_task_visible_range_mobile_config)
    protected void onDriverConfigClick(View v) {
        UIUtil.hideSoftInput(this, mDriverMobileEt);

        // The throttle runs before validation, so an invalid phone number still counts as a
        // lookup.
        serchTimeCheck();

        String phone = mDriverMobileEt.getText().toString();
        if (!StringUtil.isPhoneNumber(phone)) {
            Toast.makeText(this, R.string.check_phone_style, Toast.LENGTH_SHORT).show();
        } else {
            // Car ids go with the phone number. Only a successful response replaces mDriverInfo;
            // otherwise the previous driver stays.
            mControl.getDriverForTask(phone, mCars, new NetListener<DriverInfo>(this) {

                @Override
                protected void onControlResponseOk(ResponseData<DriverInfo> data) {
                    mDriverInfo = data.getData();
                    setDriverInfo();
                }
            });
        }
    }

    /**
     * Locks the query button for a while once five queries fall within one countdown period.
     */
    private void serchTimeCheck() {
        // Slot holds the time of the lookup five calls earlier, or 0 at first. Example: lookups at
        // 0, 10, 20, 30 and 40 s pass, but a sixth at 50 s finds 0 s in its slot; 50000 < 60000,
        // so the button locks, and that sixth lookup still goes ahead.
        long lastTime = mSerchTime[(mSerchTimes % 5)];
        mSerchTime[(mSerchTimes % 5)] = System.currentTimeMillis();
        if (mSerchTime[(mSerchTimes % 5)] - lastTime < TIME_COUNT_DOWN) {
            mTimeCountDown = new TimeCountDown(TIME_COUNT_DOWN, 1000);
            mTimeCountDown.start();
            mConfigTv.setEnabled(false);
            mConfigTv.setTextColor(getResources().getColor(R.color.bg_disable));
        }
        // Incremented after the check, so the next call compares against the following slot.
        mSerchTimes++;
    }

    private class TimeCountDown extends CountDownTimer {

        public TimeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the value, so 59500 ms shows as 59.
            int second = (int) (millisUntilFinished / 1000);
            mConfigTv.setText(getString(R.string.format_sec, second));
        }

        @Override
        public void onFinish() {
            // Clearing the history means the next five lookups after unlocking cannot trigger the
            // lock.
            mSerchTime = new long[5];
            mSerchTimes = 0;
            mConfigTv.setEnabled(true);
            mConfigTv.setText(R.string.confirm);
            mConfigTv.setTextColor
            (TaskVisibleRangeActivity.this.getResources().getColor(R.color.common_orange));
        }
    }

}
