/*
 * Attaches the TV screen page's search box and warehouse list to its activity. bind runs the
 * parent binder first, then fills mSearchView and mListView from search_view and list_view. unbind
 * clears both fields after the parent's cleanup.
 */
package com.nortevex.customer.mine.ui.module.screen;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.SearchView;

public class TvScreenActivity$$ViewBinder<T extends TvScreenActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
        target.mSearchView = finder.<SearchView>castView(view, R.id.search_view, "field 'mSearchView'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        target.mListView = finder.<ListView>castView(view, R.id.list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Both fields are cleared so the activity keeps no references to views after unbinding.
        target.mSearchView = null;
        target.mListView = null;
    }
}
