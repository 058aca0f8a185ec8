/*
 * Connects DriverSelectActivity's two view fields to its layout. bind first lets the parent binder
 * set its own views, then finds the search box and the pull-to-refresh list by id and casts each
 * one to its field type. unbind clears the same two fields after the parent's unbind.
 */
package com.nortevex.customer.mine.ui.module.welfare;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.SearchView;

public class DriverSelectActivity$$ViewBinder<T extends DriverSelectActivity>
        extends BaseTitleActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field name when the id is missing, so both ids
        // must exist in the activity's content view.
        view = finder.findRequiredView(source, R.id.search_driver_select_driver, "field 'mDriverSearch'");
        target.mDriverSearch = (SearchView) finder.castView(view, R.id.search_driver_select_driver, "field 'mDriverSearch'");
        view = finder.findRequiredView(source, R.id.lv_driver_select_driver, "field 'mDriverLv'");
        target.mDriverLv = (PullToRefreshListView) finder.castView(view, R.id.lv_driver_select_driver, "field 'mDriverLv'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mDriverSearch = null;
        target.mDriverLv = null;
    }
}
