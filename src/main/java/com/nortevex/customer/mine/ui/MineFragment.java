/*
 * Shows the customer's "mine" tab: a header with a name, status and insurance icons and three
 * animated counters, plus a menu of entries that open other screens. onCreateView inflates and
 * binds the layout, registers for push events, and sets the name and menu visibility from the
 * cached customer and from permission checks. onResume then sends three network requests whose
 * callbacks fill the insurance icon, the unread badge and the finance counters. requestInsurance
 * and showFinanceOverview share mCustomer, customerTypeNotChanged and mOverview, which together
 * decide whether the counters animate again. Clicks go through onHeadClick and onClick, which log
 * behaviour events and start activities; in two cases the activity starts only after a server
 * answer.
 */
package com.nortevex.customer.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment;
import com.nortevex.customer.base.ui.view.RollNumberTextView;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.mine.control.CustomerControl;
import com.nortevex.customer.mine.control.FinanceControl;
import com.nortevex.customer.mine.control.ReminderControl;
import com.nortevex.customer.mine.control.TvScreenControl;
import com.nortevex.customer.mine.control.WelfareControl;
import com.nortevex.customer.mine.data.bean.finance.FinanceOverview;
import com.nortevex.customer.mine.data.bean.message.MessageUnreadCount;
import com.nortevex.customer.mine.data.bean.screen.WarehouseScreenListBean;
import com.nortevex.customer.mine.data.bean.welfare.WelfareConfigBean;
import com.nortevex.customer.mine.ui.module.car_record.CarRecordListActivity;
import com.nortevex.customer.mine.ui.module.feedback.FeedbackActivity;
import com.nortevex.customer.mine.ui.module.finance.FinanceCenterActivity;
import com.nortevex.customer.mine.ui.module.message.MessageListActivity;
import com.nortevex.customer.mine.ui.module.opdata.OpDataActivity;
import com.nortevex.customer.mine.ui.module.personal.PersonCenterActivity;
import com.nortevex.customer.mine.ui.module.screen.QRCodeScannerActivity;
import com.nortevex.customer.mine.ui.module.screen.TvScreenActivity;
import com.nortevex.customer.mine.ui.module.setting.SettingActivity;
import com.nortevex.customer.mine.ui.module.terms.TermsActivity;
import com.nortevex.customer.mine.ui.module.warehouse.WarehouseListActivity;
import com.nortevex.customer.mine.ui.module.welfare.CreateWelfareActivity;
import com.nortevex.customer.mine.ui.module.welfare.WelfareListActivity;

public class MineFragment extends BaseTabFragment {

    @Bind(R.id.tv_mine_customer_name)
    protected TextView mTvCustomerName;
    @Bind(R.id.iv_mine_customer_status)
    protected ImageView mIvCustomerStatus;
    @Bind(R.id.iv_mine_have_insurance)
    protected ImageView mIvHaveInsurance;
    @Bind(R.id.rtv_mine_task_now)
    protected RollNumberTextView mRtvTaskNow;           // 进行中
    @Bind(R.id.rtv_mine_account_balance)
    protected RollNumberTextView mRtvAccountBalance;    // 余额
    @Bind(R.id.tv_mine_account_balance_name)
    protected TextView mTvAccountBalanceName;    // 余额
    @Bind(R.id.rtv_mine_car_record)
    protected RollNumberTextView mRtvCarRecord;         // 出车记录
    @Bind(R.id.tv_mine_message_remind_count)
    protected TextView mTvUnReadCount;

    @Bind(R.id.tv_mine_car_record)
    protected TextView mTvCarRecord;
    @Bind(R.id.tv_mine_warehouse)
    protected TextView mTvWarehouse;
    @Bind(R.id.tv_mine_finance_center)
    protected TextView mTvFinanceCenter;
    @Bind(R.id.tv_mine_driver_welfare)      // 司机福利
    protected TextView mTvDriverWelfare;
    @Bind(R.id.tv_mine_operation_data)
    protected TextView mTvOpData;           //运营数据

    private ReminderControl mReminderControl = new ReminderControl();
    private CustomerControl mCustomerControl = new CustomerControl();
    private FinanceControl mFinanceControl = new FinanceControl();
    /**
     * Holds the customer from preferences only until onCreateView replaces it with a fresh
     * CustomerInfo. Each successful requestInsurance response then replaces it again, after its
     * pay type has been compared with the new one.
     */
    private CustomerInfo mCustomer;
    /**
     * The last overview applied to the counters; showFinanceOverview skips the animations when a
     * new one equals it.
     */
    private FinanceOverview mOverview;
    /**
     * Set only by requestInsurance. It starts false and mOverview starts null, so the first
     * overview is animated in any case.
     */
    private boolean customerTypeNotChanged = false;   //客户支付方式是否变化



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must follow inflation and come before every field access below. Registering with
        // PushUtil is what lets onEvent receive unread-count notifications.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        PushUtil.getInstance().register(this);

        drawLeftTextLeft(R.drawable.icon_mine_phone);
        setLeftText(R.string.yn_service_phone);
        setRightImage(R.drawable.icon_set);
        // The cached "customer" object decides the displayed name and isFengzhuang. When it or its
        // customer part is null, the name is blank and isFengzhuang stays false.
        mCustomer = (CustomerInfo) PreferenceUtil.getObject("customer");
        boolean isFengzhuang = false;
        if (mCustomer != null && mCustomer.customer != null) {
            // A value of 1 sets isFengzhuang, which hides the driver welfare entry further down.
            isFengzhuang = mCustomer.customer.is_fengzhuang_customer.intValue() == 1;
            // Account type 1 shows login_name directly and type 2 shows the login name from
            // getAccountInfo. Any other type leaves the name blank.
            if (mCustomer.customer.getAccountType() == 1) {    // 按账号类型显示登录名
                mTvCustomerName.setText(mCustomer.customer.login_name);
            } else if (mCustomer.customer.getAccountType() == 2) {
                mTvCustomerName.setText(mCustomer.customer.getAccountInfo().getLoginName());
            } else {
                mTvCustomerName.setText("");
            }
        } else {
            mTvCustomerName.setText("");
        }
        mCustomer = new CustomerInfo();
        // Each menu entry shows only when PermissionManager grants the string passed in; GONE
        // removes the hidden entries from the layout. The balance and car record strings are the
        // same ones that guard the header clicks and the balance text later.
        mTvWarehouse.setVisibility(PermissionManager.checkPermission("\u4ed3\u7ba1\u7406") ? View
                .VISIBLE : View.GONE);
        mTvCarRecord.setVisibility(PermissionManager.checkPermission("\u8d26\u52a1\u4e2d\u5fc3\u51fa\u8f66\u8bb0\u5f55\u7ba1\u7406") ?
                View.VISIBLE : View.GONE);
        mTvFinanceCenter.setVisibility(PermissionManager.checkPermission("\u8d26\u52a1\u4e2d\u5fc3\u6211\u7684\u8d26\u6237\u7ba1\u7406") ? View
                .VISIBLE : View.GONE);
        // Driver welfare needs both the permission and a customer without the isFengzhuang flag.
        mTvDriverWelfare.setVisibility(!isFengzhuang && PermissionManager.checkPermission(
                "\u8d26\u52a1\u4e2d\u5fc3\u53f8\u673a\u798f\u5229\u7ba1\u7406") ? View.VISIBLE : View.GONE);
        mTvOpData.setVisibility(PermissionManager.checkPermission("\u8fd0\u8425\u6570\u636e") ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        // All three requests are sent again each time the tab resumes, so figures changed on
        // another screen appear when the user comes back.
        super.onResume();
        requestInsurance();
        requestMessageCount();
        requestFinanceOverview();
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected boolean enableCommonTitle() {
        return false;
    }

    @Override
    protected void onClickLeft(View v) {
        // The left title text taps through to a dial dialog for the service number, and the tap is
        // logged.
        new DialogStyleBuilder(getContext()).buildShowDialPhone(getString(R.string.service_tel_num));
        UserBehaviorCollecter.collect("me_servicephone");
    }

    @Override
    protected void onClickRight(View v) {
        getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
        CollectBILogUtil.collectMenuLog("Me_MenuClick", getString(R.string.setting));
        UserBehaviorCollecter.collect("me_setting");
    }

    @OnClick(R.id.iv_mine_avatar)
    protected void onAvatarClick(View view) {
        // An avatar tap is only logged; it opens no screen.
        UserBehaviorCollecter.collect("me_avatar");
    }

    @OnClick({R.id.rtv_mine_task_now, R.id.rtv_mine_account_balance, R.id.rtv_mine_car_record})
    protected void onHeadClick(View view) {
        // The running-task counter posts a switch event to all push listeners instead of opening a
        // screen. The balance and car record counters open their screens only when the matching
        // permission is granted; otherwise the tap does nothing but is still debounced.
        switch (view.getId()) {
            case R.id.rtv_mine_task_now:
                // 进行中
                PushUtil.getInstance().postAll(PushConstant.NOTIFY_SWITCH_TO_TRANS_EVENT);
                CollectBILogUtil.collectMenuLog("Me_MenuClick", getString(R.string.mine_task_now));
                UserBehaviorCollecter.collect("me_runningroute");
                break;
            case R.id.rtv_mine_account_balance:
                if (PermissionManager.checkPermission("\u8d26\u52a1\u4e2d\u5fc3\u6211\u7684\u8d26\u6237\u7ba1\u7406")) {
                    getActivity().startActivity(new Intent(getActivity(), FinanceCenterActivity.class));
                    CollectBILogUtil.collectMenuLog("Me_MenuClick", getString(R.string.balance));
                    UserBehaviorCollecter.collect("me_payableamount");
                }
                break;
            case R.id.rtv_mine_car_record:
                if (PermissionManager.checkPermission("\u8d26\u52a1\u4e2d\u5fc3\u51fa\u8f66\u8bb0\u5f55\u7ba1\u7406")) {
                    getActivity().startActivity(new Intent(getActivity(), CarRecordListActivity.class));
                    CollectBILogUtil.collectMenuLog("Me_MenuClick", getString(R.string.mine_car_record_count));
                    UserBehaviorCollecter.collect("me_transportcount");
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.layout_mine_message_remind, R.id.tv_mine_finance_center, R.id.tv_mine_car_record,
            R.id.tv_mine_operation_data, R.id.tv_mine_driver_welfare, R.id.tv_mine_feedback,
            R.id.tv_mine_terms, R.id.tv_mine_warehouse, R.id.tv_mine_person_center, R.id.tv_mine_tv_screen})
    protected void onClick(final View view) {
        // Permission-bound entries are already hidden in onCreateView when the permission is
        // missing, so these branches open their screens without checking again.
        switch (view.getId()) {
            case R.id.layout_mine_message_remind:
                startActivity(new Intent(getContext(), MessageListActivity.class));
                UserBehaviorCollecter.collect("me_message");
                break;
            case R.id.tv_mine_finance_center:
                // 跳转到账户财务界面
                startActivity(new Intent(getContext(), FinanceCenterActivity.class));
                UserBehaviorCollecter.collect("me_account");
                break;
            case R.id.tv_mine_car_record:
                // 出车记录
                startActivity(new Intent(getContext(), CarRecordListActivity.class));
                UserBehaviorCollecter.collect("me_history");
                break;
            case R.id.tv_mine_operation_data:
                startActivity(new Intent(getContext(), OpDataActivity.class));
                UserBehaviorCollecter.collect("me_statistics");
                break;
            case R.id.tv_mine_driver_welfare:
                // 司机福利
                view.setClickable(false);
                new WelfareControl().checkPermission(new NetListener<WelfareConfigBean>() {
                    @Override
                    protected void onControlResponseOk(ResponseData<WelfareConfigBean> response) {
                        if (null != response && null != response.getData()) {
                            // A non-null config sets the show_welfare_new_function flag before the
                            // branch on getIsEnable.
                            PreferenceUtil.putBoolean("show_welfare_new_function", true);

                            WelfareConfigBean configBean = response.getData();
                            // An enabled config (1) opens CreateWelfareActivity with the current
                            // invoice tax rate value as the "data" extra. Any other value opens
                            // the welfare list.
                            if (configBean.getIsEnable() == 1) {
                                //查看配置是否启用, 1==启用
                                Intent intent = new Intent(MineFragment.this.getContext(), CreateWelfareActivity.class);
                                intent.putExtra("data", configBean.getNowInvoiceTaxRateValue());
                                MineFragment.this.startActivity(intent);
                            } else {
                                MineFragment.this.startActivity(new Intent(MineFragment.this.getContext(),
                                        WelfareListActivity.class));
                            }

                        }
                    }

                    @Override
                    protected void onFinally(ResponseData<WelfareConfigBean> response) {
                        super.onFinally(response);
                        view.setClickable(true);
                        CollectBILogUtil.collectMenuLog("Me_MenuClick",
                                MineFragment.this.getString(R.string.driver_welfare));
                    }
                });
                // This behaviour event is logged at once, before the response arrives, unlike the
                // menu log in onFinally.
                UserBehaviorCollecter.collect("me_driverwelfare");
                break;
            case R.id.tv_mine_feedback:
                // 意见与反馈
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                UserBehaviorCollecter.collect("me_feedback");
                break;
            case R.id.tv_mine_terms:
                // 云鸟规则
                startActivity(new Intent(getContext(), TermsActivity.class));
                UserBehaviorCollecter.collect("me_yunniaorules");
                break;
            case R.id.tv_mine_warehouse:
                // 仓管理
                WarehouseListActivity.launch(getActivity());
                UserBehaviorCollecter.collect("me_warehouse");
                break;
            case R.id.tv_mine_person_center:
                // 个人资料
                startActivity(new Intent(getContext(), PersonCenterActivity.class));
                UserBehaviorCollecter.collect("me_personal");
                break;
            case R.id.tv_mine_tv_screen:
                // TV大屏
                startScreenActivity();
                UserBehaviorCollecter.collect("me_tv");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEvent(PushMsg pushMsg) {
        boolean result = true;
        switch (pushMsg.what) {
            // 收到推送消息，刷新未读消息数
            case PushConstant.NOTIFY_MESSAGE_UNREAD_COUNT:
                requestMessageCount();
                result = false;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 获取是否购买保险信息
     */
    private void requestInsurance() {
        // The pay type of the held customer is compared with the response's before mCustomer is
        // replaced, so customerTypeNotChanged describes the step from the old value to the new
        // one. On error the override does nothing, so both the flag and mCustomer keep their
        // values.
        mCustomerControl.getCustomerInfo(new NetListener<CustomerInfo>() {
            @Override
            protected void onControlResponseOk(ResponseData<CustomerInfo> response) {
                CustomerInfo result = response.getData();
                customerTypeNotChanged = mCustomer != null && mCustomer.customer != null &&
                        BaseBean.integer2Int(mCustomer.customer.finance_pay_type)
                                == BaseBean.integer2Int(result.customer.finance_pay_type);
                mCustomer = result;
                // The insurance icon follows is_have_cargo_insurance on every successful response.
                if (result.customer.is_have_cargo_insurance) {
                    mIvHaveInsurance.setVisibility(View.VISIBLE);
                } else {
                    mIvHaveInsurance.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onControlResponseError(ResponseData<CustomerInfo> response) {
            }
        });
    }

    /**
     * 未读消息数
     */
    private void requestMessageCount() {
        mReminderControl.getUnreadCount(new NetListener<MessageUnreadCount>() {
            @Override
            protected void onControlResponseOk(ResponseData<MessageUnreadCount> response) {
                MessageUnreadCount remind = response.getData();
                // The badge text is capped: 7 shows "7", 99 shows "99", and 100 or 150 show "99+".
                // Zero or less hides the badge. Each branch also posts a synchronous event so
                // other listeners can show or hide their message icon to match.
                if (remind.unread_count > 0) {
                    mTvUnReadCount.setVisibility(View.VISIBLE);
                    mTvUnReadCount.setText(remind.unread_count >= 100 ? "99+" : String.valueOf(remind.unread_count));
                    PushUtil.getInstance().postAllSync(PushConstant.NOTIFY_MESSAGE_ICON_VISIBLE);
                } else {
                    mTvUnReadCount.setVisibility(View.GONE);
                    PushUtil.getInstance().postAllSync(PushConstant.NOTIFY_MESSAGE_ICON_INVISIBLE);
                }
            }
        });
    }

    /**
     * 请求账户财务信息
     */
    private void requestFinanceOverview() {
        mFinanceControl.getFinanceOverview(new NetListener<FinanceOverview>() {
            @Override
            protected void onControlResponseOk(ResponseData<FinanceOverview> response) {
                FinanceOverview overview = response.getData();
                showFinanceOverview(overview);
            }

            @Override
            protected void onControlResponseError(ResponseData<FinanceOverview> response) {
            }
        });
    }

    /**
     * 展示账户信息
     */
    private void showFinanceOverview(FinanceOverview overview) {
        // The pay type comes from the cached customer, not from mCustomer. A missing customer
        // gives 0, which matches neither 200 nor 100, so the balance label keeps its previous
        // text.
        CustomerInfo customer = (CustomerInfo) PreferenceUtil.getObject("customer");
        int payType = customer != null && customer.customer != null
                ? BaseBean.integer2Int(customer.customer.finance_pay_type) : 0;
        if (200 == payType) {
            mTvAccountBalanceName.setText(getString(R.string.mine_account_balance));
        } else if (100 == payType) {
            mTvAccountBalanceName.setText(getString(R.string.mine_account_balance_need_pay));
        }
        // gmv_status 10, 20 and 30 select the normal, limited and forbidden status icons; any
        // other value keeps the current icon.
        switch (BaseBean.integer2Int(overview.gmv_status)) {
            case 10:
                mIvCustomerStatus.setImageResource(R.drawable.customer_status_normal);
                break;
            case 20:
                mIvCustomerStatus.setImageResource(R.drawable.customer_status_limit);
                break;
            case 30:
                mIvCustomerStatus.setImageResource(R.drawable.customer_status_forbid);
                break;
            default:
                break;
        }

        // 数据与支付方式均未变化时不重复刷新
        if (mOverview != null && mOverview.equals(overview) && customerTypeNotChanged) {
            return;
        }
        mOverview = overview;
        mRtvTaskNow.showIntNumberWithAnimation(BaseBean.integer2Int(overview.trans_task_count));
        // Without the account permission the balance reads "--", while the task and car record
        // counters still update.
        if (!PermissionManager.checkPermission("\u8d26\u52a1\u4e2d\u5fc3\u6211\u7684\u8d26\u6237\u7ba1\u7406")) {
            mRtvAccountBalance.setText("--");
        } else if (100 == payType) {
            double d = BaseBean.double2D(overview.balance);
            if (d < 0) {
                mRtvAccountBalance.showNumberWithAnimation(-d);
            } else {
                mRtvAccountBalance.showNumberWithAnimation(0.0F);
            }
        } else {
            mRtvAccountBalance.showNumberWithAnimation(BaseBean.double2D(overview.balance));
        }
        mRtvCarRecord.showIntNumberWithAnimation(BaseBean.integer2Int(overview.event_record_count));
    }

    /**
     * TV大屏登录
     */
    private void startScreenActivity() {
        // Asks the server which warehouses the TV screen is logged into. A null response or null
        // data leads to no action.
        new TvScreenControl().getLoginWarehouse(new NetListener<WarehouseScreenListBean>() {
            @Override
            protected void onControlResponseOk(ResponseData<WarehouseScreenListBean> response) {
                if (null != response && null != response.getData()) {
                    Integer[] array = response.getData().getWarehouseArray();
                    // With a null or empty array, ZXing's IntentIntegrator starts a QR scan in
                    // QRCodeScannerActivity using camera 0 and no beep. Because the integrator is
                    // built on the host activity, the scan result goes back to that activity.
                    if (null == array || array.length == 0) {
                        // 调起二维码扫描界面，关闭音效
                        IntentIntegrator integrator = new IntentIntegrator(MineFragment.this.getActivity());
                        integrator.setCaptureActivity(QRCodeScannerActivity.class);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                        integrator.setCameraId(0);
                        integrator.setPrompt(MineFragment.this.getContext()
                                .getString(R.string.support_scan_code_for_login_tv_screen));
                        integrator.setBeepEnabled(false);
                        integrator.initiateScan();
                    } else {
                        // Otherwise the whole response bean is passed to TvScreenActivity as the
                        // "data_other" extra.
                        Intent intent = new Intent(MineFragment.this.getContext(), TvScreenActivity.class);
                        intent.putExtra("data_other", response.getData());
                        MineFragment.this.startActivity(intent);
                    }
                }
            }
        });
    }
}
