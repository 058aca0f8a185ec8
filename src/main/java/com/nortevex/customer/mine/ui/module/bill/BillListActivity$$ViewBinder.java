/*
 * Connects BillListActivity's two view fields to their layout views by id after the base binder
 * runs, and clears them again on unbind so the activity no longer holds the views.
 */
package com.nortevex.customer.mine.ui.module.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class BillListActivity$$ViewBinder<T extends BillListActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so a layout
    // without the head view stops binding here.
    view = (View) finder.findRequiredView(source, R.id.tv_bill_head, "field 'mTvHead'");
    target.mTvHead = (TextView) finder.castView(view, R.id.tv_bill_head, "field 'mTvHead'");
    view = (View) finder.findRequiredView(source, R.id.lv_bill_list, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.lv_bill_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvHead = null;
    target.mListView = null;
  }
}
