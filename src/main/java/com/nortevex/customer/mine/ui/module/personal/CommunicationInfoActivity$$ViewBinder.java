/*
 * Binds the views of CommunicationInfoActivity by id through the ButterKnife Finder after the
 * BaseTitleActivity binder has handled the inherited fields. It also wires the add-phone view's
 * click to the activity's addPhone method. unbind reverses the field assignments.
 */
package com.nortevex.customer.mine.ui.module.personal;

import android.view.View;

import com.nortevex.customer.R;

public class CommunicationInfoActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.personal.CommunicationInfoActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails during binding with the
   * quoted field description.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_contact, "field 'mContact'");
    target.mContact = finder.castView(view, R.id.et_contact, "field 'mContact'");
    view = finder.findRequiredView(source, R.id.et_phonenumber, "field 'mPhonenumber'");
    target.mPhonenumber = finder.castView(view, R.id.et_phonenumber, "field 'mPhonenumber'");
    view = finder.findRequiredView(source, R.id.service_number, "field 'mServiceNumber'");
    target.mServiceNumber = finder.castView(view, R.id.service_number, "field 'mServiceNumber'");
    view = finder.findRequiredView(source, R.id.et_zipcode, "field 'mZipcode'");
    target.mZipcode = finder.castView(view, R.id.et_zipcode, "field 'mZipcode'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.et_address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.add_phone, "field 'mAddPhone' and method 'addPhone'");
    target.mAddPhone = finder.castView(view, R.id.add_phone, "field 'mAddPhone'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls addPhone once instead of appending two blank numbers.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.addPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.add_phone_list, "field 'mAddPhoneList'");
    target.mAddPhoneList = finder.castView(view, R.id.add_phone_list, "field 'mAddPhoneList'");
    view = finder.findRequiredView(source, R.id.et_add_phone, "field 'mAdd'");
    target.mAdd = finder.castView(view, R.id.et_add_phone, "field 'mAdd'");
    view = finder.findRequiredView(source, R.id.show_add_info, "field 'mShowAddInfo'");
    target.mShowAddInfo = finder.castView(view, R.id.show_add_info, "field 'mShowAddInfo'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays attached to the
   * add-phone view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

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
