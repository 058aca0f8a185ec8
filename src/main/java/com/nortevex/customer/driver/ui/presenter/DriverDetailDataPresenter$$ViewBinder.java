/*
 * Connects the views of a DriverDetailDataPresenter to its fields and sends clicks on certain ids
 * to its handler methods, using ButterKnife's Finder to find each id in the given source. bind
 * takes the ids one after another. For each id it looks the view up as required, casts it to the
 * field's declared type, and for ids tied to a method attaches a DebouncingOnClickListener that
 * calls that method on the target. unbind nulls the same fields after bind has run. It leaves the
 * listeners on the views.
 */
package com.nortevex.customer.driver.ui.presenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class DriverDetailDataPresenter$$ViewBinder<T extends DriverDetailDataPresenter> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text given to each findRequiredView call names the field or method that needs the
   * view, and it is used in the error raised when the id is missing. Because findRequiredView
   * fails instead of returning null, every following line can use view directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    // castView narrows the found View to the field's declared type, here a LinearLayout. The id
    // and description are passed so that a failed cast reports which field was wrong.
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view = finder.findRequiredView(source, R.id.tv_slogan, "field 'mTvSlogan'");
    target.mTvSlogan = finder.castView(view, R.id.tv_slogan, "field 'mTvSlogan'");
    view = finder.findRequiredView(source, R.id.tv_residence, "field 'mTvResidence'");
    target.mTvResidence = finder.castView(view, R.id.tv_residence, "field 'mTvResidence'");
    view = finder.findRequiredView(source, R.id.tv_praise_count_page, "field 'mTvPraiseCount'");
    target.mTvPraiseCount = finder.castView(view, R.id.tv_praise_count_page, "field 'mTvPraiseCount'");
    view = finder.findRequiredView(source, R.id.ll_praise_container, "field 'mLlPraiseContainer'");
    target.mLlPraiseContainer = finder.castView(view, R.id.ll_praise_container, "field 'mLlPraiseContainer'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_count, "field 'mTvEvaluationCount'");
    target.mTvEvaluationCount = finder.castView(view, R.id.tv_evaluation_count, "field 'mTvEvaluationCount'");
    view = finder.findRequiredView(source, R.id.ll_evaluation_container, "field 'mLlEvaluationContainer'");
    target.mLlEvaluationContainer = finder.castView(view, R.id.ll_evaluation_container, "field 'mLlEvaluationContainer'");
    // One lookup serves both the field and the click handler, so the description names both of
    // them.
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'phoneClick'");
    target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
    // ButterKnife's debouncing listener ignores clicks that arrive while one is already being
    // handled, so quick repeated taps do not each call phoneClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.phoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_bid_reason, "field 'mCbBidReasone'");
    target.mCbBidReasone = finder.castView(view, R.id.cb_bid_reason, "field 'mCbBidReasone'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.btn_select, "field 'mBtnSelect' and method 'btnSelectClick'");
    target.mBtnSelect = finder.castView(view, R.id.btn_select, "field 'mBtnSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSelectClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dismiss_without_duty, "field 'mBtnEscapeClaus' and method 'dismissClick'");
    target.mBtnEscapeClaus = finder.castView(view, R.id.btn_dismiss_without_duty, "field 'mBtnEscapeClaus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dismissClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fire, "field 'mBtnFire' and method 'fireClick'");
    target.mBtnFire = finder.castView(view, R.id.btn_fire, "field 'mBtnFire'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fireClick();
      }
    });
    view = finder.findRequiredView(source, R.id.v_praise_line, "field 'mVPraiseLine'");
    // Fields declared as plain View need no narrowing, so the looked-up view is assigned without
    // castView.
    target.mVPraiseLine = view;
    view = finder.findRequiredView(source, R.id.v_eva_line, "field 'mVLine'");
    target.mVLine = view;
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.layout_bottom, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.tv_bottom_info, "field 'mBottomInfoTv'");
    target.mBottomInfoTv = finder.castView(view, R.id.tv_bottom_info, "field 'mBottomInfoTv'");
    view = finder.findRequiredView(source, R.id.v_phone_line_h, "field 'mViewPhoneLine'");
    target.mViewPhoneLine = view;
    view = finder.findRequiredView(source, R.id.ll_phone_reserve, "field 'mLayoutPhone'");
    target.mLayoutPhone = finder.castView(view, R.id.ll_phone_reserve, "field 'mLayoutPhone'");
    view = finder.findRequiredView(source, R.id.fl_phone_separator_reserve, "field 'mFlPhoneSeparator'");
    target.mFlPhoneSeparator = finder.castView(view, R.id.fl_phone_separator_reserve, "field 'mFlPhoneSeparator'");
    view = finder.findRequiredView(source, R.id.tv_car_image, "field 'mTextCarImage'");
    target.mTextCarImage = finder.castView(view, R.id.tv_car_image, "field 'mTextCarImage'");
    // The praise zone, evaluation zone and car-image zone have no field. They are looked up only
    // to attach click handlers, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_praise_zone, "method 'praiseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.praiseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_evaluation_zone, "method 'evaluationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.evaluationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_car_image, "method 'carImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.carImage();
      }
    });
  }

  /**
   * unbind nulls exactly the fields set in bind, so the target stops holding those views. The
   * click listeners still reach the target through the views they are attached to.
   */
  @Override public void unbind(T target) {
    target.mLlItem = null;
    target.mTvSlogan = null;
    target.mTvResidence = null;
    target.mTvPraiseCount = null;
    target.mLlPraiseContainer = null;
    target.mTvEvaluationCount = null;
    target.mLlEvaluationContainer = null;
    target.mLlPhone = null;
    target.mCbBidReasone = null;
    target.mTvPhone = null;
    target.mBtnSelect = null;
    target.mBtnEscapeClaus = null;
    target.mBtnFire = null;
    target.mVPraiseLine = null;
    target.mVLine = null;
    target.mBottomLayout = null;
    target.mBottomInfoTv = null;
    target.mViewPhoneLine = null;
    target.mLayoutPhone = null;
    target.mFlPhoneSeparator = null;
    target.mTextCarImage = null;
  }
}
