/*
 * Wires an ExpListPickPresenter to its inflated layout. The list view is looked up and cast into
 * mLvPick, and the cancel and confirm views get debouncing click listeners that call cancelClick
 * and confirmClick. unbind clears only the list reference; the click listeners stay on their
 * views.
 */
package com.nortevex.customer.task.ui.presenter;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class ExpListPickPresenter$$ViewBinder<T extends ExpListPickPresenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so the layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.lv_pick, "field 'mLvPick'");
    target.mLvPick = finder.castView(view, R.id.lv_pick, "field 'mLvPick'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLvPick = null;
  }
}
