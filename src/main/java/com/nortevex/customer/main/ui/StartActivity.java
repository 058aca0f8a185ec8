/*
 * Shows a start screen whose image fades in. If the network is up, it asks for the main
 * environment to be detected, fetches update info and, for a logged-in user, refreshes customer
 * info. Each step starts the next from its callback, and the shown branches lead to
 * enterAppAfterAnim. That method waits out what is left of the fade, then opens the main or login
 * screen and finishes. mStartTime is set when the fade starts and read by that wait; the two
 * controls are kept so onDestroy can cancel their tasks.
 */
package com.nortevex.customer.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.manager.ProductEnv;
import com.nortevex.customer.base.ui.activity.BaseActivity;
import com.nortevex.customer.base.utils.NetUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.main.control.UpdateControl;
import com.nortevex.customer.main.data.bean.UpdateBean;
import com.nortevex.customer.mine.control.CustomerControl;

/**
 * 启动页,一些初始化工作, 检测更新
 */
public class StartActivity extends BaseActivity {

    private UpdateControl updateControl = null;
    private CustomerControl mCustomerControl = null;

    private ImageView mImageView;

    /**
     * Milliseconds when the fade began; enterAppAfterAnim subtracts it from the current time to
     * find how much of ANIM_DURATION is left.
     */
    private long mStartTime;

    /**
     * Fade length in milliseconds, and also the least time the screen stays up before entry.
     */
    private static final int ANIM_DURATION = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        initView();

        detectMainEvn();

        // 启动
        CollectBILogUtil.collectActionLog("App_Start");
    }

    @Override
    protected void onDestroy() {
        // Each control is null until its request has been started, hence the checks before
        // cancelling.
        if (updateControl != null) {
            updateControl.cancelAllTasks();
        }

        if (mCustomerControl != null) {
            mCustomerControl.cancelAllTasks();
        }
        super.onDestroy();
    }

    /**
     * Must run before any entry path, since enterAppAfterAnim reads mStartTime and mImageView.
     */
    protected void initView() {
        mImageView = (ImageView) findViewById(R.id.start_image);
        loadImage(mImageView);
    }

    private void loadImage(ImageView imageView) {
        mStartTime = System.currentTimeMillis();
        Animation animation = new AlphaAnimation(0.3f, 1f);
        animation.setDuration(ANIM_DURATION);
        imageView.startAnimation(animation);
    }

    private void detectMainEvn() {
        // With no connection, detection and the update check are skipped and entry is timed at
        // once; otherwise connectServer runs from the callback handed to detectMainEnv.
        if(NetUtil.isNetWorkConnected()){
            ProductEnv.getInstance().detectMainEnv(new Runnable() {
                
                @Override
                public void run() {
                    connectServer();
                }
            });
        }else{
            enterAppAfterAnim();
        }
    }

    private void connectServer(){
        // The connection is checked again because it can drop while the environment is being
        // detected.
        if (NetUtil.isNetWorkConnected()) {
            checkUpdate();
        } else {
            enterAppAfterAnim();
        }
    }
    
    /**
     * 如果已经登录则直接更新用户信息
     */
    private void updateCustomerInfoIfLogin() {
        // Customer info is fetched only when there is a connection, a session id and a stored
        // customer; otherwise entry goes ahead.
        if (NetUtil.isNetWorkConnected() && !shouldLogin()) {
            updateCustomerInfo();
        } else {
            enterAppAfterAnim();
        }
    }

    private void enterAppAfterAnim() {
        // After 800 ms, duration is 2000 - 800 = 1200 and entry is posted that far ahead; after
        // 2500 ms it is -500 and entry happens at once.
        long duration = ANIM_DURATION - (System.currentTimeMillis() - mStartTime);
        if (duration > 0) {
            mImageView.postDelayed(new Runnable() {
                
                @Override
                public void run() {
                    enterApp();
                }
            }, duration);
        } else {
            enterApp();
        }
    }

    private void enterApp() {
        if (!shouldLogin()) {
            Intent intent = new Intent(this, MainActivity.class);
            // Passes on the extras of the intent that started this screen.
            intent.putExtras(getIntent());
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Runs on both paths, so this screen does not stay behind the one just opened.
        finish();
    }

    /**
     * 是否应该登录
     *
     * @return sessionid为空或者customerInfo不存在返回true
     */
    private boolean shouldLogin() {
        return StringUtil.isEmpty(NetUtil.getSessionId())
                || PreferenceUtil.getObject("customer") == null;
    }

    private void checkUpdate() {
        updateControl = new UpdateControl();
        updateControl.getUpdateInfo(new NetListener<UpdateBean>() {
            
            @Override
            protected void onControlResponseOk(ResponseData<UpdateBean> rspData) {
                ProductEnv.getInstance().setUpdateResult(true);
            }

            @Override
            protected void onControlResponseError(ResponseData<UpdateBean> rspData) {
                // A data code of 1 leaves the update result unset; any other error code records
                // false.
                if (rspData.getDataCode() != 1) {
                    ProductEnv.getInstance().setUpdateResult(false);
                }
            }

            @Override
            protected void onFinally(ResponseData<UpdateBean> rspData) {
                // Runs after success or error, so the flow goes on to the login check either way.
                updateCustomerInfoIfLogin();
            }
        });
    }

    private void updateCustomerInfo() {
        mCustomerControl = new CustomerControl();
        // A successful response needs no handling here; only the finish matters, and onFinally
        // then moves on to entry.
        mCustomerControl.getCustomerInfo(new NetListener<CustomerInfo>() {
            @Override
            protected void onControlResponseOk(ResponseData<CustomerInfo> rspData) {
            }

            @Override
            protected void onFinally(ResponseData<CustomerInfo> rspData) {
                enterAppAfterAnim();
            }
        });
    }
}
