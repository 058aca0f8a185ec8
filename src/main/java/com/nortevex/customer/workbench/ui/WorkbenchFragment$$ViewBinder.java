package com.nortevex.customer.workbench.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment$$ViewBinder;
import com.nortevex.customer.base.ui.view.AnimatedTabView;

public class WorkbenchFragment$$ViewBinder<T extends WorkbenchFragment> extends BaseTabFragment$$ViewBinder<T> {
  /**
   * Must run after the layout has been inflated into source. findRequiredView throws, using the
   * quoted description in its message, when an id is absent, so a layout missing any of these ids
   * fails here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class bindings run first, so fields inherited from BaseTabFragment are set before
    // this class adds its own.
    super.bind(finder, target, source);

    View view;
    // Each lookup pairs findRequiredView with castView on the same id. The cast fails if the
    // layout's view type does not match the declared field type, for example
    // WorkBenchTransDataView for the six status views.
    view = finder.findRequiredView(source, R.id.ptrsv_workbench, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.ptrsv_workbench, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.atv_workbench_trans, "field 'mTabViewTrans'");
    target.mTabViewTrans = finder.castView(view, R.id.atv_workbench_trans, "field 'mTabViewTrans'");
    view = finder.findRequiredView(source, R.id.view_workbench_trans_not_arrived, "field 'mViewNotArrivedTrans' and method 'onTransClick'");
    target.mViewNotArrivedTrans = finder.castView(view, R.id.view_workbench_trans_not_arrived, "field 'mViewNotArrivedTrans'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onTransClick once. The same handler is attached to all six status views, and onTransClick
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTransClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_workbench_trans_has_arrived, "field 'mViewHasArrivedTrans' and method 'onTransClick'");
    target.mViewHasArrivedTrans = finder.castView(view, R.id.view_workbench_trans_has_arrived, "field 'mViewHasArrivedTrans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTransClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_workbench_trans_in_delivery, "field 'mViewInDeliveryTrans' and method 'onTransClick'");
    target.mViewInDeliveryTrans = finder.castView(view, R.id.view_workbench_trans_in_delivery, "field 'mViewInDeliveryTrans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTransClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_workbench_trans_complete_delivery, "field 'mViewCompleteDeliveryTrans' and method 'onTransClick'");
    target.mViewCompleteDeliveryTrans = finder.castView(view, R.id.view_workbench_trans_complete_delivery, "field 'mViewCompleteDeliveryTrans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTransClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_workbench_trans_ask_for_leave, "field 'mViewAskForLeaveTrans' and method 'onTransClick'");
    target.mViewAskForLeaveTrans = finder.castView(view, R.id.view_workbench_trans_ask_for_leave, "field 'mViewAskForLeaveTrans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTransClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_workbench_trans_set_no_send, "field 'mViewSetNoSendTrans' and method 'onTransClick'");
    target.mViewSetNoSendTrans = finder.castView(view, R.id.view_workbench_trans_set_no_send, "field 'mViewSetNoSendTrans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTransClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_workbench_todo, "field 'mLayoutTodo' and method 'onTodoClick'");
    target.mLayoutTodo = finder.castView(view, R.id.layout_workbench_todo, "field 'mLayoutTodo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTodoClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_workbench_todo_total, "field 'mTvTodoTotal'");
    target.mTvTodoTotal = finder.castView(view, R.id.tv_workbench_todo_total, "field 'mTvTodoTotal'");
    view = finder.findRequiredView(source, R.id.tv_workbench_todo_detail_1, "field 'mTvTodoDetail1'");
    target.mTvTodoDetail1 = finder.castView(view, R.id.tv_workbench_todo_detail_1, "field 'mTvTodoDetail1'");
    view = finder.findRequiredView(source, R.id.tv_workbench_todo_detail_2, "field 'mTvTodoDetail2'");
    target.mTvTodoDetail2 = finder.castView(view, R.id.tv_workbench_todo_detail_2, "field 'mTvTodoDetail2'");
    view = finder.findRequiredView(source, R.id.iv_workbench_todo_no_data, "field 'mIvTodoNoData'");
    target.mIvTodoNoData = finder.castView(view, R.id.iv_workbench_todo_no_data, "field 'mIvTodoNoData'");
    // The grid gets an item click listener rather than a click listener. Only the position p2 is
    // passed on, and onFastEntryClick uses it as an index into its own entry list.
    view = finder.findRequiredView(source, R.id.gv_workbench_fast_entry, "field 'mGvFastEntry' and method 'onFastEntryClick'");
    target.mGvFastEntry = finder.castView(view, R.id.gv_workbench_fast_entry, "field 'mGvFastEntry'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onFastEntryClick(p2);
        }
      });
  }

  /**
   * Clears exactly the fourteen fields that bind assigned, so the fragment holds no view
   * references from this class once unbound. super.unbind runs first to clear the base class's
   * fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mScrollView = null;
    target.mTabViewTrans = null;
    target.mViewNotArrivedTrans = null;
    target.mViewHasArrivedTrans = null;
    target.mViewInDeliveryTrans = null;
    target.mViewCompleteDeliveryTrans = null;
    target.mViewAskForLeaveTrans = null;
    target.mViewSetNoSendTrans = null;
    target.mLayoutTodo = null;
    target.mTvTodoTotal = null;
    target.mTvTodoDetail1 = null;
    target.mTvTodoDetail2 = null;
    target.mIvTodoNoData = null;
    target.mGvFastEntry = null;
  }
}
