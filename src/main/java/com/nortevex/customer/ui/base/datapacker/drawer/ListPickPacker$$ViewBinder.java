/*
 * Connects an inflated ListPickPacker to its views. The pick list is stored in mLvPick, and cancel
 * and confirm are stored and wired through debounced listeners to cancelClick and confirmClick.
 * unbind clears the three fields.
 */
package com.nortevex.customer.ui.base.datapacker.drawer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ListPickPacker$$ViewBinder<T extends ListPickPacker> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Only stored here; ListPickPacker attaches its own item listener in createView.
        target.mLvPick = finder.castView(finder.findRequiredView(source, 2131559131, "field 'mLvPick'"), 2131559131, "field 'mLvPick'");
        view = finder.findRequiredView(source, 2131559113, "field 'mTvCancel' and method 'cancelClick'");
        target.mTvCancel = finder.castView(view, 2131559113, "field 'mTvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.cancelClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131559127, "field 'mTvConfirm' and method 'confirmClick'");
        target.mTvConfirm = finder.castView(view, 2131559127, "field 'mTvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.confirmClick(p0);
            }
        });
    }

    /**
     * The click listeners from bind are not removed; only the fields are reset.
     */
    @Override public void unbind(T target) {
        target.mLvPick = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
    }
}
