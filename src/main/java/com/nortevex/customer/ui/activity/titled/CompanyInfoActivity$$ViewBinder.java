/*
 * Binds the ll_main container from the source into the target activity's mLlMain field, and clears
 * that field on unbind so the activity no longer holds the view.
 */
package com.nortevex.customer.ui.activity.titled;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.R;

public class CompanyInfoActivity$$ViewBinder<T extends CompanyInfoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_main, "field 'mLlMain'");
    target.mLlMain = finder.castView(view, R.id.ll_main, "field 'mLlMain'");
  }

  @Override
  public void unbind(T target) {
    target.mLlMain = null;
  }
}
