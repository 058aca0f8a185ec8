/*
 * Shows the sign-in screen. The name field is prefilled with the last saved user name, and the
 * login button is enabled only while both fields hold non-blank text. A login sends the name and
 * an MD5 of the password through CustomerControl; on success the name is saved, two
 * driver-selection caches are cleared, the login result is recorded and MainActivity replaces this
 * screen. A global layout listener detects the soft keyboard and scrolls the content so the login
 * button stays visible, and twenty quick taps on the background open a dialog for choosing the
 * server URL.
 */
package com.nortevex.customer.main.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.ProductEnv;
import com.nortevex.customer.base.ui.activity.BaseActivity;
import com.nortevex.customer.base.utils.DialogUtil;
import com.nortevex.customer.base.utils.HealthMonitorHelper;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.SecurityUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.CustomerControl;
import com.nortevex.customer.push.PushManager;

import java.util.HashMap;

/**
 * 登录页面.
 *
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.layout_content)
    protected ViewGroup mContentLayout;
    @Bind(R.id.login_name)
    protected EditText mNameEdit;
    @Bind(R.id.et_login_password)
    protected EditText mPwdEdit;

    @Bind(R.id.btn_login)
    protected Button mLoginBtn;
    @Bind(R.id.tv_forget_password)
    protected TextView mForgetPasswordTv;
    @Bind(R.id.tv_register)
    protected TextView mRegisterTv;

    /**
     * Created in initData and used by doLogin; onDestroy cancels its tasks behind a null check.
     */
    private CustomerControl mCustomerControl;

    /**
     * Shared by both fields, so any edit to either one re-evaluates whether the login button may
     * be enabled.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // nothing to do
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // nothing to do

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateLoginBtnState();
        }
    };

    /**
     * Attached to the password field only; the Done key logs in just when both fields are filled,
     * and returning false leaves the event unconsumed so the default editor handling still runs.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener =
            new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        if (isInfoComplete()) {
                            login();
                        }
                        break;
                    default:
                        break;
                    }
                    return false;
                }
            };

    /**
     * 思路：判断软件盘的弹出
     * 1、初始画面高度 - 当前画面高度 > 初始画面高度/5（假定软件盘高度不小于初始画面高度的1/5）
     *    说明软件盘弹出
     * 2、确保登录和找回密码在可视范围内
     *
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();

            // Keyboard detection example: a root height of 2000 and a visible bottom of 1200 give
            // a gap of 800, larger than 2000/5 = 400, so the keyboard counts as open.
            mContentLayout.getWindowVisibleDisplayFrame(r);

            int screenHeight = mContentLayout.getRootView().getHeight();

            if (screenHeight - r.bottom > screenHeight / 5) {

                int[] location = new int[2];
                // Window coordinates match the visible frame's, so location[1] compares directly
                // with r.bottom; scrolling happens only when the button's top lies below the
                // visible area.
                mLoginBtn.getLocationInWindow(location);

                if (location[1] > r.bottom) {
                    // Scrolls far enough to show the button and the forgot-password text below it:
                    // a button top at 1300, heights of 100 and 50, and a visible bottom at 1200
                    // give a scroll of 250.
                    int scrollHeight = location[1] + mLoginBtn.getHeight()
                            + mForgetPasswordTv.getHeight() - r.bottom;

                    mContentLayout.scrollTo(0, scrollHeight);
                }
            } else {
                // With the keyboard gone, the content returns to its unscrolled position.
                mContentLayout.scrollTo(0, 0);
            }
        }
    };

    /**
     * Uptime timestamps of the last 20 taps on the background, oldest first; clickCount shifts and
     * refills it.
     */
    private long[] mHits = new long[20]; // 连续触发次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 软键盘弹出时调整窗口大小
        getWindow()
                .setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The resize mode is set before super.onCreate and setContentView so the window shrinks
        // when the keyboard opens, which is what the layout listener measures.
        super.onCreate(savedInstanceState);

        // 重置推送别名
        PushManager.unsetAlias(this);

        setContentView(R.layout.activity_login);
        // Binding must follow setContentView and precede initView and initEvent, which use the
        // bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 标记成功到达登录页面
        HealthMonitorHelper.successArriveMark(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCustomerControl != null) {
            // Stops the tasks started through the control, such as a login still in progress.
            mCustomerControl.cancelAllTasks();
        }

        // The listener was added in initView and refers to this activity's views, so it is
        // detached here.
        mContentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(
                        mOnGlobalLayoutListener);
    }

    private void initView() {
        mNameEdit.setText(PreferenceUtil.getString("username", ""));
        // Places the cursor after the restored name; an empty saved name leaves the field blank
        // and the button disabled.
        mNameEdit.setSelection(mNameEdit.getText().length());

        // Called once here because the text watchers that normally keep the button state current
        // are attached only later, in initEvent.
        updateLoginBtnState();

        // 监听软键盘
        mContentLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        final String phone = getString(R.string.service_tel_num);
        String contentStr = getString(R.string.tip_register, phone);
        // The register hint embeds the service phone number as a clickable span; tapping it
        // records the "login_servicephone" event, and the LinkMovementMethod set below lets the
        // span respond to taps.
        mRegisterTv.setText(UIUtil.getPhoneSpanned(contentStr, phone, this, new Runnable() {
            @Override
            public void run() {
                UserBehaviorCollecter.collect("login_servicephone");
            }
        }));
        mRegisterTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initData() {
        mCustomerControl = new CustomerControl();
    }

    private void initEvent() {

        mNameEdit.addTextChangedListener(mTextWatcher);
        mPwdEdit.addTextChangedListener(mTextWatcher);
        mPwdEdit.setOnEditorActionListener(mOnEditorActionListener);

    }

    @OnClick({ R.id.layout_content, R.id.btn_login, R.id.tv_forget_password })
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.layout_content:
            clickCount();
            break;
        case R.id.btn_login:
            login();
            UserBehaviorCollecter.collect("login_login");
            break;
        case R.id.tv_forget_password:
            UserBehaviorCollecter.collect("login_forget");
            Intent intent = new Intent(this, FindPassWordActivity.class);
            // The typed name, untrimmed and possibly empty, is passed under "data" to the
            // password-recovery screen.
            intent.putExtra("data", mNameEdit.getText().toString());
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    @OnClick(R.id.iv_login_pwd_show)
    protected void onPwdShowClick(ImageView view) {
        // The whole input type is compared with the visible-password variation; any other value
        // counts as hidden and switches to visible. After either switch the cursor is placed back
        // at the end.
        if (mPwdEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            view.setImageResource(R.drawable.icon_hide_pwd);
            mPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mPwdEdit.setSelection(mPwdEdit.getText().length());
        } else {
            view.setImageResource(R.drawable.icon_show_pwd);
            mPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mPwdEdit.setSelection(mPwdEdit.getText().length());
        }
    }

    private void login() {
        String name = mNameEdit.getText().toString().trim();
        String pwd = mPwdEdit.getText().toString().trim();

        // Both values are trimmed, so fields holding only spaces show the empty-input toast
        // instead of sending a request.
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(pwd)) {
            UIUtil.showToast(getResources().getString(R.string.login_text_null));
        } else {
            doLogin(name, pwd);
        }
    }

    private void clickCount() {

        // Drops the oldest timestamp and appends the newest, so mHits[0] becomes the time of the
        // twentieth most recent tap.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);

        mHits[mHits.length - 1] = SystemClock.uptimeMillis();

        // 5秒内连续点击20次则弹出开发者对话框
        if (mHits[0] >= (SystemClock.uptimeMillis() - 5000)) {
            // Example: twenty taps 200 ms apart span 3800 ms, so mHits[0] is within 5000 ms of now
            // and the dialog opens. The array is then cleared, so the next dialog needs twenty
            // fresh taps.
            showDevDialog();
            mHits = new long[20];
        }
    }

    private void showDevDialog() {

        DialogUtil.showIpListDialog(LoginActivity.this, new InfoDialog.DialogCallback() {

            @Override
            public void confirmCallback(InfoDialog dialog) {
                // On confirm, the URL is read from the "server_ip" preference, falling back to the
                // current server URL, and is applied only when non-empty.
                String url = PreferenceUtil.getString("server_ip", Globals.getServerURL());
                if (!StringUtil.isEmpty(url)) {
                    Globals.setServerURL(url);
                }
            }

            @Override
            public void cancelCallback(InfoDialog dialog) {
                dialog.dismiss();
            }
        });

    }

    private void updateLoginBtnState() {
        mLoginBtn.setEnabled(isInfoComplete());
    }

    private boolean isInfoComplete() {
        return mNameEdit.getText().toString().trim().length() > 0
                && mPwdEdit.getText().toString().trim().length() > 0;
    }

    private void doLogin(String name, String pwd) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("name", name);
        // The password goes out as its MD5 digest rather than as typed.
        params.put("pass", SecurityUtil.getMD5(pwd));

        mCustomerControl.login(params, new NetListener<CustomerInfo>(this) {

            @Override
            protected void onControlResponseOk(ResponseData<CustomerInfo> response) {
                UserBehaviorCollecter.collect("login_loginsuccess");
                // Saves the current field text, which initView restores on the next visit.
                PreferenceUtil.putString("username",
                                mNameEdit.getText().toString().trim());

                // 重置选择司机缓存
                PreferenceUtil.putObject("trans_event_select_drivers", null);
                // 重置选择司机缓存
                PreferenceUtil.putObject("car_record_select_drivers", null);
                // 记录登录成功
                ProductEnv.getInstance().setLoginResult(true);

                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                LoginActivity.this.startActivity(intent);
                // Finishing right after startActivity removes the login screen from the back
                // stack, so back does not return to it.
                LoginActivity.this.finish();
            }

            @Override
            protected void onControlResponseError(ResponseData<CustomerInfo> response) {
                super.onControlResponseError(response);
                // The superclass handler runs first; error codes 1 and 4 leave the stored login
                // result unchanged, while any other code records a failed login.
                int code = response.getDataCode();
                if (code != 1 && code != 4) {
                    ProductEnv.getInstance().setLoginResult(false);
                }
            }
        });
    }

}
