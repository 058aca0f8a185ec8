/*
 * Binds the one required pull-to-refresh list view from the source into the activity's
 * mPullToRefreshListView and nulls it on unbind; bind has to run before the activity touches the
 * list.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TaskCarSelectActivity$$ViewBinder<T extends TaskCarSelectActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558748, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, 2131558748, "field 'mPullToRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
  }
}
