/*
 * Wires LoginActivity's views to its fields and click handlers: bind finds each required view in
 * the source, casts it into the matching field and attaches debouncing click listeners that
 * forward to onClick or onPwdShowClick, while unbind clears the fields again.
 */
package com.nortevex.customer.main.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The content layout is both a field and a click source, so the looked-up view is kept in
        // a local to be cast and then given the listener; the description names both uses for the
        // error raised when the id is absent.
        view = finder.findRequiredView(source, R.id.layout_content, "field 'mContentLayout' and method 'onClick'");
        target.mContentLayout = finder.castView(view, R.id.layout_content, "field 'mContentLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Name and password fields only get assigned here; their text and editor listeners are
        // added by the activity's initEvent.
        target.mNameEdit = finder.castView((View) finder.findRequiredView(source, R.id.login_name, "field 'mNameEdit'"), R.id.login_name, "field 'mNameEdit'");
        target.mPwdEdit = finder.castView((View) finder.findRequiredView(source, R.id.et_login_password, "field 'mPwdEdit'"), R.id.et_login_password, "field 'mPwdEdit'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onClick'");
        target.mLoginBtn = finder.castView(view, R.id.btn_login, "field 'mLoginBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'mForgetPasswordTv' and method 'onClick'");
        target.mForgetPasswordTv = finder.castView(view, R.id.tv_forget_password, "field 'mForgetPasswordTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The register text is not clickable here; its taps reach the span set by the activity
        // through its movement method.
        target.mRegisterTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_register, "field 'mRegisterTv'"), R.id.tv_register, "field 'mRegisterTv'");
        // The password icon has no field, only a listener, and castParam turns the clicked view
        // into the ImageView that onPwdShowClick expects.
        view = finder.findRequiredView(source, R.id.iv_login_pwd_show, "method 'onPwdShowClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onPwdShowClick(
          finder.<ImageView>castParam(v, "doClick", 0, "onPwdShowClick", 0));
            }
        });
    }

    /**
     * Only fields are cleared; listeners stay on the views and the icon has nothing to clear.
     */
    @Override public void unbind(T target) {
        target.mContentLayout = null;
        target.mNameEdit = null;
        target.mPwdEdit = null;
        target.mLoginBtn = null;
        target.mForgetPasswordTv = null;
        target.mRegisterTv = null;
    }
}
