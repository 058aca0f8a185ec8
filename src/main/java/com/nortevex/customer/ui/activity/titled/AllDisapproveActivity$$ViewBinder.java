/*
 * Binds nine view fields of an AllDisapproveActivity by numeric id: seven check boxes, a text
 * field and a submit button. Only the button gets a click listener. The numbered fields skip 400,
 * matching the activity, which declares no cb_reason_4 binding. unbind clears all nine fields.
 */
package com.nortevex.customer.ui.activity.titled;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class AllDisapproveActivity$$ViewBinder<T extends AllDisapproveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing and names the field from the quoted text, so
    // a layout without any of these views fails at bind time rather than on a later read.
    view = finder.findRequiredView(source, 2131558495, "field 'mCbReason100'");
    target.mCbReason100 = finder.castView(view, 2131558495, "field 'mCbReason100'");
    view = finder.findRequiredView(source, 2131558496, "field 'mCbReason200'");
    target.mCbReason200 = finder.castView(view, 2131558496, "field 'mCbReason200'");
    view = finder.findRequiredView(source, 2131558497, "field 'mCbReason300'");
    target.mCbReason300 = finder.castView(view, 2131558497, "field 'mCbReason300'");
    view = finder.findRequiredView(source, 2131558498, "field 'mCbReason500'");
    target.mCbReason500 = finder.castView(view, 2131558498, "field 'mCbReason500'");
    view = finder.findRequiredView(source, 2131558499, "field 'mCbReason600'");
    target.mCbReason600 = finder.castView(view, 2131558499, "field 'mCbReason600'");
    view = finder.findRequiredView(source, 2131558500, "field 'mCbReason700'");
    target.mCbReason700 = finder.castView(view, 2131558500, "field 'mCbReason700'");
    view = finder.findRequiredView(source, 2131558501, "field 'mCbReason800'");
    target.mCbReason800 = finder.castView(view, 2131558501, "field 'mCbReason800'");
    view = finder.findRequiredView(source, 2131558502, "field 'mEtOtherReason'");
    target.mEtOtherReason = finder.castView(view, 2131558502, "field 'mEtOtherReason'");
    // The check boxes get no listeners; their states are read only when this button's handler
    // runs.
    view = finder.findRequiredView(source, 2131558494, "field 'mBtnSubmit' and method 'btnClick'");
    target.mBtnSubmit = finder.castView(view, 2131558494, "field 'mBtnSubmit'");
    view.setOnClickListener(new QSendToggleListener(this,target));
  }

  @Override public void unbind(T target) {
    target.mCbReason100 = null;
    target.mCbReason200 = null;
    target.mCbReason300 = null;
    target.mCbReason500 = null;
    target.mCbReason600 = null;
    target.mCbReason700 = null;
    target.mCbReason800 = null;
    target.mEtOtherReason = null;
    target.mBtnSubmit = null;
  }
}
