/*
 * Attaches the password form's three input fields and confirm button to its activity. bind runs
 * the parent binder first and then fills each field from its id. unbind clears all four fields
 * after the parent's cleanup.
 */
package com.nortevex.customer.mine.ui.module.setting;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.ClearEditText;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.cedt_origin_password, "field 'mCedtOriginPass'");
        target.mCedtOriginPass = finder.<ClearEditText>castView(view, R.id.cedt_origin_password, "field 'mCedtOriginPass'");
        view = finder.findRequiredView(source, R.id.cedt_new_password, "field 'mCedtNewPass'");
        target.mCedtNewPass = finder.<ClearEditText>castView(view, R.id.cedt_new_password, "field 'mCedtNewPass'");
        view = finder.findRequiredView(source, R.id.cedt_confirm_password, "field 'mCedtConfirmPass'");
        target.mCedtConfirmPass = finder.<ClearEditText>castView(view, R.id.cedt_confirm_password, "field 'mCedtConfirmPass'");
        // The confirm button is bound as a plain field here, with no click handler. The activity
        // sets its own click listener.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
        target.mBtnConfirm = finder.<Button>castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mCedtOriginPass = null;
        target.mCedtNewPass = null;
        target.mCedtConfirmPass = null;
        target.mBtnConfirm = null;
    }
}
