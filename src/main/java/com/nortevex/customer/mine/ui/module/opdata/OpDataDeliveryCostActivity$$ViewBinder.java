/*
 * Wires the delivery-cost screen's views into the activity's fields and releases them again. bind
 * runs the base binder first, then looks up each id in the source, casts the found view to its
 * field's type and stores it. unbind lets the base binder clear its own fields, then nulls the
 * same ten fields. The two methods must cover the same fields, or a view reference outlives
 * unbinding.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class OpDataDeliveryCostActivity$$ViewBinder<T extends OpDataDeliveryCostActivity> extends BaseOpDataActivity$$ViewBinder<T> {
    /**
     * Any id absent from the source makes findRequiredView fail with an error naming the field, so
     * the layout must contain all ten views before binding.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Runs first so fields declared in BaseOpDataActivity are set before this class's own; an
        // exception there stops binding here too.
        super.bind(finder, target, source);
        // Each step passes the id and description twice: once to find the view and once to
        // castView, which reports the same field if the view is not of the field's type.
        target.mScrollView = finder.castView(
                (android.view.View) finder.findRequiredView(
                        source, R.id.scroll_opdata_delivery_cost, "field 'mScrollView'"),
                R.id.scroll_opdata_delivery_cost, "field 'mScrollView'");
        target.mTotalCostInfo = finder.castView(
                (android.view.View) finder.findRequiredView(
                        source, R.id.info_opdata_delivery_cost_total_cost, "field 'mTotalCostInfo'"),
                R.id.info_opdata_delivery_cost_total_cost, "field 'mTotalCostInfo'");
        target.mSingleDeliveryCostInfo = finder.castView(
                (android.view.View) finder.findRequiredView(
                        source, R.id.info_opdata_delivery_cost_single_delivery_cost, "field 'mSingleDeliveryCostInfo'"),
                R.id.info_opdata_delivery_cost_single_delivery_cost, "field 'mSingleDeliveryCostInfo'");
        target.mSingleCarCostInfo = finder.castView(
                (android.view.View) finder.findRequiredView(
                        source, R.id.info_opdata_delivery_cost_single_car_cost, "field 'mSingleCarCostInfo'"),
                R.id.info_opdata_delivery_cost_single_car_cost, "field 'mSingleCarCostInfo'");
        // Headers and charts come in matched pairs, one pair per price series; the activity's
        // selection listeners rely on each header matching its chart.
        target.mCustomerPriceHeader = finder.castView(
                (android.view.View) finder.findRequiredView(
                        source, R.id.header_opdata_customer_price, "field 'mCustomerPriceHeader'"),
                R.id.header_opdata_customer_price, "field 'mCustomerPriceHeader'");
        target.mCustomerPriceChart = finder.castView(
                (android.view.View) finder.findRequiredView(
                        source, R.id.chart_opdata_customer_price, "field 'mCustomerPriceChart'"),
                R.id.chart_opdata_customer_price, "field 'mCustomerPriceChart'");
        target.mPricePerOrderHeader = finder.castView(
                (android.view.View) finder.findRequiredView(
                        source, R.id.header_opdata_price_per_order, "field 'mPricePerOrderHeader'"),
                R.id.header_opdata_price_per_order, "field 'mPricePerOrderHeader'");
        target.mPricePerOrderChart = finder.castView(
                (android.view.View) finder.findRequiredView(
                        source, R.id.chart_opdata_price_per_order, "field 'mPricePerOrderChart'"),
                R.id.chart_opdata_price_per_order, "field 'mPricePerOrderChart'");
        target.mPricePerEventHeader = finder.castView(
                (android.view.View) finder.findRequiredView(
                        source, R.id.header_opdata_price_per_event, "field 'mPricePerEventHeader'"),
                R.id.header_opdata_price_per_event, "field 'mPricePerEventHeader'");
        target.mPricePerEventChart = finder.castView(
                (android.view.View) finder.findRequiredView(
                        source, R.id.chart_opdata_price_per_event, "field 'mPricePerEventChart'"),
                R.id.chart_opdata_price_per_event, "field 'mPricePerEventChart'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are cleared first; nulling the fields below leaves the activity holding no
        // view from this layout after unbinding.
        super.unbind(target);
        target.mScrollView = null;
        target.mTotalCostInfo = null;
        target.mSingleDeliveryCostInfo = null;
        target.mSingleCarCostInfo = null;
        target.mCustomerPriceHeader = null;
        target.mCustomerPriceChart = null;
        target.mPricePerOrderHeader = null;
        target.mPricePerOrderChart = null;
        target.mPricePerEventHeader = null;
        target.mPricePerEventChart = null;
    }
}
