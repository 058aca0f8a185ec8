/*
 * Binds the task activity's annotated view fields to views looked up by numeric resource id, and
 * clears those fields again. bind resolves each id from the source with findRequiredView, then
 * casts the result to the field's declared type with castView. The quoted field description is
 * passed to both calls so that an error can name the field. unbind nulls the same 23 fields.
 * ButterKnife.bind in the activity dispatches here, so it must run after the layout is set and
 * before any bound field is read.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CreateTaskTwoStepActivity$$ViewBinder<T extends CreateTaskTwoStepActivity> implements ViewBinder<T> {
  /**
   * Each pair of lines handles one field: look up the required view, then cast it to the type the
   * assignment expects. A view missing from the inflated layout makes findRequiredView fail at
   * once, instead of leaving the field null for later code to trip over. The ids are not in field
   * order, but no id is shared between two fields.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558662, "field 'mHandInstructions'");
    target.mHandInstructions = finder.castView(view, 2131558662, "field 'mHandInstructions'");
    view = finder.findRequiredView(source, 2131558664, "field 'mWorkQ'");
    target.mWorkQ = finder.castView(view, 2131558664, "field 'mWorkQ'");
    view = finder.findRequiredView(source, 2131558652, "field 'mExpDis'");
    target.mExpDis = finder.castView(view, 2131558652, "field 'mExpDis'");
    view = finder.findRequiredView(source, 2131558653, "field 'mTvExpDis'");
    target.mTvExpDis = finder.castView(view, 2131558653, "field 'mTvExpDis'");
    view = finder.findRequiredView(source, 2131558654, "field 'mTaskCitys'");
    target.mTaskCitys = finder.castView(view, 2131558654, "field 'mTaskCitys'");
    view = finder.findRequiredView(source, 2131558655, "field 'mTvTaskCitys'");
    target.mTvTaskCitys = finder.castView(view, 2131558655, "field 'mTvTaskCitys'");
    view = finder.findRequiredView(source, 2131558650, "field 'mFindDriverReason'");
    target.mFindDriverReason = finder.castView(view, 2131558650, "field 'mFindDriverReason'");
    view = finder.findRequiredView(source, 2131558651, "field 'mTvFindDriverReason'");
    target.mTvFindDriverReason = finder.castView(view, 2131558651, "field 'mTvFindDriverReason'");
    view = finder.findRequiredView(source, 2131558656, "field 'mDriverOfferEndtime'");
    target.mDriverOfferEndtime = finder.castView(view, 2131558656, "field 'mDriverOfferEndtime'");
    view = finder.findRequiredView(source, 2131558657, "field 'mTvDriverOfferEndtime'");
    target.mTvDriverOfferEndtime = finder.castView(view, 2131558657, "field 'mTvDriverOfferEndtime'");
    view = finder.findRequiredView(source, 2131558658, "field 'mChooseDriverEndTime'");
    target.mChooseDriverEndTime = finder.castView(view, 2131558658, "field 'mChooseDriverEndTime'");
    view = finder.findRequiredView(source, 2131558659, "field 'mTvChooseDriverEndTime'");
    target.mTvChooseDriverEndTime = finder.castView(view, 2131558659, "field 'mTvChooseDriverEndTime'");
    view = finder.findRequiredView(source, 2131558660, "field 'mManager'");
    target.mManager = finder.castView(view, 2131558660, "field 'mManager'");
    view = finder.findRequiredView(source, 2131558661, "field 'mTvManager'");
    target.mTvManager = finder.castView(view, 2131558661, "field 'mTvManager'");
    view = finder.findRequiredView(source, 2131558666, "field 'mAdd'");
    target.mAdd = finder.castView(view, 2131558666, "field 'mAdd'");
    view = finder.findRequiredView(source, 2131558668, "field 'mTvAdd'");
    target.mTvAdd = finder.castView(view, 2131558668, "field 'mTvAdd'");
    view = finder.findRequiredView(source, 2131558669, "field 'mDisReq'");
    target.mDisReq = finder.castView(view, 2131558669, "field 'mDisReq'");
    view = finder.findRequiredView(source, 2131558671, "field 'mTvDriverWelfare'");
    target.mTvDriverWelfare = finder.castView(view, 2131558671, "field 'mTvDriverWelfare'");
    view = finder.findRequiredView(source, 2131558663, "field 'mHandlingInstructions'");
    target.mHandlingInstructions = finder.castView(view, 2131558663, "field 'mHandlingInstructions'");
    view = finder.findRequiredView(source, 2131558665, "field 'mTvWorkQ'");
    target.mTvWorkQ = finder.castView(view, 2131558665, "field 'mTvWorkQ'");
    view = finder.findRequiredView(source, 2131558672, "field 'mTvSop'");
    target.mTvSop = finder.castView(view, 2131558672, "field 'mTvSop'");
    view = finder.findRequiredView(source, 2131558673, "field 'mTvCreditCompensate'");
    target.mTvCreditCompensate = finder.castView(view, 2131558673, "field 'mTvCreditCompensate'");
    view = finder.findRequiredView(source, 2131558674, "field 'mCbCargoProtocal'");
    target.mCbCargoProtocal = finder.castView(view, 2131558674, "field 'mCbCargoProtocal'");
  }

  /**
   * Undoes bind by dropping every view reference the activity holds. Listeners that the activity
   * attached to these views are not touched here; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mHandInstructions = null;
    target.mWorkQ = null;
    target.mExpDis = null;
    target.mTvExpDis = null;
    target.mTaskCitys = null;
    target.mTvTaskCitys = null;
    target.mFindDriverReason = null;
    target.mTvFindDriverReason = null;
    target.mDriverOfferEndtime = null;
    target.mTvDriverOfferEndtime = null;
    target.mChooseDriverEndTime = null;
    target.mTvChooseDriverEndTime = null;
    target.mManager = null;
    target.mTvManager = null;
    target.mAdd = null;
    target.mTvAdd = null;
    target.mDisReq = null;
    target.mTvDriverWelfare = null;
    target.mHandlingInstructions = null;
    target.mTvWorkQ = null;
    target.mTvSop = null;
    target.mTvCreditCompensate = null;
    target.mCbCargoProtocal = null;
  }
}
