/*
 * Wires twelve view fields of a CreateWareHouseActivity to views looked up by resource id through
 * ButterKnife's Finder, and clears them in unbind. bind must run before the activity reads any of
 * these fields.
 */
package com.nortevex.customer.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CreateWareHouseActivity$$ViewBinder<T extends CreateWareHouseActivity> implements ViewBinder<T> {
  /**
   * Binds fields one at a time. findRequiredView reports the quoted field description when a view
   * is absent from source. castView converts each view to its field's declared type: EditText,
   * TextView or RelativeLayout.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558675, "field 'mWarehouseName'");
    target.mWarehouseName = finder.castView(view, 2131558675, "field 'mWarehouseName'");
    view = finder.findRequiredView(source, 2131558676, "field 'mContactName'");
    target.mContactName = finder.castView(view, 2131558676, "field 'mContactName'");
    view = finder.findRequiredView(source, 2131558677, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, 2131558677, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, 2131558678, "field 'mAddContact'");
    target.mAddContact = finder.castView(view, 2131558678, "field 'mAddContact'");
    view = finder.findRequiredView(source, 2131558681, "field 'mArea'");
    target.mArea = finder.castView(view, 2131558681, "field 'mArea'");
    view = finder.findRequiredView(source, 2131558684, "field 'mDetailArea'");
    target.mDetailArea = finder.castView(view, 2131558684, "field 'mDetailArea'");
    view = finder.findRequiredView(source, 2131558687, "field 'mPositionDescription'");
    target.mPositionDescription = finder.castView(view, 2131558687, "field 'mPositionDescription'");
    view = finder.findRequiredView(source, 2131558688, "field 'mDrivingGuidance'");
    target.mDrivingGuidance = finder.castView(view, 2131558688, "field 'mDrivingGuidance'");
    view = finder.findRequiredView(source, 2131558689, "field 'mWarehouseMemo'");
    target.mWarehouseMemo = finder.castView(view, 2131558689, "field 'mWarehouseMemo'");
    // mRLArea and mRLAreaDetail are the container rows around the area and detail-address text.
    // They are bound like the other fields, and the activity later attaches the click listeners to
    // them.
    view = finder.findRequiredView(source, 2131558680, "field 'mRLArea'");
    target.mRLArea = finder.castView(view, 2131558680, "field 'mRLArea'");
    view = finder.findRequiredView(source, 2131558682, "field 'mRLAreaDetail'");
    target.mRLAreaDetail = finder.castView(view, 2131558682, "field 'mRLAreaDetail'");
    view = finder.findRequiredView(source, 2131558686, "field 'mLocation'");
    target.mLocation = finder.castView(view, 2131558686, "field 'mLocation'");
  }

  /**
   * Sets every field bound above back to null. Any later access needs a fresh bind.
   */
  @Override public void unbind(T target) {
    target.mWarehouseName = null;
    target.mContactName = null;
    target.mPhoneNumber = null;
    target.mAddContact = null;
    target.mArea = null;
    target.mDetailArea = null;
    target.mPositionDescription = null;
    target.mDrivingGuidance = null;
    target.mWarehouseMemo = null;
    target.mRLArea = null;
    target.mRLAreaDetail = null;
    target.mLocation = null;
  }
}
