/*
 * Connects the annotated view fields and click handlers of DriverDetailDataPacker to the views of
 * an inflated layout. bind looks up each view by its numeric id through the Finder, casts it to
 * the field's type and stores it on the target. For views tied to a handler method, it also
 * installs a debouncing click listener that forwards to that method. unbind clears the fields that
 * bind assigned, so bind must run before the target touches any of them.
 */
package com.nortevex.customer.ui.base.datapacker;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so one binder serves any subclass of DriverDetailDataPacker; the fields are
 * written directly, so they must stay non-private and visible from this package.
 */
public class DriverDetailDataPacker$$ViewBinder<T extends DriverDetailDataPacker> implements ViewBinder<T> {
  /**
   * The Finder hides what kind of object the source is. The description string passed to each
   * lookup goes into the exception ButterKnife throws when a required view is missing, so a layout
   * without one of these ids fails at bind time and names the field or method.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, 2131558988, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, 2131558988, "field 'mLlItem'");
    view = finder.findRequiredView(source, 2131558703, "field 'mTvSlogan'");
    target.mTvSlogan = finder.castView(view, 2131558703, "field 'mTvSlogan'");
    view = finder.findRequiredView(source, 2131558704, "field 'mTvResidence'");
    target.mTvResidence = finder.castView(view, 2131558704, "field 'mTvResidence'");
    view = finder.findRequiredView(source, 2131558708, "field 'mTvPraiseCount'");
    target.mTvPraiseCount = finder.castView(view, 2131558708, "field 'mTvPraiseCount'");
    view = finder.findRequiredView(source, 2131558710, "field 'mLlPraiseContainer'");
    target.mLlPraiseContainer = finder.castView(view, 2131558710, "field 'mLlPraiseContainer'");
    view = finder.findRequiredView(source, 2131558712, "field 'mTvEvaluationCount'");
    target.mTvEvaluationCount = finder.castView(view, 2131558712, "field 'mTvEvaluationCount'");
    view = finder.findRequiredView(source, 2131558714, "field 'mLlEvaluationContainer'");
    target.mLlEvaluationContainer = finder.castView(view, 2131558714, "field 'mLlEvaluationContainer'");
    // The same view instance is stored in mLlPhone and given the listener, so the field and the
    // phoneClick target are always one view.
    view = finder.findRequiredView(source, 2131558698, "field 'mLlPhone' and method 'phoneClick'");
    target.mLlPhone = finder.castView(view, 2131558698, "field 'mLlPhone'");
    // ButterKnife's debouncing listener drops a further click that arrives before its shared
    // enable flag is reset on the main thread, so a rapid double tap normally reaches phoneClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.phoneClick();
      }
    });
    view = finder.findRequiredView(source, 2131558697, "field 'mCbBidReasone'");
    target.mCbBidReasone = finder.castView(view, 2131558697, "field 'mCbBidReasone'");
    view = finder.findRequiredView(source, 2131558699, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, 2131558699, "field 'mTvPhone'");
    view = finder.findRequiredView(source, 2131558700, "field 'mFlPhoneSeparator'");
    target.mFlPhoneSeparator = finder.castView(view, 2131558700, "field 'mFlPhoneSeparator'");
    view = finder.findRequiredView(source, 2131558694, "field 'mBtnSelect' and method 'btnSelectClick'");
    target.mBtnSelect = finder.castView(view, 2131558694, "field 'mBtnSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnSelectClick();
      }
    });
    view = finder.findRequiredView(source, 2131558695, "field 'mBtnEscapeClaus' and method 'dismissClick'");
    target.mBtnEscapeClaus = finder.castView(view, 2131558695, "field 'mBtnEscapeClaus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dismissClick();
      }
    });
    view = finder.findRequiredView(source, 2131558696, "field 'mBtnFire' and method 'fireClick'");
    target.mBtnFire = finder.castView(view, 2131558696, "field 'mBtnFire'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fireClick();
      }
    });
    // mVPraiseLine, mVLine and mSeparator are declared as plain View, so the found view is stored
    // without a cast.
    view = finder.findRequiredView(source, 2131558709, "field 'mVPraiseLine'");
    target.mVPraiseLine = view;
    view = finder.findRequiredView(source, 2131558713, "field 'mVLine'");
    target.mVLine = view;
    view = finder.findRequiredView(source, 2131558693, "field 'mRlPickHim'");
    target.mRlPickHim = finder.castView(view, 2131558693, "field 'mRlPickHim'");
    view = finder.findRequiredView(source, 2131558701, "field 'mLayoutPhone'");
    target.mLayoutPhone = finder.castView(view, 2131558701, "field 'mLayoutPhone'");
    view = finder.findRequiredView(source, 2131558702, "field 'mSeparator'");
    target.mSeparator = view;
    view = finder.findRequiredView(source, 2131558705, "field 'mLlShowCarImage' and method 'carImage'");
    target.mLlShowCarImage = finder.castView(view, 2131558705, "field 'mLlShowCarImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.carImage();
      }
    });
    view = finder.findRequiredView(source, 2131558706, "field 'mTextCarImage'");
    target.mTextCarImage = finder.castView(view, 2131558706, "field 'mTextCarImage'");
    // This id is bound only to a handler with no field, so nothing is stored on the target and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131558707, "method 'praiseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.praiseClick();
      }
    });
    view = finder.findRequiredView(source, 2131558711, "method 'evaluationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.evaluationClick();
      }
    });
  }

  /**
   * Sets to null every field that bind assigned, so the target stops holding the views. The
   * listeners stay on the views and still reference the target.
   */
  @Override
  public void unbind(T target) {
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
    target.mFlPhoneSeparator = null;
    target.mBtnSelect = null;
    target.mBtnEscapeClaus = null;
    target.mBtnFire = null;
    target.mVPraiseLine = null;
    target.mVLine = null;
    target.mRlPickHim = null;
    target.mLayoutPhone = null;
    target.mSeparator = null;
    target.mLlShowCarImage = null;
    target.mTextCarImage = null;
  }
}
