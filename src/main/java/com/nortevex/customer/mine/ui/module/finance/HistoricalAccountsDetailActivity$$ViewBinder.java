/*
 * Connects the six detail rows of HistoricalAccountsDetailActivity to their views. bind first lets
 * the base class bind its own fields, then looks up each row by id, casts it and stores it in the
 * matching rlItem field. unbind does the same in reverse and clears all six fields.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class HistoricalAccountsDetailActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.finance.HistoricalAccountsDetailActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base class fields are bound before the rows, so a subclass binding always finds the parent's
    // views already set.
    super.bind(finder, target, source);

    View view;
    // Each lookup is required: if an id is missing from the inflated layout the bind fails, and
    // this description string names the field in the error.
    view = finder.findRequiredView(source, R.id.include_account_detail_item_1, "field 'rlItem1'");
    target.rlItem1 = finder.castView(view, R.id.include_account_detail_item_1, "field 'rlItem1'");
    view = finder.findRequiredView(source, R.id.include_account_detail_item_2, "field 'rlItem2'");
    target.rlItem2 = finder.castView(view, R.id.include_account_detail_item_2, "field 'rlItem2'");
    view = finder.findRequiredView(source, R.id.include_account_detail_item_3, "field 'rlItem3'");
    target.rlItem3 = finder.castView(view, R.id.include_account_detail_item_3, "field 'rlItem3'");
    view = finder.findRequiredView(source, R.id.include_account_detail_item_4, "field 'rlItem4'");
    target.rlItem4 = finder.castView(view, R.id.include_account_detail_item_4, "field 'rlItem4'");
    view = finder.findRequiredView(source, R.id.include_account_detail_item_5, "field 'rlItem5'");
    target.rlItem5 = finder.castView(view, R.id.include_account_detail_item_5, "field 'rlItem5'");
    view = finder.findRequiredView(source, R.id.include_account_detail_item_6, "field 'rlItem6'");
    target.rlItem6 = finder.castView(view, R.id.include_account_detail_item_6, "field 'rlItem6'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the references to the views, so a finished activity does not keep
    // its view tree alive through these fields.
    target.rlItem1 = null;
    target.rlItem2 = null;
    target.rlItem3 = null;
    target.rlItem4 = null;
    target.rlItem5 = null;
    target.rlItem6 = null;
  }
}
