/*
 * Wires AdditionActivity's views and click handlers through ButterKnife: bind looks up each
 * required view by its layout id, casts it into the matching activity field, and attaches click
 * listeners that call timesClick and submitClick. unbind clears those fields again. Both methods
 * first delegate to the BaseTitleActivity binder, so the title-bar views are handled before this
 * screen's own.
 */
package com.nortevex.customer.trans.ui.module;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class AdditionActivity$$ViewBinder<T extends com.nortevex.customer.trans.ui.module.AdditionActivity>
        extends BaseTitleActivity$$ViewBinder<T> {
    /**
     * {@inheritDoc}
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.mTvAdditionDate = finder
                .castView(finder.findRequiredView(source, R.id.tv_addition_date, "field 'mTvAdditionDate'"),
                        R.id.tv_addition_date, "field 'mTvAdditionDate'");
        target.mTvMaxAdditionInfo = finder.castView(
                finder.findRequiredView(source, R.id.tv_max_addition_info, "field 'mTvMaxAdditionInfo'"),
                R.id.tv_max_addition_info, "field 'mTvMaxAdditionInfo'");
        target.mTvDriverName = finder.castView(finder.findRequiredView(source, R.id.tv_driver_name,
                "field 'mTvDriverName'"), R.id.tv_driver_name, "field 'mTvDriverName'");
        // One View variable is reused for the two clickable views because each needs both a field
        // assignment and a listener from the same lookup.
        View view;
        // The description names both the field and the handler, so if the layout lacks this view
        // the error says which binding failed.
        view = finder.findRequiredView(source, R.id.tv_addition_times, "field 'mTvAdditionTimes' and method 'timesClick'");
        target.mTvAdditionTimes = finder.castView(view, R.id.tv_addition_times, "field 'mTvAdditionTimes'");
        // The listener captures the final target, so taps reach the bound activity instance;
        // DebouncingOnClickListener drops rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.timesClick();
            }
        });
        target.mTvAdditionPrice = finder.castView(
                finder.findRequiredView(source, R.id.tv_addition_price, "field 'mTvAdditionPrice'"),
                R.id.tv_addition_price, "field 'mTvAdditionPrice'");
        target.mEtReason = finder.castView(finder.findRequiredView(source, R.id.et_reason, "field 'mEtReason'"),
                R.id.et_reason, "field 'mEtReason'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submitClick'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.submitClick();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unbind(T target) {
        // Superclass unbind runs first, mirroring bind. Every field set in bind is then cleared so
        // the activity no longer holds references to its views.
        super.unbind(target);

        target.mTvAdditionDate = null;
        target.mTvMaxAdditionInfo = null;
        target.mTvDriverName = null;
        target.mTvAdditionTimes = null;
        target.mTvAdditionPrice = null;
        target.mEtReason = null;
        target.mBtnSubmit = null;
    }
}
