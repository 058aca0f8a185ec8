/*
 * Connects the ListPickPresenter layout to the presenter. bind looks up the pick list and the
 * cancel and confirm views in source, failing when any is absent, and sends their clicks to
 * cancelClick and confirmClick; unbind clears only the list reference.
 */
package com.nortevex.customer.trans.ui.presenter;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class ListPickPresenter$$ViewBinder<T extends ListPickPresenter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLvPick = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_pick, "field 'mLvPick'"), R.id.lv_pick, "field 'mLvPick'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a fast double tap calls cancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'confirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLvPick = null;
  }
}
