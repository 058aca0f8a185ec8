/*
 * Binds the required et_text_content view into mEtText and sends debounced clicks on tv_confirm
 * and tv_cancel to confirmClick and cancelClick; the two buttons are not stored in fields, so
 * unbind only nulls mEtText.
 */
package com.nortevex.customer.ui.base.datapacker.drawer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class EditTextPacker$$ViewBinder<T extends EditTextPacker> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_text_content, "field 'mEtText'");
    target.mEtText = finder.castView(view, R.id.et_text_content, "field 'mEtText'");
    // Described by method only, since no field holds this view; a missing id still raises an
    // error.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtText = null;
  }
}
