/*
 * Connects the invoice list activity to its layout. bind first lets the parent binder fill the
 * inherited title views. It then finds the required pull-to-refresh list by id and casts it into
 * mListView. unbind clears the parent's fields and then drops the list reference.
 */
package com.nortevex.customer.mine.ui.module.invoice;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class InvoiceListActivity$$ViewBinder<T extends InvoiceListActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.lv_invoice_list, "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view, R.id.lv_invoice_list, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mListView = null;
    }
}
