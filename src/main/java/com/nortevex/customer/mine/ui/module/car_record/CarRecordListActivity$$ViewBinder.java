/*
 * Binds the list screen's five layout views into the activity's fields after the parent binder has
 * bound its own, and it makes the summary text a click target. unbind clears the same five fields.
 * findRequiredView throws with the quoted description when an id is missing from the inflated
 * layout, so every id here must stay in the list layout.
 */
package com.nortevex.customer.mine.ui.module.car_record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class CarRecordListActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.car_record.CarRecordListActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_show_records, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.lv_show_records, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.layout_info_filter, "field 'mFilterInfoLayout'");
    target.mFilterInfoLayout = view;
    view = finder.findRequiredView(source, R.id.tv_show_record_count_info, "field 'mCountTv'");
    target.mCountTv = finder.castView(view, R.id.tv_show_record_count_info, "field 'mCountTv'");
    view = finder.findRequiredView(source, R.id.tv_list_total, "field 'mDateFilterCountTv'");
    target.mDateFilterCountTv = finder.castView(view, R.id.tv_list_total, "field 'mDateFilterCountTv'");
    view = finder.findRequiredView(source, R.id.tv_list_summary_detail, "field 'mSummaryDetailTv' and method 'onClickSummary'");
    target.mSummaryDetailTv = finder.castView(view, R.id.tv_list_summary_detail, "field 'mSummaryDetailTv'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
    // thread, so a quick double tap starts only one summary screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickSummary(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields after the parent's unbind leaves the activity holding no view references
    // from this binding.
    target.mPullRefreshListView = null;
    target.mFilterInfoLayout = null;
    target.mCountTv = null;
    target.mDateFilterCountTv = null;
    target.mSummaryDetailTv = null;
  }
}
