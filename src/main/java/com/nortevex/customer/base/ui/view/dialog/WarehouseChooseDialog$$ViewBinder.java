/*
 * Binds the warehouse dialog's list into its mListView field and wires list item taps and the
 * close button to its handlers.
 */
package com.nortevex.customer.base.ui.view.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class WarehouseChooseDialog$$ViewBinder<T extends WarehouseChooseDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_warehouse_choose_dialog, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.lv_warehouse_choose_dialog, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the tapped position is passed on; the handler indexes the dialog's own warehouse
          // list with it.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_warehouse_choose_dialog_close, "method 'closeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.closeClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Clearing the field drops the dialog's reference to the list view; the listeners stay on the
    // views.
    target.mListView = null;
  }
}
