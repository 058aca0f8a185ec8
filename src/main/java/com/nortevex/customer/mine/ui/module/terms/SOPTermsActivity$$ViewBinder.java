/*
 * Binds the tab view and view pager of SOPTermsActivity by id after the base title binder runs,
 * and nulls both fields again in unbind; neither view gets a click handler here.
 */
package com.nortevex.customer.mine.ui.module.terms;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.AnimatedTabView;

public class SOPTermsActivity$$ViewBinder<T extends SOPTermsActivity>
                           extends BaseTitleActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Both ids are required, so a layout missing either fails at bind time with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.view_tab, "field 'mTabView'");
    target.mTabView = finder.castView(view, R.id.view_tab, "field 'mTabView'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mTabView = null;
    target.mViewPager = null;
  }
}
