/*
 * Copies view references from the inflated layout into the fields of a CreateTaskStepActivity, and
 * later clears them. bind looks up each layout id through the ButterKnife Finder on the given
 * source. Where a field's declared type is narrower than View, it casts the view to that type,
 * then assigns it to the target field. unbind sets the same fields back to null. The activity's
 * fields must stay reachable from this package and keep the types written here, because this class
 * assigns them directly. bind has to run before any code touches these fields; the activity starts
 * it with ButterKnife.bind in its initView.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import com.nortevex.customer.R;

/**
 * The type parameter accepts CreateTaskStepActivity or any subclass of it. Every assignment goes
 * through that type's package-private fields, so the binder works for a subclass only while those
 * fields stay visible from this package.
 */
public class CreateTaskStepActivity$$ViewBinder<T extends CreateTaskStepActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * Every lookup uses findRequiredView, so bind stops with an exception if the layout lacks any
   * one of these ids. The exception names the field from the quoted description, and fields later
   * in the list stay unassigned. The assignments have no dependency on one another; each pair only
   * reuses the local view variable.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; it only carries the found view from
    // findRequiredView to the cast or assignment on the next line.
    View view;
    view = finder.findRequiredView(source, R.id.tv_task_copy, "field 'mTvTaskCopy'");
    // castView casts to the field's declared type, TextView for this one. If the layout places a
    // different widget under this id, the cast fails with an exception carrying the same field
    // description.
    target.mTvTaskCopy = finder.castView(view, R.id.tv_task_copy, "field 'mTvTaskCopy'");
    view = finder.findRequiredView(source, R.id.v_task_line, "field 'mVTaskLine'");
    // The task line and separator markers are declared as plain View in the activity, so they are
    // assigned without castView and any widget under these ids is accepted.
    target.mVTaskLine = view;
    view = finder.findRequiredView(source, R.id.v_task_separator, "field 'mVTaskSeparator'");
    target.mVTaskSeparator = view;
    view = finder.findRequiredView(source, R.id.atv_driver_type, "field 'mAtvDriverType'");
    target.mAtvDriverType = finder.castView(view, R.id.atv_driver_type, "field 'mAtvDriverType'");
    // From rl_warehouse_name on, most RelativeLayout rows are the clickable areas that initView
    // hands to the activity's onClick. onClick switches on these same R.id values, so a changed id
    // has to be changed in both places.
    view = finder.findRequiredView(source, R.id.sv_step_one, "field 'mSvStepOne'");
    target.mSvStepOne = finder.castView(view, R.id.sv_step_one, "field 'mSvStepOne'");
    view = finder.findRequiredView(source, R.id.rl_warehouse_name, "field 'mWarehouseName'");
    target.mWarehouseName = finder.castView(view, R.id.rl_warehouse_name, "field 'mWarehouseName'");
    view = finder.findRequiredView(source, R.id.rl_taskname, "field 'mLineName'");
    target.mLineName = finder.castView(view, R.id.rl_taskname, "field 'mLineName'");
    view = finder.findRequiredView(source, R.id.rl_warehouse_des, "field 'mWarehouseDes'");
    target.mWarehouseDes = finder.castView(view, R.id.rl_warehouse_des, "field 'mWarehouseDes'");
    view = finder.findRequiredView(source, R.id.rl_warehouse_count, "field 'mWarehouseNumber'");
    target.mWarehouseNumber = finder.castView(view, R.id.rl_warehouse_count, "field 'mWarehouseNumber'");
    // rl_is_back and tb_is_back are bound separately. The activity gives the row no click listener
    // and reads only the toggle state from mTbIsBack when it fills the task bean.
    view = finder.findRequiredView(source, R.id.rl_is_back, "field 'mRlIsBack'");
    target.mRlIsBack = finder.castView(view, R.id.rl_is_back, "field 'mRlIsBack'");
    view = finder.findRequiredView(source, R.id.tb_is_back, "field 'mTbIsBack'");
    target.mTbIsBack = finder.castView(view, R.id.tb_is_back, "field 'mTbIsBack'");
    view = finder.findRequiredView(source, R.id.rl_sendc_distance, "field 'mSendDistance'");
    target.mSendDistance = finder.castView(view, R.id.rl_sendc_distance, "field 'mSendDistance'");
    view = finder.findRequiredView(source, R.id.rl_work_date, "field 'mWorkDate'");
    target.mWorkDate = finder.castView(view, R.id.rl_work_date, "field 'mWorkDate'");
    view = finder.findRequiredView(source, R.id.rl_sop_prejob_date, "field 'mRlSopPrejobDate'");
    target.mRlSopPrejobDate = finder.castView(view, R.id.rl_sop_prejob_date, "field 'mRlSopPrejobDate'");
    // tmp_driver_time is bound as a LinearLayout. The activity shows and hides this block when the
    // user switches between the two driver tabs.
    view = finder.findRequiredView(source, R.id.tmp_driver_time, "field 'mTmpDriverTime'");
    target.mTmpDriverTime = finder.castView(view, R.id.tmp_driver_time, "field 'mTmpDriverTime'");
    view = finder.findRequiredView(source, R.id.rl_work_date_star, "field 'mWorkDateStart'");
    target.mWorkDateStart = finder.castView(view, R.id.rl_work_date_star, "field 'mWorkDateStart'");
    view = finder.findRequiredView(source, R.id.rl_work_date_end, "field 'mWorkDateEnd'");
    target.mWorkDateEnd = finder.castView(view, R.id.rl_work_date_end, "field 'mWorkDateEnd'");
    view = finder.findRequiredView(source, R.id.rl_send_time, "field 'mSendTime'");
    target.mSendTime = finder.castView(view, R.id.rl_send_time, "field 'mSendTime'");
    view = finder.findRequiredView(source, R.id.rl_arrive_time, "field 'mArriveTime'");
    target.mArriveTime = finder.castView(view, R.id.rl_arrive_time, "field 'mArriveTime'");
    view = finder.findRequiredView(source, R.id.rl_plan_end_time, "field 'mPlanTime'");
    target.mPlanTime = finder.castView(view, R.id.rl_plan_end_time, "field 'mPlanTime'");
    view = finder.findRequiredView(source, R.id.rl_car_time, "field 'mCarType'");
    target.mCarType = finder.castView(view, R.id.rl_car_time, "field 'mCarType'");
    view = finder.findRequiredView(source, R.id.warehouse_main_name, "field 'mShowWareName'");
    target.mShowWareName = finder.castView(view, R.id.warehouse_main_name, "field 'mShowWareName'");
    view = finder.findRequiredView(source, R.id.main_driver_submessage, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.main_driver_submessage, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.temp_driver_submessage, "field 'mDistance'");
    target.mDistance = finder.castView(view, R.id.temp_driver_submessage, "field 'mDistance'");
    view = finder.findRequiredView(source, R.id.sign_submessage, "field 'mWorkDateTime'");
    target.mWorkDateTime = finder.castView(view, R.id.sign_submessage, "field 'mWorkDateTime'");
    view = finder.findRequiredView(source, R.id.tv_sop_prejob_date, "field 'mTvSopPrejobDate'");
    target.mTvSopPrejobDate = finder.castView(view, R.id.tv_sop_prejob_date, "field 'mTvSopPrejobDate'");
    view = finder.findRequiredView(source, R.id.use_car_start_submessage, "field 'mWorkDateTimeStart'");
    target.mWorkDateTimeStart = finder.castView(view, R.id.use_car_start_submessage, "field 'mWorkDateTimeStart'");
    view = finder.findRequiredView(source, R.id.use_car_end_submessage, "field 'mWorkDateTimeEnd'");
    target.mWorkDateTimeEnd = finder.castView(view, R.id.use_car_end_submessage, "field 'mWorkDateTimeEnd'");
    // Several field names do not follow their ids: arrive_submessage fills mSendTimeTv and
    // schedule_submessage fills mArriveTimeTv. The activity's time dialogs choose their title by
    // comparing the target against schedule_submessage and end_submessage, so these pairings have
    // to stay together when anything is renamed.
    view = finder.findRequiredView(source, R.id.arrive_submessage, "field 'mSendTimeTv'");
    target.mSendTimeTv = finder.castView(view, R.id.arrive_submessage, "field 'mSendTimeTv'");
    view = finder.findRequiredView(source, R.id.schedule_submessage, "field 'mArriveTimeTv'");
    target.mArriveTimeTv = finder.castView(view, R.id.schedule_submessage, "field 'mArriveTimeTv'");
    view = finder.findRequiredView(source, R.id.end_submessage, "field 'mPlanTimeTv'");
    target.mPlanTimeTv = finder.castView(view, R.id.end_submessage, "field 'mPlanTimeTv'");
    // task_line_name and region_description are EditText fields. The activity copies their text
    // into the task bean and limits their length before the form is accepted.
    view = finder.findRequiredView(source, R.id.task_line_name, "field 'mEtLineName'");
    target.mEtLineName = finder.castView(view, R.id.task_line_name, "field 'mEtLineName'");
    view = finder.findRequiredView(source, R.id.region_description, "field 'mWareDes'");
    target.mWareDes = finder.castView(view, R.id.region_description, "field 'mWareDes'");
    view = finder.findRequiredView(source, R.id.rl_q_code_send, "field 'mRlQSend'");
    target.mRlQSend = finder.castView(view, R.id.rl_q_code_send, "field 'mRlQSend'");
    view = finder.findRequiredView(source, R.id.distribution, "field 'mTvQSend'");
    target.mTvQSend = finder.castView(view, R.id.distribution, "field 'mTvQSend'");
    // q_code_send, like tb_is_back and tb_is_need_receipt, is bound to the activity's own
    // ToggleButton type rather than the platform widget, so the layout must use that widget under
    // these ids.
    view = finder.findRequiredView(source, R.id.q_code_send, "field 'mTbQSend'");
    target.mTbQSend = finder.castView(view, R.id.q_code_send, "field 'mTbQSend'");
    view = finder.findRequiredView(source, R.id.spplan_submessage, "field 'mCarTypeTv'");
    target.mCarTypeTv = finder.castView(view, R.id.spplan_submessage, "field 'mCarTypeTv'");
    view = finder.findRequiredView(source, R.id.all_cost_time, "field 'mAllCostTime'");
    target.mAllCostTime = finder.castView(view, R.id.all_cost_time, "field 'mAllCostTime'");
    view = finder.findRequiredView(source, R.id.iv_all_mileage, "field 'mIvAllMileage'");
    target.mIvAllMileage = finder.castView(view, R.id.iv_all_mileage, "field 'mIvAllMileage'");
    view = finder.findRequiredView(source, R.id.iv_show_plan_date, "field 'mShowPlanData'");
    target.mShowPlanData = finder.castView(view, R.id.iv_show_plan_date, "field 'mShowPlanData'");
    // Each cargo range row pairs a clickable RelativeLayout with the TextView that shows the
    // chosen range. The activity opens a range picker from the row and writes the result into the
    // TextView.
    view = finder.findRequiredView(source, R.id.edt_cargo_type, "field 'mEdtCargoType'");
    target.mEdtCargoType = finder.castView(view, R.id.edt_cargo_type, "field 'mEdtCargoType'");
    view = finder.findRequiredView(source, R.id.rl_cargo_volume, "field 'mRlCargoVolume'");
    target.mRlCargoVolume = finder.castView(view, R.id.rl_cargo_volume, "field 'mRlCargoVolume'");
    view = finder.findRequiredView(source, R.id.tv_cargo_volume, "field 'mTvCargoVolume'");
    target.mTvCargoVolume = finder.castView(view, R.id.tv_cargo_volume, "field 'mTvCargoVolume'");
    view = finder.findRequiredView(source, R.id.rl_cargo_weight, "field 'mRlCargoWeight'");
    target.mRlCargoWeight = finder.castView(view, R.id.rl_cargo_weight, "field 'mRlCargoWeight'");
    view = finder.findRequiredView(source, R.id.tv_cargo_weight, "field 'mTvCargoWeight'");
    target.mTvCargoWeight = finder.castView(view, R.id.tv_cargo_weight, "field 'mTvCargoWeight'");
    view = finder.findRequiredView(source, R.id.rl_cargo_piece, "field 'mRlCargoPiece'");
    target.mRlCargoPiece = finder.castView(view, R.id.rl_cargo_piece, "field 'mRlCargoPiece'");
    view = finder.findRequiredView(source, R.id.tv_cargo_piece, "field 'mTvCargoPiece'");
    target.mTvCargoPiece = finder.castView(view, R.id.tv_cargo_piece, "field 'mTvCargoPiece'");
    view = finder.findRequiredView(source, R.id.tb_is_need_receipt, "field 'mTbIsNeedReceipt'");
    target.mTbIsNeedReceipt = finder.castView(view, R.id.tb_is_need_receipt, "field 'mTbIsNeedReceipt'");
    // v_price_refrence and v_is_need_receipt are again plain View fields. The activity shows and
    // hides v_is_need_receipt together with the receipt rows.
    view = finder.findRequiredView(source, R.id.v_price_refrence, "field 'mViewPriceRefrence'");
    target.mViewPriceRefrence = view;
    view = finder.findRequiredView(source, R.id.rl_price_refrence, "field 'mRlPriceRefrence'");
    target.mRlPriceRefrence = finder.castView(view, R.id.rl_price_refrence, "field 'mRlPriceRefrence'");
    view = finder.findRequiredView(source, R.id.tv_price_refrence, "field 'mTvPriceRefrence'");
    target.mTvPriceRefrence = finder.castView(view, R.id.tv_price_refrence, "field 'mTvPriceRefrence'");
    view = finder.findRequiredView(source, R.id.rl_price_refrence_state, "field 'mRlPriceRefrenceState'");
    target.mRlPriceRefrenceState = finder.castView(view, R.id.rl_price_refrence_state, "field 'mRlPriceRefrenceState'");
    view = finder.findRequiredView(source, R.id.edt_price_refrence_state, "field 'mEdtPriceRefrenceState'");
    target.mEdtPriceRefrenceState = finder.castView(view, R.id.edt_price_refrence_state, "field 'mEdtPriceRefrenceState'");
    view = finder.findRequiredView(source, R.id.v_is_need_receipt, "field 'mViewIsNeedReceipt'");
    target.mViewIsNeedReceipt = view;
    view = finder.findRequiredView(source, R.id.rl_receipt_type, "field 'mRlReceiptType'");
    target.mRlReceiptType = finder.castView(view, R.id.rl_receipt_type, "field 'mRlReceiptType'");
    view = finder.findRequiredView(source, R.id.tv_receipt_type, "field 'mTvReceiptType'");
    target.mTvReceiptType = finder.castView(view, R.id.tv_receipt_type, "field 'mTvReceiptType'");
    // The receipt rows, from rl_receipt_type down to tv_express_fee, are shown or hidden in groups
    // by the activity, depending on the receipt toggle and the chosen receipt type.
    view = finder.findRequiredView(source, R.id.rl_recipient, "field 'mRlRecipient'");
    target.mRlRecipient = finder.castView(view, R.id.rl_recipient, "field 'mRlRecipient'");
    view = finder.findRequiredView(source, R.id.edt_recipient, "field 'mEdtRecipient'");
    target.mEdtRecipient = finder.castView(view, R.id.edt_recipient, "field 'mEdtRecipient'");
    view = finder.findRequiredView(source, R.id.rl_contact_info, "field 'mRlContactInfo'");
    target.mRlContactInfo = finder.castView(view, R.id.rl_contact_info, "field 'mRlContactInfo'");
    view = finder.findRequiredView(source, R.id.edt_contact_info, "field 'mEdtContactInfo'");
    target.mEdtContactInfo = finder.castView(view, R.id.edt_contact_info, "field 'mEdtContactInfo'");
    view = finder.findRequiredView(source, R.id.rl_recipient_address, "field 'mRlRecipientAddress'");
    target.mRlRecipientAddress = finder.castView(view, R.id.rl_recipient_address, "field 'mRlRecipientAddress'");
    view = finder.findRequiredView(source, R.id.edt_recipient_address, "field 'mEdtRecipientAddress'");
    target.mEdtRecipientAddress = finder.castView(view, R.id.edt_recipient_address, "field 'mEdtRecipientAddress'");
    view = finder.findRequiredView(source, R.id.rl_express_fee, "field 'mRlExpressFee'");
    target.mRlExpressFee = finder.castView(view, R.id.rl_express_fee, "field 'mRlExpressFee'");
    view = finder.findRequiredView(source, R.id.tv_express_fee, "field 'mTvExpressFee'");
    target.mTvExpressFee = finder.castView(view, R.id.tv_express_fee, "field 'mTvExpressFee'");
  }

  /**
   * unbind sets every field that bind assigned back to null, in the same order, so the activity
   * holds none of these views after release. Code that reads these fields afterwards sees null.
   */
  @Override
  public void unbind(final T target) {
    // Each binding in bind has a matching null assignment here. A binding added to bind without
    // its line here keeps that view referenced after unbind.
    target.mTvTaskCopy = null;
    target.mVTaskLine = null;
    target.mVTaskSeparator = null;
    target.mAtvDriverType = null;
    target.mSvStepOne = null;
    target.mWarehouseName = null;
    target.mLineName = null;
    target.mWarehouseDes = null;
    target.mWarehouseNumber = null;
    target.mRlIsBack = null;
    target.mTbIsBack = null;
    target.mSendDistance = null;
    target.mWorkDate = null;
    target.mRlSopPrejobDate = null;
    target.mTmpDriverTime = null;
    target.mWorkDateStart = null;
    target.mWorkDateEnd = null;
    target.mSendTime = null;
    target.mArriveTime = null;
    target.mPlanTime = null;
    target.mCarType = null;
    target.mShowWareName = null;
    target.mNumber = null;
    target.mDistance = null;
    target.mWorkDateTime = null;
    target.mTvSopPrejobDate = null;
    target.mWorkDateTimeStart = null;
    target.mWorkDateTimeEnd = null;
    target.mSendTimeTv = null;
    target.mArriveTimeTv = null;
    target.mPlanTimeTv = null;
    target.mEtLineName = null;
    target.mWareDes = null;
    target.mRlQSend = null;
    target.mTvQSend = null;
    target.mTbQSend = null;
    target.mCarTypeTv = null;
    target.mAllCostTime = null;
    target.mIvAllMileage = null;
    target.mShowPlanData = null;
    target.mEdtCargoType = null;
    target.mRlCargoVolume = null;
    target.mTvCargoVolume = null;
    target.mRlCargoWeight = null;
    target.mTvCargoWeight = null;
    target.mRlCargoPiece = null;
    target.mTvCargoPiece = null;
    target.mTbIsNeedReceipt = null;
    target.mViewPriceRefrence = null;
    target.mRlPriceRefrence = null;
    target.mTvPriceRefrence = null;
    target.mRlPriceRefrenceState = null;
    target.mEdtPriceRefrenceState = null;
    target.mViewIsNeedReceipt = null;
    target.mRlReceiptType = null;
    target.mTvReceiptType = null;
    target.mRlRecipient = null;
    target.mEdtRecipient = null;
    target.mRlContactInfo = null;
    target.mEdtContactInfo = null;
    target.mRlRecipientAddress = null;
    target.mEdtRecipientAddress = null;
    target.mRlExpressFee = null;
    target.mTvExpressFee = null;
  }
}
