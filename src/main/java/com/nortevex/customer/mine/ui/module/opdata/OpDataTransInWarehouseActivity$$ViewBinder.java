/*
 * Looks up each view that OpDataTransInWarehouseActivity marks with @Bind through the ButterKnife
 * Finder and assigns it to the matching field, then clears those fields again on unbind. In both
 * directions the superclass binder first handles the fields inherited from BaseOpDataActivity.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.view.View;

import com.nortevex.customer.R;

public class OpDataTransInWarehouseActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.opdata.OpDataTransInWarehouseActivity> extends com.nortevex.customer.mine.ui.module.opdata.BaseOpDataActivity$$ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with the quoted field description if the id
   * is missing from the inflated layout, and castView converts the view to the field's declared
   * type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.scroll_trans_in_warehouse, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_trans_in_warehouse, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.v_avg_time, "field 'mAvgTimeView'");
    target.mAvgTimeView = finder.castView(view, R.id.v_avg_time, "field 'mAvgTimeView'");
    view = finder.findRequiredView(source, R.id.v_on_time_rate, "field 'mOnTimeRateView'");
    target.mOnTimeRateView = finder.castView(view, R.id.v_on_time_rate, "field 'mOnTimeRateView'");
    view = finder.findRequiredView(source, R.id.v_avg_time_header, "field 'mAvgTimeHeader'");
    target.mAvgTimeHeader = finder.castView(view, R.id.v_avg_time_header, "field 'mAvgTimeHeader'");
    view = finder.findRequiredView(source, R.id.chart_avg_time, "field 'mAvgTimeChart'");
    target.mAvgTimeChart = finder.castView(view, R.id.chart_avg_time, "field 'mAvgTimeChart'");
    view = finder.findRequiredView(source, R.id.v_on_time_rate_header, "field 'mOnTimeRateHeader'");
    target.mOnTimeRateHeader = finder.castView(view, R.id.v_on_time_rate_header, "field 'mOnTimeRateHeader'");
    view = finder.findRequiredView(source, R.id.chart_on_time_rate, "field 'mOnTimeRateChart'");
    target.mOnTimeRateChart = finder.castView(view, R.id.chart_on_time_rate, "field 'mOnTimeRateChart'");
  }

  /**
   * Nulls each field bound above so the activity no longer holds these views; the superclass call
   * releases the inherited fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mScrollView = null;
    target.mAvgTimeView = null;
    target.mOnTimeRateView = null;
    target.mAvgTimeHeader = null;
    target.mAvgTimeChart = null;
    target.mOnTimeRateHeader = null;
    target.mOnTimeRateChart = null;
  }
}
