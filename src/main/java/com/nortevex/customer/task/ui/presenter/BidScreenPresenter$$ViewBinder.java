/*
 * Connects BidScreenPresenter's fields and click handlers to its inflated filter layout with
 * ButterKnife. bind looks up each required view by id and casts it into the matching field. For
 * the cancel, confirm, experience row, car type row, car number row and clear views it also
 * installs a debouncing listener that passes the clicked view to the presenter's handler. unbind
 * nulls every field that bind sets, and the listeners stay on the views.
 */
package com.nortevex.customer.task.ui.presenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.view.ClearEditText;
import com.nortevex.customer.base.ui.view.ToggleButton;

public class BidScreenPresenter$$ViewBinder<T extends com.nortevex.customer.task.ui.presenter.BidScreenPresenter>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error that quotes this description when the id is not in the
    // layout, which is why the text names both the field and the handler.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'cancelClick'");
    // One lookup serves twice: the same view is cast into the field and then given the click
    // listener.
    target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'confirmClick'");
    target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick(p0);
      }
    });
    // The three toggles are bound as fields only, and BidScreenPresenter attaches their change
    // listeners itself in initEvent.
    view = finder.findRequiredView(source, R.id.tb_yn_exp_driver, "field 'mTbYnExpDriver'");
    target.mTbYnExpDriver = (ToggleButton) finder.castView(view, R.id.tb_yn_exp_driver, "field 'mTbYnExpDriver'");
    view = finder.findRequiredView(source, R.id.tb_inside_sys, "field 'mTbInsideSys'");
    target.mTbInsideSys = (ToggleButton) finder.castView(view, R.id.tb_inside_sys, "field 'mTbInsideSys'");
    view = finder.findRequiredView(source, R.id.tb_meet_req, "field 'mTbMeetReq'");
    target.mTbMeetReq = (ToggleButton) finder.castView(view, R.id.tb_meet_req, "field 'mTbMeetReq'");
    // The price inputs have no click handler; their text is read on confirm and when the
    // experience picker is opened.
    view = finder.findRequiredView(source, R.id.et_price_min, "field 'mEtPriceMin'");
    target.mEtPriceMin = (ClearEditText) finder.castView(view, R.id.et_price_min, "field 'mEtPriceMin'");
    view = finder.findRequiredView(source, R.id.et_price_max, "field 'mEtPriceMax'");
    target.mEtPriceMax = (ClearEditText) finder.castView(view, R.id.et_price_max, "field 'mEtPriceMax'");
    // Each tappable row gets its own DebouncingOnClickListener, which wraps the handler so that
    // quick repeat taps are collapsed.
    view = finder.findRequiredView(source, R.id.rl_bid_exp, "field 'mRlBidExp' and method 'experienceClick'");
    target.mRlBidExp = (RelativeLayout) finder.castView(view, R.id.rl_bid_exp, "field 'mRlBidExp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.experienceClick(p0);
      }
    });
    // This text beside the row is a plain field, and BidScreenPresenter writes the current choice
    // into it in refreshThis.
    view = finder.findRequiredView(source, R.id.tv_bid_exp, "field 'mTvBidExp'");
    target.mTvBidExp = (TextView) finder.castView(view, R.id.tv_bid_exp, "field 'mTvBidExp'");
    view = finder.findRequiredView(source, R.id.rl_bid_car_type, "field 'mRlBidCarType' and method 'carTypeClick'");
    target.mRlBidCarType = (RelativeLayout) finder.castView(view, R.id.rl_bid_car_type, "field 'mRlBidCarType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carTypeClick(p0);
      }
    });
    // The car type label shows car_type_display, which BidListPickPresenter sets when a type-20
    // pick is confirmed.
    view = finder.findRequiredView(source, R.id.tv_bid_car_type, "field 'mTvBidCarType'");
    target.mTvBidCarType = (TextView) finder.castView(view, R.id.tv_bid_car_type, "field 'mTvBidCarType'");
    view = finder.findRequiredView(source, R.id.rl_bid_car_num, "field 'mRlBidCarNum' and method 'carNumClick'");
    target.mRlBidCarNum = (RelativeLayout) finder.castView(view, R.id.rl_bid_car_num, "field 'mRlBidCarNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carNumClick(p0);
      }
    });
    // The car number label shows car_num_key, which BidListPickPresenter sets when a type-21 pick
    // is confirmed.
    view = finder.findRequiredView(source, R.id.tv_bid_car_num, "field 'mTvBidCarNum'");
    target.mTvBidCarNum = (TextView) finder.castView(view, R.id.tv_bid_car_num, "field 'mTvBidCarNum'");
    // The clear view is kept in a field and also routed to clearClick, which resets the params and
    // redraws with the cleared experience label.
    view = finder.findRequiredView(source, R.id.tv_clear_params, "field 'mTvClearParams' and method 'clearClick'");
    target.mTvClearParams = (TextView) finder.castView(view, R.id.tv_clear_params, "field 'mTvClearParams'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick(p0);
      }
    });
  }

  /**
   * Nulls the same fourteen fields that bind assigns.
   */
  @Override
  public void unbind(T target) {
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mTbYnExpDriver = null;
    target.mTbInsideSys = null;
    target.mTbMeetReq = null;
    target.mEtPriceMin = null;
    target.mEtPriceMax = null;
    target.mRlBidExp = null;
    target.mTvBidExp = null;
    target.mRlBidCarType = null;
    target.mTvBidCarType = null;
    target.mRlBidCarNum = null;
    target.mTvBidCarNum = null;
    target.mTvClearParams = null;
  }
}
