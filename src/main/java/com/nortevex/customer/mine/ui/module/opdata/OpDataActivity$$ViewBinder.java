/*
 * Connects the operation-data menu layout to OpDataActivity. After the title binder runs, bind
 * assigns the header view and the delivery-cost row. It then gives each of seven history entries a
 * click listener that passes the tapped view to onClickHistoryItem. unbind clears the two fields;
 * the history entries are never stored in fields, so nothing needs clearing for them.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class OpDataActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.opdata.OpDataActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.mHeadLayout = finder.castView(finder.findRequiredView(source, R.id.layout_opdata_head, "field 'mHeadLayout'"), R.id.layout_opdata_head, "field 'mHeadLayout'");
    target.mDeliveryCostLayout = finder.castView(finder.findRequiredView(source, R.id.layout_opdata_delivery_cost, "field 'mDeliveryCostLayout'"), R.id.layout_opdata_delivery_cost, "field 'mDeliveryCostLayout'");
    // One local is reused for every history entry because each view is needed only long enough to
    // attach its listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_opdata_history_delivery_rate, "method 'onClickHistoryItem'");
    // DebouncingOnClickListener drops taps that follow another too quickly, so a fast double tap
    // opens one screen rather than two; every entry below is wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickHistoryItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opdata_history_delivery_fail_reason, "method 'onClickHistoryItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickHistoryItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opdata_history_delivery_time, "method 'onClickHistoryItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickHistoryItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opdata_history_delivery_cost, "method 'onClickHistoryItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickHistoryItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opdata_history_car_compared, "method 'onClickHistoryItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickHistoryItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opdata_history_car_delivery, "method 'onClickHistoryItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickHistoryItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opdata_history_warehouse_analysis, "method 'onClickHistoryItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickHistoryItem(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields leaves the target holding no views after unbinding; super.unbind has
    // already cleared the title binder's fields.
    target.mHeadLayout = null;
    target.mDeliveryCostLayout = null;
  }
}
