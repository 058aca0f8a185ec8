/*
 * Finds the two checkboxes, the rank-tag container and the pull-to-refresh evaluation list in the
 * source and assigns them to the activity's fields. unbind nulls all four, so the activity keeps
 * no views after teardown.
 */
package com.nortevex.customer.ui.activity.titled;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;

public class DriverEvaluationActivity$$ViewBinder<T extends DriverEvaluationActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with an error that carries the quoted field description if the
    // id is missing, and castView does the same if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.cb_bidTime, "field 'mCbBidTime'");
    target.mCbBidTime = finder.castView(view, R.id.cb_bidTime, "field 'mCbBidTime'");
    view = finder.findRequiredView(source, R.id.cb_more, "field 'mCbMore'");
    target.mCbMore = finder.castView(view, R.id.cb_more, "field 'mCbMore'");
    view = finder.findRequiredView(source, R.id.ll_rank_tag, "field 'mLlRankTag'");
    target.mLlRankTag = finder.castView(view, R.id.ll_rank_tag, "field 'mLlRankTag'");
    view = finder.findRequiredView(source, R.id.ptrl_evaluation, "field 'mPtrlEvaluation'");
    target.mPtrlEvaluation = finder.castView(view, R.id.ptrl_evaluation, "field 'mPtrlEvaluation'");
  }

  @Override
  public void unbind(T target) {
    target.mCbBidTime = null;
    target.mCbMore = null;
    target.mLlRankTag = null;
    target.mPtrlEvaluation = null;
  }
}
