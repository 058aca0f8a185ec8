/*
 * Binds BidListActivity's layout views to its fields and attaches three click handlers, then
 * clears those fields again on unbind. bind runs the parent binder first, then for each id looks
 * up the required view in source, casts it to the field's type and assigns it to the target.
 * unbind also runs the parent first, then nulls the same fifteen fields that bind set, so the two
 * lists must be kept in step when a view is added or removed.
 */
package com.nortevex.customer.task.ui.module.bid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class BidListActivity$$ViewBinder<T extends BidListActivity>
        extends BaseTitleActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder goes first so the title views declared in BaseTitleActivity are set
        // before this class's own fields.
        super.bind(finder, target, source);

        // One local is reused for every lookup; each findRequiredView call overwrites it before
        // the matching cast and assignment.
        View view;
        // findRequiredView throws when source has no view with this id; the quoted text names the
        // field in that error message.
        view = finder.findRequiredView(source, R.id.rl_state_bar, "field 'mRlStateBar'");
        // castView converts the found view to the declared type of the field, a RelativeLayout
        // here.
        target.mRlStateBar = finder.castView(view, R.id.rl_state_bar, "field 'mRlStateBar'");
        view = finder.findRequiredView(source, R.id.tv_cd_label, "field 'mCdLabel'");
        target.mCdLabel = finder.castView(view, R.id.tv_cd_label, "field 'mCdLabel'");
        view = finder.findRequiredView(source, R.id.cdt_tender_counting,
                "field 'mCdtTenderCounting'");
        target.mCdtTenderCounting = finder.castView(view, R.id.cdt_tender_counting,
                "field 'mCdtTenderCounting'");
        view = finder.findRequiredView(source, R.id.tv_tender_state, "field 'mStatusTv'");
        target.mStatusTv = finder.castView(view, R.id.tv_tender_state, "field 'mStatusTv'");
        // The description names both the field and the method because this one view supplies the
        // field and also triggers detailReasonClick.
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'mDetailTv' and method 'detailReasonClick'");
        target.mDetailTv = finder.castView(view, R.id.tv_detail, "field 'mDetailTv'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been released, so a quick double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.detailReasonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_select_none, "field 'mSelectNoneTv' and method 'selectNone'");
        target.mSelectNoneTv = finder.castView(view, R.id.tv_select_none, "field 'mSelectNoneTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectNone();
            }
        });
        view = finder.findRequiredView(source, R.id.cb_evaluation, "field 'mCbEvaluation'");
        target.mCbEvaluation = finder.castView(view, R.id.cb_evaluation, "field 'mCbEvaluation'");
        view = finder.findRequiredView(source, R.id.cb_price, "field 'mCbPrice'");
        target.mCbPrice = finder.castView(view, R.id.cb_price, "field 'mCbPrice'");
        view = finder.findRequiredView(source, R.id.cb_bid_time, "field 'mCbBidTime'");
        target.mCbBidTime = finder.castView(view, R.id.cb_bid_time, "field 'mCbBidTime'");
        // The filter text view opens the right-hand drawer through onClickFilter on the target.
        view = finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv' and method 'onClickFilter'");
        target.mFilterTv = finder.castView(view, R.id.tv_filter, "field 'mFilterTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFilter();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_rank_tag, "field 'mLlRankTag'");
        target.mLlRankTag = finder.castView(view, R.id.ll_rank_tag, "field 'mLlRankTag'");
        view = finder.findRequiredView(source, R.id.tv_no_bidder, "field 'mNoBidderTv'");
        target.mNoBidderTv = finder.castView(view, R.id.tv_no_bidder, "field 'mNoBidderTv'");
        view = finder.findRequiredView(source, R.id.ptlv_driver_info, "field 'mPtrListView'");
        target.mPtrListView = finder.castView(view, R.id.ptlv_driver_info, "field 'mPtrListView'");
        view = finder.findRequiredView(source, R.id.fl_drawer, "field 'mFlDrawer'");
        target.mFlDrawer = finder.castView(view, R.id.fl_drawer, "field 'mFlDrawer'");
        // The drawer layout is bound last; the activity configures its lock mode and listener only
        // after binding, in initDrawerLayout.
        view = finder.findRequiredView(source, R.id.dl_screen, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.dl_screen, "field 'mDrawerLayout'");
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first, then this class's fields are nulled so the
        // activity holds no view references after unbinding.
        super.unbind(target);

        target.mRlStateBar = null;
        target.mCdLabel = null;
        target.mCdtTenderCounting = null;
        target.mStatusTv = null;
        target.mDetailTv = null;
        target.mSelectNoneTv = null;
        target.mCbEvaluation = null;
        target.mCbPrice = null;
        target.mCbBidTime = null;
        target.mFilterTv = null;
        target.mLlRankTag = null;
        target.mNoBidderTv = null;
        target.mPtrListView = null;
        target.mFlDrawer = null;
        target.mDrawerLayout = null;
    }
}
