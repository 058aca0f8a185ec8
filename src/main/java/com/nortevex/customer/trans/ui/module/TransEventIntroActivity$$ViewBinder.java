/*
 * Binds the intro screen's content layout to its field and sends taps on the button to onClick
 * through a debouncing listener. It implements the binder interface directly, so no base binder
 * runs first. unbind clears only the content field, since the button is never stored in a field.
 */
package com.nortevex.customer.trans.ui.module;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class TransEventIntroActivity$$ViewBinder<T extends TransEventIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.layout_content, "field 'mContentLayout'");
    // The button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_know, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {

    target.mContentLayout = null;
  }
}
