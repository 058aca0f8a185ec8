/*
 * Binds the ll_main LinearLayout to WarehouseDetailPresenter's mMainLayout field and clears that
 * field on unbind.
 */
package com.nortevex.customer.mine.ui.presenter;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class WarehouseDetailPresenter$$ViewBinder<T extends WarehouseDetailPresenter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when ll_main is absent, naming the field in its message.
    view = finder.findRequiredView(source, R.id.ll_main, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.ll_main, "field 'mMainLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mMainLayout = null;
  }
}
