/*
 * Connects the warehouse dialog's views to its fields and handlers. bind finds the required list
 * view, stores it in the target's mListView, and passes each item click to the dialog's
 * onItemClick by position. It also finds the close icon and routes its clicks, through a
 * debouncing listener, to closeClick. unbind clears only the list field and leaves the listeners
 * on the views.
 */
package com.nortevex.customer.base.ui.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class WarehouseChooseDialog$$ViewBinder<T extends WarehouseChooseDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so an error for a missing view
        // shows what needed it.
        view = finder.findRequiredView(source, R.id.lv_warehouse_choose_dialog, "field 'mListView' and method 'onItemClick'");
        target.mListView = finder.castView(view, R.id.lv_warehouse_choose_dialog, "field 'mListView'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            AdapterView<?> parent,
                            View itemView,
                            int position,
                            long id
                    ) {
                        // Only the position reaches the dialog; the clicked row view and its id
                        // are dropped.
                        target.onItemClick(position);
                    }
                });
        // The same local is reused for the second lookup once the list view is fully wired.
        view = finder.findRequiredView(source, R.id.iv_warehouse_choose_dialog_close, "method 'closeClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.closeClick(clicked);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
