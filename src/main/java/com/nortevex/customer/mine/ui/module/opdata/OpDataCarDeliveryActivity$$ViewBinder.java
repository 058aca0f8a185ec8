/*
 * Binds the views of OpDataCarDeliveryActivity to its fields through ButterKnife, after the base
 * activity's binder has bound the inherited ones, and clears them again on unbind. bind looks up
 * each id in the source and assigns the view to the matching field; unbind sets the same ten
 * fields back to null so the target holds no view references.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class OpDataCarDeliveryActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.opdata.OpDataCarDeliveryActivity> extends com.nortevex.customer.mine.ui.module.opdata.BaseOpDataActivity$$ViewBinder<T> {
  /**
   * The parent binder runs first so inherited fields are set before these; findRequiredView fails
   * with the quoted field description when the id is absent, so every id listed here must exist in
   * the layout the target uses.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each pair finds the view by id and then casts it to the type of the target field, passing
    // the same description so a failure names the field.
    view = finder.findRequiredView(source, R.id.scroll_opdata_car_delivery, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_opdata_car_delivery, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.info_opdata_car_delivery_count, "field 'mDriverCountInfo'");
    target.mDriverCountInfo = finder.castView(view, R.id.info_opdata_car_delivery_count, "field 'mDriverCountInfo'");
    view = finder.findRequiredView(source, R.id.info_opdata_car_delivery_finish, "field 'mDeliveryFinishInfo'");
    target.mDeliveryFinishInfo = finder.castView(view, R.id.info_opdata_car_delivery_finish, "field 'mDeliveryFinishInfo'");
    view = finder.findRequiredView(source, R.id.info_opdata_car_delivery_average, "field 'mSingleTimeAverageInfo'");
    target.mSingleTimeAverageInfo = finder.castView(view, R.id.info_opdata_car_delivery_average, "field 'mSingleTimeAverageInfo'");
    view = finder.findRequiredView(source, R.id.header_opdata_working_cnt, "field 'mWorkingCntHeader'");
    target.mWorkingCntHeader = finder.castView(view, R.id.header_opdata_working_cnt, "field 'mWorkingCntHeader'");
    view = finder.findRequiredView(source, R.id.chart_opdata_working_cnt, "field 'mWorkingCntChart'");
    target.mWorkingCntChart = finder.castView(view, R.id.chart_opdata_working_cnt, "field 'mWorkingCntChart'");
    view = finder.findRequiredView(source, R.id.header_opdata_complete_cnt, "field 'mCompleteCntHeader'");
    target.mCompleteCntHeader = finder.castView(view, R.id.header_opdata_complete_cnt, "field 'mCompleteCntHeader'");
    view = finder.findRequiredView(source, R.id.chart_opdata_complete_cnt, "field 'mCompleteCntChart'");
    target.mCompleteCntChart = finder.castView(view, R.id.chart_opdata_complete_cnt, "field 'mCompleteCntChart'");
    view = finder.findRequiredView(source, R.id.header_opdata_road_duration_avg, "field 'mRoadDurationAvgHeader'");
    target.mRoadDurationAvgHeader = finder.castView(view, R.id.header_opdata_road_duration_avg, "field 'mRoadDurationAvgHeader'");
    view = finder.findRequiredView(source, R.id.chart_opdata_road_duration_avg, "field 'mRoadDurationAvgChart'");
    target.mRoadDurationAvgChart = finder.castView(view, R.id.chart_opdata_road_duration_avg, "field 'mRoadDurationAvgChart'");
  }

  /**
   * Mirrors bind: the parent clears its fields first, then each field assigned in bind is reset to
   * null, so a view added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mScrollView = null;
    target.mDriverCountInfo = null;
    target.mDeliveryFinishInfo = null;
    target.mSingleTimeAverageInfo = null;
    target.mWorkingCntHeader = null;
    target.mWorkingCntChart = null;
    target.mCompleteCntHeader = null;
    target.mCompleteCntChart = null;
    target.mRoadDurationAvgHeader = null;
    target.mRoadDurationAvgChart = null;
  }
}
