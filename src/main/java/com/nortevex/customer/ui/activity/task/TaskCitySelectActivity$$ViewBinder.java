/*
 * ButterKnife binder for TaskCitySelectActivity: bind looks up the required view by its ID and
 * casts it into mListView, and unbind sets that field back to null.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife;

public class TaskCitySelectActivity$$ViewBinder<T extends TaskCitySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559100, "field 'mListView'");
    target.mListView = finder.castView(view, 2131559100, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
