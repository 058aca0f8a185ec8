/*
 * Connects the TransFilterPresenter layout to the presenter. bind finds the screen list and the
 * cancel, confirm and clear-parameters views in source, failing if any is missing. It assigns the
 * list to mListView and sends each view's clicks to cancelClick, confirmClick or clearClick.
 * unbind clears only mListView, and the click listeners stay on their views.
 */
package com.nortevex.customer.trans.ui.presenter;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class TransFilterPresenter$$ViewBinder<T extends TransFilterPresenter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks that the found view is a ListView; the id and the field text go into the
    // error raised when the view is missing or of another type.
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_screen, "field 'mListView'"), R.id.lv_screen, "field 'mListView'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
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
    // Clear uses the same debounced listener, so a fast double tap calls clearClick once.
    view = (View) finder.findRequiredView(source, R.id.tv_clear_params, "method 'clearClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
