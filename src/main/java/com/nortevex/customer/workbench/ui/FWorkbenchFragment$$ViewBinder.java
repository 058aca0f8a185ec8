/*
 * Connects FWorkbenchFragment's annotated fields to views found in its layout and routes click
 * events to its handler methods. bind first lets the base binder fill the inherited fields, then
 * looks up each view by id, casts it to the field's type and stores it on the target. Eight of the
 * views also get a click listener: the four transfer-status views call onTransClick and the four
 * order layouts call onOrderClick, and each handler tells its views apart by id. unbind clears the
 * same fields after the base class has cleared its own, so the fragment may only touch them
 * between bind and unbind.
 */
package com.nortevex.customer.workbench.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment$$ViewBinder;
import com.nortevex.customer.base.ui.view.AnimatedTabView;

public class FWorkbenchFragment$$ViewBinder<T extends FWorkbenchFragment>
        extends BaseTabFragment$$ViewBinder<T> {
    /**
     * source is the inflated root passed to ButterKnife.bind, and every lookup below searches
     * within it by id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the inherited fields are in place before this class's own
        // views are looked up.
        super.bind(finder, target, source);
        // findRequiredView throws, naming the field, when the id is absent from the layout, and
        // castView throws when the view has the wrong type, so a layout change shows up at bind
        // time rather than as a later null field.
        target.mScrollView = (PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.ptrsv_workbench, "field 'mScrollView'"), R.id.ptrsv_workbench, "field 'mScrollView'");
        target.mTabViewTrans = (AnimatedTabView) finder.castView((View) finder.findRequiredView(source, R.id.atv_workbench_trans, "field 'mTabViewTrans'"), R.id.atv_workbench_trans, "field 'mTabViewTrans'");
        target.mTvTransCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_workbench_trans_count, "field 'mTvTransCount'"), R.id.tv_workbench_trans_count, "field 'mTvTransCount'");
        // One local holds each clickable view so that the same instance is both stored in the
        // field and given the listener.
        View view;
        // The description names both the field and the method, so a missing view reports every
        // binding that depends on it.
        view = (View) finder.findRequiredView(source, R.id.view_workbench_trans_not_arrived, "field 'mViewNotArrivedTrans' and method 'onTransClick'");
        target.mViewNotArrivedTrans = (WorkBenchTransDataView) finder.castView(view, R.id.view_workbench_trans_not_arrived, "field 'mViewNotArrivedTrans'");
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap reaches onTransClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTransClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_workbench_trans_has_arrived, "field 'mViewHasArrivedTrans' and method 'onTransClick'");
        target.mViewHasArrivedTrans = (WorkBenchTransDataView) finder.castView(view, R.id.view_workbench_trans_has_arrived, "field 'mViewHasArrivedTrans'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTransClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_workbench_trans_in_delivery, "field 'mViewInDeliveryTrans' and method 'onTransClick'");
        target.mViewInDeliveryTrans = (WorkBenchTransDataView) finder.castView(view, R.id.view_workbench_trans_in_delivery, "field 'mViewInDeliveryTrans'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTransClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_workbench_trans_complete_delivery, "field 'mViewCompleteDeliveryTrans' and method 'onTransClick'");
        target.mViewCompleteDeliveryTrans = (WorkBenchTransDataView) finder.castView(view, R.id.view_workbench_trans_complete_delivery, "field 'mViewCompleteDeliveryTrans'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTransClick(p0);
            }
        });
        // The order layouts follow the same pattern but route to onOrderClick; the TextViews
        // inside them are bound separately and get no listeners.
        view = (View) finder.findRequiredView(source, R.id.layout_workbench_total_order, "field 'mLayoutTotalOrder' and method 'onOrderClick'");
        target.mLayoutTotalOrder = (LinearLayout) finder.castView(view, R.id.layout_workbench_total_order, "field 'mLayoutTotalOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderClick(p0);
            }
        });
        target.mTvTotalOrder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_workbench_total_order, "field 'mTvTotalOrder'"), R.id.tv_workbench_total_order, "field 'mTvTotalOrder'");
        view = (View) finder.findRequiredView(source, R.id.layout_workbench_deliver, "field 'mLayoutDeliver' and method 'onOrderClick'");
        target.mLayoutDeliver = (LinearLayout) finder.castView(view, R.id.layout_workbench_deliver, "field 'mLayoutDeliver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderClick(p0);
            }
        });
        target.mTvDeliver = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_workbench_deliver, "field 'mTvDeliver'"), R.id.tv_workbench_deliver, "field 'mTvDeliver'");
        view = (View) finder.findRequiredView(source, R.id.layout_workbench_deliver_success, "field 'mLayoutSuccess' and method 'onOrderClick'");
        target.mLayoutSuccess = (LinearLayout) finder.castView(view, R.id.layout_workbench_deliver_success, "field 'mLayoutSuccess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderClick(p0);
            }
        });
        target.mTvSuccess = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_workbench_deliver_success, "field 'mTvSuccess'"), R.id.tv_workbench_deliver_success, "field 'mTvSuccess'");
        view = (View) finder.findRequiredView(source, R.id.layout_workbench_deliver_fail, "field 'mLayoutFail' and method 'onOrderClick'");
        target.mLayoutFail = (LinearLayout) finder.castView(view, R.id.layout_workbench_deliver_fail, "field 'mLayoutFail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderClick(p0);
            }
        });
        target.mTvFail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_workbench_deliver_fail, "field 'mTvFail'"), R.id.tv_workbench_deliver_fail, "field 'mTvFail'");
    }

    @Override
    public void unbind(T target) {
        // Fields are nulled after the base unbind so the fragment keeps no references into the
        // destroyed view tree; code reading them afterwards sees null.
        super.unbind(target);
        target.mScrollView = null;
        target.mTabViewTrans = null;
        target.mTvTransCount = null;
        target.mViewNotArrivedTrans = null;
        target.mViewHasArrivedTrans = null;
        target.mViewInDeliveryTrans = null;
        target.mViewCompleteDeliveryTrans = null;
        target.mLayoutTotalOrder = null;
        target.mTvTotalOrder = null;
        target.mLayoutDeliver = null;
        target.mTvDeliver = null;
        target.mLayoutSuccess = null;
        target.mTvSuccess = null;
        target.mLayoutFail = null;
        target.mTvFail = null;
    }
}
