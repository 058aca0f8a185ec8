/*
 * Links TaskAbandonActivity's three reason check boxes, free-text field and submit button to their
 * views, and sends submit clicks to btnClick. All five lookups are required, so the layout must
 * contain every id. unbind only clears the five field references; the click listener stays on the
 * button.
 */
package com.nortevex.customer.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class TaskAbandonActivity$$ViewBinder<T extends TaskAbandonActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_ad_type_100, "field 'mCbAdType100'");
    target.mCbAdType100 = finder.castView(view, R.id.cb_ad_type_100, "field 'mCbAdType100'");
    view = finder.findRequiredView(source, R.id.cb_ad_type_200, "field 'mCbAdType200'");
    target.mCbAdType200 = finder.castView(view, R.id.cb_ad_type_200, "field 'mCbAdType200'");
    view = finder.findRequiredView(source, R.id.cb_ad_type_500, "field 'mCbAdType500'");
    target.mCbAdType500 = finder.castView(view, R.id.cb_ad_type_500, "field 'mCbAdType500'");
    view = finder.findRequiredView(source, R.id.et_other_reason, "field 'mEtOtherReason'");
    target.mEtOtherReason = finder.castView(view, R.id.et_other_reason, "field 'mEtOtherReason'");
    // Only the submit button gets a click handler; the check boxes are read by state when submit
    // is pressed, not through listeners.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'btnClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    // DebouncingOnClickListener ignores a second tap that arrives while the first is still being
    // handled, so one press opens one confirm dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mCbAdType100 = null;
    target.mCbAdType200 = null;
    target.mCbAdType500 = null;
    target.mEtOtherReason = null;
    target.mBtnSubmit = null;
  }
}
