/*
 * Ties the two widget fields of TaskFDRActivity to views found by id in the source, and nulls them
 * on unbind so the activity keeps no view references.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TaskFDRActivity$$ViewBinder<T extends TaskFDRActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the failure raised when no view has that id; castView
    // then gives the view the field's declared type, using the same id.
    view = finder.findRequiredView(source, 2131559100, "field 'mListView'");
    target.mListView = finder.castView(view, 2131559100, "field 'mListView'");
    view = finder.findRequiredView(source, 2131558732, "field 'mEditOther'");
    target.mEditOther = finder.castView(view, 2131558732, "field 'mEditOther'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mEditOther = null;
  }
}
