/*
 * Binds the stay point screen's views into the activity's fields and wires their clicks, running
 * the base title binder first so the title bar is bound before these views. The filter toggle's
 * clicks go to onClick, and each of the eight duration checkboxes sends its clicks to the shared
 * onFilterClick. Every listener is wrapped in a debouncing listener, so rapid repeated taps are
 * collapsed before they reach the activity. unbind calls the base unbind and then nulls the same
 * twelve fields that bind set.
 */
package com.nortevex.customer.trans.ui.module;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

/**
 * Generic over T so the binder also fits subclasses of the activity, and it extends the base title
 * binder to reuse its bindings.
 */
public class StayPointInfoActivity$$ViewBinder<T extends StayPointInfoActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so its fields are already set when this method starts filling
    // the screen's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the description string names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_stay_point_total, "field 'tvStayPoint'");
    target.tvStayPoint = finder.castView(view, R.id.tv_stay_point_total, "field 'tvStayPoint'");
    view = finder.findRequiredView(source, R.id.lv_stay_point, "field 'lvStayPoint'");
    target.lvStayPoint = finder.castView(view, R.id.lv_stay_point, "field 'lvStayPoint'");
    view = finder.findRequiredView(source, R.id.cb_stay_point_filter, "field 'cbFilter' and method 'onClick'");
    target.cbFilter = finder.castView(view, R.id.cb_stay_point_filter, "field 'cbFilter'");
    // The checkbox is both stored in a field and given a listener, so the same view object serves
    // as the toggle state and the click source.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_stay_point_filter, "field 'layoutFilter'");
    target.layoutFilter = finder.castView(view, R.id.layout_stay_point_filter, "field 'layoutFilter'");
    // All eight duration boxes share onFilterClick, which tells them apart only by view id, so
    // each box must keep its own distinct id.
    view = finder.findRequiredView(source, R.id.cb_stay_point_filter_5_minutes, "field 'cbStay5min' and method 'onFilterClick'");
    target.cbStay5min = finder.castView(view, R.id.cb_stay_point_filter_5_minutes, "field 'cbStay5min'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFilterClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_stay_point_filter_10_minutes, "field 'cbStay10min' and method 'onFilterClick'");
    target.cbStay10min = finder.castView(view, R.id.cb_stay_point_filter_10_minutes, "field 'cbStay10min'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFilterClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_stay_point_filter_15_minutes, "field 'cbStay15min' and method 'onFilterClick'");
    target.cbStay15min = finder.castView(view, R.id.cb_stay_point_filter_15_minutes, "field 'cbStay15min'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFilterClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_stay_point_filter_30_minutes, "field 'cbStay30min' and method 'onFilterClick'");
    target.cbStay30min = finder.castView(view, R.id.cb_stay_point_filter_30_minutes, "field 'cbStay30min'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFilterClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_stay_point_filter_1_hour, "field 'cbStay1h' and method 'onFilterClick'");
    target.cbStay1h = finder.castView(view, R.id.cb_stay_point_filter_1_hour, "field 'cbStay1h'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFilterClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_stay_point_filter_3_hours, "field 'cbStay3h' and method 'onFilterClick'");
    target.cbStay3h = finder.castView(view, R.id.cb_stay_point_filter_3_hours, "field 'cbStay3h'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFilterClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_stay_point_filter_6_hours, "field 'cbStay6h' and method 'onFilterClick'");
    target.cbStay6h = finder.castView(view, R.id.cb_stay_point_filter_6_hours, "field 'cbStay6h'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFilterClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_stay_point_filter_12_hours, "field 'cbStay12h' and method 'onFilterClick'");
    target.cbStay12h = finder.castView(view, R.id.cb_stay_point_filter_12_hours, "field 'cbStay12h'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFilterClick(p0);
        }
      });
  }

  /**
   * Clearing the fields drops the activity's references to the views; the click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvStayPoint = null;
    target.lvStayPoint = null;
    target.cbFilter = null;
    target.layoutFilter = null;
    target.cbStay5min = null;
    target.cbStay10min = null;
    target.cbStay15min = null;
    target.cbStay30min = null;
    target.cbStay1h = null;
    target.cbStay3h = null;
    target.cbStay6h = null;
    target.cbStay12h = null;
  }
}
