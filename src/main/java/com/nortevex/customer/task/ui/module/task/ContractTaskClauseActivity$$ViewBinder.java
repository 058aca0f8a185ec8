/*
 * Binds ContractTaskClauseActivity's web view and agree button, and routes clicks on both the
 * agree and disagree buttons to the activity's onClick, which tells them apart by view id. The
 * disagree button is not stored in a field, so unbind clears only the two bound fields.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class ContractTaskClauseActivity$$ViewBinder<T extends com.nortevex.customer.task.ui.module.task.ContractTaskClauseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'mAgreeBtn' and method 'onClick'");
    target.mAgreeBtn = finder.castView(view, R.id.btn_agree, "field 'mAgreeBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The view variable is reused here; this lookup names only the method, since no field receives
    // this button.
    view = finder.findRequiredView(source, R.id.btn_disagree, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mAgreeBtn = null;
  }
}
