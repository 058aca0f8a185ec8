/*
 * Binds the list view of DistributionPointListActivity after the parent binder has bound the
 * title-bar views, and nulls it on unbind once the parent's fields are cleared.
 */
package com.nortevex.customer.task.ui.module.task;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class DistributionPointListActivity$$ViewBinder<T extends com.nortevex.customer.task.ui.module.task.DistributionPointListActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.mListView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListView = null;
  }
}
