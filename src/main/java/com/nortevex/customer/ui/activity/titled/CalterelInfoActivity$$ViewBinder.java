/*
 * Attaches the target activity's mLlMain field to the view with the given id in the source,
 * casting it to the field's type, and sets the field back to null on unbind so the activity keeps
 * no reference to that view.
 */
package com.nortevex.customer.ui.activity.titled;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class CalterelInfoActivity$$ViewBinder<T extends com.nortevex.customer.ui.activity.titled.CalterelInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558618, "field 'mLlMain'");
    target.mLlMain = finder.castView(view, 2131558618, "field 'mLlMain'");
  }

  @Override public void unbind(T target) {
    target.mLlMain = null;
  }
}
