/*
 * Binds the six views of one distribution-point row to the row holder's fields by resource id, and
 * clears them again on unbind. It is the binder that ButterKnife.bind(this, view) uses inside the
 * holder. No click handlers are set here, because the holder wires its own listeners in its
 * constructor. Unlike the screen binder, it has no parent binder to call.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

/**
 * 线路下单，配送点信息,item视图
 */
public class TaskDistributionInfoActivity$ViewHolder$$ViewBinder<T extends TaskDistributionInfoActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView searches only the row view passed in as source, so each row gets its own
    // title, delete, address and contact views.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'deleteTv'");
    target.deleteTv = finder.castView(view, R.id.tv_delete, "field 'deleteTv'");
    view = finder.findRequiredView(source, R.id.layout_address, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.layout_address, "field 'addressLayout'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.tv_address, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.edit_contact, "field 'contactEdit'");
    target.contactEdit = finder.castView(view, R.id.edit_contact, "field 'contactEdit'");
    view = finder.findRequiredView(source, R.id.edit_contact_info, "field 'contactInfoEdit'");
    target.contactInfoEdit = finder.castView(view, R.id.edit_contact_info, "field 'contactInfoEdit'");
  }

  /**
   * The holder's own listener and point fields are not touched here; only the views bound above
   * are cleared.
   */
  @Override public void unbind(T target) {

    target.titleTv = null;
    target.deleteTv = null;
    target.addressLayout = null;
    target.addressTv = null;
    target.contactEdit = null;
    target.contactInfoEdit = null;
  }
}
