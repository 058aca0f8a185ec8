/*
 * Puts the abandon screen's three reason checkboxes, its free-text field and its submit button
 * into the activity's fields. It also wires submit to the activity's btnClick. unbind clears the
 * same fields.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class TaskAbandonActivity$$ViewBinder<T extends TaskAbandonActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the title-bar views are bound before this screen's own views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.cb_ad_type_100, "field 'mCbAdType100'");
    target.mCbAdType100 = finder.castView(view, R.id.cb_ad_type_100, "field 'mCbAdType100'");
    view = finder.findRequiredView(source, R.id.cb_ad_type_200, "field 'mCbAdType200'");
    target.mCbAdType200 = finder.castView(view, R.id.cb_ad_type_200, "field 'mCbAdType200'");
    view = finder.findRequiredView(source, R.id.cb_ad_type_500, "field 'mCbAdType500'");
    target.mCbAdType500 = finder.castView(view, R.id.cb_ad_type_500, "field 'mCbAdType500'");
    view = finder.findRequiredView(source, R.id.et_other_reason, "field 'mEtOtherReason'");
    target.mEtOtherReason = finder.castView(view, R.id.et_other_reason, "field 'mEtOtherReason'");
    // The button view is looked up once and used twice: cast into mBtnSubmit, then given the click
    // listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'btnClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    // ButterKnife's debouncing listener drops a second tap that arrives before the first is
    // handled, so a quick double tap calls btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling each bound field after the base unbind leaves the activity holding no view
    // references.
    target.mCbAdType100 = null;
    target.mCbAdType200 = null;
    target.mCbAdType500 = null;
    target.mEtOtherReason = null;
    target.mBtnSubmit = null;
  }
}
