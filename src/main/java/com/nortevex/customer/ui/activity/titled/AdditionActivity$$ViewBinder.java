/*
 * Binds the seven view fields of an AdditionActivity by numeric id and attaches click listeners to
 * two of them, the times text and the submit button. Each lookup throws through the finder if its
 * id is missing, and the quoted description goes into that error. unbind nulls the fields but not
 * the listeners.
 */
package com.nortevex.customer.ui.activity.titled;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class AdditionActivity$$ViewBinder<T extends AdditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558489, "field 'mTvAdditionDate'");
    target.mTvAdditionDate = finder.castView(view, 2131558489, "field 'mTvAdditionDate'");
    view = finder.findRequiredView(source, 2131558488, "field 'mTvMaxAdditionInfo'");
    target.mTvMaxAdditionInfo = finder.castView(view, 2131558488, "field 'mTvMaxAdditionInfo'");
    view = finder.findRequiredView(source, 2131558490, "field 'mTvDriverName'");
    target.mTvDriverName = finder.castView(view, 2131558490, "field 'mTvDriverName'");
    // The view is first cast and stored for the field, then given the listener named alongside the
    // handler in the description.
    view = finder.findRequiredView(source, 2131558491, "field 'mTvAdditionTimes' and method 'timesClick'");
    target.mTvAdditionTimes = finder.castView(view, 2131558491, "field 'mTvAdditionTimes'");
    view.setOnClickListener(new TimesClickListener(this,target));
    view = finder.findRequiredView(source, 2131558492, "field 'mTvAdditionPrice'");
    target.mTvAdditionPrice = finder.castView(view, 2131558492, "field 'mTvAdditionPrice'");
    view = finder.findRequiredView(source, 2131558493, "field 'mEtReason'");
    target.mEtReason = finder.castView(view, 2131558493, "field 'mEtReason'");
    // The submit button is the last view bound, so every field is set before either listener can
    // be triggered from this method.
    view = finder.findRequiredView(source, 2131558494, "field 'mBtnSubmit' and method 'submitClick'");
    target.mBtnSubmit = finder.castView(view, 2131558494, "field 'mBtnSubmit'");
    view.setOnClickListener(new BackToggleListener(this,target));
  }

  @Override public void unbind(T target) {
    target.mTvAdditionDate = null;
    target.mTvMaxAdditionInfo = null;
    target.mTvDriverName = null;
    target.mTvAdditionTimes = null;
    target.mTvAdditionPrice = null;
    target.mEtReason = null;
    target.mBtnSubmit = null;
  }
}
