/*
 * Looks up five required views in the given source by id and casts each into the matching field of
 * a TaskAllMileageAndCount, and unbind clears the same five fields. bind has to run before the
 * activity reads those fields. The text passed with each lookup names the field if a required view
 * is missing.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TaskAllMileageAndCount$$ViewBinder<T extends TaskAllMileageAndCount> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558778, "field 'mShowMin'");
    target.mShowMin = finder.castView(view, 2131558778, "field 'mShowMin'");
    view = finder.findRequiredView(source, 2131558780, "field 'mShowMax'");
    target.mShowMax = finder.castView(view, 2131558780, "field 'mShowMax'");
    view = finder.findRequiredView(source, 2131558779, "field 'mEtMin'");
    target.mEtMin = finder.castView(view, 2131558779, "field 'mEtMin'");
    view = finder.findRequiredView(source, 2131558781, "field 'mEtMax'");
    target.mEtMax = finder.castView(view, 2131558781, "field 'mEtMax'");
    view = finder.findRequiredView(source, 2131558782, "field 'mTvNotification'");
    target.mTvNotification = finder.castView(view, 2131558782, "field 'mTvNotification'");
  }

  /**
   * Nulls exactly the fields set in bind, so the target stops holding its views.
   */
  @Override public void unbind(T target) {
    target.mShowMin = null;
    target.mShowMax = null;
    target.mEtMin = null;
    target.mEtMax = null;
    target.mTvNotification = null;
  }
}
