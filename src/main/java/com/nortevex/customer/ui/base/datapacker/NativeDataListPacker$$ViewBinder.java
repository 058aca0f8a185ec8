/*
 * Looks up the required ll_main view in the source, casts it into the packer's mLlMain container,
 * and clears that field again on unbind.
 */
package com.nortevex.customer.ui.base.datapacker;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.R;

public class NativeDataListPacker$$ViewBinder<T extends NativeDataListPacker> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_main, "field 'mLlMain'");
        target.mLlMain = finder.castView(view, R.id.ll_main, "field 'mLlMain'");
    }

    /**
     * Drops the reference so the packer no longer holds the old layout.
     */
    @Override public void unbind(T target) {
        target.mLlMain = null;
    }
}
