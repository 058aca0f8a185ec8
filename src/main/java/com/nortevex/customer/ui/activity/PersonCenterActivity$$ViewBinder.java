/*
 * Connects PersonCenterActivity's six annotated fields to their layout views and forwards each
 * view's clicks to the matching handler method. bind runs once the content view is set: it looks
 * up each id in source, stores the cast view on target, and attaches a click listener. unbind only
 * clears the field references. The description strings passed with each lookup name the field and
 * method, so a missing id or wrong view type fails with a message that points at the member
 * involved.
 */
package com.nortevex.customer.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class PersonCenterActivity$$ViewBinder<T extends PersonCenterActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so the layout must contain all six ids. The target is final so the
   * anonymous listeners can call back into the same activity instance.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_contact_info, "field 'mRLContact' and method 'setmRLContact'");
    target.mRLContact = finder.castView(view, R.id.rl_contact_info, "field 'mRLContact'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap starts the next screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setmRLContact();
        }
      });
    view = finder.findRequiredView(source, R.id.etv_contact, "field 'mContactName' and method 'setmContactName'");
    target.mContactName = finder.castView(view, R.id.etv_contact, "field 'mContactName'");
    // The contact name and phone number views get listeners too, although their handlers currently
    // do nothing.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setmContactName();
        }
      });
    view = finder.findRequiredView(source, R.id.etv_phone_num, "field 'mPhoneNumber' and method 'setmPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.etv_phone_num, "field 'mPhoneNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setmPhoneNumber();
        }
      });
    // The last three rows each lead to one of the detail screens that PersonCenterActivity picks
    // in startInfoActivity.
    view = finder.findRequiredView(source, R.id.etv_enterprise_info, "field 'mEnterpriseInfo' and method 'setmEnterpriseInfo'");
    target.mEnterpriseInfo = finder.castView(view, R.id.etv_enterprise_info, "field 'mEnterpriseInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setmEnterpriseInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.etv_calterel_info, "field 'mCalterelInfo' and method 'setmCalterelInfo'");
    target.mCalterelInfo = finder.castView(view, R.id.etv_calterel_info, "field 'mCalterelInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setmCalterelInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.etv_sop_info, "field 'mSOPInfo' and method 'setmSOPInfo'");
    target.mSOPInfo = finder.castView(view, R.id.etv_sop_info, "field 'mSOPInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setmSOPInfo();
        }
      });
  }

  /**
   * Clears the view references so the activity no longer points at its views after the binding is
   * released; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mRLContact = null;
    target.mContactName = null;
    target.mPhoneNumber = null;
    target.mEnterpriseInfo = null;
    target.mCalterelInfo = null;
    target.mSOPInfo = null;
  }
}
