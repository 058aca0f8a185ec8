/*
 * Binds the car-type cost comparison layout. super.bind first binds mDateView and the title views
 * through the base binder. Then the three summary views, two bar charts and their bottom labels
 * are looked up and cast to their field types. unbind clears all seven after the base fields.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class OpDataCarCostComparedActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.opdata.OpDataCarCostComparedActivity> extends com.nortevex.customer.mine.ui.module.opdata.BaseOpDataActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.mTotalCostInfo = finder.castView(finder.findRequiredView(source, R.id.info_opdata_car_cost_total_cost, "field 'mTotalCostInfo'"), R.id.info_opdata_car_cost_total_cost, "field 'mTotalCostInfo'");
    target.mSingleDeliveryCostInfo = finder.castView(finder.findRequiredView(source, R.id.info_opdata_car_cost_single_delivery_cost, "field 'mSingleDeliveryCostInfo'"), R.id.info_opdata_car_cost_single_delivery_cost, "field 'mSingleDeliveryCostInfo'");
    target.mSingleCarCostInfo = finder.castView(finder.findRequiredView(source, R.id.info_opdata_car_cost_single_car_cost, "field 'mSingleCarCostInfo'"), R.id.info_opdata_car_cost_single_car_cost, "field 'mSingleCarCostInfo'");
    // castView casts to BarChart here, so a different view type under this id fails at bind time
    // instead of when the chart is first used.
    target.mOrderChart = finder.castView(finder.findRequiredView(source, R.id.chart_opdata_car_cost_order, "field 'mOrderChart'"), R.id.chart_opdata_car_cost_order, "field 'mOrderChart'");
    target.mOrderBottom = finder.castView(finder.findRequiredView(source, R.id.view_opdata_car_cost_order, "field 'mOrderBottom'"), R.id.view_opdata_car_cost_order, "field 'mOrderBottom'");
    target.mEventChart = finder.castView(finder.findRequiredView(source, R.id.chart_opdata_car_cost_event, "field 'mEventChart'"), R.id.chart_opdata_car_cost_event, "field 'mEventChart'");
    target.mEventBottom = finder.castView(finder.findRequiredView(source, R.id.view_opdata_car_cost_event, "field 'mEventBottom'"), R.id.view_opdata_car_cost_event, "field 'mEventBottom'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each field leaves the target holding none of these views after unbinding.
    target.mTotalCostInfo = null;
    target.mSingleDeliveryCostInfo = null;
    target.mSingleCarCostInfo = null;
    target.mOrderChart = null;
    target.mOrderBottom = null;
    target.mEventChart = null;
    target.mEventBottom = null;
  }
}
