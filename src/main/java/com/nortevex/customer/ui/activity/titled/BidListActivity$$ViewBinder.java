/*
 * ButterKnife view binder for BidListActivity. bind finds each required view by id, casts it into
 * the matching target field, and attaches click listeners to the three views that have handler
 * methods. unbind later clears those fields. The description strings name the field and method,
 * and ButterKnife uses them in the error it raises when a required view is missing.
 */
package com.nortevex.customer.ui.activity.titled;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

/**
 * ButterKnife 为 BidListActivity 生成的 ViewBinder.
 */
public class BidListActivity$$ViewBinder<T extends BidListActivity> implements
        ButterKnife.ViewBinder<T> {

    /**
     * The view lookups run in a fixed order, and each one reuses the local view so that a listener
     * can be attached right after its cast. Any required id absent from the source layout stops
     * binding at that point.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tender_state,
                "field 'mTvTenderState'");
        target.mTvTenderState = finder.castView(view,
                R.id.tv_tender_state, "field 'mTvTenderState'");
        view = finder.findRequiredView(source, R.id.tv_biding_driver,
                "field 'mTvBidingDriver'");
        target.mTvBidingDriver = finder.castView(view,
                R.id.tv_biding_driver, "field 'mTvBidingDriver'");
        view = finder.findRequiredView(source, R.id.tv_detail,
                "field 'mTvDetail' and method 'detailReasonClick'");
        target.mTvDetail = finder.castView(view,
                R.id.tv_detail, "field 'mTvDetail'");
        // tv_detail is one of three views that also get a click listener; each listener object
        // holds this binder and the target activity.
        view.setOnClickListener(new TimePickCallback(this, target));
        view = finder.findRequiredView(source, R.id.tv_advance_evaluating,
                "field 'mTvAdvanceEvaluating' and method 'advanceEvaluateClick'");
        target.mTvAdvanceEvaluating = finder.castView(view,
                R.id.tv_advance_evaluating, "field 'mTvAdvanceEvaluating'");
        // The advance-evaluating view is paired with advanceEvaluateClick in its description
        // string; the listener wraps the binder and the target.
        view.setOnClickListener(new OnePickItemCallback(this, target));
        view = finder.findRequiredView(source, R.id.rl_state_bar,
                "field 'mRlStateBar'");
        target.mRlStateBar = finder.castView(view,
                R.id.rl_state_bar, "field 'mRlStateBar'");
        view = finder.findRequiredView(source, R.id.cb_evaluation,
                "field 'mCbEvaluation'");
        target.mCbEvaluation = finder.castView(view,
                R.id.cb_evaluation, "field 'mCbEvaluation'");
        view = finder.findRequiredView(source, R.id.cb_price,
                "field 'mCbPrice'");
        target.mCbPrice = finder.castView(view,
                R.id.cb_price, "field 'mCbPrice'");
        view = finder.findRequiredView(source, R.id.cb_bid_time,
                "field 'mCbBidTime'");
        target.mCbBidTime = finder.castView(view,
                R.id.cb_bid_time, "field 'mCbBidTime'");
        view = finder.findRequiredView(source, R.id.tv_more,
                "field 'mTvMore' and method 'moreClick'");
        target.mTvMore = finder.castView(view,
                R.id.tv_more, "field 'mTvMore'");
        // The more button's listener is installed the same way; its description string names
        // moreClick.
        view.setOnClickListener(new MoreClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_rank_tag,
                "field 'mLlRankTag'");
        target.mLlRankTag = finder.castView(view,
                R.id.ll_rank_tag, "field 'mLlRankTag'");
        view = finder.findRequiredView(source, R.id.ptlv_driver_info,
                "field 'mPtlvDriverInfo'");
        // Cast to the pull-to-refresh list type that BidListActivity declares for this field.
        target.mPtlvDriverInfo = finder
                .castView(view, R.id.ptlv_driver_info,
                        "field 'mPtlvDriverInfo'");
        view = finder.findRequiredView(source, R.id.fl_drawer,
                "field 'mFlDrawer'");
        target.mFlDrawer = finder.castView(view, R.id.fl_drawer,
                "field 'mFlDrawer'");
        view = finder.findRequiredView(source, R.id.dl_screen,
                "field 'mDlScreen'");
        target.mDlScreen = finder.castView(view, R.id.dl_screen,
                "field 'mDlScreen'");
        // This is the last lookup, so any earlier missing view means this countdown field is never
        // assigned.
        view = finder.findRequiredView(source, R.id.cdt_tender_counting,
                "field 'mCdtTenderCounting'");
        target.mCdtTenderCounting = finder.castView(view,
                R.id.cdt_tender_counting, "field 'mCdtTenderCounting'");
    }

    /**
     * Only the fields are set to null; listeners already attached to the views are left on them.
     */
    @Override
    public void unbind(T target) {
        target.mTvTenderState = null;
        target.mTvBidingDriver = null;
        target.mTvDetail = null;
        target.mTvAdvanceEvaluating = null;
        target.mRlStateBar = null;
        target.mCbEvaluation = null;
        target.mCbPrice = null;
        target.mCbBidTime = null;
        target.mTvMore = null;
        target.mLlRankTag = null;
        target.mPtlvDriverInfo = null;
        target.mFlDrawer = null;
        target.mDlScreen = null;
        target.mCdtTenderCounting = null;
    }

}
