/*
 * Looks up the seven views of a TaskWorkQActivity by numeric id in the given source, casts each
 * one to its field's type and stores it on the target. unbind later clears the same seven fields
 * so the target keeps no view references.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class TaskWorkQActivity$$ViewBinder<T extends TaskWorkQActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted text
    // names the field in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131558733, "field 'mOne'");
    target.mOne = finder.castView(view, 2131558733, "field 'mOne'");
    view = finder.findRequiredView(source, 2131558734, "field 'mTwo'");
    target.mTwo = finder.castView(view, 2131558734, "field 'mTwo'");
    view = finder.findRequiredView(source, 2131558735, "field 'mThree'");
    target.mThree = finder.castView(view, 2131558735, "field 'mThree'");
    view = finder.findRequiredView(source, 2131558846, "field 'mFour'");
    target.mFour = finder.castView(view, 2131558846, "field 'mFour'");
    view = finder.findRequiredView(source, 2131558847, "field 'mFive'");
    target.mFive = finder.castView(view, 2131558847, "field 'mFive'");
    view = finder.findRequiredView(source, 2131558848, "field 'mSix'");
    target.mSix = finder.castView(view, 2131558848, "field 'mSix'");
    view = finder.findRequiredView(source, 2131558732, "field 'mOtherReason'");
    target.mOtherReason = finder.castView(view, 2131558732, "field 'mOtherReason'");
  }

  /**
   * Clears exactly the fields that bind set, and no others.
   */
  @Override public void unbind(T target) {
    target.mOne = null;
    target.mTwo = null;
    target.mThree = null;
    target.mFour = null;
    target.mFive = null;
    target.mSix = null;
    target.mOtherReason = null;
  }
}
