/*
 * Lets the user edit an existing line task that arrives in the intent under "data" and send the
 * changes to the server. initData reads the bean, closing the screen at once if it is absent, then
 * fills the inherited form through showData. initView locks fields that cannot change and hides
 * sections that are not edited here. Tapping the right-hand text runs setBean and
 * checkDataBeforePost, then a confirmation dialog, whose confirm button calls postData. postData
 * builds a request map from the bean by task type and sends it with updateTask; on success it
 * shows the server message, closes the screen and posts NOTIFY_ALL_REFRESH through PushUtil.
 */
package com.nortevex.customer.task.ui.module.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.CreateLineTaskBean;
import com.nortevex.customer.task.data.bean.create.InsuranceInfo;
import com.nortevex.customer.task.data.bean.create.ValueInsurance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 变更线路任务
 */
public class TaskChangeActivity extends CreateTaskStepActivity {

    /**
     * Created in initData only when a bean was passed in; postData uses it to send the update.
     */
    private LineTaskControl mTaskLineControl;

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.change_line_task);
        setRightText(R.string.ok_save);
        mCarTypeLayout.setEnabled(false);
        // Removing all compound drawables leaves the car type text with no icon, which suits its
        // disabled state.
        mCarTypeTv.setCompoundDrawables(null, null, null, null);
        mTaskCycleEdit.setEnabled(false);
        mCargoProtocolCb.setEnabled(false);
        // These sections are hidden on this screen, so none of them can be edited while changing a
        // task.
        UIUtil.setGone(mPriceRefrenceLayout, mPriceRefrenceStateLayout, mBidEndTimeLayout, mChooseDriverEndTimeLayout, mAppendDividerView, mRlExpDis, mRlTaskCitys, mRlHandlingInstructions, mRlWorkQ);
    }


    @Override
    protected void initData() {

        super.initData();
        // Set before showData is called, so the inherited display code sees this value.
        showDataType = 2;
        // Reads the bean that launch stores under the same "data" key; it is null when the screen
        // is started without that extra.
        mCreateLineTaskBean = (CreateLineTaskBean) getIntent().getSerializableExtra("data");
        if (mCreateLineTaskBean == null) {
            // The screen closes without showing anything, and mTaskLineControl is left unset.
            finish();
        } else {
            mTaskLineControl = new LineTaskControl();
            showData();
        }
    }

    @Override
    protected void onClickRight(View v) {
        if (Globals.Debuggable) {
            LogUtil.i("mCreateLineTaskBean=======" + mCreateLineTaskBean.toString());
        }
        // setBean is called before checkDataBeforePost runs. Only a passing check opens the
        // confirmation dialog, and nothing is sent until the user confirms there.
        setBean();
        if (checkDataBeforePost()) {
            showDialog();
        }

    }

    @Override
    protected List<Integer> getSupportTypeIds() {
        // Holds string resource ids. Because isOpenContract returns true in this class, the list
        // here always has three entries, with the contract driver last.
        List<Integer> typeIds = new ArrayList<Integer>();
        typeIds.add(R.string.main_driver);
        typeIds.add(R.string.temp_driver);
        if (isOpenContract()) {
            typeIds.add(R.string.contract_driver);
        }
        return typeIds;
    }

    @Override
    protected void showData() {

        // The driver type is set from the bean and the view is locked before super.showData runs,
        // so the type cannot be switched while changing a task.
        mDriverTypeView.setCurrentType(100, mCreateLineTaskBean.type);
        mDriverTypeView.setEnabled(false);
        super.showData();
        // Only type 200, 100 and 300 change the layout here. Type 100 swaps the work date and send
        // time rows for a start and end date block, and any other value keeps the base display.
        if (mCreateLineTaskBean.type.intValue() == 200) {
            mWorkDateTv.setText(mCreateLineTaskBean.onboard_date);
        } else if (mCreateLineTaskBean.type.intValue() == 100) {
            UIUtil.setGone(mQSendLayout, mWorkDateLayout, mSendTimeLayout);
            mTempTaskLayout.setVisibility(View.VISIBLE);
            mDeliveryDateStartTv.setText(mCreateLineTaskBean.onboard_date);
            mDeliveryDateEndTv.setText(mCreateLineTaskBean.end_date);
        } else if (mCreateLineTaskBean.type.intValue() == 300) {
            showContractTaskInfo();
        }
        // 上岗前需培训且任务类型为200或300时才显示该行
        boolean isNeedPractical = BaseBean.integer2Int(mCreateLineTaskBean.is_need_practice_before_onboard) != 0 && ((mCreateLineTaskBean.type.intValue() == 200) || (mCreateLineTaskBean.type.intValue() == 300));
        // For example, a flag of 1 with type 100 gives false and the rows stay hidden. When the
        // rows are shown, the toggle is forced on, and postData reads the toggle only while this
        // layout is visible.
        if (isNeedPractical) {
            UIUtil.setVisible(mNeedPracticalLayout, mNeedPracticalDivider, mPracticalNoticeLayout);
            autoToggle(mNeedPracticalTb, true);
        } else {
            UIUtil.setGone(mNeedPracticalLayout, mNeedPracticalDivider, mPracticalNoticeLayout);
        }

    }

    @Override
    protected boolean isNeedReceiptByDefault() {
        // A nonzero is_need_receipt in the bean makes receipt start switched on in the form.
        return BaseBean.integer2Int(mCreateLineTaskBean.is_need_receipt) != 0;
    }

    @Override
    protected boolean isTempControlVisiable() {
        return false;
    }

    @Override
    protected boolean isOpenContract() {
        // Returning true here makes getSupportTypeIds always offer the contract driver type.
        return true;
    }

    @Override
    protected void updateInsurance(InsuranceInfo insurance) {
        // Nothing is changed for a missing insurance or insure way 100.
        if ((insurance == null) || (insurance.getInsureWay() == 100)) {
            return;
        }

        List<ValueInsurance> configInsurances = mConfig.getInsuranceConfig();
        int chargeType = insurance.getChargeType();
        // With insurance version 2, charge type 220 first updates the optional insurance. A charge
        // type found among the configured codes is then selected and the method returns; otherwise
        // the already-bought text is shown with the insurance description. For example, type 220
        // with 220 configured calls updateOptionalInsurance and then setSelectedInsurance(220).
        // Other versions select the charge type directly.
        if (mConfig.getInsuranceVersion() == 2) {
            // 变更保险费、保险额
            if (chargeType == 220 && mCreateLineTaskBean != null) {
                updateOptionalInsurance();
            }

            for (ValueInsurance valueInsurance : configInsurances) {
                if (chargeType == valueInsurance.getCode()) {
                    // 设置保险板块
                    setSelectedInsurance(chargeType);
                    return;
                }
            }
            // 货主是否已经购买保险
            mInsuredHaveTv.setText(getString(R.string.insurance_already_buy_inform, insurance.getDesc()));
        } else {
            // 设置保险板块
            setSelectedInsurance(chargeType);
        }

    }

    private void showDialog() {
        // Cancel does nothing. Confirm starts postData and then records a "Change_Task" log with
        // the task id, without waiting for the response callback.
        new DialogStyleBuilder(this).title(R.string.change_line_task)
                .content(R.string.change_line_task_notification)
                .buttons(R.string.cancel, R.string.change_line_task_confirm)
                .callback(new InfoDialog.DialogCallback() {
                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        postData();
                        CollectBILogUtil.collectTaskLog("Change_Task", mCreateLineTaskBean.trans_task_id);
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {
                    }
                }).buildAndShow();
    }

    /**
     * 更新数据
     */
    private void postData() {
        // Keys are the request field names. Values are copied from the bean, which setBean filled
        // before the dialog was shown.
        HashMap<String, Object> params = new HashMap<>();
        params.put("trans_task_id", mCreateLineTaskBean.trans_task_id);
        params.put("warehouse_id", mCreateLineTaskBean.warehouse_id);
        params.put("line_name", mCreateLineTaskBean.line_name);
        params.put("distribution_direct", mCreateLineTaskBean.distribution_direct);
        params.put("distribution_area", mCreateLineTaskBean.distribution_area);
        params.put("distribution_point_min", mCreateLineTaskBean.distribution_point_min);
        params.put("distribution_point_max", mCreateLineTaskBean.distribution_point_max);
        params.put("is_distribution_point_fixed", mCreateLineTaskBean.is_distribution_point_fixed);
        // Fixed points (value 1) are sent as a JSON array string, or as an empty string when the
        // list is null or empty. For any other value, the end city name is sent instead of the
        // points.
        if (mCreateLineTaskBean.is_distribution_point_fixed == 1) {
            if (mCreateLineTaskBean.distribution_points != null && mCreateLineTaskBean.distribution_points.size() > 0) {
                String points = JSON.toJSONString(mCreateLineTaskBean.distribution_points);
                params.put("distribution_points", points);
            } else {
                params.put("distribution_points", "");
            }
        } else {
            params.put("distribution_end_city_name", mCreateLineTaskBean.distribution_end_city_name);
        }

        // The rule field is sent only when the config defines traffic control rules. A null array
        // in the bean is sent as an empty JSON array.
        if (mConfig.other_config.traffic_control_rule != null && mConfig.other_config.traffic_control_rule.length > 0) {
            int[] requirements = mCreateLineTaskBean.traffic_control_rule;
            int[] tempRequirements = requirements == null ? new int[0] : requirements;
            params.put("traffic_control_rule", JSON.toJSONString(tempRequirements));
        }
        params.put("distance_min", mCreateLineTaskBean.distance_min);
        params.put("distance_max", mCreateLineTaskBean.distance_max);
        params.put("onboard_date", mCreateLineTaskBean.onboard_date);
        // Type-specific fields: type 100 sends end_date. Type 200 sends schedule. Type 300 sends
        // schedule, duration, the probation window and end_date. Any other type adds none of
        // these.
        if (mCreateLineTaskBean.type.intValue() == 100) {
            params.put("end_date", mCreateLineTaskBean.end_date);
        } else if (mCreateLineTaskBean.type.intValue() == 200) {
            params.put("schedule", mCreateLineTaskBean.schedule);
        } else if (mCreateLineTaskBean.type.intValue() == 300) {
            params.put("schedule", mCreateLineTaskBean.schedule);
            params.put("task_duration_days", mCreateLineTaskBean.task_duration_days);
            params.put("probation_start", mCreateLineTaskBean.probation_start);
            params.put("probation_end", mCreateLineTaskBean.probation_end);
            params.put("end_date", mCreateLineTaskBean.end_date);
        }
        params.put("is_ignore_restrict", mCreateLineTaskBean.is_ignore_restrict);
        params.put("work_begin_time", mCreateLineTaskBean.work_begin_time);
        params.put("work_end_time", mCreateLineTaskBean.work_end_time);
        params.put("is_back", mCreateLineTaskBean.is_back);
        params.put("cargo_type", mCreateLineTaskBean.cargo_type);
        params.put("cargo_volume_min", mCreateLineTaskBean.cargo_volume_min);
        params.put("cargo_volume_max", mCreateLineTaskBean.cargo_volume_max);
        params.put("cargo_weight_min", mCreateLineTaskBean.cargo_weight_min);
        params.put("cargo_weight_max", mCreateLineTaskBean.cargo_weight_max);
        // For example, min 5 with max 0 sends neither count.
        if (mCreateLineTaskBean.cargo_number_min > 0 && mCreateLineTaskBean.cargo_number_max > 0) {
            // 件数要求只在均大于0时提交
            params.put("cargo_number_min", mCreateLineTaskBean.cargo_number_min);
            params.put("cargo_number_max", mCreateLineTaskBean.cargo_number_max);
        }
        //回单
        params.put("is_need_receipt", mCreateLineTaskBean.is_need_receipt);
        // When receipt is off, only the is_need_receipt flag is sent and none of the receipt
        // details.
        if (BaseBean.integer2Int(mCreateLineTaskBean.is_need_receipt) != 0) {
            params.put("receipt_type", mCreateLineTaskBean.receipt_type);
            params.put("receipt_sendee", mCreateLineTaskBean.receipt_sendee);

            if (BaseBean.integer2Int(mCreateLineTaskBean.receipt_type) != 30) {
                // 返单方式为非送货上门，则需要传回单联系人
                params.put("receipt_contacts", mCreateLineTaskBean.receipt_contacts);
            } else {
                // 返单方式为送货上门，则需要传回单地址和回单运费支付方
                params.put("receipt_address", mCreateLineTaskBean.receipt_address);
                params.put("receipt_express_fee_payer", mCreateLineTaskBean.receipt_express_fee_payer);
            }
        }


        // 上岗前需培训
        if (mNeedPracticalLayout.getVisibility() == View.VISIBLE) {
            // Visibility here follows the rule in showData, so this field is sent only for type
            // 200 or 300 tasks that already require practice.
            params.put("is_need_practice_before_onboard", mNeedPracticalTb.isToggleOn() ? 1 : 0);
        }

        // 保险信息
        if (!isHaveCargoInsurance) {
            // Insurance fields are left out whenever isHaveCargoInsurance is set.
            params.put("insurance_charge_type", getSelectedInsuranceCode());
            params.put("sum_insured", getSelectedInsured());
        }

        if (Globals.Debuggable) {
            LogUtil.d("＝＝＝" + mCreateLineTaskBean.toString());
        }

        // 添加变更线路任务请求
        mTaskLineControl.updateTask(params, new NetListener<BaseBean>(this) {

            @Override
            protected void onControlResponseOk(ResponseData<BaseBean> data) {
                UIUtil.showToast(data.getDataMsg());
                TaskChangeActivity.this.finish();
                PushUtil.getInstance().postAllSync(PushConstant.NOTIFY_ALL_REFRESH);
            }
        });
    }


    public static void launch(Activity activity, CreateLineTaskBean createLineTaskBean) {
        // Stores the bean under "data", the key initData reads back.
        Intent intent = new Intent(activity, TaskChangeActivity.class);
        intent.putExtra("data", createLineTaskBean);
        activity.startActivity(intent);
    }

}
