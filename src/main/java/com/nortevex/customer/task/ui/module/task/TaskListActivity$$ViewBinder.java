/*
 * Binds TaskListActivity's search view and pull-to-refresh list to their layout ids after the base
 * title views, and nulls both references on unbind.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.SearchView;

public class TaskListActivity$$ViewBinder<T extends TaskListActivity> extends BaseTitleActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if either id is missing, so both views are
   * mandatory in the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mSearchView = finder.castView(finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'"), R.id.search_view, "field 'mSearchView'");
    target.mPullToRefreshListView = finder.castView(finder.findRequiredView(source, R.id.pulltolistview, "field 'mPullToRefreshListView'"), R.id.pulltolistview, "field 'mPullToRefreshListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mSearchView = null;
    target.mPullToRefreshListView = null;
  }
}
