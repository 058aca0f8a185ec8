/*
 * Ties the list, three toggles and the text box of TaskHandleInstructionsActivity to views found
 * by id in the source, and nulls all five on unbind.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TaskHandleInstructionsActivity$$ViewBinder<T extends TaskHandleInstructionsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each field uses the same pair of calls: a required lookup that fails with the quoted field
    // description when the id is missing, then a cast to the field's declared type with the same
    // id.
    view = finder.findRequiredView(source, 2131559100, "field 'mListView'");
    target.mListView = finder.castView(view, 2131559100, "field 'mListView'");
    view = finder.findRequiredView(source, 2131558733, "field 'mOne'");
    target.mOne = finder.castView(view, 2131558733, "field 'mOne'");
    view = finder.findRequiredView(source, 2131558734, "field 'mTwo'");
    target.mTwo = finder.castView(view, 2131558734, "field 'mTwo'");
    view = finder.findRequiredView(source, 2131558735, "field 'mThree'");
    target.mThree = finder.castView(view, 2131558735, "field 'mThree'");
    view = finder.findRequiredView(source, 2131558505, "field 'mOtherReason'");
    target.mOtherReason = finder.castView(view, 2131558505, "field 'mOtherReason'");
  }

  @Override public void unbind(T target) {
    // Nulls every field that bind set, so after unbinding none of them still refers to a view.
    target.mListView = null;
    target.mOne = null;
    target.mTwo = null;
    target.mThree = null;
    target.mOtherReason = null;
  }
}
