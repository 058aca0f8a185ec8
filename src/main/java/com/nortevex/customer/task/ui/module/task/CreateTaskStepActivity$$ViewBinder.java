/*
 * Wires the views of the task-creation screen to fields and click handlers on a
 * CreateTaskStepActivity. bind runs the base title binder first. It then looks up each view by
 * resource id through the supplied Finder, casts it to the field's declared type and stores it on
 * the target. For clickable rows it also installs a debouncing listener that forwards the click to
 * a handler method on the target. unbind clears the same fields after letting the base binder
 * clear its own; since every lookup is required, bind can only succeed once the full layout is in
 * place.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.DriverTypeView;
import com.nortevex.customer.base.ui.view.ToggleButton;

/**
 * The type parameter lets subclasses of CreateTaskStepActivity use this binder too. Because it
 * writes the target's fields and calls its handler methods directly from this package, those
 * members cannot be private. Extending the base title binder keeps the title views bound and
 * cleared by the same bind and unbind calls.
 */
public class CreateTaskStepActivity$$ViewBinder<T extends CreateTaskStepActivity>
        extends BaseTitleActivity$$ViewBinder<T> {
    /**
     * Bindings run roughly top to bottom through the screen, and nothing depends on the order
     * between different ids. What matters is that the lookup, cast and listener install for one id
     * happen together, before the shared local is reused. If any lookup or cast throws, bind stops
     * there, and fields already assigned stay set on the target.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the inherited title views are bound before any screen-specific field; a
        // failure in the base binder aborts before any field below is written.
        super.bind(finder, target, source);

        // One local holds the most recently found view and is overwritten for each id, so a
        // listener must be attached right after its own lookup and before the next assignment, or
        // it lands on the wrong view.
        View view;
        // findRequiredView resolves the id against source and throws IllegalStateException when
        // nothing is found. The quoted text only names the field in that error message, so a typo
        // in it changes the message, not the lookup.
        view = (View) finder.findRequiredView(source, R.id.layout_copy,
                "field 'mCopyLayout'");
        // castView converts the found view to the field's type and reports a mismatch as
        // IllegalStateException carrying the same description, instead of a bare
        // ClassCastException. A ViewGroup target accepts any container subclass, so the layout can
        // change its container class here without touching this line.
        target.mCopyLayout = (ViewGroup) finder.castView(view,
                R.id.layout_copy, "field 'mCopyLayout'");
        view = (View) finder.findRequiredView(source, R.id.atv_driver_type,
                "field 'mDriverTypeView'");
        // DriverTypeView is a project class from the base ui view package; castView succeeds only
        // if the view inflated at this id is that class or a subclass of it.
        target.mDriverTypeView = (DriverTypeView) finder
                .castView(
                        view,
                        R.id.atv_driver_type,
                        "field 'mDriverTypeView'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_dispatch_tips,
                "field 'mDispatchTipsLayout'");
        // Stored as ViewGroup, so the activity can show, hide or add children to the whole block,
        // but container-specific methods need a further cast.
        target.mDispatchTipsLayout = (ViewGroup) finder.castView(view,
                R.id.layout_dispatch_tips, "field 'mDispatchTipsLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.scrollview, "field 'mScrollView'");
        // A ScrollView field rather than a plain ViewGroup lets the activity call scrolling
        // methods on it without casting again.
        target.mScrollView = (ScrollView) finder.castView(view,
                R.id.scrollview, "field 'mScrollView'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_warehouse_name,
                "field 'mWarehouseNameTv'");
        // A missing or renamed tv_warehouse_name in the layout makes bind throw here, before any
        // later field is assigned; the warehouse row's own click handler is attached much later,
        // on layout_warehouse.
        target.mWarehouseNameTv = (TextView) finder.castView(view,
                R.id.tv_warehouse_name, "field 'mWarehouseNameTv'");
        view = (View) finder.findRequiredView(source,
                R.id.edit_line_name,
                "field 'mLineNameEdit'");
        // Typed as EditText so the activity reads and edits the text directly through this field;
        // declaring TextView instead would still bind, because EditText extends TextView.
        target.mLineNameEdit = (EditText) finder
                .castView(
                        view,
                        R.id.edit_line_name,
                        "field 'mLineNameEdit'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_distribution_point_count,
                "field 'mDistributionPointCountTv'");
        // This text view is display only. Taps go to chooseDistributionPoint, which is bound
        // further down on the enclosing layout_distribution_point_count id, not on this view.
        target.mDistributionPointCountTv = (TextView) finder
                .castView(
                        view,
                        R.id.tv_distribution_point_count,
                        "field 'mDistributionPointCountTv'");
        view = (View) finder.findRequiredView(source,
                R.id.tb_need_back,
                "field 'mNeedBackTb'");
        // ToggleButton here is the project's own class from the base ui view package, as the
        // import shows, not the framework widget; the layout must use that class at this id or
        // castView throws.
        target.mNeedBackTb = (ToggleButton) finder
                .castView(
                        view,
                        R.id.tb_need_back,
                        "field 'mNeedBackTb'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_total_mileage,
                "field 'mTotalMileageTv'");
        // Mileage value view; its row and help icon receive handlers near the end of bind, so
        // changes to this binding do not affect their clicks.
        target.mTotalMileageTv = (TextView) finder.castView(
                view,
                R.id.tv_total_mileage, "field 'mTotalMileageTv'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_need_practical,
                "field 'mNeedPracticalLayout'");
        target.mNeedPracticalLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_need_practical,
                "field 'mNeedPracticalLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.tb_need_practical,
                "field 'mNeedPracticalTb'");
        // The toggle and its surrounding layout_need_practical row are separate fields, so the row
        // can be shown or hidden through its own reference while the toggle keeps its own checked
        // state.
        target.mNeedPracticalTb = (ToggleButton) finder
                .castView(
                        view,
                        R.id.tb_need_practical,
                        "field 'mNeedPracticalTb'");
        // Divider fields are declared as plain View, so the result of findRequiredView is stored
        // directly with no castView step; the missing-id check still applies.
        target.mNeedPracticalDivider = (View) finder.findRequiredView(source,
                R.id.divider_need_practical, "field 'mNeedPracticalDivider'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_practical_notice,
                "field 'mPracticalNoticeLayout'");
        target.mPracticalNoticeLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_practical_notice,
                "field 'mPracticalNoticeLayout'");
        // The description names both the field and the click handler because one view serves both,
        // so an absent id produces an error that points at both uses.
        view = (View) finder.findRequiredView(source,
                R.id.layout_work_date,
                "field 'mWorkDateLayout' and method 'chooseWorkDate'");
        // This cast's description names only the field, since a type mismatch concerns the field's
        // declared type and not the handler.
        target.mWorkDateLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_work_date, "field 'mWorkDateLayout'");
        // The listener goes on the uncast view held in the local, which is the same object just
        // stored in mWorkDateLayout. DebouncingOnClickListener turns its onClick into doClick and
        // then ignores clicks on any debounced view until a re-enable posted to the view's queue
        // has run. A fast double tap therefore reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final in the bind signature so this anonymous class can capture it;
                // the handler receives the clicked view, here the work-date row.
                target.chooseWorkDate(v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.tv_work_date,
                "field 'mWorkDateTv'");
        target.mWorkDateTv = (TextView) finder.castView(view,
                R.id.tv_work_date, "field 'mWorkDateTv'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_contract_task,
                "field 'mContractTaskLayout'");
        target.mContractTaskLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_contract_task, "field 'mContractTaskLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.edit_task_cycle,
                "field 'mTaskCycleEdit'");
        target.mTaskCycleEdit = (EditText) finder
                .castView(
                        view,
                        R.id.edit_task_cycle,
                        "field 'mTaskCycleEdit'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_driver_probation,
                "field 'mDriverProbationTv'");
        target.mDriverProbationTv = (TextView) finder
                .castView(
                        view,
                        R.id.tv_driver_probation,
                        "field 'mDriverProbationTv'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_task_end_time,
                "field 'mTaskEndTimeTv'");
        target.mTaskEndTimeTv = (TextView) finder
                .castView(
                        view,
                        R.id.tv_task_end_time,
                        "field 'mTaskEndTimeTv'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_temp_task,
                "field 'mTempTaskLayout'");
        target.mTempTaskLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_temp_task, "field 'mTempTaskLayout'");
        // Start and end delivery date text views are bound here as fields only; their clickable
        // rows, layout_delivery_date_start and layout_delivery_date_end, get handlers near the end
        // of bind.
        view = (View) finder.findRequiredView(source,
                R.id.tv_delivery_date_start,
                "field 'mDeliveryDateStartTv'");
        target.mDeliveryDateStartTv = (TextView) finder
                .castView(
                        view,
                        R.id.tv_delivery_date_start,
                        "field 'mDeliveryDateStartTv'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_delivery_date_end,
                "field 'mDeliveryDateEndTv'");
        target.mDeliveryDateEndTv = (TextView) finder.castView(
                view,
                R.id.tv_delivery_date_end, "field 'mDeliveryDateEndTv'");
        // Same shape as the work-date row: field and handler share one id, so lookup, cast and
        // listener must stay adjacent.
        view = (View) finder.findRequiredView(source,
                R.id.layout_send_time,
                "field 'mSendTimeLayout' and method 'chooseSendTime'");
        target.mSendTimeLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_send_time, "field 'mSendTimeLayout'");
        // Forwards to chooseSendTime with the send-time row as argument. The debounce state is
        // shared by every debouncing listener, so a second tap on another row within the same pass
        // is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseSendTime(v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.tv_send_time,
                "field 'mSendTimeTv'");
        target.mSendTimeTv = (TextView) finder.castView(view,
                R.id.tv_send_time, "field 'mSendTimeTv'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_arrive_time,
                "field 'mArriveTimeTv'");
        // Arrive time text; the row layout_arrive_time is looked up later only to attach
        // chooseArriveTime, so it has no field of its own.
        target.mArriveTimeTv = (TextView) finder.castView(view,
                R.id.tv_arrive_time, "field 'mArriveTimeTv'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_total_time,
                "field 'mTotalTimeTv'");
        // Total time text; like arrive time, its row and the iv_total_time icon are bound later to
        // separate handlers.
        target.mTotalTimeTv = (TextView) finder.castView(view,
                R.id.tv_total_time, "field 'mTotalTimeTv'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_plan_time,
                "field 'mPlanTimeTv'");
        target.mPlanTimeTv = (TextView) finder
                .castView(
                        view,
                        R.id.tv_plan_time,
                        "field 'mPlanTimeTv'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_bid_endtime,
                "field 'mBidEndTimeLayout'");
        target.mBidEndTimeLayout = (ViewGroup) finder
                .castView(
                        view,
                        R.id.layout_bid_endtime,
                        "field 'mBidEndTimeLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_driver_offer_endtime,
                "field 'mTvDriverOfferEndtime'");
        // The field is matched to its view by the id alone. Renaming it means updating the
        // assignment target, the description string and the clearing line in unbind together.
        target.mTvDriverOfferEndtime = (TextView) finder
                .castView(
                        view,
                        R.id.tv_driver_offer_endtime,
                        "field 'mTvDriverOfferEndtime'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_choose_driver_endtime,
                "field 'mChooseDriverEndTimeLayout'");
        target.mChooseDriverEndTimeLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_choose_driver_endtime,
                "field 'mChooseDriverEndTimeLayout'");
        // This id has an _ed suffix unlike its neighbours; only the id decides which view is
        // found, so the field name does not need to match it.
        view = (View) finder.findRequiredView(source,
                R.id.tv_choosedriver_endtime_ed,
                "field 'mTvChooseDriverEndTime'");
        target.mTvChooseDriverEndTime = (TextView) finder
                .castView(
                        view,
                        R.id.tv_choosedriver_endtime_ed,
                        "field 'mTvChooseDriverEndTime'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_dispatch_end_time,
                "field 'mDispatchEndTimeLayout'");
        target.mDispatchEndTimeLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_dispatch_end_time,
                "field 'mDispatchEndTimeLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_dispatch_end_time,
                "field 'mDispatchEndTimeTv'");
        target.mDispatchEndTimeTv = (TextView) finder.castView(view,
                R.id.tv_dispatch_end_time, "field 'mDispatchEndTimeTv'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_q_send,
                "field 'mQSendLayout'");
        target.mQSendLayout = (ViewGroup) finder.castView(view,
                R.id.layout_q_send, "field 'mQSendLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.tb_q_send,
                "field 'mQSendTb'");
        target.mQSendTb = (ToggleButton) finder
                .castView(
                        view,
                        R.id.tb_q_send,
                        "field 'mQSendTb'");
        // The car type row is bound both as a field and to chooseCarType; mCarTypeTv below is a
        // separate view with no listener of its own.
        view = (View) finder.findRequiredView(source,
                R.id.layout_car_type,
                "field 'mCarTypeLayout' and method 'chooseCarType'");
        target.mCarTypeLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_car_type, "field 'mCarTypeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseCarType(v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.tv_car_type,
                "field 'mCarTypeTv'");
        // The row above receives the click, so this text view is bound only as a field.
        target.mCarTypeTv = (TextView) finder
                .castView(view,
                        R.id.tv_car_type,
                        "field 'mCarTypeTv'");
        view = (View) finder.findRequiredView(source,
                R.id.edit_cargo_type,
                "field 'mCargoTypeTv'");
        // A cast to TextView accepts any TextView subclass at this id, including EditText, and the
        // field then exposes only TextView methods. Clicks for this part of the screen go to
        // onCargoTypeClick on layout_cargo_type, which is bound near the end of bind.
        target.mCargoTypeTv = (TextView) finder.castView(
                view,
                R.id.edit_cargo_type, "field 'mCargoTypeTv'");

        view = (View) finder.findRequiredView(source,
                R.id.tv_cargo_volume,
                "field 'mCargoVolumeTv'");
        target.mCargoVolumeTv = (TextView) finder.castView(
                view,
                R.id.tv_cargo_volume, "field 'mCargoVolumeTv'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_cargo_weight,
                "field 'mCargoWeightTv'");
        target.mCargoWeightTv = (TextView) finder.castView(
                view,
                R.id.tv_cargo_weight, "field 'mCargoWeightTv'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_cargo_piece,
                "field 'mCargoPieceTv'");
        target.mCargoPieceTv = (TextView) finder.castView(
                view,
                R.id.tv_cargo_piece, "field 'mCargoPieceTv'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_receipt,
                "field 'mReceiptLayout'");
        target.mReceiptLayout = (ViewGroup) finder
                .castView(
                        view,
                        R.id.layout_receipt,
                        "field 'mReceiptLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.tb_need_receipt,
                "field 'mNeedReceiptTb'");
        // The receipt row, this toggle and the receipt-type row are each separate required
        // lookups, so removing any one of them from the layout makes bind fail.
        target.mNeedReceiptTb = (ToggleButton) finder
                .castView(
                        view,
                        R.id.tb_need_receipt,
                        "field 'mNeedReceiptTb'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_receipt_type,
                "field 'mReceiptTypeLayout' and method 'chooseReceiptType'");
        target.mReceiptTypeLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_receipt_type,
                "field 'mReceiptTypeLayout'");
        // Forwards to chooseReceiptType; mReceiptTypeTv, bound next, is a separate view that
        // receives no click handler here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseReceiptType(v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.tv_receipt_type,
                "field 'mReceiptTypeTv'");
        target.mReceiptTypeTv = (TextView) finder.castView(
                view,
                R.id.tv_receipt_type, "field 'mReceiptTypeTv'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_recipient,
                "field 'mRecipientLayout'");
        target.mRecipientLayout = (ViewGroup) finder
                .castView(
                        view,
                        R.id.layout_recipient,
                        "field 'mRecipientLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.edit_recipient,
                "field 'mRecipientEdit'");
        // Recipient, contact info and recipient address each bind a container plus an EditText. A
        // new pair of this kind follows the same shape, including its two clearing lines in
        // unbind.
        target.mRecipientEdit = (EditText) finder
                .castView(
                        view,
                        R.id.edit_recipient,
                        "field 'mRecipientEdit'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_contact_info,
                "field 'mContactInfoLayout'");
        target.mContactInfoLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_contact_info,
                "field 'mContactInfoLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.edit_contact_info,
                "field 'mContactInfoEdit'");
        target.mContactInfoEdit = (EditText) finder.castView(
                view,
                R.id.edit_contact_info, "field 'mContactInfoEdit'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_recipient_address,
                "field 'mRecipientAddressLayout'");
        target.mRecipientAddressLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_recipient_address,
                "field 'mRecipientAddressLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.edit_recipient_address,
                "field 'mRecipientAddressEdit'");
        target.mRecipientAddressEdit = (EditText) finder
                .castView(
                        view,
                        R.id.edit_recipient_address,
                        "field 'mRecipientAddressEdit'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_express_fee,
                "field 'mExpressFeeLayout' and method 'chooseExpressFee'");
        target.mExpressFeeLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_express_fee,
                "field 'mExpressFeeLayout'");
        // Forwards taps on the express fee row to chooseExpressFee; the fee text view bound next
        // is display only.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseExpressFee(v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.tv_express_fee,
                "field 'mExpressFeeTv'");
        target.mExpressFeeTv = (TextView) finder.castView(
                view,
                R.id.tv_express_fee, "field 'mExpressFeeTv'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_has_bonus,
                "field 'mHasBonusLayout'");
        target.mHasBonusLayout = (ViewGroup) finder
                .castView(
                        view,
                        R.id.layout_has_bonus,
                        "field 'mHasBonusLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.tb_has_bonus,
                "field 'mHasBonusTb'");
        // Project ToggleButton once more; the bonus toggle and its layout_has_bonus container are
        // bound independently.
        target.mHasBonusTb = (ToggleButton) finder
                .castView(
                        view,
                        R.id.tb_has_bonus,
                        "field 'mHasBonusTb'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_bonus_distribution_point_count,
                "field 'mBonusDPCLayout'");
        target.mBonusDPCLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_bonus_distribution_point_count,
                "field 'mBonusDPCLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.edit_bonus_distribution_point_count,
                "field 'mBonusDPCEdit'");
        target.mBonusDPCEdit = (EditText) finder.castView(
                view,
                R.id.edit_bonus_distribution_point_count,
                "field 'mBonusDPCEdit'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_bonus_money,
                "field 'mBonusMoneyLayout'");
        target.mBonusMoneyLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_bonus_money, "field 'mBonusMoneyLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_bonus_money,
                "field 'mBonusMoneyTv'");
        target.mBonusMoneyTv = (TextView) finder.castView(
                view,
                R.id.tv_bonus_money, "field 'mBonusMoneyTv'");
        view = (View) finder.findRequiredView(source,
                R.id.edit_bonus_money,
                "field 'mBonusMoneyEdit'");
        // mBonusMoneyTv and mBonusMoneyEdit are distinct views, and both must exist in the layout
        // for bind to get past this point.
        target.mBonusMoneyEdit = (EditText) finder
                .castView(
                        view,
                        R.id.edit_bonus_money,
                        "field 'mBonusMoneyEdit'");
        // Binds the price-refrence row to a field and to editPriceRefrence. The id is resolved
        // through R.id and the handler by a direct method call, so a spelling mismatch in either
        // fails the build rather than failing at run time.
        view = (View) finder.findRequiredView(source,
                R.id.layout_price_refrence,
                "field 'mPriceRefrenceLayout' and method 'editPriceRefrence'");
        target.mPriceRefrenceLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_price_refrence,
                "field 'mPriceRefrenceLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editPriceRefrence(v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.tv_price_refrence_label,
                "field 'mPriceRefrenceLabelTv'");
        // Label and value of the price-refrence row are bound as separate text views, so each can
        // be set independently of the other.
        target.mPriceRefrenceLabelTv = (TextView) finder
                .castView(
                        view,
                        R.id.tv_price_refrence_label,
                        "field 'mPriceRefrenceLabelTv'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_price_refrence,
                "field 'mPriceRefrenceTv'");
        target.mPriceRefrenceTv = (TextView) finder
                .castView(
                        view,
                        R.id.tv_price_refrence,
                        "field 'mPriceRefrenceTv'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_price_refrence_state,
                "field 'mPriceRefrenceStateLayout'");
        target.mPriceRefrenceStateLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_price_refrence_state,
                "field 'mPriceRefrenceStateLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.edit_price_refrence_state,
                "field 'mPriceRefrenceStateEdit'");
        target.mPriceRefrenceStateEdit = (EditText) finder.castView(
                view,
                R.id.edit_price_refrence_state,
                "field 'mPriceRefrenceStateEdit'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_temp_ctrl_service,
                "field 'mTempCtrlServiceLayout' and method 'chooseTempCtrlService'");
        target.mTempCtrlServiceLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_temp_ctrl_service,
                "field 'mTempCtrlServiceLayout'");
        // Forwards to chooseTempCtrlService; like the other row handlers, the method receives the
        // row view that was tapped, not mTempCtrlTv.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseTempCtrlService(v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.tv_temp_ctrl,
                "field 'mTempCtrlTv'");
        target.mTempCtrlTv = (TextView) finder
                .castView(view,
                        R.id.tv_temp_ctrl,
                        "field 'mTempCtrlTv'");
        // Another plain View divider, stored without a cast.
        target.mAppendDividerView = (View) finder.findRequiredView(source,
                R.id.v_append_divider, "field 'mAppendDividerView'");
        view = (View) finder.findRequiredView(source,
                R.id.rl_experience_distribution,
                "field 'mRlExpDis'");
        // RelativeLayout typing is stricter than ViewGroup: if the layout changes this row to
        // another container class, castView throws at bind time.
        target.mRlExpDis = (RelativeLayout) finder.castView(
                view,
                R.id.rl_experience_distribution, "field 'mRlExpDis'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_experience_distribution_ed,
                "field 'mTvExpDis'");
        target.mTvExpDis = (TextView) finder.castView(view,
                R.id.tv_experience_distribution_ed, "field 'mTvExpDis'");
        view = (View) finder.findRequiredView(source,
                R.id.rl_task_citys,
                "field 'mRlTaskCitys'");
        target.mRlTaskCitys = (RelativeLayout) finder.castView(
                view,
                R.id.rl_task_citys, "field 'mRlTaskCitys'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_task_citys_ed, "field 'mTvTaskCitys'");
        target.mTvTaskCitys = (TextView) finder.castView(view,
                R.id.tv_task_citys_ed,
                "field 'mTvTaskCitys'");
        view = (View) finder.findRequiredView(source,
                R.id.rl_handling_instructions,
                "field 'mRlHandlingInstructions'");
        target.mRlHandlingInstructions = (RelativeLayout) finder.castView(
                view,
                R.id.rl_handling_instructions, "field 'mRlHandlingInstructions'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_handling_instructions,
                "field 'mHandlingInstructions'");
        // Unlike its neighbours this TextView field carries no Tv prefix; binding works the same,
        // because names play no part in the lookup.
        target.mHandlingInstructions = (TextView) finder.castView(
                view,
                R.id.tv_handling_instructions,
                "field 'mHandlingInstructions'");
        view = (View) finder.findRequiredView(source,
                R.id.rl_work_q,
                "field 'mRlWorkQ'");
        target.mRlWorkQ = (RelativeLayout) finder.castView(view,
                R.id.rl_work_q, "field 'mRlWorkQ'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_work_q, "field 'mTvWorkQ'");
        target.mTvWorkQ = (TextView) finder
                .castView(view, R.id.tv_work_q, "field 'mTvWorkQ'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_dispatch_info, "field 'mDispatchInfoLayout'");
        target.mDispatchInfoLayout = (ViewGroup) finder.castView(
                view,
                R.id.layout_dispatch_info, "field 'mDispatchInfoLayout'");
        // Price divider stored directly as a View, with no cast.
        target.mDivierPriceView = (View) finder.findRequiredView(source,
                R.id.view_divider_price, "field 'mDivierPriceView'");
        view = (View) finder.findRequiredView(source,
                R.id.rl_basic_price, "field 'mBasicPriceLayout'");
        target.mBasicPriceLayout = (RelativeLayout) finder.castView(
                view,
                R.id.rl_basic_price, "field 'mBasicPriceLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.rl_actual_price, "field 'mActualPriceLayout'");
        target.mActualPriceLayout = (RelativeLayout) finder.castView(
                view,
                R.id.rl_actual_price, "field 'mActualPriceLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_visible_range, "field 'mVisibleRangeTv'");
        target.mVisibleRangeTv = (TextView) finder
                .castView(
                        view,
                        R.id.tv_visible_range, "field 'mVisibleRangeTv'");
        view = (View) finder.findRequiredView(source,
                R.id.edit_basic_price, "field 'mBasicPriceEdit'");
        // The basic price is an EditText the user can type into, while the actual price further
        // down is a TextView with its own label view.
        target.mBasicPriceEdit = (EditText) finder
                .castView(
                        view,
                        R.id.edit_basic_price, "field 'mBasicPriceEdit'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_actual_price_label,
                "field 'mActualPriceLabelTv'");
        target.mActualPriceLabelTv = (TextView) finder.castView(
                view,
                R.id.tv_actual_price_label, "field 'mActualPriceLabelTv'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_actual_price,
                "field 'mActualPriceTv'");
        target.mActualPriceTv = (TextView) finder
                .castView(
                        view,
                        R.id.tv_actual_price,
                        "field 'mActualPriceTv'");
        target.mInsuranceDividerView = (View) finder.findRequiredView(source,
                R.id.v_insurance_divider, "field 'mInsuranceDividerView'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_value_insured, "field 'mValueInsuredLayout'");
        // LinearLayout is the required class at this id; any other container class in the layout
        // makes castView throw.
        target.mValueInsuredLayout = (LinearLayout) finder.castView(
                view,
                R.id.layout_value_insured, "field 'mValueInsuredLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_create_task_insured_have, "field 'mInsuredHaveTv'");
        target.mInsuredHaveTv = (TextView) finder.castView(
                view,
                R.id.tv_create_task_insured_have, "field 'mInsuredHaveTv'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_sop_terms, "field 'mTvSop'");
        target.mTvSop = (TextView) finder
                .castView(view, R.id.tv_sop_terms, "field 'mTvSop'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_credit_compensate_terms, "field 'mTvCreditCompensate'");
        // The two terms text views are bound as fields with no click handler in this binder, so
        // any click or link behaviour on them must come from the activity.
        target.mTvCreditCompensate = (TextView) finder.castView(
                view,
                R.id.tv_credit_compensate_terms, "field 'mTvCreditCompensate'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_cargo_protocol, "field 'mCargoProtocolLayout'");
        target.mCargoProtocolLayout = (LinearLayout) finder.castView(
                view,
                R.id.layout_cargo_protocol, "field 'mCargoProtocolLayout'");
        view = (View) finder.findRequiredView(source,
                R.id.cb_cargo_protocol, "field 'mCargoProtocolCb'");
        // Only the checkbox is bound as a field, so the activity reads the checked state through
        // it; the adjacent tv_cargo_protocol text gets just a click handler further down.
        target.mCargoProtocolCb = (CheckBox) finder
                .castView(
                        view,
                        R.id.cb_cargo_protocol,
                        "field 'mCargoProtocolCb'");
        // From here on, views are looked up only to attach handlers and none is stored on the
        // target. The description names just the method, and unbind has nothing to clear for these
        // ids.
        view = (View) finder.findRequiredView(source,
                R.id.tv_copy_task, "method 'copyTask'");
        // The doClick parameter shadows the outer local, so the handler gets the view that was
        // clicked, not whatever the local holds after later reassignments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.copyTask(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_warehouse, "method 'chooseWareHouse'");
        // Even with no field to fill, the lookup still throws if layout_warehouse is missing, so
        // every handler-only id is required as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseWareHouse(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_distribution_point_count,
                "method 'chooseDistributionPoint'");
        // Taps on the distribution point row go to chooseDistributionPoint; the count text bound
        // earlier is updated only through its field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseDistributionPoint(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_total_mileage,
                "method 'editTotalMileage'");
        // The mileage row and its iv_total_mileage icon are separate ids with separate handlers,
        // editTotalMileage and totalMileageHelp.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editTotalMileage(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.iv_total_mileage,
                "method 'totalMileageHelp'");
        // setOnClickListener also makes the icon clickable, so a tap on it is handled by
        // totalMileageHelp rather than by any enclosing view's listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.totalMileageHelp(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_delivery_date_start,
                "method 'chooseStartDeliveryDate'");
        // Start and end delivery dates use separate handlers, so each date row opens its own
        // selection independently.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseStartDeliveryDate(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_delivery_date_end,
                "method 'chooseEndDeliveryDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseEndDeliveryDate(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_arrive_time,
                "method 'chooseArriveTime'");
        // chooseArriveTime receives the arrive-time row; the arrive-time text view is reachable
        // through its field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseArriveTime(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_total_time,
                "method 'chooseTotalTime'");
        // Total time row and its help icon mirror the mileage pair: the row goes to
        // chooseTotalTime, and the icon below goes to totalTimeHelp.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseTotalTime(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.iv_total_time,
                "method 'totalTimeHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.totalTimeHelp(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_cargo_type,
                "method 'onCargoTypeClick'");
        // This handler sits on layout_cargo_type, while the field mCargoTypeTv was bound from
        // edit_cargo_type, so the clickable row and the displayed value are different views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCargoTypeClick(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_cargo_volume,
                "method 'editCargoVolume'");
        // Cargo volume, weight and piece rows each get their own edit handler; their value text
        // views were bound as fields earlier in bind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editCargoVolume(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_cargo_weight,
                "method 'editCargoWeight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editCargoWeight(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_cargo_piece,
                "method 'editCargoPiece'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editCargoPiece(view);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.tv_cargo_protocol,
                "method 'showCargoProtocol'");
        // Last binding in bind: the protocol text opens showCargoProtocol, while acceptance is
        // held by mCargoProtocolCb.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showCargoProtocol(view);
            }
        });
    }

    /**
     * Releases the target's view references so the activity stops holding the view tree through
     * these fields. It only writes fields and never looks up views, so it works even if the layout
     * is already gone.
     */
    @Override
    public void unbind(T target) {
        // Base fields are cleared first, matching bind, where the base ran first.
        super.unbind(target);

        // Every field assigned in bind is set back to null here, in the same order. A field added
        // to bind needs a matching line here, or its view stays referenced after unbind.
        target.mCopyLayout = null;
        target.mDriverTypeView = null;
        target.mDispatchTipsLayout = null;
        target.mScrollView = null;
        target.mWarehouseNameTv = null;
        target.mLineNameEdit = null;
        target.mDistributionPointCountTv = null;
        target.mNeedBackTb = null;
        target.mTotalMileageTv = null;
        target.mNeedPracticalLayout = null;
        target.mNeedPracticalTb = null;
        // Plain View divider fields are cleared the same way as the cast ones.
        target.mNeedPracticalDivider = null;
        target.mPracticalNoticeLayout = null;
        target.mWorkDateLayout = null;
        target.mWorkDateTv = null;
        target.mContractTaskLayout = null;
        target.mTaskCycleEdit = null;
        target.mDriverProbationTv = null;
        target.mTaskEndTimeTv = null;
        target.mTempTaskLayout = null;
        target.mDeliveryDateStartTv = null;
        target.mDeliveryDateEndTv = null;
        target.mSendTimeLayout = null;
        target.mSendTimeTv = null;
        target.mArriveTimeTv = null;
        target.mTotalTimeTv = null;
        target.mPlanTimeTv = null;
        target.mBidEndTimeLayout = null;
        target.mTvDriverOfferEndtime = null;
        target.mChooseDriverEndTimeLayout = null;
        target.mTvChooseDriverEndTime = null;
        target.mDispatchEndTimeLayout = null;
        target.mDispatchEndTimeTv = null;
        target.mQSendLayout = null;
        target.mQSendTb = null;
        target.mCarTypeLayout = null;
        target.mCarTypeTv = null;
        target.mCargoTypeTv = null;
        target.mCargoVolumeTv = null;
        target.mCargoWeightTv = null;
        target.mCargoPieceTv = null;
        target.mReceiptLayout = null;
        target.mNeedReceiptTb = null;
        target.mReceiptTypeLayout = null;
        target.mReceiptTypeTv = null;
        target.mRecipientLayout = null;
        target.mRecipientEdit = null;
        target.mContactInfoLayout = null;
        target.mContactInfoEdit = null;
        target.mRecipientAddressLayout = null;
        target.mRecipientAddressEdit = null;
        target.mExpressFeeLayout = null;
        target.mExpressFeeTv = null;
        target.mHasBonusLayout = null;
        target.mHasBonusTb = null;
        target.mBonusDPCLayout = null;
        target.mBonusDPCEdit = null;
        target.mBonusMoneyLayout = null;
        target.mBonusMoneyTv = null;
        target.mBonusMoneyEdit = null;
        target.mPriceRefrenceLayout = null;
        target.mPriceRefrenceLabelTv = null;
        target.mPriceRefrenceTv = null;
        target.mPriceRefrenceStateLayout = null;
        target.mPriceRefrenceStateEdit = null;
        target.mTempCtrlServiceLayout = null;
        target.mTempCtrlTv = null;
        target.mAppendDividerView = null;
        target.mRlExpDis = null;
        target.mTvExpDis = null;
        target.mRlTaskCitys = null;
        target.mTvTaskCitys = null;
        target.mRlHandlingInstructions = null;
        target.mHandlingInstructions = null;
        target.mRlWorkQ = null;
        target.mTvWorkQ = null;
        target.mDispatchInfoLayout = null;
        target.mDivierPriceView = null;
        target.mBasicPriceLayout = null;
        target.mActualPriceLayout = null;
        target.mVisibleRangeTv = null;
        target.mBasicPriceEdit = null;
        target.mActualPriceLabelTv = null;
        target.mActualPriceTv = null;
        target.mInsuranceDividerView = null;
        target.mValueInsuredLayout = null;
        target.mInsuredHaveTv = null;
        target.mTvSop = null;
        target.mTvCreditCompensate = null;
        target.mCargoProtocolLayout = null;
        // After this line the target holds no references set by this binder, and any use of these
        // fields before the next bind throws NullPointerException.
        target.mCargoProtocolCb = null;
    }
}
