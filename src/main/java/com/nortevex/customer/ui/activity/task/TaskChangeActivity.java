/*
 * Edits an existing line task using the form inherited from CreateTaskStepActivity. initView puts
 * the task from the bundle's "data" entry into the shared static mCreateLineTaskBean, which the
 * city and welfare screens also read, then fills the form through showData. The title's right text
 * goes to FinishCallback. showDialog asks for confirmation and hands the positive button to
 * SubmitCallback. postData turns the bean into a parameter map and posts it through
 * mTaskLineControl, with PostDataCallback receiving the reply.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import com.nortevex.customer.bean.BaseBean;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.ui.activity.TitleBar;
import com.calterel.android.baseutils.DialogBuilder;

import java.util.HashMap;

import control.LineTaskControl;
import utils.Logger;
import utils.TimeUtils;
import utils.ViewUtils;

/**
 * 修改任务
 */
public class TaskChangeActivity extends CreateTaskStepActivity {



    /**
     * Created at the end of initView; postData dereferences it, so posting is only possible after
     * initView has run.
     */
    private LineTaskControl mTaskLineControl;

    @Override
    protected void initView() {
        // The layout is installed first so the inherited view fields used by super.initView(),
        // initClick() and showData() belong to it.
        super.setContentView(2130968618);
        super.initView();
        initClick();
        // Assigning here replaces the static bean shared with the other task screens, so they see
        // the task being edited; showDateType = CHANGE marks the inherited form as edit mode.
        mCreateLineTaskBean = (CreateLineTaskBean) getBundleData().getSerializable("data");
        showDateType = CHANGE;
        ViewUtils.setupViews(mViewPriceRefrence, mRlPriceRefrence, mRlPriceRefrenceState);
        // Without a bundled task the screen stays unfilled, but a fresh bean is still created so
        // postData never reads from null.
        if (mCreateLineTaskBean != null) {
            showData();
        } else {
            mCreateLineTaskBean = new CreateLineTaskBean();
        }

        mTaskLineControl = new LineTaskControl();
    }

    @Override
    protected void customizeTitle(TitleBar titleBar) {
        mTvTitle.setText(getResources().getText(2131099766));
        mTvRightText.setText(getResources().getText(2131099979));
        mTvRightText.setVisibility(View.VISIBLE);
        mTvRightText.setCompoundDrawables(null, null, null, null);
        // The right title text is given an empty drawable set and routes its click to
        // FinishCallback.
        mTvRightText.setOnClickListener(new FinishCallback(this));
    }

    private void initClick() {
        mCarType.setOnClickListener(new ChoiceCarTypeCallback(this));
    }

    private void showData() {
        mAtvDriverType.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListenerAtvDriver(this));
        // Concatenating with "" turns each value into text; a null field therefore appears as the
        // word null.
        mShowWareName.setText("" + mCreateLineTaskBean.warehouse_name);
        mEtLineName.setText("" + mCreateLineTaskBean.line_name);
        mWareDes.setText("" + mCreateLineTaskBean.distribution_area);
        // Each min/max pair is passed as two string arguments into a format resource, e.g. min 5
        // and max 12 become the two placeholders.
        mNumber.setText(getString(2131100208, String.valueOf(mCreateLineTaskBean.distribution_point_min),
                String.valueOf(mCreateLineTaskBean.distribution_point_max)));
        mDistance.setText(getString(2131100152, String.valueOf(mCreateLineTaskBean.distance_min),
                String.valueOf(mCreateLineTaskBean.distance_max)));
        
        //货物种类
        mEdtCargoType.setText(mCreateLineTaskBean.cargo_type);

        //货物体积
        if (mCreateLineTaskBean.cargo_volume_min > 0 && mCreateLineTaskBean.cargo_volume_max > 0) {
            // Only reached when both bounds are above zero; with min 0 and max 8 the view keeps
            // its layout text. The weight and piece blocks below follow the same rule.
            mTvCargoVolume.setText(getString(2131100166, String.valueOf(mCreateLineTaskBean.cargo_volume_min), String.valueOf(mCreateLineTaskBean.cargo_volume_max)));
        }

        //货物重量
        if (mCreateLineTaskBean.cargo_weight_min > 0 && mCreateLineTaskBean.cargo_weight_max > 0) {
            mTvCargoWeight.setText(getString(2131100168, String.valueOf(mCreateLineTaskBean.cargo_weight_min), String.valueOf(mCreateLineTaskBean.cargo_weight_max)));
        }

        //货物件数
        if (mCreateLineTaskBean.cargo_number_min > 0 && mCreateLineTaskBean.cargo_number_max > 0) {
            mTvCargoPiece.setText(getString(2131100161, String.valueOf(mCreateLineTaskBean.cargo_number_min), String.valueOf(mCreateLineTaskBean.cargo_number_max)));
        }
        //拍照回单
        boolean photoFlag = BaseBean.integer2Int(mCreateLineTaskBean.is_need_receipt) != 0;
        // The receipt toggle is on for any non-zero is_need_receipt after integer2Int; the receipt
        // detail views are shown only in that case.
        mTbIsNeedReceipt.setToggle(photoFlag);
        if (photoFlag) {
            int receptType = BaseBean.integer2Int(mCreateLineTaskBean.receipt_type);
            showReceiptViewByType(receptType);
        }
        mTbQSend.setToggle(mCreateLineTaskBean.is_ignore_restrict != 0);
        // is_ignore_restrict of 0 selects the first label resource, any other value the second.
        mTvQSend.setText(mCreateLineTaskBean.is_ignore_restrict == 0 ? 2131100218
                : 2131100217);
        mSendTimeTv.setText("" + mCreateLineTaskBean.schedule_display);
        mArriveTimeTv.setText("" + mCreateLineTaskBean.work_begin_time);
        mPlanTimeTv.setText("" + mCreateLineTaskBean.work_end_time);
        // The duration is computed from the two texts just set, so these lines must stay after the
        // begin and end time assignments.
        String allCoestime = TimeUtils.calcDuration(mArriveTimeTv.getText().toString(),
                mPlanTimeTv.getText().toString());
        mAllCostTime.setText(allCoestime);
        mTbIsBack.setToggle(mCreateLineTaskBean.is_back != 0);
        mCarTypeTv.setText("" + mCreateLineTaskBean.cars_display);


        // Type 200 shows a single onboard date; type 100 runs setupViews on the quick-send,
        // work-date and send-time views, shows mTmpDriverTime and fills start and end dates. Any
        // other type leaves the date views as they are.
        if (mCreateLineTaskBean.type == 200) {
            mWorkDateTime.setText("" + mCreateLineTaskBean.onboard_date);
        } else if (mCreateLineTaskBean.type == 100) {
            ViewUtils.setupViews(mRlQSend,mWorkDate,mSendTime);
            mTmpDriverTime.setVisibility(View.VISIBLE);
            mWorkDateTimeStart.setText("" + mCreateLineTaskBean.onboard_date);
            mWorkDateTimeEnd.setText("" + mCreateLineTaskBean.end_date);
        }

    }

    /**
     * Title, message and the two button labels are resources; only the positive button gets a
     * listener.
     */
    final void showDialog() {
        new DialogBuilder(this).setTitle(2131099766)
                .setMessage(2131099768).setButtons(2131099740,
                        2131099767).setPositiveListener(new SubmitCallback(this))
                .show();
    }

    /**
     * Keys are the request field names; values are taken from the bean as they are, with no check
     * here.
     */
    final void postData() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("trans_task_id", mCreateLineTaskBean.trans_task_id);
        // 仓库
        map.put("warehouse_id", mCreateLineTaskBean.warehouse_id);
        // 线路名称
        map.put("line_name", mCreateLineTaskBean.line_name);
        //配送方向
        map.put("distribution_direct", mCreateLineTaskBean.distribution_direct);
        // 配送城区
        map.put("distribution_area", mCreateLineTaskBean.distribution_area);
        // 配送点数范围
        map.put("distribution_point_min", mCreateLineTaskBean.distribution_point_min);
        map.put("distribution_point_max", mCreateLineTaskBean.distribution_point_max);
        // 配送距离范围
        map.put("distance_min", mCreateLineTaskBean.distance_min);
        map.put("distance_max", mCreateLineTaskBean.distance_max);
        // 上岗时间
        map.put("onboard_date", mCreateLineTaskBean.onboard_date);

        // Type 100 adds end_date and type 200 adds schedule; other types send neither.
        if (mCreateLineTaskBean.type == 100)
            map.put("end_date", mCreateLineTaskBean.end_date);
        if (mCreateLineTaskBean.type == 200)
            map.put("schedule", mCreateLineTaskBean.schedule);
        // 忽略限制
        map.put("is_ignore_restrict", mCreateLineTaskBean.is_ignore_restrict);
        // 工作时间
        map.put("work_begin_time", mCreateLineTaskBean.work_begin_time);
        map.put("work_end_time", mCreateLineTaskBean.work_end_time);

        // 是否返程
        map.put("is_back", mCreateLineTaskBean.is_back);

        //货物种类
        map.put("cargo_type", mCreateLineTaskBean.cargo_type);

        //货物体积:cargo_volume_min,cargo_volume_max
        map.put("cargo_volume_min", mCreateLineTaskBean.cargo_volume_min);
        map.put("cargo_volume_max", mCreateLineTaskBean.cargo_volume_max);


        //货物重量:cargo_weight_min,cargo_weight_max
        map.put("cargo_weight_min", mCreateLineTaskBean.cargo_weight_min);
        map.put("cargo_weight_max", mCreateLineTaskBean.cargo_weight_max);

        //货物件数:cargo_number_min,cargo_number_max
        if (mCreateLineTaskBean.cargo_number_min > 0 && mCreateLineTaskBean.cargo_number_max > 0) {
            // Piece counts are sent only when both bounds are positive, matching showData, while
            // volume and weight are always sent, even as zero.
            map.put("cargo_number_min", mCreateLineTaskBean.cargo_number_min);
            map.put("cargo_number_max", mCreateLineTaskBean.cargo_number_max);
        }

        //拍照回单
        map.put("is_need_receipt", mCreateLineTaskBean.is_need_receipt);
        //回单拍照
        if (BaseBean.integer2Int(mCreateLineTaskBean.is_need_receipt) != 0) {
            // Receipt details are added only when a receipt is required: the type and sendee
            // always, then either contacts or address plus fee payer depending on whether the type
            // is 30.
            map.put("receipt_type", mCreateLineTaskBean.receipt_type);
            map.put("receipt_sendee", mCreateLineTaskBean.receipt_sendee);
            //30为快递回单
            if (BaseBean.integer2Int(mCreateLineTaskBean.receipt_type) != 30) {
                map.put("receipt_contacts", mCreateLineTaskBean.receipt_contacts);
            } else {
                map.put("receipt_address", mCreateLineTaskBean.receipt_address);
                map.put("receipt_express_fee_payer", mCreateLineTaskBean.receipt_express_fee_payer);
            }
        }

        Logger.log("＝＝＝" + mCreateLineTaskBean.toString());
        // The activity is passed twice to PostDataCallback.
        mTaskLineControl.post(map, new PostDataCallback(this,this));

    }


}
