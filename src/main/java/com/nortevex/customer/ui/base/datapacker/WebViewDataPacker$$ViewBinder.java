/*
 * Finds the required wb_detail view in the source and stores it as the packer's mWbDetail WebView,
 * which configureWebView and loadUrl later use; unbind sets it back to null.
 */
package com.nortevex.customer.ui.base.datapacker;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.R;

public class WebViewDataPacker$$ViewBinder<T extends WebViewDataPacker> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wb_detail, "field 'mWbDetail'");
        target.mWbDetail = finder.castView(view, R.id.wb_detail, "field 'mWbDetail'");
    }

    @Override public void unbind(T target) {
        target.mWbDetail = null;
    }
}
