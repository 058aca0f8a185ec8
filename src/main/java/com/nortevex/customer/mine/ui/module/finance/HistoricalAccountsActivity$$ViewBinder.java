/*
 * Binds the tab bar and page view of HistoricalAccountsActivity to mAtv and mVpListPage, after the
 * parent binder has bound the base title views. Unbind nulls both fields. Both lookups are
 * required, so a layout missing either id fails during bind.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.AnimatedTabView;
import com.nortevex.customer.base.ui.view.CustomViewPager;

public class HistoricalAccountsActivity$$ViewBinder<T extends HistoricalAccountsActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.atv, "field 'mAtv'");
        target.mAtv = finder.castView(view, R.id.atv, "field 'mAtv'");
        view = finder.findRequiredView(source, R.id.vp_list_page, "field 'mVpListPage'");
        target.mVpListPage = finder.castView(view, R.id.vp_list_page, "field 'mVpListPage'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mAtv = null;
        target.mVpListPage = null;
    }
}
