/*
 * Connects BillingDetailsActivity's header text views and pull-to-refresh list to their layout
 * ids, and clears them on unbind. Both bind and unbind call the base class first, so the title bar
 * views are handled before this class's fields.
 */
package com.nortevex.customer.workbench.ui.report;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class BillingDetailsActivity$$ViewBinder<T extends BillingDetailsActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming the field, when the id is absent from the inflated layout,
    // so the layout must contain all six ids. castView then converts each view to its field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tv_billing_detail_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_billing_detail_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_billing_detail_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_billing_detail_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_billing_detail_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_billing_detail_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_billing_detail_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_billing_detail_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_billing_detail_cast, "field 'mTvCast'");
    target.mTvCast = finder.castView(view, R.id.tv_billing_detail_cast, "field 'mTvCast'");
    view = finder.findRequiredView(source, R.id.lv_billing_detail, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_billing_detail, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the view references once the target is unbound, so the activity
    // must not touch them afterwards.
    target.mTvDate = null;
    target.mTvType = null;
    target.mTvCount = null;
    target.mTvPrice = null;
    target.mTvCast = null;
    target.mListView = null;
  }
}
