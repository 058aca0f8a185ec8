/*
 * Binds the find-password screen's five text fields and two buttons onto the activity's fields,
 * wires their click handlers, and clears those fields on unbind. It extends the title-activity
 * binder, and both bind and unbind call super first, so the base screen's views are handled before
 * these.
 */
package com.nortevex.customer.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class FindPassWordActivity$$ViewBinder<T extends FindPassWordActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.edt_forget_name, "field 'mEdtName'");
    target.mEdtName = finder.castView(view, R.id.edt_forget_name, "field 'mEdtName'");
    view = finder.findRequiredView(source, R.id.edt_forget_mobile, "field 'mEdtTel'");
    target.mEdtTel = finder.castView(view, R.id.edt_forget_mobile, "field 'mEdtTel'");
    view = finder.findRequiredView(source, R.id.edt_forget_captcha, "field 'mEdtCaptcha'");
    target.mEdtCaptcha = finder.castView(view, R.id.edt_forget_captcha, "field 'mEdtCaptcha'");
    view = finder.findRequiredView(source, R.id.edt_forget_new_password, "field 'mEdtPwd'");
    target.mEdtPwd = finder.castView(view, R.id.edt_forget_new_password, "field 'mEdtPwd'");
    view = finder.findRequiredView(source, R.id.edt_forget_twice_confirm, "field 'mEdtConfirm'");
    target.mEdtConfirm = finder.castView(view, R.id.edt_forget_twice_confirm, "field 'mEdtConfirm'");
    // This view is both stored in a field and given a click listener, so the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_forget_send_captcha, "field 'mBtnSendCaptcha' and method 'sendCaptchaClick'");
    target.mBtnSendCaptcha = finder.castView(view, R.id.tv_forget_send_captcha, "field 'mBtnSendCaptcha'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // released, so a quick double tap calls sendCaptchaClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendCaptchaClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_find_password, "field 'mBtnFindPassword' and method 'changePasswordClick'");
    target.mBtnFindPassword = finder.castView(view, R.id.btn_find_password, "field 'mBtnFindPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // changePasswordClick takes no argument, so the clicked view p0 is dropped here.
        target.changePasswordClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops references to the views of the torn-down layout; the click
    // listeners set in bind are not removed here.
    target.mEdtName = null;
    target.mEdtTel = null;
    target.mEdtCaptcha = null;
    target.mEdtPwd = null;
    target.mEdtConfirm = null;
    target.mBtnSendCaptcha = null;
    target.mBtnFindPassword = null;
  }
}
