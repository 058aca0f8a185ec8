/*
 * Connects the start and end date fields of HistoricalAccountsSelectActivity. After the base class
 * binds, each field's view is stored in its TextView field and given a click listener that calls
 * chooseStartDate or chooseEndDate with the clicked view. unbind clears both fields.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class HistoricalAccountsSelectActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.finance.HistoricalAccountsSelectActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_history_account_starttime, "field 'mStartDateTv' and method 'chooseStartDate'");
    target.mStartDateTv = finder.castView(view, R.id.tv_history_account_starttime, "field 'mStartDateTv'");
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chooseStartDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_history_account_endtime, "field 'mEndDateTv' and method 'chooseEndDate'");
    target.mEndDateTv = finder.castView(view, R.id.tv_history_account_endtime, "field 'mEndDateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chooseEndDate(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listeners stay on the views.
    target.mStartDateTv = null;
    target.mEndDateTv = null;
  }
}
