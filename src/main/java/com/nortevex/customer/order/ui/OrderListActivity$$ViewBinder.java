/*
 * Binds OrderListActivity's tab strip and pull-to-refresh list from the layout into its fields,
 * and clears them again on unbind. The base title activity binder runs first in both directions so
 * that it can handle its own views.
 */
package com.nortevex.customer.order.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorlalor.animtabview.AnimTabScrollView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, and castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tab_order_list, "field 'mTabView'");
    target.mTabView = finder.castView(view, R.id.tab_order_list, "field 'mTabView'");
    view = finder.findRequiredView(source, R.id.list_order_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_order_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing both fields after the base unbind means the activity holds no views from the old
    // layout once it is unbound.
    target.mTabView = null;
    target.mListView = null;
  }
}
