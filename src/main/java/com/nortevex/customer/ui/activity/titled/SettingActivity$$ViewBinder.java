/*
 * Sets up the settings screen. It binds the about, cache-size, feedback and exit views into the
 * activity and attaches click listeners for about, feedback, exit and clear-cache, each built from
 * this binder and the target. ll_clearCache gets a listener but no field, so unbind nulls only the
 * four bound fields and leaves all listeners in place.
 */
package com.nortevex.customer.ui.activity.titled;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_aboutYn, "field 'mLlAboutYn' and method 'aboutYnClick'");
    target.mLlAboutYn = finder.castView(view, R.id.ll_aboutYn, "field 'mLlAboutYn'");
    view.setOnClickListener(new AboutYnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
    target.mTvCache = finder.castView(view, R.id.tv_cache, "field 'mTvCache'");
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'feedbackClick'");
    target.mLlFeedback = finder.castView(view, R.id.ll_feedback, "field 'mLlFeedback'");
    view.setOnClickListener(new SettingFeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_exit, "field 'mLlExit' and method 'exitClick'");
    target.mLlExit = finder.castView(view, R.id.ll_exit, "field 'mLlExit'");
    view.setOnClickListener(new ExitClickListener(this, target));
    // The description names only the method, because no field holds this view; a missing
    // ll_clearCache still fails the bind.
    view = finder.findRequiredView(source, R.id.ll_clearCache, "method 'cacheClick'");
    view.setOnClickListener(new CacheClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mLlAboutYn = null;
    target.mTvCache = null;
    target.mLlFeedback = null;
    target.mLlExit = null;
  }
}
