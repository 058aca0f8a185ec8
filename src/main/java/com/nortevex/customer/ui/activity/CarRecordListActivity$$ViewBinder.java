/*
 * Connects CarRecordListActivity's pull-to-refresh list field to its layout view when bind runs,
 * and sets the field back to null when unbind runs.
 */
package com.nortevex.customer.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CarRecordListActivity$$ViewBinder<T extends CarRecordListActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name if the layout has no pull_refresh_list
        // view.
        target.mPullRefreshListView = finder.castView((View) finder.findRequiredView(source, com.nortevex.customer.R.id.pull_refresh_list, "field 'mPullRefreshListView'"), com.nortevex.customer.R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    }

    @Override
    public void unbind(T target) {
        target.mPullRefreshListView = null;
    }

}
