/*
 * Connects a TransFragment to its inflated layout: bind looks up each view the fragment needs by
 * resource id, casts it to the field's widget type and stores it on the target. It also routes
 * three clickable views to the fragment's single onClick handler. unbind clears the same six
 * fields, so the fragment keeps no references to views after its layout is gone. bind must run
 * before any code that reads those fields, and in both methods the base binder runs first so that
 * inherited fields are handled too.
 */
package com.nortevex.customer.trans.ui.module;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment$$ViewBinder;
import com.nortevex.customer.trans.ui.widget.TransCalendar;
import com.nortevex.customer.trans.ui.widget.TransFilterView;

/**
 * Auto generated code
 */

public class TransFragment$$ViewBinder<T extends TransFragment> extends
        BaseTabFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder sets the inherited fields before this class adds the fragment's own
        // views.
        super.bind(finder, target, source);
        // findRequiredView fails rather than returning null when the id is absent, so a layout
        // without this view breaks binding at once instead of failing later inside the fragment.
        target.mViewCalendar = (TransCalendar) finder
                .castView((View) finder
                        .findRequiredView(source, R.id.calendar_trans_list, "field 'mViewCalendar'"),
                        R.id.calendar_trans_list, "field 'mViewCalendar'");
        target.mViewFilter = (TransFilterView) finder
                .castView((View) finder
                        .findRequiredView(source, R.id.view_trans_filter, "field 'mViewFilter'"),
                        R.id.view_trans_filter, "field 'mViewFilter'");
        target.mListView = (PullToRefreshListView) finder
                .castView((View) finder
                        .findRequiredView(source, R.id.ptrlv_trans_list, "field 'mListView'"),
                        R.id.ptrlv_trans_list, "field 'mListView'");
        // The filter overlay is both stored as a field and made clickable, so one lookup serves
        // both uses and the description passed along names both.
        View view = (View) finder.findRequiredView(source, R.id.layout_trans_event_filter,
                "field 'mFilterLayout' and method 'onClick'");
        target.mFilterLayout = (LinearLayout) finder.castView(view,
                R.id.layout_trans_event_filter, "field 'mFilterLayout'");
        // The debouncing listener drops further clicks that arrive before the first one has been
        // handled, so a quick double tap reaches onClick once; onClick tells the three views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mDropDownLayout = (LinearLayout) finder.castView((View) finder
                .findRequiredView(source, R.id.layout_trans_event_dropdown, "field 'mDropDownLayout'"),
                R.id.layout_trans_event_dropdown, "field 'mDropDownLayout'");
        target.mStatusGv = (GridView) finder
                .castView((View) finder.findRequiredView(source, R.id.gv_trans_event_filter_status,
                                "field 'mStatusGv'"), R.id.gv_trans_event_filter_status,
                        "field 'mStatusGv'");
        ((View) finder
                        .findRequiredView(source, R.id.btn_trans_event_filter_reset, "method 'onClick'"))
                .setOnClickListener(
                        new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View clicked) {
                                target.onClick(clicked);
                            }
                        });
        ((View) finder
                        .findRequiredView(source, R.id.btn_trans_event_filter_confirm, "method 'onClick'"))
                .setOnClickListener(
                        new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View clicked) {
                                target.onClick(clicked);
                            }
                        });
    }

    @Override
    public void unbind(T target) {
        // Only the six fields are cleared; the click listeners set in bind stay attached to their
        // views.
        super.unbind(target);
        target.mViewCalendar = null;
        target.mViewFilter = null;
        target.mListView = null;
        target.mFilterLayout = null;
        target.mDropDownLayout = null;
        target.mStatusGv = null;
    }
}
