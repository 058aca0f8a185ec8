/*
 * Connects every @Bind field of BidScreenPacker to its required view in the source and routes
 * clicks on four of those views to the packer's handlers through DebouncingOnClickListener, which
 * ButterKnife uses to ignore rapid repeat clicks. Each setOnClickListener call applies to the view
 * found just before it, so the order of assignments to view matters. unbind nulls all nine fields
 * but leaves the listeners attached to the views.
 */
package com.nortevex.customer.ui.base.datapacker.drawer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class BidScreenPacker$$ViewBinder<T extends BidScreenPacker> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field and method when the id is missing, rather
    // than returning null.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'cancelClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'confirmClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmClick(p0);
      }
    });
    // Toggles and price fields get no listener; the packer reads them in its click handlers and
    // writes them in refreshViews.
    view = finder.findRequiredView(source, R.id.tb_inside_system, "field 'mTbInsideSys'");
    target.mTbInsideSys = finder.castView(view, R.id.tb_inside_system, "field 'mTbInsideSys'");
    view = finder.findRequiredView(source, R.id.tb_meet_req, "field 'mTbMeetReq'");
    target.mTbMeetReq = finder.castView(view, R.id.tb_meet_req, "field 'mTbMeetReq'");
    view = finder.findRequiredView(source, R.id.et_bid_price_min, "field 'mEtPriceMin'");
    target.mEtPriceMin = finder.castView(view, R.id.et_bid_price_min, "field 'mEtPriceMin'");
    view = finder.findRequiredView(source, R.id.et_bid_price_max, "field 'mEtPriceMax'");
    target.mEtPriceMax = finder.castView(view, R.id.et_bid_price_max, "field 'mEtPriceMax'");
    // A click anywhere on the experience row, not just its text, goes to experienceClick.
    view = finder.findRequiredView(source, R.id.rl_select_exp, "field 'mRlButtonExperience' and method 'experienceClick'");
    target.mRlButtonExperience = finder.castView(view, R.id.rl_select_exp, "field 'mRlButtonExperience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.experienceClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exp_select, "field 'mTvExperienceSelected'");
    target.mTvExperienceSelected = finder.castView(view, R.id.tv_exp_select, "field 'mTvExperienceSelected'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClearParams' and method 'clearClick'");
    target.mTvClearParams = finder.castView(view, R.id.tv_clear, "field 'mTvClearParams'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearClick(p0);
      }
    });
  }

  /**
   * Clears all nine view fields.
   */
  @Override public void unbind(T target) {
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mTbInsideSys = null;
    target.mTbMeetReq = null;
    target.mEtPriceMin = null;
    target.mEtPriceMax = null;
    target.mRlButtonExperience = null;
    target.mTvExperienceSelected = null;
    target.mTvClearParams = null;
  }
}
