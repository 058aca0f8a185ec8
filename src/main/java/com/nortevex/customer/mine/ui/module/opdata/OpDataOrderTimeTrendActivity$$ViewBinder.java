/*
 * Copies the order time trend page's scroll view, summary view, three chart headers and three line
 * charts from their layout ids into the target's fields, after the parent binder has bound the
 * inherited fields. Unbind calls the parent's unbind and then nulls the same eight fields. Each
 * lookup is a required one, so if the layout lacks any of these ids, ButterKnife fails at bind
 * time; the quoted field name is used in that error message.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.view.View;

import com.nortevex.customer.R;

public class OpDataOrderTimeTrendActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.opdata.OpDataOrderTimeTrendActivity> extends com.nortevex.customer.mine.ui.module.opdata.BaseOpDataActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so the base activity's own fields are set before this page's fields.
    super.bind(finder, target, source);

    View view;
    // Each view is found and then cast to the field's declared type; if the layout gives the id a
    // view of another class, the cast fails here rather than later.
    view = finder.findRequiredView(source, R.id.scroll_opdata_order_time_trend, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_opdata_order_time_trend, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.v_avg_sign_time, "field 'mAvgSignTimeView'");
    target.mAvgSignTimeView = finder.castView(view, R.id.v_avg_sign_time, "field 'mAvgSignTimeView'");
    view = finder.findRequiredView(source, R.id.v_avg_sign_time_header, "field 'mAvgSignTimeHeader'");
    target.mAvgSignTimeHeader = finder.castView(view, R.id.v_avg_sign_time_header, "field 'mAvgSignTimeHeader'");
    view = finder.findRequiredView(source, R.id.chart_avg_sign_time, "field 'mAvgSignTimeChart'");
    target.mAvgSignTimeChart = finder.castView(view, R.id.chart_avg_sign_time, "field 'mAvgSignTimeChart'");
    view = finder.findRequiredView(source, R.id.v_sign_hour_header, "field 'mSignHourHeader'");
    target.mSignHourHeader = finder.castView(view, R.id.v_sign_hour_header, "field 'mSignHourHeader'");
    view = finder.findRequiredView(source, R.id.chart_sign_hour, "field 'mSignHourChart'");
    target.mSignHourChart = finder.castView(view, R.id.chart_sign_hour, "field 'mSignHourChart'");
    view = finder.findRequiredView(source, R.id.v_unsign_hour_header, "field 'mUnsignHourHeader'");
    target.mUnsignHourHeader = finder.castView(view, R.id.v_unsign_hour_header, "field 'mUnsignHourHeader'");
    view = finder.findRequiredView(source, R.id.chart_unsign_hour, "field 'mUnsignHourChart'");
    target.mUnsignHourChart = finder.castView(view, R.id.chart_unsign_hour, "field 'mUnsignHourChart'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only this page's fields are cleared here, because the parent's unbind above handles the
    // inherited ones.
    target.mScrollView = null;
    target.mAvgSignTimeView = null;
    target.mAvgSignTimeHeader = null;
    target.mAvgSignTimeChart = null;
    target.mSignHourHeader = null;
    target.mSignHourChart = null;
    target.mUnsignHourHeader = null;
    target.mUnsignHourChart = null;
  }
}
