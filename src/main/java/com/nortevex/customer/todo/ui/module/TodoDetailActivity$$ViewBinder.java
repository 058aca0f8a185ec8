/*
 * Binds the to-do detail activity's view fields to views found by resource id, and clears them
 * again on unbind. The base title activity's binder runs first in both directions, so inherited
 * fields are handled before this class's own.
 */
package com.nortevex.customer.todo.ui.module;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class TodoDetailActivity$$ViewBinder<T extends com.nortevex.customer.todo.ui.module.TodoDetailActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the inherited title fields first, so the whole target is bound once
    // this method returns.
    super.bind(finder, target, source);
    // findRequiredView fails instead of returning null when the id is absent from the layout. The
    // quoted field description is used in that error, and castView casts the view to the field's
    // declared type.
    target.mAtv = finder.castView((View) finder.findRequiredView(source, R.id.atv, "field 'mAtv'"), R.id.atv, "field 'mAtv'");
    target.mVpListPage = finder.castView((View) finder.findRequiredView(source, R.id.vp_list_page, "field 'mVpListPage'"), R.id.vp_list_page, "field 'mVpListPage'");
    target.mLlOperate = finder.castView((View) finder.findRequiredView(source, R.id.ll_operations, "field 'mLlOperate'"), R.id.ll_operations, "field 'mLlOperate'");
    target.mTvOperateIgnore = finder.castView((View) finder.findRequiredView(source, R.id.tv_operate_ignore, "field 'mTvOperateIgnore'"), R.id.tv_operate_ignore, "field 'mTvOperateIgnore'");
    target.mTvOperateNewMain = finder.castView((View) finder.findRequiredView(source, R.id.tv_operate_new_main, "field 'mTvOperateNewMain'"), R.id.tv_operate_new_main, "field 'mTvOperateNewMain'");
    target.mTvOperateNewTemp = finder.castView((View) finder.findRequiredView(source, R.id.tv_operate_new_temp, "field 'mTvOperateNewTemp'"), R.id.tv_operate_new_temp, "field 'mTvOperateNewTemp'");
    target.mTvOperateReselect = finder.castView((View) finder.findRequiredView(source, R.id.tv_operate_reselect, "field 'mTvOperateReselect'"), R.id.tv_operate_reselect, "field 'mTvOperateReselect'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.mAtv = null;
    target.mVpListPage = null;
    target.mLlOperate = null;
    target.mTvOperateIgnore = null;
    target.mTvOperateNewMain = null;
    target.mTvOperateNewTemp = null;
    target.mTvOperateReselect = null;
  }
}
