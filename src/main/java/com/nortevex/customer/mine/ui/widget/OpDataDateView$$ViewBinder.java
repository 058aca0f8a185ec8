/*
 * Binds an OpDataDateView's radio group, three radio buttons and two date TextViews by id, and
 * routes clicks on both date TextViews to the view's onClickDateView. unbind nulls the six view
 * fields.
 */
package com.nortevex.customer.mine.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class OpDataDateView$$ViewBinder<T extends OpDataDateView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mDateRg = finder.castView(finder.findRequiredView(source, R.id.rg_date, "field 'mDateRg'"),
                R.id.rg_date, "field 'mDateRg'");
        target.mWeekRb = finder.castView(finder.findRequiredView(source, R.id.rb_week, "field 'mWeekRb'"),
                R.id.rb_week, "field 'mWeekRb'");
        target.mMonthRb = finder.castView(finder.findRequiredView(source, R.id.rb_month, "field 'mMonthRb'"),
                R.id.rb_month, "field 'mMonthRb'");
        target.mCustomRb = finder.castView(finder.findRequiredView(source, R.id.rb_custom, "field 'mCustomRb'"),
                R.id.rb_custom, "field 'mCustomRb'");
        View view;
        // One looked-up view serves both the field cast and the click listener, so the field and
        // the listener always refer to the same widget.
        view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mStartTv' and method 'onClickDateView'");
        target.mStartTv = finder.castView(view, R.id.tv_start_date, "field 'mStartTv'");
        // DebouncingOnClickListener ignores clicks that arrive while a previous click is still
        // being handled, so a fast double tap opens only one date picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickDateView(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mEndTv' and method 'onClickDateView'");
        target.mEndTv = finder.castView(view, R.id.tv_end_date, "field 'mEndTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both date views share this handler, which tells them apart by the view's id.
                target.onClickDateView(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mDateRg = null;
        target.mWeekRb = null;
        target.mMonthRb = null;
        target.mCustomRb = null;
        target.mStartTv = null;
        target.mEndTv = null;
    }
}
