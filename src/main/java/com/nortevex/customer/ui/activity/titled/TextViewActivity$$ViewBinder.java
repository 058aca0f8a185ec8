/*
 * Binds the tv_show text view into the target TextViewActivity's mTvShow and clears it on unbind;
 * a missing or wrongly typed view fails the bind with the quoted field description.
 */
package com.nortevex.customer.ui.activity.titled;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.R;

public class TextViewActivity$$ViewBinder<T extends TextViewActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'mTvShow'");
    target.mTvShow = finder.castView(view, R.id.tv_show, "field 'mTvShow'");
  }

  @Override
  public void unbind(T target) {
    target.mTvShow = null;
  }
}
