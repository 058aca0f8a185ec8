/*
 * Binds mListView of CreateTaskWarehouseListActivity by finding the required view for the given
 * numeric id and casting it to the field's type; unbind sets the field back to null.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CreateTaskWarehouseListActivity$$ViewBinder<T extends CreateTaskWarehouseListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558748, "field 'mListView'");
    target.mListView = finder.castView(view, 2131558748, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
