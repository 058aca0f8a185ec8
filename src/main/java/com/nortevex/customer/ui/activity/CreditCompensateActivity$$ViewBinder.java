/*
 * Finds the two term views of CreditCompensateActivity by numeric id, stores them in its fields
 * and routes their clicks to its handlers; unbind clears both fields.
 */
package com.nortevex.customer.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CreditCompensateActivity$$ViewBinder<T extends CreditCompensateActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method in the error raised when the view is missing from
    // the layout.
    view = finder.findRequiredView(source, 2131558690, "field 'mTvCreditTerms' and method 'onCreditTerms'");
    target.mTvCreditTerms = finder.castView(view, 2131558690, "field 'mTvCreditTerms'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts the terms
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditTerms();
      }
    });
    view = finder.findRequiredView(source, 2131558691, "field 'mTvCompensateTerms' and method 'onCompensateTerms'");
    target.mTvCompensateTerms = finder.castView(view, 2131558691, "field 'mTvCompensateTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompensateTerms();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay on the views.
    target.mTvCreditTerms = null;
    target.mTvCompensateTerms = null;
  }
}
