/*
 * Ties the top and bottom views, the layout and the list of TaskManagerActivity to views found by
 * id in the source, and nulls all four on unbind.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TaskManagerActivity$$ViewBinder<T extends TaskManagerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558764, "field 'mViewTop'");
    // The field is a plain View, so the found view is assigned without a cast; mViewBottom is
    // handled the same way.
    target.mViewTop = view;
    view = finder.findRequiredView(source, 2131558765, "field 'mRlNeedSendExp'");
    // Here the lookup result is cast to the field's declared RelativeLayout type, using the same
    // id.
    target.mRlNeedSendExp = finder.castView(view, 2131558765, "field 'mRlNeedSendExp'");
    view = finder.findRequiredView(source, 2131558767, "field 'mViewBottom'");
    target.mViewBottom = view;
    view = finder.findRequiredView(source, 2131558768, "field 'mListView'");
    target.mListView = finder.castView(view, 2131558768, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mViewTop = null;
    target.mRlNeedSendExp = null;
    target.mViewBottom = null;
    target.mListView = null;
  }
}
