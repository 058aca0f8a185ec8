/*
 * Binds the feedback text field and the submit button into the activity, and attaches to the
 * button a FeedbackSubmitClickListener built from this binder and the target. unbind clears both
 * fields but leaves the listener on the button.
 */
package com.nortevex.customer.ui.activity.titled;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'mEtFeedback'");
    target.mEtFeedback = finder.castView(view, R.id.et_feedback, "field 'mEtFeedback'");
    // The description names both the field and the btnClick method, so a missing btn_submit fails
    // with a message that covers both.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'btnClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new FeedbackSubmitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mEtFeedback = null;
    target.mBtnSubmit = null;
  }
}
