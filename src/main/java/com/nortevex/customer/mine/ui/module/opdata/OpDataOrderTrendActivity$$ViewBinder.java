/*
 * Connects OpDataOrderTrendActivity's thirteen view fields to views in its layout, and disconnects
 * them again. bind first lets the parent binder fill the base activity's fields. It then looks up
 * each required view by id and casts it to the field's type, passing the field name as the
 * description used if the lookup or cast fails. unbind calls the parent and then nulls the same
 * thirteen fields, so the activity keeps no view references after unbinding.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class OpDataOrderTrendActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.opdata.OpDataOrderTrendActivity> extends com.nortevex.customer.mine.ui.module.opdata.BaseOpDataActivity$$ViewBinder<T> {
  /**
   * Every view here must exist in source; a missing id or a view of the wrong type stops binding
   * with an error naming the field, rather than leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before the lookups below so that the base class fields are set first.
    super.bind(finder, target, source);

    target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.scroll_opdata_order_trend, "field 'mScrollView'"), R.id.scroll_opdata_order_trend, "field 'mScrollView'");
    target.mOrderCountView = finder.castView((View) finder.findRequiredView(source, R.id.v_order_count, "field 'mOrderCountView'"), R.id.v_order_count, "field 'mOrderCountView'");
    target.mSignCountView = finder.castView((View) finder.findRequiredView(source, R.id.v_sign_count, "field 'mSignCountView'"), R.id.v_sign_count, "field 'mSignCountView'");
    target.mUnsignCountView = finder.castView((View) finder.findRequiredView(source, R.id.v_unsign_count, "field 'mUnsignCountView'"), R.id.v_unsign_count, "field 'mUnsignCountView'");
    target.mNormalRateView = finder.castView((View) finder.findRequiredView(source, R.id.v_normal_rate, "field 'mNormalRateView'"), R.id.v_normal_rate, "field 'mNormalRateView'");
    target.mOrderHeader = finder.castView((View) finder.findRequiredView(source, R.id.v_order_header, "field 'mOrderHeader'"), R.id.v_order_header, "field 'mOrderHeader'");
    target.mOrderChart = finder.castView((View) finder.findRequiredView(source, R.id.chart_order, "field 'mOrderChart'"), R.id.chart_order, "field 'mOrderChart'");
    target.mSignRateHeader = finder.castView((View) finder.findRequiredView(source, R.id.v_sign_rate_header, "field 'mSignRateHeader'"), R.id.v_sign_rate_header, "field 'mSignRateHeader'");
    target.mSignRateChart = finder.castView((View) finder.findRequiredView(source, R.id.chart_sign_rate, "field 'mSignRateChart'"), R.id.chart_sign_rate, "field 'mSignRateChart'");
    target.mSignHeader = finder.castView((View) finder.findRequiredView(source, R.id.v_sign_header, "field 'mSignHeader'"), R.id.v_sign_header, "field 'mSignHeader'");
    target.mSignChart = finder.castView((View) finder.findRequiredView(source, R.id.chart_sign, "field 'mSignChart'"), R.id.chart_sign, "field 'mSignChart'");
    target.mUnsignHeader = finder.castView((View) finder.findRequiredView(source, R.id.v_unsign_header, "field 'mUnsignHeader'"), R.id.v_unsign_header, "field 'mUnsignHeader'");
    target.mUnsignChart = finder.castView((View) finder.findRequiredView(source, R.id.chart_unsign, "field 'mUnsignChart'"), R.id.chart_unsign, "field 'mUnsignChart'");
  }

  /**
   * After this, each of these fields on the activity reads null, so code running after unbind must
   * not touch them.
   */
  @Override public void unbind(T target) {
    // Parent fields are cleared first, then this class's own; the fields set to null are exactly
    // the ones bind assigned.
    super.unbind(target);

    target.mScrollView = null;
    target.mOrderCountView = null;
    target.mSignCountView = null;
    target.mUnsignCountView = null;
    target.mNormalRateView = null;
    target.mOrderHeader = null;
    target.mOrderChart = null;
    target.mSignRateHeader = null;
    target.mSignRateChart = null;
    target.mSignHeader = null;
    target.mSignChart = null;
    target.mUnsignHeader = null;
    target.mUnsignChart = null;
  }
}
