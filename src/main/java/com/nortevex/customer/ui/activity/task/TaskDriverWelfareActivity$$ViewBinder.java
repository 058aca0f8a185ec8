/*
 * ButterKnife binder for TaskDriverWelfareActivity: bind finds the required container view by ID
 * and casts it into mlLContainer, and unbind clears that reference.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife;

public class TaskDriverWelfareActivity$$ViewBinder<T extends TaskDriverWelfareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558750, "field 'mlLContainer'");
    target.mlLContainer = finder.castView(view, 2131558750, "field 'mlLContainer'");
  }

  @Override public void unbind(T target) {
    target.mlLContainer = null;
  }
}
