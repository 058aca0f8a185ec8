/*
 * Wires nine view fields of a CommunicationInfoActivity to views looked up by resource id through
 * ButterKnife's Finder, and clears them again in unbind. bind has to run before any of these
 * fields is read, because until then they are null.
 */
package com.nortevex.customer.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommunicationInfoActivity$$ViewBinder<T extends CommunicationInfoActivity> implements ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the view up in source and reports the
   * quoted field description when it is missing. castView then converts it to the field's declared
   * type, EditText, TextView, NoScrollListview or LinearLayout.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558609, "field 'mContact'");
    target.mContact = finder.castView(view, 2131558609, "field 'mContact'");
    view = finder.findRequiredView(source, 2131558610, "field 'mPhonenumber'");
    target.mPhonenumber = finder.castView(view, 2131558610, "field 'mPhonenumber'");
    view = finder.findRequiredView(source, 2131558611, "field 'mServiceNumber'");
    target.mServiceNumber = finder.castView(view, 2131558611, "field 'mServiceNumber'");
    view = finder.findRequiredView(source, 2131558613, "field 'mZipcode'");
    target.mZipcode = finder.castView(view, 2131558613, "field 'mZipcode'");
    view = finder.findRequiredView(source, 2131558612, "field 'mAddress'");
    target.mAddress = finder.castView(view, 2131558612, "field 'mAddress'");
    view = finder.findRequiredView(source, 2131558617, "field 'mAddPhone'");
    target.mAddPhone = finder.castView(view, 2131558617, "field 'mAddPhone'");
    view = finder.findRequiredView(source, 2131558614, "field 'mAddPhoneList'");
    target.mAddPhoneList = finder.castView(view, 2131558614, "field 'mAddPhoneList'");
    view = finder.findRequiredView(source, 2131558615, "field 'mAdd'");
    target.mAdd = finder.castView(view, 2131558615, "field 'mAdd'");
    view = finder.findRequiredView(source, 2131558616, "field 'mShowAddInfo'");
    target.mShowAddInfo = finder.castView(view, 2131558616, "field 'mShowAddInfo'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding its views. The fields stay null
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mContact = null;
    target.mPhonenumber = null;
    target.mServiceNumber = null;
    target.mZipcode = null;
    target.mAddress = null;
    target.mAddPhone = null;
    target.mAddPhoneList = null;
    target.mAdd = null;
    target.mShowAddInfo = null;
  }
}
