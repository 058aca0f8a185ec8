/*
 * Lets a user change their password. Edits in any of the three fields rerun checkLoginEnable,
 * which enables the confirm button only while all three are non-empty. A click validates the form
 * in isFormCorrect, which also stores oldPass and newPass. changePassword then sends both as MD5
 * hashes through CustomerControl. On success a toast shows, and one second later the handler logs
 * the user out; onDestroy cancels that pending message.
 */
package com.nortevex.customer.mine.ui.module.setting;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.WeakRefHandler;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.manager.ActivityManagerY;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.ClearEditText;
import com.nortevex.customer.base.utils.SecurityUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.CustomerControl;

/**
 * 更改密码界面
 */
public class ResetPasswordActivity extends BaseTitleActivity {

    @Bind(R.id.cedt_origin_password)
    ClearEditText mCedtOriginPass;
    @Bind(R.id.cedt_new_password)
    ClearEditText mCedtNewPass;
    @Bind(R.id.cedt_confirm_password)
    ClearEditText mCedtConfirmPass;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;

    private String oldPass;//旧密码
    private String newPass;//新密码

    /**
     * Set to null in onDestroy, which is why the success callback checks it before posting.
     */
    private ResetPasswordHandler mHandler = new ResetPasswordHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        setTitle(R.string.reset_password);
        initEvent();
    }

    /**
     * 事件绑定
     */
    private void initEvent() {
        // All three fields share one watcher, so editing any of them rechecks the button.
        mCedtOriginPass.addTextChangedListener(watcher);
        mCedtNewPass.addTextChangedListener(watcher);
        mCedtConfirmPass.addTextChangedListener(watcher);

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only if validation passes; a failed check has already shown
                // its toast.
                if (isFormCorrect()) {
                    changePassword();
                }
            }
        });
    }

    /**
     * 改密码
     */
    private void changePassword() {
        CustomerControl control = new CustomerControl();
        // Both passwords are hashed with MD5 before sending; oldPass and newPass were just set by
        // isFormCorrect.
        control.changePassword(SecurityUtil.getMD5(oldPass), SecurityUtil.getMD5(newPass), new NetListener<BaseBean>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<BaseBean> responseData) {
                UIUtil.showToast(R.string.reset_password_ok);
                if (mHandler != null) {
                    // The delay lets the success toast be seen before logout. If the page was
                    // destroyed first, the handler is null and no logout is scheduled.
                    mHandler.sendEmptyMessageDelayed(0, 1000L);
                }
            }
        });
    }

    private static class ResetPasswordHandler extends WeakRefHandler<ResetPasswordActivity> {

        public ResetPasswordHandler(ResetPasswordActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(ResetPasswordActivity tar, Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    // Logout is run through ActivityManagerY once the delayed message arrives.
                    ActivityManagerY.getInstance().logOut();
                    break;
            }
        }
    }

    /**
     * SUCCESS is matched in handleMessage; the send and remove calls pass the literal 0, which has
     * the same value.
     */
    private static final int SUCCESS = 0;

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // The pending delayed message is removed so no logout fires after the page is gone.
            mHandler.removeMessages(0);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * 检测表单格式是否正确
     *
     * @return true正确 false错误
     */
    private boolean isFormCorrect() {
        // This check stores oldPass and newPass, so it must run before changePassword reads them.
        oldPass = mCedtOriginPass.getText().toString();
        newPass = mCedtNewPass.getText().toString();
        String confirmNewPass = mCedtConfirmPass.getText().toString();

        //两次输入的密码必须相同
        if (!newPass.equals(confirmNewPass)) {
            UIUtil.showToast(R.string.password_not_same);
            return false;
        } else if (!newPass.matches("^[0-9a-zA-Z]{6,20}$") || newPass.matches("^[0-9]+$") || newPass.matches("^[a-zA-Z]+$")) {
            UIUtil.showToast(R.string.password_form_not_correct);
            return false;
        }

        return true;
    }

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkLoginEnable();
        }
    };

    /**
     * 三个输入框都不为空时才可点击确认
     */
    private void checkLoginEnable() {
        int originLength = mCedtOriginPass.getText().toString().length();
        int newLength = mCedtNewPass.getText().toString().length();
        int confirmLength = mCedtConfirmPass.getText().toString().length();
        // For example, with origin "x", new "abc123" and confirm empty, the button stays disabled.
        if (originLength > 0 && newLength > 0 && confirmLength > 0) {
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setEnabled(false);
        }
    }


}
