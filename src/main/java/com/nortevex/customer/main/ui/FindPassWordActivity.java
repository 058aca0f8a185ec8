/*
 * Lets a user reset a forgotten password: the name arrives in the "data" extra, and a text watcher
 * re-checks the inputs on every edit to enable the send-captcha and submit buttons.
 * CustomerControl performs both the captcha request and the reset request. A successful captcha
 * send locks the send button for a 60-second countdown. A successful reset shows a toast and
 * finishes the activity one second later through a handler message. onDestroy cancels pending
 * messages, network tasks and the timer.
 */
package com.nortevex.customer.main.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.WeakRefHandler;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.CustomerControl;

import java.util.HashMap;

public class FindPassWordActivity extends BaseTitleActivity {

    @Bind(R.id.edt_forget_name)
    protected EditText mEdtName;

    @Bind(R.id.edt_forget_mobile)
    protected EditText mEdtTel;

    @Bind(R.id.edt_forget_captcha)
    protected EditText mEdtCaptcha;

    @Bind(R.id.edt_forget_new_password)
    protected EditText mEdtPwd;

    @Bind(R.id.edt_forget_twice_confirm)
    protected EditText mEdtConfirm;

    @Bind(R.id.tv_forget_send_captcha)
    protected TextView mBtnSendCaptcha;

    @Bind(R.id.btn_find_password)
    protected Button mBtnFindPassword;

    private CustomerControl mCustomerControl;

    private TimeCountDown mTimeCountDown;

    /**
     * Reused across submissions; each submit overwrites the same four keys before passing the map
     * to resetPassword.
     */
    private HashMap<String, Object> map;

    /**
     * Captcha cooldown in milliseconds; TimeCountDown ticks once every 1000 ms across it.
     */
    private static final int TIME_COUNT_DOWN = 60000;

    private static final int PASSWORD_MIN_LENGTH = 6;

    private static final int PASSWORD_MAX_LENGTH = 20;

    /**
     * Serves both as the response data code that means success and as the message id that makes
     * the handler finish the screen.
     */
    private static final int SUCCESS = 0;

    private FindPassWordHandler mHandler = new FindPassWordHandler(this);

    /**
     * handleMessage receives the activity from WeakRefHandler and acts only on SUCCESS, which
     * closes the screen.
     */
    private static class FindPassWordHandler extends WeakRefHandler<FindPassWordActivity> {

        public FindPassWordHandler(FindPassWordActivity t) {
            super(t);
        }


        @Override
        protected void handleMessage(FindPassWordActivity t, Message msg) {
            if (msg.what == SUCCESS) {
                t.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_password);
        setTitle(R.string.title_forget_password);

        String name = getIntent().getStringExtra("data");

        // If the extra is absent, name is null and the field shows empty text.
        mEdtName.setText(name);

        // Starts disabled; checkButtonEnable turns it on once the phone field holds a valid number
        // and no countdown is running.
        mBtnSendCaptcha.setEnabled(false);

        // 内容变化监听
        mEdtName.addTextChangedListener(mWatcher);

        mEdtTel.addTextChangedListener(mWatcher);

        mEdtCaptcha.addTextChangedListener(mWatcher);

        mEdtPwd.addTextChangedListener(mWatcher);

        mEdtConfirm.addTextChangedListener(mWatcher);

        map = new HashMap<String, Object>();

    }

    /**
     * Only afterTextChanged reacts, so every edit in any of the five fields re-evaluates both
     * buttons.
     */
    TextWatcher mWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            checkButtonEnable();

        }
    };

    @OnClick(R.id.tv_forget_send_captcha)
    public void sendCaptchaClick(View view) {

        // Created lazily and shared by both click handlers, so onDestroy must check it for null.
        if (mCustomerControl == null) {
            mCustomerControl = new CustomerControl();
        }
        mCustomerControl.sendCaptcha(mEdtName.getText().toString(), mEdtTel.getText().toString(),
                new NetListener<BaseBean>(this) {

                    @Override
                    protected void onControlResponseOk(ResponseData<BaseBean> data) {

                        mBtnSendCaptcha.setEnabled(false);
                        mBtnSendCaptcha.setTextColor(UIUtil.getColor(R.color.text_gray));

                        // Set only after a successful send, so a failed request leaves the button
                        // usable; while true, checkButtonEnable will not re-enable the button.
                        isSendCaptcha = true;
                        mTimeCountDown = new TimeCountDown(TIME_COUNT_DOWN, 1000);
                        mTimeCountDown.start();

                    }
                });

    }

    /**
     * True from a successful captcha send until the countdown finishes.
     */
    private boolean isSendCaptcha = false;

    @OnClick(R.id.btn_find_password)
    public void changePasswordClick() {

        String phone = mEdtTel.getText().toString();
        // Checks run in order, phone format and then password match; the first failure shows a
        // toast and no request is sent.
        if (!StringUtil.isPhoneNumber(phone)) {
            UIUtil.showToast(R.string.check_phone_style);
        } else {
            if (!mEdtPwd.getText().toString().equals(mEdtConfirm.getText().toString())) {
                UIUtil.showToast(R.string.password_not_same);
            } else {
                map.put("name", mEdtName.getText().toString());
                map.put("mobile", phone);
                map.put("captcha", mEdtCaptcha.getText().toString());
                map.put("new_password", mEdtPwd.getText().toString());
                if (mCustomerControl == null) {
                    mCustomerControl = new CustomerControl();
                }

                mCustomerControl.resetPassword(map, new NetListener<BaseBean>() {

                    @Override
                    protected void onControlResponseOk(ResponseData<BaseBean> data) {
                        // Responses whose data code is not SUCCESS produce no feedback here.
                        if (data.getDataCode() == SUCCESS) {
                            UIUtil.showToast(R.string.reset_password_success);
                            if (mHandler != null) {
                                // The one-second delay lets the toast show before the activity
                                // closes; mHandler is null after onDestroy, so a late response
                                // posts nothing.
                                mHandler.sendEmptyMessageDelayed(SUCCESS, 1000);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Passing null removes every pending message, including a queued SUCCESS finish.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mCustomerControl != null) {
            mCustomerControl.cancelAllTasks();
        }
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;
        }
        super.onDestroy();
    }

    private void checkButtonEnable() {

        // Follows isInfoComplete on every edit, so the submit button can be disabled again.
        mBtnFindPassword.setEnabled(isInfoComplete());

        // The send button is only ever enabled here and never disabled, so clearing the phone
        // field afterwards leaves it enabled.
        if (StringUtil.isPhoneNumber(mEdtTel.getText().toString()) && !isSendCaptcha) {
            mBtnSendCaptcha.setEnabled(true);
            mBtnSendCaptcha.setTextColor(UIUtil.getColor(R.color.common_orange));
        }
    }

    private boolean isNameMobileComplete() {

        // Length 11 is a plain length check, separate from the StringUtil.isPhoneNumber format
        // check used for the buttons and the submit.
        return mEdtName.getText().toString().length() > 0 && mEdtTel.getText().toString().length() == 11;

    }

    private boolean isInfoComplete() {


        // The password must be 6 to 20 characters, and confirm only needs the same length here;
        // equal content is checked on click. For example, "abc123" and "abc124" enable the button
        // and then fail with password_not_same.
        return isNameMobileComplete() && !mEdtCaptcha.getText().toString().isEmpty()
                && mEdtPwd.getText().toString().length() >= PASSWORD_MIN_LENGTH
                && mEdtPwd.getText().toString().length() <= PASSWORD_MAX_LENGTH
                && mEdtConfirm.getText().toString().length() == mEdtPwd.getText().toString().length();
    }

    /**
     * Inner (non-static) so it can update mBtnSendCaptcha and isSendCaptcha directly; onDestroy
     * cancels it.
     */
    private class TimeCountDown extends CountDownTimer {

        public TimeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors to whole seconds, e.g. 45500 ms left shows 45.
            int second = (int) (millisUntilFinished / 1000);
            mBtnSendCaptcha.setText(getString(R.string.format_send_msg_timer, second));
        }

        @Override
        public void onFinish() {
            // Clears the flag and restores the label and colour so a new captcha can be requested.
            isSendCaptcha = false;
            mBtnSendCaptcha.setEnabled(true);
            mBtnSendCaptcha.setText(R.string.get_captcha);
            mBtnSendCaptcha.setTextColor(getResources().getColor(R.color.common_orange));
        }
    }
}
