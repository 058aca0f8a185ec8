package com.nortevex.customer.main.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.calterel.android.baseutils.push.ISubscriber;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UploadLogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.FragmentManagerY;
import com.nortevex.customer.base.ui.activity.BaseActivity;
import com.nortevex.customer.base.ui.activity.WebViewActivity;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment;
import com.nortevex.customer.base.ui.view.TabView;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.DialogUtil;
import com.nortevex.customer.base.utils.ImageLoadUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.MonitorUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.base.utils.UpgradeUtil;
import com.nortevex.customer.main.control.UpdateControl;
import com.nortevex.customer.main.data.bean.AdDialogBean;
import com.nortevex.customer.mine.control.CustomerControl;
import com.nortevex.customer.mine.control.ReminderControl;
import com.nortevex.customer.mine.data.bean.message.MessageUnreadCount;
import com.nortevex.customer.mine.ui.MineFragment;
import com.nortevex.customer.push.PushManager;
import com.nortevex.customer.push.PushMsgHandler;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.ui.module.TaskFragment;
import com.nortevex.customer.trans.ui.module.TransFragment;
import com.nortevex.customer.workbench.ui.FWorkbenchFragment;
import com.nortevex.customer.workbench.ui.WorkbenchFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * app的主界面
 */
public class MainActivity extends BaseActivity implements ISubscriber, TabView.OnTabChangeListener {

    /**
     * Bundle key for the selected tab index, written in onSaveInstanceState.
     */
    private static final String KEY_TAB_INDEX = "tab_index";
    protected static final String PREF_NAME = "YN_PREF";

    @Bind(R.id.view_tab)
    TabView mTabView;

    @Bind(R.id.view_tab_mask)
    View mTabMaskView;

    @Bind(R.id.layout_drawer)
    DrawerLayout mDrawerLayout;

    @Bind(R.id.layout_container)
    FrameLayout mDrawerContainer;

    private BaseTabFragment mCurrentFragment;

    /**
     * Resets the back-press counter to its armed state. onBackPressed posts it 3000 ms after the
     * first press, and config() also posts it once 8000 ms after creation.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mPressCount = 1;
        }
    };

    /**
     * 1 means the next back press only warns; 0 means the next back press leaves the app.
     */
    private int mPressCount = 1;

    /**
     * This index is what onSaveInstanceState stores and what initTabs selects.
     */
    private int mCurrentTabIndex = 0; // 0-工作台 1-任务 2-调度 3-我的

    private FragmentManager mFragmentManager;

    private CustomerControl customerControl = new CustomerControl();

    private LineTaskControl lineTaskControl = new LineTaskControl();

    //拉取未读消息数量
    private ReminderControl reminderControl = new ReminderControl();

    // 活动配置信息
    private UpdateControl updateControl = new UpdateControl();

    /**
     * Read once when the activity is constructed. StartActivity opens this screen only when the
     * stored "customer" object exists, and config() and the tab code dereference it without a null
     * check.
     */
    private CustomerInfo customerInfo = (CustomerInfo) PreferenceUtil.getObject("customer");

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch with a new intent re-reads the requested tab and selects it again.
        initIntentData(intent);
        initTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            mCurrentTabIndex = savedInstanceState.getInt(KEY_TAB_INDEX, 0);
        }

        // config() must run before initView(). It calls initIntentData, which sets
        // mFragmentManager and mCurrentTabIndex, and initTabs and replaceFragment depend on both.
        config();

        initView();

        //上传用户行为日志
        UploadLogUtil.uploadUserBehaviorLog(this);

        // 处理push跳转
        String extra = getIntent().getStringExtra("extra");
        // Push routing runs only after the tabs are set up, so the tab screen is already in place
        // beneath any activity it opens.
        if (!TextUtils.isEmpty(extra)) {
            PushMsgHandler.goToActivity(extra);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TAB_INDEX, mCurrentTabIndex);
    }

    private void config() {
        // 启动定时器
        UIUtil.postDelayed(mRunnable, 8000);

        // 打开允许检查并提示更新开关
        UpgradeUtil.openNeedShowCanUpdate();
        UpgradeUtil.releaseUpdateDialog();

        initIntentData(getIntent());

        // 上传用户安装信息
        MonitorUtil.upInstallInfo();

        // Unregistered in onDestroy; in between, onEvent receives the messages.
        PushUtil.getInstance().register(this);

        // 展示被冻结的提示信息
        showOneBtnDialog(customerInfo);

        // 覆盖推送的别名
        PushManager.setAlias(getApplicationContext(), String.valueOf(customerInfo.customer.cuid));

        customerControl.setNotDisturbTime(null);

        // 看用户是否是福庄的用户
        if (customerInfo.customer.is_fengzhuang_customer == 1) {
            // This flag is read by setTabViewIconVisible and can hide the tab icon.
            PreferenceUtil.putBoolean("show_welfare_new_function", true);
        }

        getConfigData();
    }

    protected void initView() {
        // 锁定DrawerLayout
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer panel keeps all taps, so clicks on its empty area never reach the content
        // behind it.
        mDrawerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只消费点击事件
            }
        });

        initTabs();
    }

    private void initTabs() {
        // The listener is set before the tab is selected, so the initial selection can reach
        // onTabChange.
        mTabView.setOnTabChangeListener(this);
        mTabView.setCurrentTab(mCurrentTabIndex);
    }

    public FrameLayout getDrawerContainer() {
        return mDrawerContainer;
    }

    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    public void showTabMaskView() {
        mTabMaskView.setVisibility(View.VISIBLE);
    }

    public void hideTabMaskView() {
        mTabMaskView.setVisibility(View.GONE);
    }

    private void initIntentData(Intent intent) {
        mFragmentManager = getSupportFragmentManager();
        // With no extra, the screen opens on tab 0 (workbench).
        mCurrentTabIndex = intent.getIntExtra("EXT_TAB_INDEX", 0);
        // 对于福庄的用户, 无任务tab
        if (AppUtil.isCustomerFengZhuang() && mCurrentTabIndex == 1) {
            mCurrentTabIndex = 0;
        }
    }

    @Override
    public void onTabChange(String tag) {
        // A null tag is ignored. Any other tag relocks the drawer, and an unknown tag leaves the
        // fragment and index unchanged but still calls onTabOpened.
        if (tag != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            if ("workbench".equals(tag)) {
                mCurrentTabIndex = 0;
                // The same flag chooses the workbench class in replaceFragment's tag list, so both
                // places must agree.
                if (customerInfo.customer.is_fengzhuang_customer == 1) {
                    replaceFragment(FWorkbenchFragment.class);
                } else {
                    replaceFragment(WorkbenchFragment.class);
                }

                UserBehaviorCollecter.collect("tab_workbench");
            } else if ("tenderlist".equals(tag)) {
                mCurrentTabIndex = 1;
                replaceFragment(TaskFragment.class);

                UserBehaviorCollecter.collect("tab_task");
            } else if ("arrangement".equals(tag)) {
                mCurrentTabIndex = 2;
                replaceFragment(TransFragment.class);

                UserBehaviorCollecter.collect("tab_transevent");
            } else if ("mine".equals(tag)) {
                mCurrentTabIndex = 3;
                replaceFragment(MineFragment.class);

                UserBehaviorCollecter.collect("tab_me");
            }
            mCurrentFragment.onTabOpened(tag);
        }
    }

    /**
     * On the first switch, any tab fragments the FragmentManager already holds (for example after
     * recreation) are hidden so they don't overlap the new one. They are looked up by simple class
     * name, so tab fragments must carry that as their tag.
     */
    private void replaceFragment(Class<? extends Fragment> fragmentClass) {
        if (mCurrentFragment == null) {
            String[] classTags = {
                    customerInfo.customer.is_fengzhuang_customer == 1 ? FWorkbenchFragment.class.getSimpleName() : WorkbenchFragment.class.getSimpleName(),
                    TaskFragment.class.getSimpleName(),
                    TransFragment.class.getSimpleName(),
                    MineFragment.class.getSimpleName()
            };

            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (String tag : classTags) {
                Fragment fragment = mFragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }

            mCurrentFragment = (BaseTabFragment) FragmentManagerY.switchFragment(mFragmentManager,
                    transaction, R.id.layout_content, mCurrentFragment, fragmentClass, null, false);
        } else {
            mCurrentFragment = (BaseTabFragment) FragmentManagerY.switchFragment(mFragmentManager,
                    R.id.layout_content, mCurrentFragment, fragmentClass, null, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Push, the back-press timer and pending requests are released before the activity is torn
        // down, so their callbacks stop reaching it.
        PushUtil.getInstance().unRegister(this);
        UIUtil.removeCallbacks(mRunnable);
        customerControl.cancelAllTasks();
        lineTaskControl.cancelAllTasks();
        reminderControl.cancelAllTasks();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The current fragment gets the first chance to handle back. Example: a press at t=0 sets
        // the count to 0 and shows the toast, and a second press before t=3000 ms exits. After
        // 3000 ms the runnable re-arms the count to 1.
        if (!mCurrentFragment.onBackPressed()) {
            if (mPressCount == 0) {
                CollectBILogUtil.collectActionLog("App_Out");
                super.onBackPressed();
                UIUtil.releasePostDelay(mRunnable);
            } else {
                mPressCount--;
                UIUtil.showToast(R.string.double_press_back_to_quit);
                UIUtil.postDelayed(mRunnable, 3000);
            }
        }
    }

    @Override
    public boolean onEvent(PushMsg msg) {
        switch (msg.what) {
            case PushConstant.NOTIFY_MESSAGE_ICON_INVISIBLE:
                // The change is deferred to the next layout pass. The listener removes itself, so
                // it runs only once per message.
                mTabView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                mTabView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                setTabViewIconVisible(false);
                            }
                        });
                break;
            case PushConstant.NOTIFY_MESSAGE_ICON_VISIBLE:
                mTabView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                mTabView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                setTabViewIconVisible(true);
                            }
                        });
                break;

            case PushConstant.NOTIFY_SWITCH_TO_TRANS_EVENT:
                // This code and the next one only switch tabs, which then goes through
                // onTabChange.
                mTabView.setCurrentTab(2);
                break;

            case PushConstant.NOTIFY_SWITCH_TO_TASK_LIST:
                mTabView.setCurrentTab(1);
                break;

            default:
                break;
        }
        return true;
    }

    private void setTabViewIconVisible(boolean isSet) {
        // 从sharedpreference里取出是否展示新功能的标记
        boolean isNewIconShowable = PreferenceUtil.getBoolean("show_welfare_new_function", false);
        // The icon is visible when isSet is true or when the flag is false. It becomes INVISIBLE
        // only when isSet is false and "show_welfare_new_function" is true.
        mTabView.setIconVisiblity(isSet || !isNewIconShowable ? View.VISIBLE : View.INVISIBLE);
    }

    private void showOneBtnDialog(CustomerInfo customerInfo) {
        // Any exception while reading the message or showing the dialog is logged, so config()
        // keeps running.
        try {
            if (!StringUtil.isEmpty(customerInfo.customer.frozen_msg)) {
                DialogUtil.showNotification(this, customerInfo.customer.frozen_msg);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    private void getConfigData() {
        //拉配置项
        lineTaskControl.getTaskConfigList(null);

        //拉取活动入口
        updateControl.getActivity(new NetListener<AdDialogBean>() {

            @Override
            protected void onControlResponseOk(ResponseData<AdDialogBean> rspData) {
                // With no data, or when the activity is not accessible, nothing is shown and no
                // time is recorded.
                if (rspData == null || rspData.getData() == null || !rspData.getData().isActivityAccessable()) {
                    return;
                }
                long nowTime = System.currentTimeMillis();

                // 1/取上一次弹窗时间
                long lastShowTime = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getLong("show_main_dialog_time", 0);

                // 2/如果从没弹出或者上一次弹窗时间在当前时间之前
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                // Shows at most once per calendar day in the device's time zone. Example: a last
                // show at 23:50 and now at 00:10 the next day gives different dates, so it shows.
                // A last show time later than now (clock moved back) never shows.
                if (lastShowTime == 0 || (lastShowTime < nowTime && !sf.format(new Date(nowTime)).equals(sf.format(new Date(lastShowTime))))) {
                    showAdDialog(rspData.getData());
                }
            }
        });

        //拉取未读消息数量
        reminderControl.getUnreadCount(new NetListener<MessageUnreadCount>() {
            @Override
            protected void onControlResponseOk(ResponseData<MessageUnreadCount> rspData) {
                //有未读消息展示小红点
                if (rspData.getData().unread_count > 0) {
                    setTabViewIconVisible(true);
                } else {
                    setTabViewIconVisible(false);
                }
            }
        });
    }

    private void showAdDialog(final AdDialogBean adDialog) {
        UIUtil.hideSoftInput(this, getCurrentFocus());
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dispatch_guide, null);
        ImageView ivAd = (ImageView) view.findViewById(R.id.iv_dispatch_guide);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_dispatch_guide_close);
        final Dialog dialog = new Dialog(this, R.style.info_dialog);
        dialog.setContentView(view);
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBehaviorCollecter.collect("popover_click");

                WebViewActivity.launch(MainActivity.this, adDialog);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //加载图片
        ImageLoadUtil.load(adDialog.getPicUrl(), ivAd, new Callback() {
            @Override
            public void onSuccess() {
                // The time is saved only after the image loads. A failed load records nothing, so
                // the dialog can be tried again on the next launch.
                SharedPreferences.Editor editor = MainActivity.this.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
                editor.putLong("show_main_dialog_time", System.currentTimeMillis());
                editor.apply();

                //图片加载成功的时候才弹窗
                dialog.show();
            }

            @Override
            public void onError() {

            }
        });
    }

}
