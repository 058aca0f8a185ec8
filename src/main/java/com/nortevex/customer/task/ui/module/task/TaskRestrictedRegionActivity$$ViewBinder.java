/*
 * Wires the restricted-region screen's list view into the activity's field after the parent binds
 * the title bar views, and clears that field again on unbind.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class TaskRestrictedRegionActivity$$ViewBinder<T extends TaskRestrictedRegionActivity>
        extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    // The parent unbind runs first, mirroring bind, so the title views are released along with the
    // list.
    super.unbind(target);
    target.mListView = null;
  }
}
