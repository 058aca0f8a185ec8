/*
 * Finds the required view for the given numeric id, casts it and stores it in
 * DriverResumeListActivity.mListView; unbind sets that field back to null.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DriverResumeListActivity$$ViewBinder<T extends DriverResumeListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559100, "field 'mListView'");
    target.mListView = finder.castView(view, 2131559100, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
