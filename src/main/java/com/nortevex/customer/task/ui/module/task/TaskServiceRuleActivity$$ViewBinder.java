/*
 * Binds the pull-to-refresh list of the service-rule screen after the parent binder's views.
 * Unbind runs the parent cleanup and then clears the field.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class TaskServiceRuleActivity$$ViewBinder<T extends TaskServiceRuleActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field in the error that ButterKnife raises when the
    // required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.ptrlv_service_rule, "field 'mPtrlvServiceRule'");
    target.mPtrlvServiceRule = finder.castView(view, R.id.ptrlv_service_rule, "field 'mPtrlvServiceRule'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulled so the activity keeps no view reference once it is unbound.
    target.mPtrlvServiceRule = null;
  }
}
