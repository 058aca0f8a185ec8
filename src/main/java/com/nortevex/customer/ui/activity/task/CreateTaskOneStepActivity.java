/*
 * Runs the first step of creating a line task, filling the form from one of three sources chosen
 * in initView. A serialized CreateLineTaskBean in the bundle gives COPY mode and is shown through
 * showData. A task id alone makes a fresh bean and loads the task detail through getDataFromNet
 * and LineTaskDataCallback. With neither, a blank form appears with the copy entry and a price
 * reference driven by the cached config. The title back button and the system back key both go
 * through showConfirmDialog. onDestroy releases the bean and the static city list that is shared
 * with the warehouse list screen.
 */
package com.nortevex.customer.ui.activity.task;

import android.content.Intent;
import android.view.View;

import com.calterel.android.baseutils.DialogUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.BaseBean;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.ui.activity.TitleBar;

import control.LineTaskControl;
import util.StringUtils;
import util.TimeUtils;
import util.ViewUtils;

import java.util.HashMap;

public class CreateTaskOneStepActivity extends CreateTaskStepActivity {

    /**
     * Controller that sends the task-detail request in getDataFromNet.
     */
    private LineTaskControl mTaskLineControl;

    /**
     * 获取的线路任务id
     */
    private int mTaskId = -1;
    /**
     * -1 means the matching bundle key was absent; the same default is passed to every getInt call
     * below.
     */
    int mDriveType = -1;
    int mToDoId = -1;

    /**
     * The layout must be set before super.initView so the base class can find its views in it.
     */
    @SuppressWarnings("unused")
    @Override
    protected void initView() {
        super.setContentView(R.layout.activity_createtask_step1);

        super.initView();
        mTaskLineControl = new LineTaskControl();
        // Any exception while reading the bundle is swallowed, so the id fields keep -1 and the
        // bean stays as it was, which sends control to the else branch below.
        try {
            mCreateLineTaskBean = (CreateLineTaskBean) getBundleData().getSerializable("data");
            mTaskId = getBundleData().getInt("EXT_DATA_ID", -1);
            mDriveType = getBundleData().getInt("EXT_DRIVER_TYPE", -1);
            mToDoId = getBundleData().getInt("EXT_TRANS_TODO_ID", -1);
        } catch (Exception e) {
        }
        if (null != mCreateLineTaskBean) {
            // Copy mode makes showConfirmDialog finish without asking.
            showDateType = COPY;
            showDriverTypeClickable(true);
            showData();
        } else {
            mCreateLineTaskBean = new CreateLineTaskBean();
            // A new bean starts as type 200, which showData treats as the branch that clears only
            // onboard_date.
            mCreateLineTaskBean.type = 200;
            // A task id without a bean means the form is filled once the network detail arrives,
            // so the copy entry and price views are left as they are here.
            if (mTaskId != -1) {
                getDataFromNet();
            } else {
                ViewUtils.show(mTvTaskCopy, mVTaskLine, mVTaskSeparator);
                showPriceRefrence(mConfig.other_config.is_show_expected_price);
            }
        }
        // Runs in every branch, after the bean has been set up.
        initCitys();
    }

    @Override
    protected void customizeTitle(TitleBar titlebar) {
        mTvTitle.setText(getResources().getText(R.string.tv_creat_straight_title));
        mBack.setOnClickListener(new BackClickListener(this));

        mTvRightText.setText(getResources().getText(R.string.next_step));
        mTvRightText.setVisibility(View.VISIBLE);
        mTvRightText.setCompoundDrawables(null, null, null, null);
        mTvRightText.setOnClickListener(new RightTextClickListener(this));
    }

    /**
     * Copies the bean into the form. Each range is written only when both bounds are positive, so
     * min 0 and max 5 leaves that view unchanged. The dates are cleared on both the screen and the
     * bean, so a copied task never keeps its old dates.
     */
    final void showData() {
		mShowWareName.setText("" + mCreateLineTaskBean.warehouse_name);
        mEtLineName.setText("" + mCreateLineTaskBean.line_name);
        mWareDes.setText("" + mCreateLineTaskBean.distribution_area);
        // 配送点个数
        String data = getString(R.string.tv_default_button_count,
                String.valueOf(mCreateLineTaskBean.distribution_point_min),
                String.valueOf(mCreateLineTaskBean.distribution_point_max));
        mNumber.setText(data);
        // 距离
        data = getString(R.string.tv_config_distance,
                String.valueOf(mCreateLineTaskBean.distance_min),
                String.valueOf(mCreateLineTaskBean.distance_max));
        mDistance.setText(data);

        // 货物信息
        mEdtCargoType.setText(mCreateLineTaskBean.cargo_type);
        if (mCreateLineTaskBean.cargo_volume_min > 0 &&
            mCreateLineTaskBean.cargo_volume_max > 0) {
            data = getString(R.string.tv_config_cargo_volume,
                    String.valueOf(mCreateLineTaskBean.cargo_volume_min),
                    String.valueOf(mCreateLineTaskBean.cargo_volume_max));
            mTvCargoVolume.setText(data);
        }

        if (mCreateLineTaskBean.cargo_weight_min > 0 &&
            mCreateLineTaskBean.cargo_weight_max > 0) {
            data = getString(R.string.tv_config_cargo_weight,
                    String.valueOf(mCreateLineTaskBean.cargo_weight_min),
                    String.valueOf(mCreateLineTaskBean.cargo_weight_max));
            mTvCargoWeight.setText(data);
        }

        if (mCreateLineTaskBean.cargo_number_min > 0 &&
            mCreateLineTaskBean.cargo_number_max > 0) {
            data = getString(R.string.tv_config_cargo_piece,
                    String.valueOf(mCreateLineTaskBean.cargo_number_min),
                    String.valueOf(mCreateLineTaskBean.cargo_number_max));
            mTvCargoPiece.setText(data);
        }

        // Any nonzero is_need_receipt turns the toggle on, and only then is the receipt section
        // shown for receipt_type.
        mTbIsNeedReceipt.setToggle(BaseBean.integer2Int(mCreateLineTaskBean.is_need_receipt) == 0 ? false : true);
        if (BaseBean.integer2Int(mCreateLineTaskBean.is_need_receipt) != 0) {
            showReceiptViewByType(BaseBean.integer2Int(mCreateLineTaskBean.receipt_type));
        }
        
        // ---------------- client demand ---------------------
        mTbQSend.setToggle(mCreateLineTaskBean.is_ignore_restrict.intValue() != 0);
        mTvQSend.setText(mCreateLineTaskBean.is_ignore_restrict.intValue() == 0 ? R.string.do_not_q_pei : R.string.do_q_pei);
        mSendTimeTv.setText("" + mCreateLineTaskBean.schedule_display);

        // Type 100 hides the restriction, work date and send time rows and shows the start and end
        // pickers, clearing both end_date and onboard_date.
        if (mCreateLineTaskBean.type.intValue() == 200) {
            mWorkDateTime.setText("");
            mCreateLineTaskBean.onboard_date = "";
        } else if (mCreateLineTaskBean.type.intValue() == 100) {
            ViewUtils.hide(mRlQSend, mWorkDate, mSendTime);
            mTmpDriverTime.setVisibility(View.VISIBLE);
            mWorkDateTimeStart.setText("");
            mWorkDateTimeEnd.setText("");
            mCreateLineTaskBean.onboard_date = "";
            mCreateLineTaskBean.end_date = "";
        }
        mArriveTimeTv.setText("" + mCreateLineTaskBean.work_begin_time);
        mPlanTimeTv.setText("" + mCreateLineTaskBean.work_end_time);
        // The duration is worked out from the two time strings just written to the screen, not
        // from the bean.
        mAllCostTime.setText(TimeUtils.getDuration(mArriveTimeTv.getText().toString(), mPlanTimeTv.getText().toString()));

        mTbIsBack.setToggle(mCreateLineTaskBean.is_back.intValue() != 0);

        mCarTypeTv.setText("" + mCreateLineTaskBean.cars_display);

        // -----------------是否显示预期价格参考-------------------
        showPriceRefrence(mCreateLineTaskBean.is_show_expected_price);

        if (mCreateLineTaskBean.expected_price_min_display > 0 &&
            mCreateLineTaskBean.expected_price_max_display > 0) {
            data = getString(R.string.tv_price_refrence,
                    String.valueOf(mCreateLineTaskBean.expected_price_min_display),
                    String.valueOf(mCreateLineTaskBean.expected_price_max_display));
            mTvPriceRefrence.setText(data);
        }

        if (!StringUtils.isEmpty(mCreateLineTaskBean.expected_price_describe)) {
            mEdtPriceRefrenceState.setText(mCreateLineTaskBean.expected_price_describe);
        }
    }

    /**
     * 0 hides the three price reference views; any other value shows them.
     */
    private void showPriceRefrence(int isShow) {
        if (isShow == 0) {
            ViewUtils.hide(mViewPriceRefrence, mRlPriceRefrence, mRlPriceRefrenceState);
        } else {
            ViewUtils.show(mViewPriceRefrence, mRlPriceRefrence, mRlPriceRefrenceState);
        }
    }

    /**
     * The driver type change waits for a global layout pass, so mAtvDriverType has been laid out
     * before the listener acts on it.
     */
    private void showDriverTypeClickable(boolean bln) {

        mAtvDriverType.getViewTreeObserver().addOnGlobalLayoutListener(new TaskDriverTypeLayoutListener(this, bln));
    }

    @Override
    protected void onDestroy() {
        // sShowCitys is static and CreateTaskWarehouseListActivity.setCity writes to it, so
        // clearing it here ends the sharing when this screen goes away.
        mCreateLineTaskBean = null;
        sShowCitys = null;
        super.onDestroy();

    }

    final void showConfirmDialog() {
        // Only the two create modes ask before leaving; any other mode closes at once.
        if (showDateType== CREATE || showDateType== CREATE_FROM_EXIST) {

            DialogUtils dialog = new DialogUtils(this);
            dialog.setTitle("提示").setMessage("确定退出创建线路任务吗？").setOnConfirmListener(new ConfirmExitListener(this)).create().show();
        } else {

            finish();
        }
    }

    @SuppressWarnings("unused")
    @Override
    protected void createFromTaskExist(Intent data) {
        // The mode is set before the fetch, so showConfirmDialog asks for confirmation even if the
        // id is missing and nothing is loaded.
        showDateType = CREATE_FROM_EXIST;
        try {
            mTaskId = data.getIntExtra("EXT_DATA_ID", -1);
            if (mTaskId != -1) {
                getDataFromNet();
            }
        } catch (Exception e) {
        }
        super.createFromTaskExist(data);
    }

    @Override
    public void onBackPressed() {
        showConfirmDialog();
    }

    /**
     * 从网络获取数据
     */
    private void getDataFromNet() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("trans_task_id", mTaskId);
        mTaskLineControl.getTaskDetail(map, new LineTaskDataCallback(this, this));
    }
}
