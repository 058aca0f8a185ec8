/*
 * Ties the pull-to-refresh list of TaskListActivity to the view found by id in the source, and
 * clears the field on unbind.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TaskListActivity$$ViewBinder<T extends TaskListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with the quoted description when no view has that id, and the cast then
    // gives the field its declared type.
    view = finder.findRequiredView(source, 2131558748, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, 2131558748, "field 'mPullToRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
  }
}
