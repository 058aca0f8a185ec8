/*
 * Binds the six view fields of FireDriverActivity after the base title binder has run, and routes
 * clicks on the date text to chooseDate(). Each view is fetched with findRequiredView, so a layout
 * missing any of these ids makes bind fail immediately, with the quoted field name, instead of
 * leaving a null field. unbind clears the same six fields. The field set matches the termination
 * binder plus the warning and date label views.
 */
package com.nortevex.customer.driver.ui.module;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class FireDriverActivity$$ViewBinder<T extends FireDriverActivity>
    extends BaseTitleActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Only the date view is kept in this local, because it needs a listener as well as a field
    // assignment.
    View view;
    target.mWarningTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_warning, 
        "field 'mWarningTv'"), R.id.tv_warning, "field 'mWarningTv'");
    target.mSetTimeDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_driver_desc, 
        "field 'mSetTimeDesc'"), R.id.tv_time_driver_desc, "field 'mSetTimeDesc'");
    view = finder.findRequiredView(source, R.id.tv_time_driver, 
        "field 'mSetTime' and method 'chooseDate'");
    target.mSetTime = finder.castView(view, R.id.tv_time_driver, "field 'mSetTime'");
    // Debouncing drops a repeat tap that arrives before the first is handled, so the date dialog
    // is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDate();
      }
    });
    target.mSecondTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_second, 
        "field 'mSecondTitle'"), R.id.tv_title_second, "field 'mSecondTitle'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_listview, 
        "field 'mListView'"), R.id.lv_listview, "field 'mListView'");
    target.mReason = finder.castView((View) finder.findRequiredView(source, R.id.et_reason, 
        "field 'mReason'"), R.id.et_reason, "field 'mReason'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Cleared after super.unbind so the activity holds no references to the destroyed views.
    target.mWarningTv = null;
    target.mSetTimeDesc = null;
    target.mSetTime = null;
    target.mSecondTitle = null;
    target.mListView = null;
    target.mReason = null;
  }
}
