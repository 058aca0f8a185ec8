/*
 * Connects AllDisapproveActivity's view fields to the views of its layout, wires the submit button
 * to btnClick, and clears those fields again on unbind. bind first runs the parent binder so the
 * title-bar fields are set. It then looks up each of the seven reason check boxes and the
 * other-reason text box by id. Last, it attaches a click listener to the submit button. unbind
 * also defers to the parent before nulling the same nine fields.
 */
package com.nortevex.customer.task.ui.module.bid;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class AllDisapproveActivity$$ViewBinder<T extends com.nortevex.customer.task.ui.module.bid.AllDisapproveActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // findRequiredView fails when the id is absent from source and quotes the field name in its
    // message, so each of these views must exist in the layout.
    target.mCbReason100 = finder.castView(finder.findRequiredView(source, R.id.cb_reason_100, "field 'mCbReason100'"), R.id.cb_reason_100, "field 'mCbReason100'");
    target.mCbReason200 = finder.castView(finder.findRequiredView(source, R.id.cb_reason_200, "field 'mCbReason200'"), R.id.cb_reason_200, "field 'mCbReason200'");
    target.mCbReason300 = finder.castView(finder.findRequiredView(source, R.id.cb_reason_300, "field 'mCbReason300'"), R.id.cb_reason_300, "field 'mCbReason300'");
    target.mCbReason500 = finder.castView(finder.findRequiredView(source, R.id.cb_reason_500, "field 'mCbReason500'"), R.id.cb_reason_500, "field 'mCbReason500'");
    target.mCbReason600 = finder.castView(finder.findRequiredView(source, R.id.cb_reason_600, "field 'mCbReason600'"), R.id.cb_reason_600, "field 'mCbReason600'");
    target.mCbReason700 = finder.castView(finder.findRequiredView(source, R.id.cb_reason_700, "field 'mCbReason700'"), R.id.cb_reason_700, "field 'mCbReason700'");
    target.mCbReason800 = finder.castView(finder.findRequiredView(source, R.id.cb_reason_800, "field 'mCbReason800'"), R.id.cb_reason_800, "field 'mCbReason800'");
    target.mEtOtherReason = finder.castView(finder.findRequiredView(source, R.id.et_other_reason, "field 'mEtOtherReason'"), R.id.et_other_reason, "field 'mEtOtherReason'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'btnClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    // DebouncingOnClickListener filters repeated clicks that come in quick succession, so a burst
    // of taps on submit does not call btnClick once per tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btnClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mCbReason100 = null;
    target.mCbReason200 = null;
    target.mCbReason300 = null;
    target.mCbReason500 = null;
    target.mCbReason600 = null;
    target.mCbReason700 = null;
    target.mCbReason800 = null;
    target.mEtOtherReason = null;
    target.mBtnSubmit = null;
  }
}
