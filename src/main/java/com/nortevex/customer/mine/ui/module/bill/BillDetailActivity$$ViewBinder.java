/*
 * Binds the detail activity's six views. After the base title binder runs, each id is looked up in
 * the source as a required view, cast to the target field's type and stored, and unbind clears
 * those same fields. The quoted field name goes with each lookup so that a failure can name the
 * field it was meant for.
 */
package com.nortevex.customer.mine.ui.module.bill;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base title binder runs first, so its views are set before this class adds its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_bill_detail_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_bill_detail_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_bill_detail_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_bill_detail_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_update_time, "field 'mTvUpdateTime'");
    target.mTvUpdateTime = finder.castView(view, R.id.tv_bill_detail_update_time, "field 'mTvUpdateTime'");
    view = finder.findRequiredView(source, R.id.tab_bill_detail, "field 'mTabView'");
    target.mTabView = finder.castView(view, R.id.tab_bill_detail, "field 'mTabView'");
    view = finder.findRequiredView(source, R.id.layout_bill_detail_waiting, "field 'mLayoutWaiting'");
    target.mLayoutWaiting = finder.castView(view, R.id.layout_bill_detail_waiting, "field 'mLayoutWaiting'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the six fields set in bind are nulled here; the base binder's unbind, called above,
    // handles its own fields.
    target.mTvCode = null;
    target.mTvDate = null;
    target.mTvPrice = null;
    target.mTvUpdateTime = null;
    target.mTabView = null;
    target.mLayoutWaiting = null;
  }
}
