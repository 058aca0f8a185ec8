/*
 * Wires a CreateWareHouseActivity to its layout after the parent binder runs. It stores the
 * warehouse name, contact and phone edits, the backup-contact list, the area and location texts,
 * and the two area rows in their fields. Clicks on the add-contact text and on both area rows are
 * routed to the activity's single onClick, which dispatches by view id. unbind nulls every field
 * it set, in the same set as bind.
 */
package com.nortevex.customer.mine.ui.module.warehouse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class CreateWareHouseActivity$$ViewBinder<T extends CreateWareHouseActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edt_warehouse_name, "field 'mNameEdit'");
    target.mNameEdit = finder.castView(view, R.id.edt_warehouse_name, "field 'mNameEdit'");
    view = finder.findRequiredView(source, R.id.edt_contact_name, "field 'mContactEdit'");
    target.mContactEdit = finder.castView(view, R.id.edt_contact_name, "field 'mContactEdit'");
    view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'mMobileEdit'");
    target.mMobileEdit = finder.castView(view, R.id.edt_phone_number, "field 'mMobileEdit'");
    view = finder.findRequiredView(source, R.id.tv_add_contact, "field 'mAddContactTv' and method 'onClick'");
    target.mAddContactTv = finder.castView(view, R.id.tv_add_contact, "field 'mAddContactTv'");
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // does not start two pickers or add two rows.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The list is bound as a field only; its rows get no click handler here.
    view = finder.findRequiredView(source, R.id.list_add, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_add, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.edt_area, "field 'mAreaTv'");
    target.mAreaTv = finder.castView(view, R.id.edt_area, "field 'mAreaTv'");
    view = finder.findRequiredView(source, R.id.detail_st_area, "field 'mLocationTv'");
    target.mLocationTv = finder.castView(view, R.id.detail_st_area, "field 'mLocationTv'");
    // This row and rl_area_detail share one handler, so onClick must tell them apart by id.
    view = finder.findRequiredView(source, R.id.rl_area, "field 'mAreaLayout' and method 'onClick'");
    target.mAreaLayout = finder.castView(view, R.id.rl_area, "field 'mAreaLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_area_detail, "field 'mAreaDetailLayout' and method 'onClick'");
    target.mAreaDetailLayout = finder.castView(view, R.id.rl_area_detail, "field 'mAreaDetailLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.location, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.location, "field 'mLocation'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mNameEdit = null;
    target.mContactEdit = null;
    target.mMobileEdit = null;
    target.mAddContactTv = null;
    target.mListView = null;
    target.mAreaTv = null;
    target.mLocationTv = null;
    target.mAreaLayout = null;
    target.mAreaDetailLayout = null;
    target.mLocation = null;
  }
}
