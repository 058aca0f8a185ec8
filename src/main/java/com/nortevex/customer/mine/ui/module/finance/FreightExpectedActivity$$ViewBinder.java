/*
 * Binds the expected-freight screen's total label, list title row and pull-to-refresh list to
 * FreightExpectedActivity, after the parent binder has handled the base title views. Each lookup
 * is required, so a layout without one of these ids fails during bind. Unbind clears the three
 * fields after the parent unbind.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class FreightExpectedActivity$$ViewBinder<T extends FreightExpectedActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_freight_expected_value, "field 'mTvFreight'");
        target.mTvFreight = finder.castView(view, R.id.tv_freight_expected_value, "field 'mTvFreight'");
        view = finder.findRequiredView(source, R.id.ll_freight_list_title, "field 'mLlFreightTitle'");
        target.mLlFreightTitle = finder.castView(view, R.id.ll_freight_list_title, "field 'mLlFreightTitle'");
        view = finder.findRequiredView(source, R.id.pulltolistview, "field 'mPtrlv'");
        // The pull-to-refresh wrapper itself is bound, not its inner ListView; the activity sets
        // the adapter and empty view through this wrapper.
        target.mPtrlv = finder.castView(view, R.id.pulltolistview, "field 'mPtrlv'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTvFreight = null;
        target.mLlFreightTitle = null;
        target.mPtrlv = null;
    }
}
