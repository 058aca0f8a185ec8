/*
 * Connects the fields of a TaskDetailActivity to views in its inflated hierarchy, and later drops
 * those references. bind works through pairs of calls: findRequiredView looks up each resource id
 * in source, and castView converts the found view to the type of the matching target field before
 * it is assigned. unbind clears the same fields in the same order, so once it has run every view
 * field of the target is null. The quoted field descriptions are used only in the error messages
 * Butter Knife raises when a lookup or cast fails.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.R;

// Generated code from Butter Knife. Do not modify!
public class TaskDetailActivity$$ViewBinder<T extends com.nortevex.customer.ui.activity.task.TaskDetailActivity> implements ViewBinder<T> {

  /**
   * Fills every view field of target from source, which is the activity itself when it calls
   * ButterKnife.bind(this). A missing id makes findRequiredView throw, naming the field in its
   * message. So the layout set on target must contain every id listed here before bind is called.
   * A failure part way through leaves the earlier fields assigned and the later ones untouched.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {

    // One local holds each looked-up view only until castView has turned it into the field's own
    // type, and it is reused for every pair.
    View view;
    // The lookups follow the field declarations of TaskDetailActivity in order, and each pair must
    // keep find before cast because castView works on the view just found.
    view = finder.findRequiredView(source, R.id.change, "field 'mChange'");
    // castView takes its result type from the field being assigned. A TextView field bound to an
    // id whose view is some other class therefore fails here, with an error naming mChange, rather
    // than later at first use.
    target.mChange = finder.castView(view, R.id.change, "field 'mChange'");
    view = finder.findRequiredView(source, R.id.copy, "field 'mCopy'");
    target.mCopy = finder.castView(view, R.id.copy, "field 'mCopy'");
    view = finder.findRequiredView(source, R.id.abandon, "field 'mAbandon'");
    target.mAbandon = finder.castView(view, R.id.abandon, "field 'mAbandon'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
    view = finder.findRequiredView(source, R.id.driver_style, "field 'mDriverStyle'");
    target.mDriverStyle = finder.castView(view, R.id.driver_style, "field 'mDriverStyle'");
    view = finder.findRequiredView(source, R.id.warehouse_name, "field 'mWarehouseName'");
    target.mWarehouseName = finder.castView(view, R.id.warehouse_name, "field 'mWarehouseName'");
    view = finder.findRequiredView(source, R.id.line_name, "field 'mLineName'");
    target.mLineName = finder.castView(view, R.id.line_name, "field 'mLineName'");
    view = finder.findRequiredView(source, R.id.warehouse_description, "field 'mWarehouseDes'");
    target.mWarehouseDes = finder.castView(view, R.id.warehouse_description, "field 'mWarehouseDes'");
    view = finder.findRequiredView(source, R.id.warehouse_number, "field 'mWarehouseNumber'");
    target.mWarehouseNumber = finder.castView(view, R.id.warehouse_number, "field 'mWarehouseNumber'");
    // Ids and field names do not always match word for word, as here and below (allmileage,
    // alltime into mTimeAllcost, q_sendtime into mQSend). The id in each pair is what decides
    // which view a field receives.
    view = finder.findRequiredView(source, R.id.isBack, "field 'mIsBack'");
    target.mIsBack = finder.castView(view, R.id.isBack, "field 'mIsBack'");
    view = finder.findRequiredView(source, R.id.allmileage, "field 'mAllMileage'");
    target.mAllMileage = finder.castView(view, R.id.allmileage, "field 'mAllMileage'");
    view = finder.findRequiredView(source, R.id.workdate, "field 'mWorkDate'");
    target.mWorkDate = finder.castView(view, R.id.workdate, "field 'mWorkDate'");
    view = finder.findRequiredView(source, R.id.sendtime, "field 'mSendTime'");
    target.mSendTime = finder.castView(view, R.id.sendtime, "field 'mSendTime'");
    view = finder.findRequiredView(source, R.id.arrivetime, "field 'mArriveTime'");
    target.mArriveTime = finder.castView(view, R.id.arrivetime, "field 'mArriveTime'");
    view = finder.findRequiredView(source, R.id.plantime, "field 'mPlanTime'");
    target.mPlanTime = finder.castView(view, R.id.plantime, "field 'mPlanTime'");
    view = finder.findRequiredView(source, R.id.alltime, "field 'mTimeAllcost'");
    target.mTimeAllcost = finder.castView(view, R.id.alltime, "field 'mTimeAllcost'");
    view = finder.findRequiredView(source, R.id.q_sendtime, "field 'mQSend'");
    target.mQSend = finder.castView(view, R.id.q_sendtime, "field 'mQSend'");
    // car_style feeds mCarType and goods_sort feeds mCargoType, and the goods_* ids below likewise
    // land in the mCargo* fields.
    view = finder.findRequiredView(source, R.id.car_style, "field 'mCarType'");
    target.mCarType = finder.castView(view, R.id.car_style, "field 'mCarType'");
    view = finder.findRequiredView(source, R.id.goods_sort, "field 'mCargoType'");
    target.mCargoType = finder.castView(view, R.id.goods_sort, "field 'mCargoType'");
    view = finder.findRequiredView(source, R.id.goods_volume, "field 'mCargoVolume'");
    target.mCargoVolume = finder.castView(view, R.id.goods_volume, "field 'mCargoVolume'");
    view = finder.findRequiredView(source, R.id.goods_weight, "field 'mCargoWeight'");
    target.mCargoWeight = finder.castView(view, R.id.goods_weight, "field 'mCargoWeight'");
    view = finder.findRequiredView(source, R.id.goods_count, "field 'mCargoPiece'");
    target.mCargoPiece = finder.castView(view, R.id.goods_count, "field 'mCargoPiece'");
    // From here the ids follow an rl_/tv_ pattern. Each rl_ id is cast to a RelativeLayout row and
    // each tv_ id to its paired TextView, which lets the activity hide a whole row while still
    // setting the value text.
    view = finder.findRequiredView(source, R.id.tv_is_need_receipt, "field 'mTvIsNeedReceipt'");
    target.mTvIsNeedReceipt = finder.castView(view, R.id.tv_is_need_receipt, "field 'mTvIsNeedReceipt'");
    view = finder.findRequiredView(source, R.id.rl_price_refrence, "field 'mRlPriceRefrence'");
    target.mRlPriceRefrence = finder.castView(view, R.id.rl_price_refrence, "field 'mRlPriceRefrence'");
    view = finder.findRequiredView(source, R.id.rl_price_refrence_state, "field 'mRlPriceRefrenceState'");
    target.mRlPriceRefrenceState = finder.castView(view, R.id.rl_price_refrence_state, "field 'mRlPriceRefrenceState'");
    view = finder.findRequiredView(source, R.id.tv_price_refrence, "field 'mTvPriceRefrence'");
    target.mTvPriceRefrence = finder.castView(view, R.id.tv_price_refrence, "field 'mTvPriceRefrence'");
    view = finder.findRequiredView(source, R.id.tv_price_refrence_state, "field 'mTvPriceRefrenceState'");
    target.mTvPriceRefrenceState = finder.castView(view, R.id.tv_price_refrence_state, "field 'mTvPriceRefrenceState'");
    view = finder.findRequiredView(source, R.id.rl_receipt_type, "field 'mRlReceiptType'");
    target.mRlReceiptType = finder.castView(view, R.id.rl_receipt_type, "field 'mRlReceiptType'");
    view = finder.findRequiredView(source, R.id.tv_receipt_type, "field 'mTvReceiptType'");
    target.mTvReceiptType = finder.castView(view, R.id.tv_receipt_type, "field 'mTvReceiptType'");
    view = finder.findRequiredView(source, R.id.rl_recipient, "field 'mRlRecipient'");
    target.mRlRecipient = finder.castView(view, R.id.rl_recipient, "field 'mRlRecipient'");
    view = finder.findRequiredView(source, R.id.tv_recipient, "field 'mTvRecipient'");
    target.mTvRecipient = finder.castView(view, R.id.tv_recipient, "field 'mTvRecipient'");
    view = finder.findRequiredView(source, R.id.rl_contactInfo, "field 'mRlContactInfo'");
    target.mRlContactInfo = finder.castView(view, R.id.rl_contactInfo, "field 'mRlContactInfo'");
    view = finder.findRequiredView(source, R.id.tv_contactInfo, "field 'mTvContactInfo'");
    target.mTvContactInfo = finder.castView(view, R.id.tv_contactInfo, "field 'mTvContactInfo'");
    view = finder.findRequiredView(source, R.id.rl_recipient_address, "field 'mRlRecipientAddress'");
    target.mRlRecipientAddress = finder.castView(view, R.id.rl_recipient_address, "field 'mRlRecipientAddress'");
    view = finder.findRequiredView(source, R.id.tv_recipient_address, "field 'mTvRecipientAddress'");
    target.mTvRecipientAddress = finder.castView(view, R.id.tv_recipient_address, "field 'mTvRecipientAddress'");
    view = finder.findRequiredView(source, R.id.rl_express_fee, "field 'mRlExpressFee'");
    target.mRlExpressFee = finder.castView(view, R.id.rl_express_fee, "field 'mRlExpressFee'");
    view = finder.findRequiredView(source, R.id.tv_express_fee, "field 'mTvExpressFee'");
    target.mTvExpressFee = finder.castView(view, R.id.tv_express_fee, "field 'mTvExpressFee'");
    // find_driver_reason, exp_dis and task_citys are plain TextViews that the activity fills from
    // its task bean.
    view = finder.findRequiredView(source, R.id.find_driver_reason, "field 'mFindDriverReason'");
    target.mFindDriverReason = finder.castView(view, R.id.find_driver_reason, "field 'mFindDriverReason'");
    view = finder.findRequiredView(source, R.id.exp_dis, "field 'mExpDis'");
    target.mExpDis = finder.castView(view, R.id.exp_dis, "field 'mExpDis'");
    view = finder.findRequiredView(source, R.id.task_citys, "field 'mTaskCitys'");
    target.mTaskCitys = finder.castView(view, R.id.task_citys, "field 'mTaskCitys'");
    // The choose_driver_endtime view goes to mDriverOfferEndtime, while the next pair puts
    // choose_tender_endtime into mChooseDriverEndTime. The field names alone would suggest the
    // opposite ids.
    view = finder.findRequiredView(source, R.id.choose_driver_endtime, "field 'mDriverOfferEndtime'");
    target.mDriverOfferEndtime = finder.castView(view, R.id.choose_driver_endtime, "field 'mDriverOfferEndtime'");
    view = finder.findRequiredView(source, R.id.choose_tender_endtime, "field 'mChooseDriverEndTime'");
    target.mChooseDriverEndTime = finder.castView(view, R.id.choose_tender_endtime, "field 'mChooseDriverEndTime'");
    view = finder.findRequiredView(source, R.id.manager, "field 'mManager'");
    target.mManager = finder.castView(view, R.id.manager, "field 'mManager'");
    // work_requirement is stored in mHandInstructions, not in a field named after the id.
    view = finder.findRequiredView(source, R.id.work_requirement, "field 'mHandInstructions'");
    target.mHandInstructions = finder.castView(view, R.id.work_requirement, "field 'mHandInstructions'");
    view = finder.findRequiredView(source, R.id.work_q, "field 'mWorkQ'");
    target.mWorkQ = finder.castView(view, R.id.work_q, "field 'mWorkQ'");
    view = finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mAdd = finder.castView(view, R.id.add, "field 'mAdd'");
    view = finder.findRequiredView(source, R.id.dis_req, "field 'mDisReq'");
    target.mDisReq = finder.castView(view, R.id.dis_req, "field 'mDisReq'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'mStartWork'");
    target.mStartWork = finder.castView(view, R.id.start_time, "field 'mStartWork'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'mEndWork'");
    target.mEndWork = finder.castView(view, R.id.end_time, "field 'mEndWork'");
    // rl_workdate and rl_send_time are RelativeLayouts whose visibility the activity switches by
    // task type. Their casts must stay RelativeLayout to match the field types.
    view = finder.findRequiredView(source, R.id.rl_workdate, "field 'mLayoutWorkDate'");
    target.mLayoutWorkDate = finder.castView(view, R.id.rl_workdate, "field 'mLayoutWorkDate'");
    view = finder.findRequiredView(source, R.id.rl_send_time, "field 'mRlSendTime'");
    target.mRlSendTime = finder.castView(view, R.id.rl_send_time, "field 'mRlSendTime'");
    // layout_time is the only LinearLayout among the bound views, and castView resolves to
    // LinearLayout here because mLayoutTime is declared that way.
    view = finder.findRequiredView(source, R.id.layout_time, "field 'mLayoutTime'");
    target.mLayoutTime = finder.castView(view, R.id.layout_time, "field 'mLayoutTime'");
    view = finder.findRequiredView(source, R.id.rl_added, "field 'mRlAdded'");
    target.mRlAdded = finder.castView(view, R.id.rl_added, "field 'mRlAdded'");
    // iv_added and iv_dis_req are ImageViews that the activity shows or hides next to the rl_added
    // and rl_dis_req rows, which also carry click listeners.
    view = finder.findRequiredView(source, R.id.iv_added, "field 'mIvAdded'");
    target.mIvAdded = finder.castView(view, R.id.iv_added, "field 'mIvAdded'");
    view = finder.findRequiredView(source, R.id.rl_dis_req, "field 'mRlDisReq'");
    target.mRlDisReq = finder.castView(view, R.id.rl_dis_req, "field 'mRlDisReq'");
    // Last pair. A view field added to the activity needs a find/cast pair here and a matching
    // null assignment in unbind.
    view = finder.findRequiredView(source, R.id.iv_dis_req, "field 'mIvDisReq'");
    target.mIvDisReq = finder.castView(view, R.id.iv_dis_req, "field 'mIvDisReq'");
  }

  /**
   * Releases the target's references to its views by nulling each field bound above, so the view
   * hierarchy is no longer reachable through the activity's fields. Code that reads one of these
   * fields after unbind gets null. A field added to bind but left out of this list stays set after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    // The order mirrors bind exactly, so keeping both lists in step makes a forgotten field easy
    // to spot.
    target.mChange = null;
    target.mCopy = null;
    target.mAbandon = null;
    target.mDelete = null;
    target.mDriverStyle = null;
    target.mWarehouseName = null;
    target.mLineName = null;
    target.mWarehouseDes = null;
    target.mWarehouseNumber = null;
    target.mIsBack = null;
    target.mAllMileage = null;
    target.mWorkDate = null;
    target.mSendTime = null;
    target.mArriveTime = null;
    target.mPlanTime = null;
    target.mTimeAllcost = null;
    target.mQSend = null;
    target.mCarType = null;
    target.mCargoType = null;
    target.mCargoVolume = null;
    target.mCargoWeight = null;
    target.mCargoPiece = null;
    target.mTvIsNeedReceipt = null;
    // The receipt and price rows are cleared like the rest, whether or not the activity had hidden
    // them.
    target.mRlPriceRefrence = null;
    target.mRlPriceRefrenceState = null;
    target.mTvPriceRefrence = null;
    target.mTvPriceRefrenceState = null;
    target.mRlReceiptType = null;
    target.mTvReceiptType = null;
    target.mRlRecipient = null;
    target.mTvRecipient = null;
    target.mRlContactInfo = null;
    target.mTvContactInfo = null;
    target.mRlRecipientAddress = null;
    target.mTvRecipientAddress = null;
    target.mRlExpressFee = null;
    target.mTvExpressFee = null;
    target.mFindDriverReason = null;
    target.mExpDis = null;
    target.mTaskCitys = null;
    target.mDriverOfferEndtime = null;
    target.mChooseDriverEndTime = null;
    target.mManager = null;
    target.mHandInstructions = null;
    target.mWorkQ = null;
    target.mAdd = null;
    target.mDisReq = null;
    target.mStartWork = null;
    target.mEndWork = null;
    // Layout containers are cleared too, because the target holds them as fields just like the
    // TextViews.
    target.mLayoutWorkDate = null;
    target.mRlSendTime = null;
    target.mLayoutTime = null;
    target.mRlAdded = null;
    target.mIvAdded = null;
    target.mRlDisReq = null;
    target.mIvDisReq = null;
  }
}
