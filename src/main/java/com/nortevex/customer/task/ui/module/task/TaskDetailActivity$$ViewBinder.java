/*
 * Fills the view fields of a task detail activity from its layout and sends five view clicks to
 * its handler methods, then clears those fields again on unbind. bind first lets the parent binder
 * fill the inherited fields. It then looks up each view by resource id with findRequiredView,
 * casts it to the field's declared type and stores it on the target. Views that carry a handler
 * also get a debouncing click listener. unbind calls the parent and then nulls every field that
 * bind set, and the activity's own code reads these fields, so it relies on bind having run first.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

/**
 * The type parameter lets a subclass of the activity reuse this binder. Extending the parent
 * binder keeps the inherited view fields bound through the same bind and unbind calls.
 */
public class TaskDetailActivity$$ViewBinder<T extends TaskDetailActivity> extends BaseTitleActivity$$ViewBinder<T> {
  /**
   * finder abstracts where views are looked up, source is the root it searches and target receives
   * the references. If a view is missing from the inflated layout, findRequiredView throws, and
   * the quoted description in the error names the field, so a layout change that drops one of
   * these ids fails at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before any field here is set, so a failure in the parent binding stops the whole bind.
    super.bind(finder, target, source);

    // One local is reused for every lookup; after each lookup it holds the raw view until it is
    // cast or given a listener.
    View view;
    // The bottom bar and its four buttons are only bound here. Their click listeners are set by
    // the activity's initEvent, and the activity hides the bar when the launch flag is off or a
    // permission check fails.
    view = finder.findRequiredView(source, R.id.layout_task_detail_bottom, "field 'mBottom'");
    // castView checks the found view against the field's declared type, here LinearLayout, and
    // throws with the description if the layout uses another class, so changing a view's class in
    // the layout means changing the field type too.
    target.mBottom = finder.castView(view, R.id.layout_task_detail_bottom, "field 'mBottom'");
    view = finder.findRequiredView(source, R.id.layout_task_bottom_change, "field 'mChange'");
    target.mChange = finder.castView(view, R.id.layout_task_bottom_change, "field 'mChange'");
    view = finder.findRequiredView(source, R.id.layout_task_bottom_copy, "field 'mCopy'");
    target.mCopy = finder.castView(view, R.id.layout_task_bottom_copy, "field 'mCopy'");
    view = finder.findRequiredView(source, R.id.layout_task_bottom_abandon, "field 'mAbandon'");
    target.mAbandon = finder.castView(view, R.id.layout_task_bottom_abandon, "field 'mAbandon'");
    view = finder.findRequiredView(source, R.id.layout_task_bottom_delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.layout_task_bottom_delete, "field 'mDelete'");
    // The task id text and the type icon are filled in showData once the detail has loaded, and
    // the icon is chosen from the task type.
    view = finder.findRequiredView(source, R.id.tv_task_detail_task_id, "field 'mTvTaskId'");
    target.mTvTaskId = finder.castView(view, R.id.tv_task_detail_task_id, "field 'mTvTaskId'");
    view = finder.findRequiredView(source, R.id.iv_task_detail_line_type, "field 'mIvTaskType'");
    target.mIvTaskType = finder.castView(view, R.id.iv_task_detail_line_type, "field 'mIvTaskType'");
    // The description names both the field and the handler because this one view serves both, and
    // the same string appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.layout_task_detail_driver_info, "field 'mLayoutDriverInfo' and method 'onDriverInfoClick'");
    target.mLayoutDriverInfo = finder.castView(view, R.id.layout_task_detail_driver_info, "field 'mLayoutDriverInfo'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending in the same frame, so a double tap opens the driver detail at most
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is passed through. onDriverInfoClick does nothing until the detail has
        // loaded, and even then it still checks the customer type and a permission.
        target.onDriverInfoClick(p0);
      }
    });
    // These three driver texts are filled and shown only when the loaded task status is 6000 or
    // 2200; otherwise their container is hidden.
    view = finder.findRequiredView(source, R.id.tv_task_detail_driver_detail_car_num, "field 'mTvCarNum'");
    target.mTvCarNum = finder.castView(view, R.id.tv_task_detail_driver_detail_car_num, "field 'mTvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_driver_detail_driver_name, "field 'mTvDriverName'");
    target.mTvDriverName = finder.castView(view, R.id.tv_task_detail_driver_detail_driver_name, "field 'mTvDriverName'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_driver_detail_car_type, "field 'mTvCarType'");
    target.mTvCarType = finder.castView(view, R.id.tv_task_detail_driver_detail_car_type, "field 'mTvCarType'");
    // The label switches between two string resources depending on the task's match type, while
    // the value comes from the bean's first status display.
    view = finder.findRequiredView(source, R.id.tv_task_detail_task_status_label, "field 'mTvTaskStatusLabel'");
    target.mTvTaskStatusLabel = finder.castView(view, R.id.tv_task_detail_task_status_label, "field 'mTvTaskStatusLabel'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_task_status, "field 'mTvTaskStatus'");
    target.mTvTaskStatus = finder.castView(view, R.id.tv_task_detail_task_status, "field 'mTvTaskStatus'");
    // The bid count row is shown only for the bidding match type with the right customer flag and
    // permission. Tapping the number text, not the row, opens the bid list.
    view = finder.findRequiredView(source, R.id.layout_task_detail_bid_driver_num, "field 'mLayoutBidDriverNum'");
    target.mLayoutBidDriverNum = finder.castView(view, R.id.layout_task_detail_bid_driver_num, "field 'mLayoutBidDriverNum'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_bid_driver_num, "field 'mTvBidDriverNum' and method 'onDriverBidListClick'");
    target.mTvBidDriverNum = finder.castView(view, R.id.tv_task_detail_bid_driver_num, "field 'mTvBidDriverNum'");
    // The listener sits on the number text view, so taps elsewhere in the row are not handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDriverBidListClick(p0);
      }
    });
    // The duration row is shown only for type 100 tasks, where its text is built from the start
    // date, the end date and a day count.
    view = finder.findRequiredView(source, R.id.layout_task_detail_task_duration, "field 'mLayoutTaskDuration'");
    target.mLayoutTaskDuration = finder.castView(view, R.id.layout_task_detail_task_duration, "field 'mLayoutTaskDuration'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_task_duration, "field 'mTvTaskDuration'");
    target.mTvTaskDuration = finder.castView(view, R.id.tv_task_detail_task_duration, "field 'mTvTaskDuration'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_price, "field 'mLayoutPrice'");
    target.mLayoutPrice = finder.castView(view, R.id.layout_task_detail_price, "field 'mLayoutPrice'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_task_detail_price, "field 'mTvPrice'");
    // The driver type and warehouse texts are set straight from the bean in showData, and the line
    // name goes through a format string.
    view = finder.findRequiredView(source, R.id.tv_task_detail_driver_type, "field 'mDriverStyle'");
    target.mDriverStyle = finder.castView(view, R.id.tv_task_detail_driver_type, "field 'mDriverStyle'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_warehouse, "field 'mWarehouseName'");
    target.mWarehouseName = finder.castView(view, R.id.tv_task_detail_warehouse, "field 'mWarehouseName'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_line_name, "field 'mLineName'");
    target.mLineName = finder.castView(view, R.id.tv_task_detail_line_name, "field 'mLineName'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_distribution_point_count, "field 'mDistributionPointCountTv'");
    target.mDistributionPointCountTv = finder.castView(view, R.id.tv_task_detail_distribution_point_count, "field 'mDistributionPointCountTv'");
    // This text both shows and opens the distribution point list. It is visible only when the
    // points are fixed.
    view = finder.findRequiredView(source, R.id.tv_task_detail_distribution_point_detail, "field 'mDistributionPointDetailTv' and method 'viewDistributionPointDetail'");
    target.mDistributionPointDetailTv = finder.castView(view, R.id.tv_task_detail_distribution_point_detail, "field 'mDistributionPointDetailTv'");
    // Debounced like the other handlers, so a fast double tap starts the point list activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.viewDistributionPointDetail(p0);
      }
    });
    // Shows yes or no for whether the distribution points are fixed, set by the activity's
    // updateDistributionInfo.
    view = finder.findRequiredView(source, R.id.tv_task_detail_fixed_shipping_address, "field 'mDistributionPointFixedTv'");
    target.mDistributionPointFixedTv = finder.castView(view, R.id.tv_task_detail_fixed_shipping_address, "field 'mDistributionPointFixedTv'");
    // The restricted region row and its text are shown only when the bean carries a traffic
    // control rule.
    view = finder.findRequiredView(source, R.id.layout_task_detail_restricted_region_description, "field 'mRestrictedLayout'");
    target.mRestrictedLayout = finder.castView(view, R.id.layout_task_detail_restricted_region_description, "field 'mRestrictedLayout'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_restricted_region_description, "field 'mRestrictedRegionTv'");
    target.mRestrictedRegionTv = finder.castView(view, R.id.tv_task_detail_restricted_region_description, "field 'mRestrictedRegionTv'");
    // This label's text is swapped between two string resources depending on whether the
    // distribution points are fixed.
    view = finder.findRequiredView(source, R.id.tv_task_detail_distribution_area_description_label, "field 'mDistributionDescLabelTv'");
    target.mDistributionDescLabelTv = finder.castView(view, R.id.tv_task_detail_distribution_area_description_label, "field 'mDistributionDescLabelTv'");
    // The destination container is bound as a ViewGroup, so the layout may use any ViewGroup
    // subclass for it without changing this code.
    view = finder.findRequiredView(source, R.id.layout_task_detail_distribution_point_destination, "field 'mDestinationLayout'");
    target.mDestinationLayout = finder.castView(view, R.id.layout_task_detail_distribution_point_destination, "field 'mDestinationLayout'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_distribution_point_destination, "field 'mDistributionDestinationTv'");
    target.mDistributionDestinationTv = finder.castView(view, R.id.tv_task_detail_distribution_point_destination, "field 'mDistributionDestinationTv'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_distribution_area_description, "field 'mDistributionDescTv'");
    target.mDistributionDescTv = finder.castView(view, R.id.tv_task_detail_distribution_area_description, "field 'mDistributionDescTv'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_is_back, "field 'mIsBack'");
    target.mIsBack = finder.castView(view, R.id.tv_task_detail_is_back, "field 'mIsBack'");
    // The mileage text is set only when both distance bounds are positive; otherwise it keeps its
    // earlier content.
    view = finder.findRequiredView(source, R.id.tv_task_detail_all_mileage, "field 'mAllMileage'");
    target.mAllMileage = finder.castView(view, R.id.tv_task_detail_all_mileage, "field 'mAllMileage'");
    // The practical row only has its visibility toggled; no text view of its own is bound for it.
    view = finder.findRequiredView(source, R.id.layout_task_detail_is_practical, "field 'mRlIsPractical'");
    target.mRlIsPractical = finder.castView(view, R.id.layout_task_detail_is_practical, "field 'mRlIsPractical'");
    // The work date, send, arrive and plan time texts are copied from the bean's strings without
    // further formatting.
    view = finder.findRequiredView(source, R.id.tv_task_detail_create_work_date, "field 'mWorkDate'");
    target.mWorkDate = finder.castView(view, R.id.tv_task_detail_create_work_date, "field 'mWorkDate'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_send_time, "field 'mSendTime'");
    target.mSendTime = finder.castView(view, R.id.tv_task_detail_send_time, "field 'mSendTime'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_arrive_time, "field 'mArriveTime'");
    target.mArriveTime = finder.castView(view, R.id.tv_task_detail_arrive_time, "field 'mArriveTime'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_plan_time, "field 'mPlanTime'");
    target.mPlanTime = finder.castView(view, R.id.tv_task_detail_plan_time, "field 'mPlanTime'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_send_limit_day, "field 'mQSend'");
    target.mQSend = finder.castView(view, R.id.tv_task_detail_send_limit_day, "field 'mQSend'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_car_type, "field 'mCarType'");
    target.mCarType = finder.castView(view, R.id.tv_task_detail_car_type, "field 'mCarType'");
    // The insurance row is hidden when the customer already holds cargo insurance. Otherwise it is
    // shown with the bean's insurance description or a not-purchased string.
    view = finder.findRequiredView(source, R.id.layout_task_detail_value_insured, "field 'mValueInsuredLayout'");
    target.mValueInsuredLayout = finder.castView(view, R.id.layout_task_detail_value_insured, "field 'mValueInsuredLayout'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_value_insured, "field 'mValueInsuredTv'");
    target.mValueInsuredTv = finder.castView(view, R.id.tv_task_detail_value_insured, "field 'mValueInsuredTv'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_cargo_type, "field 'mCargoType'");
    target.mCargoType = finder.castView(view, R.id.tv_task_detail_cargo_type, "field 'mCargoType'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_cargo_volume, "field 'mCargoVolume'");
    target.mCargoVolume = finder.castView(view, R.id.tv_task_detail_cargo_volume, "field 'mCargoVolume'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_cargo_weight, "field 'mCargoWeight'");
    target.mCargoWeight = finder.castView(view, R.id.tv_task_detail_cargo_weight, "field 'mCargoWeight'");
    // The piece-count row is shown only when both the minimum and the maximum piece counts are
    // positive.
    view = finder.findRequiredView(source, R.id.layout_task_detail_cargo_piece, "field 'mRlCargoPiece'");
    target.mRlCargoPiece = finder.castView(view, R.id.layout_task_detail_cargo_piece, "field 'mRlCargoPiece'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_cargo_piece, "field 'mCargoPiece'");
    target.mCargoPiece = finder.castView(view, R.id.tv_task_detail_cargo_piece, "field 'mCargoPiece'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_is_need_receipt, "field 'mTvIsNeedReceipt'");
    target.mTvIsNeedReceipt = finder.castView(view, R.id.tv_task_detail_is_need_receipt, "field 'mTvIsNeedReceipt'");
    // The text of this label switches between two string resources depending on whether the task
    // carries a positive bonus amount.
    view = finder.findRequiredView(source, R.id.tv_task_detail_label_price_reference, "field 'mTvPriceRefrenceKey'");
    target.mTvPriceRefrenceKey = finder.castView(view, R.id.tv_task_detail_label_price_reference, "field 'mTvPriceRefrenceKey'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_price_reference, "field 'mRlPriceRefrence'");
    target.mRlPriceRefrence = finder.castView(view, R.id.layout_task_detail_price_reference, "field 'mRlPriceRefrence'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_price_reference, "field 'mTvPriceRefrence'");
    target.mTvPriceRefrence = finder.castView(view, R.id.tv_task_detail_price_reference, "field 'mTvPriceRefrence'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_price_reference_state, "field 'mRlPriceRefrenceState'");
    target.mRlPriceRefrenceState = finder.castView(view, R.id.layout_task_detail_price_reference_state, "field 'mRlPriceRefrenceState'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_price_reference_state, "field 'mTvPriceRefrenceState'");
    target.mTvPriceRefrenceState = finder.castView(view, R.id.tv_task_detail_price_reference_state, "field 'mTvPriceRefrenceState'");
    // The receipt rows below are shown or hidden as a group, depending on whether a receipt is
    // needed and which receipt type was chosen.
    view = finder.findRequiredView(source, R.id.layout_task_detail_receipt_type, "field 'mRlReceiptType'");
    target.mRlReceiptType = finder.castView(view, R.id.layout_task_detail_receipt_type, "field 'mRlReceiptType'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_receipt_type, "field 'mTvReceiptType'");
    target.mTvReceiptType = finder.castView(view, R.id.tv_task_detail_receipt_type, "field 'mTvReceiptType'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_recipient, "field 'mRlRecipient'");
    target.mRlRecipient = finder.castView(view, R.id.layout_task_detail_recipient, "field 'mRlRecipient'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_recipient, "field 'mTvRecipient'");
    target.mTvRecipient = finder.castView(view, R.id.tv_task_detail_recipient, "field 'mTvRecipient'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_contact_information, "field 'mRlContactInfo'");
    target.mRlContactInfo = finder.castView(view, R.id.layout_task_detail_contact_information, "field 'mRlContactInfo'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_contact_information, "field 'mTvContactInfo'");
    target.mTvContactInfo = finder.castView(view, R.id.tv_task_detail_contact_information, "field 'mTvContactInfo'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_recipient_address, "field 'mRlRecipientAddress'");
    target.mRlRecipientAddress = finder.castView(view, R.id.layout_task_detail_recipient_address, "field 'mRlRecipientAddress'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_recipient_address, "field 'mTvRecipientAddress'");
    target.mTvRecipientAddress = finder.castView(view, R.id.tv_task_detail_recipient_address, "field 'mTvRecipientAddress'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_express_fee, "field 'mRlExpressFee'");
    target.mRlExpressFee = finder.castView(view, R.id.layout_task_detail_express_fee, "field 'mRlExpressFee'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_express_fee, "field 'mTvExpressFee'");
    target.mTvExpressFee = finder.castView(view, R.id.tv_task_detail_express_fee, "field 'mTvExpressFee'");
    // Three separate steps set the visibility of the three bonus rows: the customer flag, then the
    // bonus amount, then a permission check. They run in that order, so the last one wins.
    view = finder.findRequiredView(source, R.id.layout_task_detail_is_has_bonus, "field 'mRlIsHasBonus'");
    target.mRlIsHasBonus = finder.castView(view, R.id.layout_task_detail_is_has_bonus, "field 'mRlIsHasBonus'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_is_has_bonus, "field 'mTvIsHasBonus'");
    target.mTvIsHasBonus = finder.castView(view, R.id.tv_task_detail_is_has_bonus, "field 'mTvIsHasBonus'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_base_distribution_point_count, "field 'mBonusDistributionCountLayout'");
    target.mBonusDistributionCountLayout = finder.castView(view, R.id.layout_task_detail_base_distribution_point_count, "field 'mBonusDistributionCountLayout'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_base_distribution_point_count, "field 'mBonusDistributionCountTv'");
    target.mBonusDistributionCountTv = finder.castView(view, R.id.tv_task_detail_base_distribution_point_count, "field 'mBonusDistributionCountTv'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_bonus_money, "field 'mRlBonusMoney'");
    target.mRlBonusMoney = finder.castView(view, R.id.layout_task_detail_bonus_money, "field 'mRlBonusMoney'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_label_bonus_money, "field 'mTvBonusMoneyKey'");
    target.mTvBonusMoneyKey = finder.castView(view, R.id.tv_task_detail_label_bonus_money, "field 'mTvBonusMoneyKey'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_bonus_money, "field 'mTvBonusMoneyValue'");
    target.mTvBonusMoneyValue = finder.castView(view, R.id.tv_task_detail_bonus_money, "field 'mTvBonusMoneyValue'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_experience_distribution, "field 'mExpDis'");
    target.mExpDis = finder.castView(view, R.id.tv_task_detail_experience_distribution, "field 'mExpDis'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_task_cities, "field 'mTaskCitys'");
    target.mTaskCitys = finder.castView(view, R.id.tv_task_detail_task_cities, "field 'mTaskCitys'");
    // The bid end, pick end and dispatch end rows are toggled by match type. Dispatching shows the
    // dispatch row; any other type shows the other two.
    view = finder.findRequiredView(source, R.id.layout_task_detail_driver_bid_end_time, "field 'mBidEndTimeLayout'");
    target.mBidEndTimeLayout = finder.castView(view, R.id.layout_task_detail_driver_bid_end_time, "field 'mBidEndTimeLayout'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_driver_bid_end_time, "field 'mBidEndTimeTv'");
    target.mBidEndTimeTv = finder.castView(view, R.id.tv_task_detail_driver_bid_end_time, "field 'mBidEndTimeTv'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_driver_choose_end_time, "field 'mPickEndTimeLayout'");
    target.mPickEndTimeLayout = finder.castView(view, R.id.layout_task_detail_driver_choose_end_time, "field 'mPickEndTimeLayout'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_driver_choose_end_time, "field 'mPickEndTimeTv'");
    target.mPickEndTimeTv = finder.castView(view, R.id.tv_task_detail_driver_choose_end_time, "field 'mPickEndTimeTv'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_dispatch_end_time, "field 'mDispatchEndTimeLayout'");
    target.mDispatchEndTimeLayout = finder.castView(view, R.id.layout_task_detail_dispatch_end_time, "field 'mDispatchEndTimeLayout'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_dispatch_end_time, "field 'mDispatchEndTimeTv'");
    target.mDispatchEndTimeTv = finder.castView(view, R.id.tv_task_detail_dispatch_end_time, "field 'mDispatchEndTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_handling_instructions, "field 'mHandInstructions'");
    target.mHandInstructions = finder.castView(view, R.id.tv_task_detail_handling_instructions, "field 'mHandInstructions'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_work_request, "field 'mWorkQ'");
    target.mWorkQ = finder.castView(view, R.id.tv_task_detail_work_request, "field 'mWorkQ'");
    // This work date container is hidden only for type 100 tasks; its text view was bound further
    // up under a different field.
    view = finder.findRequiredView(source, R.id.layout_task_detail_create_work_date, "field 'mLayoutWorkDate'");
    target.mLayoutWorkDate = finder.castView(view, R.id.layout_task_detail_create_work_date, "field 'mLayoutWorkDate'");
    // The cycle, probation and end time rows are made visible only for type 300 tasks.
    view = finder.findRequiredView(source, R.id.layout_task_detail_task_cycle, "field 'mTaskCycleLayout'");
    target.mTaskCycleLayout = finder.castView(view, R.id.layout_task_detail_task_cycle, "field 'mTaskCycleLayout'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_task_cycle, "field 'mTaskCycleTv'");
    target.mTaskCycleTv = finder.castView(view, R.id.tv_task_detail_task_cycle, "field 'mTaskCycleTv'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_driver_probation, "field 'mDriverProbationLayout'");
    target.mDriverProbationLayout = finder.castView(view, R.id.layout_task_detail_driver_probation, "field 'mDriverProbationLayout'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_driver_probation, "field 'mDriverProbationTv'");
    target.mDriverProbationTv = finder.castView(view, R.id.tv_task_detail_driver_probation, "field 'mDriverProbationTv'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_task_end_time, "field 'mTaskEndTimeLayout'");
    target.mTaskEndTimeLayout = finder.castView(view, R.id.layout_task_detail_task_end_time, "field 'mTaskEndTimeLayout'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_task_end_time, "field 'mTaskEndTimeTv'");
    target.mTaskEndTimeTv = finder.castView(view, R.id.tv_task_detail_task_end_time, "field 'mTaskEndTimeTv'");
    view = finder.findRequiredView(source, R.id.layout_task_detail_send_time, "field 'mRlSendTime'");
    target.mRlSendTime = finder.castView(view, R.id.layout_task_detail_send_time, "field 'mRlSendTime'");
    // The visible range row is made visible only for the dispatching match type.
    view = finder.findRequiredView(source, R.id.layout_task_detail_task_visible_range, "field 'mTaskScopeLayout'");
    target.mTaskScopeLayout = finder.castView(view, R.id.layout_task_detail_task_visible_range, "field 'mTaskScopeLayout'");
    view = finder.findRequiredView(source, R.id.tv_task_detail_task_visible_range, "field 'mTaskScopeTv'");
    target.mTaskScopeTv = finder.castView(view, R.id.tv_task_detail_task_visible_range, "field 'mTaskScopeTv'");
    // The field is a plain View, so no cast is needed and the found view is stored as it is.
    view = finder.findRequiredView(source, R.id.line_task_detail_temp_ctrl, "field 'mVLineTempCtrl'");
    target.mVLineTempCtrl = view;
    // This text both shows the temperature control entry and, through a listener set in the
    // activity, opens its detail screen. It is shown and hidden together with the line view above.
    view = finder.findRequiredView(source, R.id.tv_task_detail_temp_ctrl, "field 'mTvDetailTempCtrl'");
    target.mTvDetailTempCtrl = finder.castView(view, R.id.tv_task_detail_temp_ctrl, "field 'mTvDetailTempCtrl'");
    // A view bound only for a method gets no field. The reference lives just in the listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_task_detail_copy_task_id, "method 'onClickCopyId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // onClickCopyId returns early until the detail is loaded, so an early tap copies nothing.
        target.onClickCopyId(p0);
      }
    });
    // The call-driver icon must be present in the layout even when the driver block around it is
    // hidden.
    view = finder.findRequiredView(source, R.id.iv_task_detail_call_driver, "method 'onCallDriverClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The handler logs the tap and opens a dial dialog for the driver's mobile number taken
        // from the loaded detail.
        target.onCallDriverClick(p0);
      }
    });
  }

  /**
   * Drops the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    // The parent's fields are cleared first, matching the order used in bind.
    super.unbind(target);

    // The listeners set in bind stay on the views and only the fields are reset, so code that runs
    // after unbind must not read these fields.
    target.mBottom = null;
    target.mChange = null;
    target.mCopy = null;
    target.mAbandon = null;
    target.mDelete = null;
    target.mTvTaskId = null;
    target.mIvTaskType = null;
    target.mLayoutDriverInfo = null;
    target.mTvCarNum = null;
    target.mTvDriverName = null;
    target.mTvCarType = null;
    target.mTvTaskStatusLabel = null;
    target.mTvTaskStatus = null;
    target.mLayoutBidDriverNum = null;
    target.mTvBidDriverNum = null;
    target.mLayoutTaskDuration = null;
    target.mTvTaskDuration = null;
    target.mLayoutPrice = null;
    target.mTvPrice = null;
    target.mDriverStyle = null;
    target.mWarehouseName = null;
    target.mLineName = null;
    target.mDistributionPointCountTv = null;
    target.mDistributionPointDetailTv = null;
    target.mDistributionPointFixedTv = null;
    target.mRestrictedLayout = null;
    target.mRestrictedRegionTv = null;
    target.mDistributionDescLabelTv = null;
    target.mDestinationLayout = null;
    target.mDistributionDestinationTv = null;
    target.mDistributionDescTv = null;
    target.mIsBack = null;
    target.mAllMileage = null;
    target.mRlIsPractical = null;
    target.mWorkDate = null;
    target.mSendTime = null;
    target.mArriveTime = null;
    target.mPlanTime = null;
    target.mQSend = null;
    target.mCarType = null;
    target.mValueInsuredLayout = null;
    target.mValueInsuredTv = null;
    target.mCargoType = null;
    target.mCargoVolume = null;
    target.mCargoWeight = null;
    target.mRlCargoPiece = null;
    target.mCargoPiece = null;
    target.mTvIsNeedReceipt = null;
    target.mTvPriceRefrenceKey = null;
    target.mRlPriceRefrence = null;
    target.mTvPriceRefrence = null;
    target.mRlPriceRefrenceState = null;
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
    target.mRlIsHasBonus = null;
    target.mTvIsHasBonus = null;
    target.mBonusDistributionCountLayout = null;
    target.mBonusDistributionCountTv = null;
    target.mRlBonusMoney = null;
    target.mTvBonusMoneyKey = null;
    target.mTvBonusMoneyValue = null;
    target.mExpDis = null;
    target.mTaskCitys = null;
    target.mBidEndTimeLayout = null;
    target.mBidEndTimeTv = null;
    target.mPickEndTimeLayout = null;
    target.mPickEndTimeTv = null;
    target.mDispatchEndTimeLayout = null;
    target.mDispatchEndTimeTv = null;
    target.mHandInstructions = null;
    target.mWorkQ = null;
    target.mLayoutWorkDate = null;
    target.mTaskCycleLayout = null;
    target.mTaskCycleTv = null;
    target.mDriverProbationLayout = null;
    target.mDriverProbationTv = null;
    target.mTaskEndTimeLayout = null;
    target.mTaskEndTimeTv = null;
    target.mRlSendTime = null;
    target.mTaskScopeLayout = null;
    target.mTaskScopeTv = null;
    // Views bound only for clicks have no entry here, which is why the list ends with the
    // temperature control pair.
    target.mVLineTempCtrl = null;
    target.mTvDetailTempCtrl = null;
  }
}
