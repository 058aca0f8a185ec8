/*
 * Puts the pull-to-refresh list view into mPTRListView after the base title binding, and clears it
 * on unbind after the base unbind.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class TaskCarSelectActivity$$ViewBinder<T extends TaskCarSelectActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pulltolistview, "field 'mPTRListView'");
    // findRequiredView makes a layout without this id fail at bind time instead of leaving the
    // field null.
    target.mPTRListView = finder.castView(view, R.id.pulltolistview, "field 'mPTRListView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mPTRListView = null;
  }
}
