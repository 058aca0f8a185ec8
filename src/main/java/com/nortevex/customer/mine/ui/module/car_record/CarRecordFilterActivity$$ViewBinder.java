/*
 * Connects CarRecordFilterActivity's layout views to its fields and click handlers, and does the
 * work that ButterKnife.bind(this) hands off for that activity. bind looks up each id in source,
 * casts the view to the field's declared type and stores it on target. Six event-type radio
 * buttons and four driver-type radio buttons also get listeners that call onClickEventType or
 * onClickDriverType. unbind nulls the twenty fields that bind set, so it belongs after bind, and
 * it leaves the click listeners on the views.
 */
package com.nortevex.customer.mine.ui.module.car_record;

import android.view.View;

import com.nortevex.customer.R;

public class CarRecordFilterActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.car_record.CarRecordFilterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup goes through findRequiredView, which throws with the quoted description if
	 * source lacks the id. A layout missing any of these ids therefore fails here instead of
	 * leaving a null field. castView fails the same way when the view is not of the field's type.
	 */
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
		target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
		// Each view is looked up and then cast under the same id. The quoted text only serves to
		// name the field or method in the error.
		view = finder.findRequiredView(source, R.id.sp_carrecord_select_type, "field 'mSpinnerType'");
		target.mSpinnerType = finder.castView(view, R.id.sp_carrecord_select_type, "field 'mSpinnerType'");
		view = finder.findRequiredView(source, R.id.tv_carrecord_select_type, "field 'mTvType'");
		target.mTvType = finder.castView(view, R.id.tv_carrecord_select_type, "field 'mTvType'");
		view = finder.findRequiredView(source, R.id.auto_tv_carrecord_select, "field 'mAutoTvCarrecordSelect'");
		target.mAutoTvCarrecordSelect = finder.castView(view, R.id.auto_tv_carrecord_select, "field 'mAutoTvCarrecordSelect'");
		view = finder.findRequiredView(source, R.id.iv_carrecord_select_clear, "field 'mIvClear'");
		target.mIvClear = finder.castView(view, R.id.iv_carrecord_select_clear, "field 'mIvClear'");
		view = finder.findRequiredView(source, R.id.layout_driver_type, "field 'mDriverTypeLayout'");
		target.mDriverTypeLayout = finder.castView(view, R.id.layout_driver_type, "field 'mDriverTypeLayout'");
		view = finder.findRequiredView(source, R.id.rg_is_addition, "field 'mRgAddition'");
		target.mRgAddition = finder.castView(view, R.id.rg_is_addition, "field 'mRgAddition'");
		view = finder.findRequiredView(source, R.id.rg_rescue, "field 'mRescueRg'");
		target.mRescueRg = finder.castView(view, R.id.rg_rescue, "field 'mRescueRg'");
		view = finder.findRequiredView(source, R.id.rl_event_type, "field 'mRlEventType'");
		target.mRlEventType = finder.castView(view, R.id.rl_event_type, "field 'mRlEventType'");
		// Event-type buttons are stored and also given a listener. The description names both the
		// field and the method, so a missing view reports both.
		view = finder.findRequiredView(source, R.id.rb_type_all, "field 'mRbTypeAll' and method 'onClickEventType'");
		target.mRbTypeAll = finder.castView(view, R.id.rb_type_all, "field 'mRbTypeAll'");
		// DebouncingOnClickListener drops a click that arrives right after another, so a quick
		// double tap calls the handler once. The anonymous class captures the final target, so
		// clicks call back into the activity instance passed to bind.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				// All six event-type buttons share this handler, which tells them apart by the
				// clicked view's tag, not its id.
				target.onClickEventType(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rb_type_checkin, "field 'mRbTypeCheckin' and method 'onClickEventType'");
		target.mRbTypeCheckin = finder.castView(view, R.id.rb_type_checkin, "field 'mRbTypeCheckin'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClickEventType(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rb_type_leave_warehouse, "field 'mRbTypeLeaveWarehouse' and method 'onClickEventType'");
		target.mRbTypeLeaveWarehouse = finder.castView(view, R.id.rb_type_leave_warehouse, "field 'mRbTypeLeaveWarehouse'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClickEventType(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rb_type_complete, "field 'mRbTypeComplete' and method 'onClickEventType'");
		target.mRbTypeComplete = finder.castView(view, R.id.rb_type_complete, "field 'mRbTypeComplete'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClickEventType(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rb_type_absent, "field 'mRbTypeAbsent' and method 'onClickEventType'");
		target.mRbTypeAbsent = finder.castView(view, R.id.rb_type_absent, "field 'mRbTypeAbsent'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClickEventType(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rb_type_leave, "field 'mRbTypeLeave' and method 'onClickEventType'");
		target.mRbTypeLeave = finder.castView(view, R.id.rb_type_leave, "field 'mRbTypeLeave'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClickEventType(p0);
			}
		});
		// The two date views are bound only as fields. The activity itself wires their clicks in
		// initEvent to open a date picker.
		view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mCompleteStartDateTv'");
		target.mCompleteStartDateTv = finder.castView(view, R.id.tv_start_time, "field 'mCompleteStartDateTv'");
		view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mCompleteEndDateTv'");
		target.mCompleteEndDateTv = finder.castView(view, R.id.tv_end_time, "field 'mCompleteEndDateTv'");
		// Confirm and reset are likewise fields only, and the activity registers itself as their
		// click listener.
		view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
		target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
		view = finder.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset'");
		target.mBtnReset = finder.castView(view, R.id.btn_reset, "field 'mBtnReset'");
		view = finder.findRequiredView(source, R.id.fl_head, "field 'mFlHead'");
		target.mFlHead = finder.castView(view, R.id.fl_head, "field 'mFlHead'");
		// The four driver-type buttons get no field. The activity reaches them only through this
		// listener and as children of mDriverTypeLayout.
		view = finder.findRequiredView(source, R.id.rb_driver_all, "method 'onClickDriverType'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClickDriverType(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rb_driver_main, "method 'onClickDriverType'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClickDriverType(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rb_driver_temp, "method 'onClickDriverType'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClickDriverType(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rb_driver_contract, "method 'onClickDriverType'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onClickDriverType(p0);
			}
		});
	}

	/**
	 * Only the field references are cleared. The debounced listeners stay on the views and still
	 * reach target through their captured reference.
	 */
	@Override public void unbind(T target) {
		target.mIvBack = null;
		target.mSpinnerType = null;
		target.mTvType = null;
		target.mAutoTvCarrecordSelect = null;
		target.mIvClear = null;
		target.mDriverTypeLayout = null;
		target.mRgAddition = null;
		target.mRescueRg = null;
		target.mRlEventType = null;
		target.mRbTypeAll = null;
		target.mRbTypeCheckin = null;
		target.mRbTypeLeaveWarehouse = null;
		target.mRbTypeComplete = null;
		target.mRbTypeAbsent = null;
		target.mRbTypeLeave = null;
		target.mCompleteStartDateTv = null;
		target.mCompleteEndDateTv = null;
		target.mBtnConfirm = null;
		target.mBtnReset = null;
		target.mFlHead = null;
	}
}
