/*
 * Copies three views from the activity's layout into WelfareListActivity's drawer, header text and
 * pull-to-refresh list fields once the base title binder has run, and clears those fields again on
 * unbind.
 */
package com.nortevex.customer.mine.ui.module.welfare;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class WelfareListActivity$$ViewBinder<T extends WelfareListActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base title views are bound first, so this binding only adds the subclass's own three
    // fields.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.drawer_welfare_list, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_welfare_list, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.tv_welfare_list_head, "field 'mHeadTv'");
    target.mHeadTv = finder.castView(view, R.id.tv_welfare_list_head, "field 'mHeadTv'");
    view = finder.findRequiredView(source, R.id.lv_welfare_list, "field 'mWelfareLv'");
    target.mWelfareLv = finder.castView(view, R.id.lv_welfare_list, "field 'mWelfareLv'");
  }

  @Override
  public void unbind(T target) {
    // Base fields are cleared first, then the three fields that bind set.
    super.unbind(target);
    target.mDrawerLayout = null;
    target.mHeadTv = null;
    target.mWelfareLv = null;
  }
}
