/*
 * Connects an inflated EventScreenPacker to its views. bind looks up four required views by
 * resource id, stores them in the target's fields, and gives the cancel, confirm and clear-params
 * views debounced click listeners that call the target's matching methods. unbind sets those four
 * fields back to null.
 */
package com.nortevex.customer.ui.base.datapacker.drawer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class EventScreenPacker$$ViewBinder<T extends EventScreenPacker> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source; the
        // description string is used only in that failure message.
        view = finder.findRequiredView(source, 2131559113, "field 'mTvCancel' and method 'cancelClick'");
        target.mTvCancel = finder.castView(view, 2131559113, "field 'mTvCancel'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
        // cancelClick twice.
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
        // The list gets no click binding here, because EventScreenPacker sets its item listener
        // itself in initList.
        target.mLvScreen = finder.castView(finder.findRequiredView(source, 2131559146, "field 'mLvScreen'"), 2131559146, "field 'mLvScreen'");
        view = finder.findRequiredView(source, 2131559145, "field 'mTvClearParams' and method 'clearClick'");
        target.mTvClearParams = finder.castView(view, 2131559145, "field 'mTvClearParams'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clearClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners attached in bind stay on the
     * views.
     */
    @Override public void unbind(T target) {
        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.mLvScreen = null;
        target.mTvClearParams = null;
    }
}
