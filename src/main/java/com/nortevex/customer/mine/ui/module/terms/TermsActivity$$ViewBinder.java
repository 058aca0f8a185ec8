/*
 * Connects TermsActivity's three term rows to their click methods after the base title binder
 * runs. Only the SOP row is also stored in a field, because the activity changes its visibility,
 * so unbind nulls just that one.
 */
package com.nortevex.customer.mine.ui.module.terms;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class TermsActivity$$ViewBinder<T extends TermsActivity>
        extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_sop_terms, "field 'mSOPTermsTv' and method 'onClickSOPTerms'");
        target.mSOPTermsTv = finder.castView(view, R.id.tv_sop_terms, "field 'mSOPTermsTv'");
        // Each listener is ButterKnife's debouncing one, so quick repeated taps on a row start its
        // screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSOPTerms();
            }
        });
        // These two rows are looked up only to receive clicks, and a missing id still fails the
        // bind.
        view = finder.findRequiredView(source, R.id.tv_service_terms, "method 'onCreditTerms'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreditTerms();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_compensate_terms, "method 'onCompensateTerms'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompensateTerms();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mSOPTermsTv = null;
    }
}
