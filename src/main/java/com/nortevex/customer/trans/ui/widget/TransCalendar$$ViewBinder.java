/*
 * Binds a TransCalendar to its layout: looks up the three required views from the source and
 * stores them in the target's fields, and wires the today view's clicks to onTodayClick through a
 * debouncing listener. unbind clears the three view fields but leaves the click listener in place.
 */
package com.nortevex.customer.trans.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

/**
 * The target type must expose tvDate, layoutCalendar, rvCalendar and onTodayClick to this package.
 */
public class TransCalendar$$ViewBinder<T extends com.nortevex.customer.trans.ui.widget.TransCalendar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_trans_calendar_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_trans_calendar_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.layout_trans_calendar_parent, "field 'layoutCalendar'");
    target.layoutCalendar = finder.castView(view, R.id.layout_trans_calendar_parent, "field 'layoutCalendar'");
    view = finder.findRequiredView(source, R.id.rv_trans_calendar, "field 'rvCalendar'");
    target.rvCalendar = finder.castView(view, R.id.rv_trans_calendar, "field 'rvCalendar'");
    view = finder.findRequiredView(source, R.id.tv_trans_calendar_today, "method 'onTodayClick'");
    // Debouncing keeps rapid repeat taps on the today view from calling onTodayClick several times
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTodayClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.layoutCalendar = null;
    target.rvCalendar = null;
  }
}
