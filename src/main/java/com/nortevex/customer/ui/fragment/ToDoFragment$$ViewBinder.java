package com.nortevex.customer.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.ui.view.AnimatedTabView;

/**
 * Binds the tab view and the pager, and unbind clears both so the fragment keeps no views after
 * onDestroyView.
 */
public class ToDoFragment$$ViewBinder<T extends ToDoFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558829, "field 'mAtv'");
        target.mAtv = finder.castView(view, 2131558829, "field 'mAtv'");
        view = finder.findRequiredView(source, 2131558830, "field 'mVpListPage'");
        target.mVpListPage = finder.castView(view, 2131558830, "field 'mVpListPage'");
    }

    @Override
    public void unbind(T target) {
        target.mAtv = null;
        target.mVpListPage = null;
    }
}
