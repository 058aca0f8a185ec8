/*
 * Wires the fragment's layout views and click handlers on top of the base tab binder, and clears
 * the same view fields on unbind. bind looks up each required view by resource id in the source,
 * casts it into the matching field, and gives the four clickable views a debouncing listener that
 * forwards to the fragment's single onClick switch. unbind is meant to follow bind and nulls the
 * nine view fields so the fragment keeps no view references once its layout is gone. The listeners
 * stay attached to the views themselves.
 */
package com.nortevex.customer.trans.ui.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment$$ViewBinder;
import com.nortevex.customer.trans.ui.widget.HorizontalCalendar;

public class TransEventListFragment$$ViewBinder<T extends TransEventListFragment> extends BaseTabFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the shared tab views first, so its fields are set before this class's
    // own fields; without this call they would stay unset.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.horizontal_calendar, "field 'mHorizontalCalendar'");
    target.mHorizontalCalendar = finder.castView(view, R.id.horizontal_calendar, "field 'mHorizontalCalendar'");
    view = finder.findRequiredView(source, R.id.pulltolistview, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.pulltolistview, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mStatusTv'");
    target.mStatusTv = finder.castView(view, R.id.tv_status, "field 'mStatusTv'");
    view = finder.findRequiredView(source, R.id.hsv_tag, "field 'mTagHsv'");
    target.mTagHsv = finder.castView(view, R.id.hsv_tag, "field 'mTagHsv'");
    view = finder.findRequiredView(source, R.id.layout_tag, "field 'mTagLayout'");
    target.mTagLayout = finder.castView(view, R.id.layout_tag, "field 'mTagLayout'");
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'mSwitchBtn' and method 'onClick'");
    target.mSwitchBtn = finder.castView(view, R.id.btn_switch, "field 'mSwitchBtn'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
    // switch toggles the filter panel once rather than opening and closing it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_filter, "field 'mFilterLayout' and method 'onClick'");
    target.mFilterLayout = finder.castView(view, R.id.layout_filter, "field 'mFilterLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_dropdown, "field 'mDropDownLayout'");
    target.mDropDownLayout = finder.castView(view, R.id.layout_dropdown, "field 'mDropDownLayout'");
    view = finder.findRequiredView(source, R.id.gv_status, "field 'mStatusGv'");
    target.mStatusGv = finder.castView(view, R.id.gv_status, "field 'mStatusGv'");
    // The reset and confirm buttons have no field, only a click handler, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Base fields are released first, then this class's nine view references; the listeners set in
    // bind are not removed.
    super.unbind(target);

    target.mHorizontalCalendar = null;
    target.mPullRefreshListView = null;
    target.mStatusTv = null;
    target.mTagHsv = null;
    target.mTagLayout = null;
    target.mSwitchBtn = null;
    target.mFilterLayout = null;
    target.mDropDownLayout = null;
    target.mStatusGv = null;
  }
}
