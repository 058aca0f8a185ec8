package com.nortevex.customer.todo.ui.module;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment$$ViewBinder;
import com.nortevex.customer.base.ui.view.AnimatedTabView;

public class ToDoFragment$$ViewBinder<T extends com.nortevex.customer.todo.ui.module.ToDoFragment> extends BaseTabFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // appears in that failure.
    view = finder.findRequiredView(source, R.id.atv, "field 'mAtv'");
    target.mAtv = (AnimatedTabView) finder.castView(view, R.id.atv, "field 'mAtv'");
    view = finder.findRequiredView(source, R.id.vp_list_page, "field 'mVpListPage'");
    target.mVpListPage = (ViewPager) finder.castView(view, R.id.vp_list_page, "field 'mVpListPage'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields after the base unbind leaves the fragment holding no views once its view
    // is destroyed.
    target.mAtv = null;
    target.mVpListPage = null;
  }
}
