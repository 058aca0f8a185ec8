/*
 * Copies the WebView with id wb_detail into WebViewDataPresenter.mWbDetail when ButterKnife binds
 * it, failing if the view is absent, and nulls the field again on unbind.
 */
package com.nortevex.customer.base.ui.presenter;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class WebViewDataPresenter$$ViewBinder<T extends WebViewDataPresenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_detail, "field 'mWbDetail'");
    target.mWbDetail = finder.castView(view, R.id.wb_detail, "field 'mWbDetail'");
  }

  @Override public void unbind(T target) {
    target.mWbDetail = null;
  }
}
