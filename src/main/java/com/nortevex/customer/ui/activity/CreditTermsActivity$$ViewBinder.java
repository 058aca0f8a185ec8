/*
 * Finds the required view with the same numeric id that CreditTermsActivity's @Bind uses and
 * stores it in mTvCreditTerms; unbind clears that field.
 */
package com.nortevex.customer.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CreditTermsActivity$$ViewBinder<T extends CreditTermsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558783, "field 'mTvCreditTerms'");
    target.mTvCreditTerms = finder.castView(view, 2131558783, "field 'mTvCreditTerms'");
  }

  @Override
  public void unbind(T target) {
    target.mTvCreditTerms = null;
  }
}
