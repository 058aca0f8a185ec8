/*
 * Binds the fragment's summary text and pull-to-refresh list. Each id is looked up in the inflated
 * view as a required view, cast to the field's type and stored, and unbind nulls both fields.
 */
package com.nortevex.customer.mine.ui.module.bill;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class BillDetailTransactionFragment$$ViewBinder<T extends BillDetailTransactionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The quoted field name describes which field a failed lookup was for.
    view = finder.findRequiredView(source, R.id.tv_bill_detail_fragment_summary, "field 'mTvSummary'");
    target.mTvSummary = finder.castView(view, R.id.tv_bill_detail_fragment_summary, "field 'mTvSummary'");
    view = finder.findRequiredView(source, R.id.lv_bill_detail_fragment_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_bill_detail_fragment_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mTvSummary = null;
    target.mListView = null;
  }
}
