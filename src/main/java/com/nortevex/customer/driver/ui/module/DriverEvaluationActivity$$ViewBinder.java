/*
 * Binds DriverEvaluationActivity's two checkboxes, its rank-tag row and its pull-to-refresh list
 * to views found by id, on top of the BaseTitleActivity binder, and nulls all four on unbind.
 */
package com.nortevex.customer.driver.ui.module;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class DriverEvaluationActivity$$ViewBinder<T extends com.nortevex.customer.driver.ui.module.DriverEvaluationActivity>
		extends
		com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		// Every lookup is required: a layout lacking any of these ids makes bind fail, with the
		// field named in the message.
		view = finder.findRequiredView(source, R.id.cb_bid_time,
				"field 'mCbBidTime'");
		target.mCbBidTime = finder.castView(view, R.id.cb_bid_time,
				"field 'mCbBidTime'");
		view = finder.findRequiredView(source, R.id.cb_more, "field 'mCbMore'");
		target.mCbMore = finder.castView(view, R.id.cb_more, "field 'mCbMore'");
		view = finder.findRequiredView(source, R.id.ll_rank_tag,
				"field 'mLlRankTag'");
		target.mLlRankTag = finder.castView(view, R.id.ll_rank_tag,
				"field 'mLlRankTag'");
		view = finder.findRequiredView(source, R.id.ptrl_evaluation,
				"field 'mPtrlEvaluation'");
		target.mPtrlEvaluation = finder.castView(view, R.id.ptrl_evaluation,
				"field 'mPtrlEvaluation'");
	}

	@Override
	public void unbind(T target) {
		// The superclass unbind runs first, then the activity drops its references to all four
		// views.
		super.unbind(target);

		target.mCbBidTime = null;
		target.mCbMore = null;
		target.mLlRankTag = null;
		target.mPtrlEvaluation = null;
	}

}
