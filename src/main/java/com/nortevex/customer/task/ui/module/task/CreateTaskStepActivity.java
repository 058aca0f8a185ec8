/*
 * Runs the shared form for creating or editing a line delivery task, kept in the static
 * CreateLineTaskBean that every handler reads and writes. onCreate restores that bean from saved
 * state, then registers listeners, prepares views and loads config lists, in that order. A
 * driver-type tab sets the bean's type and match_type and shows or hides whole sections. Taps open
 * date and time pickers, interval and option dialogs or other screens, and their results are
 * written to both the bean and the views. checkDataBeforePost checks the fields in a fixed order
 * and stops at the first problem, and setBean copies view values back into the bean. Subclasses
 * supply the supported driver types and insurance updates, and may fill hooks such as
 * calculateDistance, updateDispatchPrice and createFromExistTask, which do nothing here.
 */
package com.nortevex.customer.task.ui.module.task;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.AppConstant;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.data.bean.Warehouse;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.activity.WebViewActivity;
import com.nortevex.customer.base.ui.view.DriverTypeView;
import com.nortevex.customer.base.ui.view.NoUnderlineClickableSpan;
import com.nortevex.customer.base.ui.view.ToggleButton;
import com.nortevex.customer.base.utils.DataPrepareUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.ui.module.warehouse.WarehouseListActivity;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;
import com.nortevex.customer.task.data.bean.create.CreateLineTaskBean;
import com.nortevex.customer.task.data.bean.create.DistributionPoint;
import com.nortevex.customer.task.data.bean.create.InsuranceInfo;
import com.nortevex.customer.task.data.bean.create.MilleageBean;
import com.nortevex.customer.task.data.bean.create.ProtocolTerms;
import com.nortevex.customer.task.data.bean.create.TaskTimeConfig;
import com.nortevex.customer.task.data.bean.create.ValueInsurance;
import com.nortevex.customer.task.ui.adapter.ActivityHandleInstructionAdapter;
import com.nortevex.customer.task.util.TaskUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Receives tab changes from the driver-type strip through onTabChecked, the only place in this
 * class that sets the bean's type (100, 200 or 300) and match_type before the matching section
 * layout is shown.
 */
public abstract class CreateTaskStepActivity extends BaseTitleActivity implements DriverTypeView.OnTabCheckedListener {

    // handle
    public static final int  CREATE      = 1;
    /**
     * CHANGE, held in showDataType, skips the arrive-time lead checks in isValidWorkDate,
     * isValidDeliveryStartDate and isValidArriveTime, and makes checkDataBeforePost skip the bid
     * and dispatch end-time checks.
     */
    public static final int  CHANGE      = 2;
    public static final int  COPY        = 3;
    public static final int  CREATE_FROM_EXIST = 4;

    // interval dialog types
    public static final int TYPE_TOTAL_MILEAGE = 0;
    public static final int TYPE_CARGO_VOLUME = 1;
    public static final int TYPE_CARGO_WEIGHT = 2;
    public static final int TYPE_CARGO_PIECE = 3;
    public static final int TYPE_EXPECTED_PRICE = 4; // 预期价格

    /**
     * Request codes for screens opened with startActivityForResult. onActivityResult handles each
     * one only on RESULT_OK, except RC_CONTRACT_CLAUSE, which also has a cancel path.
     */
    private static final int RC_CHOOSE_WAREHOUSE = 201;
    private static final int RC_CHOOSE_CAR = 202;
    private static final int RC_CHOOSE_WEEK = 203;
    private static final int RC_DISTRIBUTION_POINT = 204;
    private static final int RC_CHOOSE_CARGO = 205;
    private static final int RC_COPY_TASK = 213;
    private static final int RC_TEMP_CTRL_SERVICE = 214;
    private static final int RC_CONTRACT_CLAUSE = 221; // 需确保和合同相关的请求码不要一样
    /**
     * Chooses which branch showOnePickDialog runs when a list item is tapped: receipt type or
     * express-fee payer.
     */
    private static final int PICK_RECEIPT_TYPE = 0;
    private static final int PICK_EXPRESS_FEE = 1;
    /**
     * Static, so every instance reads and writes the same bean. It is written to the saved state
     * in onSaveInstanceState and read back in onCreate; nothing else in this class assigns it,
     * which is why many handlers check it for null.
     */
    public static CreateLineTaskBean mCreateLineTaskBean;

    @Bind(R.id.v_append_divider)
    View mAppendDividerView;

    @Bind(R.id.rl_task_citys)
    RelativeLayout mRlTaskCitys;

    @Bind(R.id.rl_experience_distribution)
    RelativeLayout mRlExpDis;

    @Bind(R.id.rl_handling_instructions)
    RelativeLayout mRlHandlingInstructions;

    @Bind(R.id.rl_work_q)
    RelativeLayout mRlWorkQ;

    @Bind(R.id.tv_task_citys_ed)
    TextView mTvTaskCitys;

    @Bind(R.id.tv_experience_distribution_ed)
    TextView mTvExpDis;

    @Bind(R.id.tv_handling_instructions)
    TextView mHandlingInstructions;

    @Bind(R.id.tv_work_q)
    TextView mTvWorkQ;

    /**
     * 司机资质选择
     */
    @Bind(R.id.atv_driver_type)
    DriverTypeView mDriverTypeView;

    @Bind(R.id.scrollview)
    ScrollView mScrollView;

    @Bind(R.id.layout_copy)
    ViewGroup mCopyLayout;

    @Bind(R.id.tv_credit_compensate_terms)
    TextView mTvCreditCompensate;

    @Bind(R.id.tv_sop_terms)
    TextView mTvSop;

    @Bind(R.id.tv_warehouse_name)
    TextView mWarehouseNameTv;

    @Bind(R.id.edit_line_name)
    EditText mLineNameEdit;

    @Bind(R.id.edit_recipient)
    EditText mRecipientEdit;

    @Bind(R.id.edit_contact_info)
    EditText mContactInfoEdit;

    @Bind(R.id.edit_recipient_address)
    EditText mRecipientAddressEdit;

    @Bind(R.id.tb_need_back)
    ToggleButton mNeedBackTb;

    @Bind(R.id.tv_distribution_point_count)
    TextView mDistributionPointCountTv;

    @Bind(R.id.tv_total_mileage)
    TextView mTotalMileageTv;

    @Bind(R.id.tv_plan_time)
    TextView mPlanTimeTv;

    @Bind(R.id.tb_q_send)
    ToggleButton mQSendTb;

    @Bind(R.id.tb_need_practical)
    ToggleButton mNeedPracticalTb;

    @Bind(R.id.tb_need_receipt)
    ToggleButton mNeedReceiptTb;

    @Bind(R.id.tv_send_time)
    TextView mSendTimeTv;

    @Bind(R.id.tv_total_time)
    TextView mTotalTimeTv;

    @Bind(R.id.tv_receipt_type)
    TextView mReceiptTypeTv;

    @Bind(R.id.tv_create_task_insured_have)
    protected TextView mInsuredHaveTv;

    @Bind(R.id.tv_driver_offer_endtime)
    TextView mTvDriverOfferEndtime;

    @Bind(R.id.tv_choosedriver_endtime_ed)
    TextView mTvChooseDriverEndTime;

    @Bind(R.id.tv_delivery_date_start)
    TextView mDeliveryDateStartTv;

    @Bind(R.id.tv_delivery_date_end)
    TextView mDeliveryDateEndTv;

    @Bind(R.id.tv_work_date)
    TextView mWorkDateTv;

    @Bind(R.id.edit_task_cycle)
    EditText mTaskCycleEdit;

    @Bind(R.id.tv_driver_probation)
    TextView mDriverProbationTv;

    @Bind(R.id.tv_task_end_time)
    TextView mTaskEndTimeTv;

    @Bind(R.id.edit_bonus_money)
    EditText mBonusMoneyEdit;

    @Bind(R.id.edit_bonus_distribution_point_count)
    EditText mBonusDPCEdit;

    @Bind(R.id.tv_cargo_piece)
    TextView mCargoPieceTv;

    @Bind(R.id.tv_cargo_weight)
    TextView mCargoWeightTv;

    @Bind(R.id.tv_bonus_money)
    TextView mBonusMoneyTv;

    @Bind(R.id.tv_cargo_volume)
    TextView mCargoVolumeTv;

    @Bind(R.id.edit_basic_price)
    EditText mBasicPriceEdit;

    @Bind(R.id.layout_cargo_protocol)
    LinearLayout mCargoProtocolLayout;

    @Bind(R.id.cb_cargo_protocol)
    CheckBox mCargoProtocolCb;

    @Bind(R.id.rl_basic_price)
    RelativeLayout mBasicPriceLayout;

    @Bind(R.id.rl_actual_price)
    RelativeLayout mActualPriceLayout;

    @Bind(R.id.view_divider_price)
    View mDivierPriceView;

    @Bind(R.id.tv_express_fee)
    TextView mExpressFeeTv;

    @Bind(R.id.edit_price_refrence_state)
    EditText mPriceRefrenceStateEdit;

    @Bind(R.id.layout_dispatch_tips)
    protected ViewGroup mDispatchTipsLayout;

    @Bind(R.id.tv_temp_ctrl)
    protected TextView mTempCtrlTv;

    /**
     * 是否满足时效配送区别
     */
    @Bind(R.id.layout_q_send)
    ViewGroup mQSendLayout;

    /**
     * 送货时间
     */
    @Bind(R.id.layout_send_time)
    ViewGroup mSendTimeLayout;

    /**
     * 工作日期
     */
    @Bind(R.id.layout_work_date)
    ViewGroup mWorkDateLayout;

    @Bind(R.id.layout_contact_info)
    ViewGroup mContactInfoLayout;

    @Bind(R.id.layout_recipient_address)
    ViewGroup mRecipientAddressLayout;
    @Bind(R.id.layout_recipient)
    ViewGroup mRecipientLayout;

    /**
     * 到货时间
     */
    @Bind(R.id.tv_arrive_time)
    TextView mArriveTimeTv;

    /**
     * 收货单布局
     */
    @Bind(R.id.layout_receipt)
    ViewGroup mReceiptLayout;

    /**
     * 收货单类型布局
     */
    @Bind(R.id.layout_receipt_type)
    ViewGroup mReceiptTypeLayout;

    /**
     * 司机报价截止时间布局
     */
    @Bind(R.id.layout_bid_endtime)
    ViewGroup mBidEndTimeLayout;

    /**
     * 选择司机截止时间
     */
    @Bind(R.id.layout_choose_driver_endtime)
    ViewGroup mChooseDriverEndTimeLayout;

    /**
     * 合同单布局
     */
    @Bind(R.id.layout_contract_task)
    ViewGroup mContractTaskLayout;

    /**
     * 派单信息区域布局
     */
    @Bind(R.id.layout_dispatch_info)
    ViewGroup mDispatchInfoLayout;


    /**
     * 派单截止时间
     */
    @Bind(R.id.layout_dispatch_end_time)
    ViewGroup mDispatchEndTimeLayout;

    @Bind(R.id.tv_dispatch_end_time)
    TextView mDispatchEndTimeTv;

    @Bind(R.id.tv_price_refrence)
    TextView mPriceRefrenceTv;

    @Bind(R.id.layout_temp_ctrl_service)
    protected ViewGroup mTempCtrlServiceLayout;

    @Bind(R.id.edit_cargo_type)
    TextView mCargoTypeTv;

    /**
     * 车型选择
     */
    @Bind(R.id.layout_car_type)
    ViewGroup mCarTypeLayout;

    /**
     * 选择车型
     */
    @Bind(R.id.tv_car_type)
    TextView mCarTypeTv;

    /**
     * 临时车布局
     */
    @Bind(R.id.layout_temp_task)
    ViewGroup mTempTaskLayout;

    @Bind(R.id.layout_bonus_money)
    ViewGroup mBonusMoneyLayout;

    @Bind(R.id.layout_bonus_distribution_point_count)
    ViewGroup mBonusDPCLayout;

    @Bind(R.id.layout_has_bonus)
    ViewGroup mHasBonusLayout;

    @Bind(R.id.layout_price_refrence)
    ViewGroup mPriceRefrenceLayout;

    @Bind(R.id.layout_price_refrence_state)
    ViewGroup mPriceRefrenceStateLayout;

    @Bind(R.id.tb_has_bonus)
    ToggleButton mHasBonusTb;

    @Bind(R.id.tv_price_refrence_label)
    TextView mPriceRefrenceLabelTv;

    @Bind(R.id.tv_actual_price_label)
    TextView mActualPriceLabelTv;

    @Bind(R.id.layout_practical_notice)
    ViewGroup mPracticalNoticeLayout;

    @Bind(R.id.layout_need_practical)
    ViewGroup mNeedPracticalLayout;

    @Bind(R.id.divider_need_practical)
    View mNeedPracticalDivider;

    /**
     * 保险
     */
    @Bind(R.id.v_insurance_divider)
    protected View mInsuranceDividerView;

    /**
     * 派单定价
     */
    @Bind(R.id.tv_actual_price)
    TextView mActualPriceTv;

    @Bind(R.id.layout_express_fee)
    ViewGroup mExpressFeeLayout;

    @Bind(R.id.layout_value_insured)
    protected LinearLayout mValueInsuredLayout;

    @Bind(R.id.tv_visible_range)
    TextView mVisibleRangeTv;

    /**
     * Extra key under which chooseSendTime passes the bean's type to PerWeekActivity.
     */
    private static final String EXT_DRIVER_TYPE = "EXT_DRIVER_TYPE";
    /**
     * Starts from the customer setting in initData and becomes true in agreeContract; while it is
     * false, choosing the contract tab opens the clause screen.
     */
    private boolean isAgreeContract;
    /**
     * Format string loaded in initData and filled by getEmptyToastMsg with a field label.
     */
    private String mCanNotEmptyFormat;
    /**
     * Interval dialog titles, indexed by the TYPE_* constants.
     */
    String[] mPostTitle;
    /**
     * Receipt-type options. Each entry's type field is 1 for the picked one and 0 for the rest,
     * kept by initZero and the pick code. Index 2 is the entry that switches the form to the
     * address and express-fee layout.
     */
    protected List<ConfigNumberCommmonBean> receiptTypes;
    /**
     * Express-fee payer options, marked the same way as receiptTypes.
     */
    protected List<ConfigNumberCommmonBean> expressFees;

    /**
     * Both are read from preferences when the activity object is built, before onCreate runs; only
     * mConfig is read again, in chooseWarehouseResult.
     */
    protected ConfigInfo mConfig = (ConfigInfo) PreferenceUtil.getObject("config");
    protected CustomerInfo mCustomerInfo = (CustomerInfo) PreferenceUtil.getObject("customer");

    /**
     * Shared by the work-date text and the task-cycle edit, so a change to either one recomputes
     * the contract dates.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only contract tasks (type 300, set by the contract tab) show the probation and end
            // dates, so other types skip the recompute.
            if (mCreateLineTaskBean.type == 300) {
                computeContractTaskDate();
            }
        }
    };

    /**
     * Edit mode, one of CREATE, CHANGE, COPY or CREATE_FROM_EXIST; only CHANGE alters behavior in
     * this class.
     */
    public int showDataType = CREATE;

    /**
     * Click handler for every value-insurance item; each item's tag is its ValueInsurance, set in
     * initValueInsuredView.
     */
    private View.OnClickListener mOnValueInsuredItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The optional item is not toggled here; it opens the amount dialog, and that dialog's
            // confirm selects it.
            if (((ValueInsurance) v.getTag()).getCode() == AppConstant.INSURED_CODE_OPTIONAL) {
                UIUtil.setFocus(v);
                showValueInsuredOptionalDialog();
            } else {
                // Selecting an unselected item first clears all items, so at most one stays
                // selected.
                boolean isSelected = v.isSelected();
                if (!isSelected) {
                    for (View view : mValueInsuredItemViews) {
                        view.setSelected(false);
                    }
                }
                // With version 1, a second tap on the selected item clears it; with any other
                // version the tap returns here and the item stays selected.
                if (mConfig.getInsuranceVersion() != 1 && isSelected) { // 新版保险互斥
                    return;
                }
                v.setSelected(!isSelected);
                // Lets the price hook react to the new selection; the hook does nothing in this
                // class.
                updateDispatchPrice();
            }
        }
    };

    /**
     * Posted at the end of showData to bring the form back to its top.
     */
    private Runnable mScrollUp = new Runnable() {
        @Override
        public void run() {
            // 滑动到顶部
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    };

    /**
     * Posted when a dialog is dismissed, to close the keyboard for whichever view still holds
     * focus; does nothing when no view does.
     */
    private Runnable mHideSoftInput = new Runnable() {
        @Override
        public void run() {
            if (getCurrentFocus() != null) {
                UIUtil.hideSoftInput(getApplicationContext(), getCurrentFocus());
            }
        }
    };

    /**
     * Item views built by initValueInsuredView, in config order. The selection helpers scan this
     * list, and onDestroy empties it.
     */
    private List<View> mValueInsuredItemViews = new ArrayList<View>(); // 存储所有价值险子项布局
    /**
     * True only while autoToggle runs, so a toggle listener can tell a programmatic change from a
     * user tap; the practical toggle uses it to skip its toast.
     */
    protected boolean isAutoToggle = false;
    /**
     * Set in initData from the customer's cargo-insurance flag; when true, updateInsuranceLayout
     * hides the value-insurance block.
     */
    protected boolean isHaveCargoInsurance = false;

    /**
     * Receipt type shown: the prefilled one, then the last picked in the dialog; 0 before either.
     */
    private int mReceiptType = 0;

    /**
     * Routes each result back into the form by request code. Results other than RESULT_OK are
     * ignored, except a cancelled contract clause, which must not leave the contract tab active:
     * the page closes when contract is open and at most one driver type is supported, otherwise
     * the first tab is chosen again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RC_CHOOSE_WAREHOUSE:
                    chooseWarehouseResult(data);
                    break;
                case RC_CHOOSE_CAR:
                    chooseCarResult(data);
                    break;
                case RC_CHOOSE_WEEK:
                    chooseWeekResult(data);
                    break;
                case RC_COPY_TASK:
                    createFromExistTask(data);
                    break;
                case RC_DISTRIBUTION_POINT:
                    distributionCountResult(data);
                    break;
                case RC_CHOOSE_CARGO:
                    chooseCargoResult(data);
                    break;
                case RC_CONTRACT_CLAUSE:
                    agreeContract();
                    break;
                case RC_TEMP_CTRL_SERVICE:
                    chooseTempCtrlServiceResult();
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == RC_CONTRACT_CLAUSE) {
            // 只支持合同单时只能退出编辑页面，否则切回第一个司机类型
            if (isOpenContract() && getSupportTypeIds().size() <= 1) {
                finish();
            } else {
                mDriverTypeView.chooseFirst();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Restores the bean before any view code runs, because the listeners and show methods read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task_one_step);
        // Only a saved CreateLineTaskBean replaces the static one; on a fresh start, whatever bean
        // is already set is kept.
        if (savedInstanceState != null) {
            Serializable serializable = savedInstanceState.getSerializable("bean");
            if (serializable instanceof CreateLineTaskBean) {
                mCreateLineTaskBean = (CreateLineTaskBean) serializable;
            }
        }

        // Listeners are registered before initView, so the toggles that initView switches through
        // autoToggle already have their handlers. initData runs last and fills the receipt and
        // express-fee lists and the contract flag.
        initEvent();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the insurance item views; the static bean itself is left in place.
        mValueInsuredItemViews.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the form's data after the activity is recreated.
        outState.putSerializable("bean", mCreateLineTaskBean);  // CreateLineTaskBean必须实现serializable
    }

    /**
     * title is the string resource id of the tapped tab. Bidding and dispatch tabs for the same
     * driver set the same type (200 main, 100 temp) and differ only in match_type; contract (300)
     * exists only as a bidding tab. Nothing happens without a bean, and isClickByUser is not read.
     */
    @Override
    public void onTabChecked(int title, boolean isClickByUser) {
        if (mCreateLineTaskBean != null) {
            switch (title) {
                case R.string.main_driver:
                    mCreateLineTaskBean.match_type = AppConstant.MATCH_TYPE_BIDDING;
                    mCreateLineTaskBean.type = 200;
                    showMainDriverView();
                    break;

                case R.string.temp_driver:
                    mCreateLineTaskBean.match_type = AppConstant.MATCH_TYPE_BIDDING;
                    mCreateLineTaskBean.type = 100;
                    showTempDriverView();
                    break;

                case R.string.contract_driver:
                    mCreateLineTaskBean.match_type = AppConstant.MATCH_TYPE_BIDDING;
                    mCreateLineTaskBean.type = 300;
                    showContractDriverView();
                    break;

                case R.string.dispatch_main_driver:
                    mCreateLineTaskBean.match_type = AppConstant.MATCH_TYPE_DISPATCHING;
                    mCreateLineTaskBean.type = 200;
                    showDispatchMainDriverView();
                    break;

                case R.string.dispatch_temp_driver:
                    mCreateLineTaskBean.match_type = AppConstant.MATCH_TYPE_DISPATCHING;
                    mCreateLineTaskBean.type = 100;
                    showDispatchTempDriverView();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets defaults that do not depend on the bean: both toggles on, the car hint, the bonus text
     * at 0, the configured cargo type, the supported driver types, the insurance grid and the
     * terms text.
     */
    protected void initView() {
        autoToggle(mQSendTb, true);
        autoToggle(mNeedReceiptTb, true);
        // The car-type hint uses the configured limit, or 4 when the config or other_config is
        // missing.
        int carTypeCount = mConfig != null && mConfig.other_config != null ? mConfig.other_config.create_task_limit_car_type : 4;
        mCarTypeTv.setHint(getString(R.string.hint_select_car, carTypeCount));
        mBonusMoneyTv.setText(StringUtil.stringFormat(R.string.tv_bonus_money, "0"));
        // A configured cargo type that contains the 'others' label is not prefilled, so the user
        // picks one.
        if (!mConfig.getCargoTypeConfig().getCustomer().contains(getString(R.string.others))) {
            // 货物类型非'其他'，展示配置来的数据
            mCargoTypeTv.setText(mConfig.getCargoTypeConfig().getCustomer());
        }
        mDriverTypeView.setSupportTypeIds(getSupportTypeIds());
        initValueInsuredView();
        initCreditCompensateData();
        // When managed receipts are on (flag 1), the whole receipt block is hidden; checkReceipt
        // skips its checks for the same flag.
        if (mConfig.getCustomerSetting().getIsOpenManageReceipt() == 1) {
            UIUtil.setGone(mReceiptLayout);
        }
        // A null anywhere along mCustomerInfo.customer is caught here, and the cargo protocol link
        // is hidden.
        try {
            mCargoProtocolLayout.setVisibility(mCustomerInfo.customer.is_have_cargo_insurance ?
                    View.VISIBLE : View.GONE); // 是否有保险协议;
        } catch (NullPointerException e) {
            mCargoProtocolLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取此单类型支持的司机资质类型
     */
    protected abstract List<Integer> getSupportTypeIds();

    /**
     * Builds the value-insurance items from config into rows of three equal-width cells; nothing
     * is added when the config list is null or empty. For example, 7 items give rows of 3, 3 and
     * 1, and the last item still takes one third of the width, because each row's weight sum is 3.
     */
    private void initValueInsuredView() {
        List<ValueInsurance> valueInsuranceConfig = mConfig.getInsuranceConfig();
        if (valueInsuranceConfig == null || valueInsuranceConfig.size() == 0) {
            return;
        }
        LinearLayout linearLayout = null;
        for (int i = 0; i < valueInsuranceConfig.size(); i++) {
            if (i % 3 == 0) {
                linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setWeightSum(3f);
                LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rows after the first get a 10dp top margin.
                if (i / 3 > 0) {
                    vlp.topMargin = UIUtil.dpToPx(10);
                }
                mValueInsuredLayout.addView(linearLayout, vlp);
            }
            ValueInsurance valueInsurance = valueInsuranceConfig.get(i);
            View view = getLayoutInflater().inflate(R.layout.item_value_insured, null);
            view.setTag(valueInsurance);
            view.setOnClickListener(mOnValueInsuredItemClickListener);
            // The optional item's labels are derived from its sum insured in cents: price =
            // sum/100 × 0.0008 and cap = sum/100/10000. So 50,000,000 shows 400 per trip and a cap
            // of 50, and a zero sum shows '-' for both.
            if (valueInsurance.getCode() == AppConstant.INSURED_CODE_OPTIONAL) {
                ((TextView) view.findViewById(R.id.tv_money)).setText(getString(R.string.format_yuan_each_time,
                        valueInsurance.getSumInsured() == 0 ? "-" : String.valueOf((int) (valueInsurance.getSumInsured() / 100 * 0.0008))));
                ((TextView) view.findViewById(R.id.tv_desc)).setText(getString(R.string.max_insurance_price,
                        valueInsurance.getSumInsured() == 0 ? "-" : String.valueOf(valueInsurance.getSumInsured() / 100 / 10000)));
                view.findViewById(R.id.iv_optional).setVisibility(View.VISIBLE);
            } else {
                ((TextView) view.findViewById(R.id.tv_money)).setText(valueInsurance.getPriceDisplay());
                ((TextView) view.findViewById(R.id.tv_desc)).setText(valueInsurance.getDesc());
                view.findViewById(R.id.iv_optional).setVisibility(View.GONE);
            }

            // Width 0 with weight 1 lets each cell take one third of its row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1.0f;
            mValueInsuredItemViews.add(view);
            linearLayout.addView(view, lp);
        }
    }

    /**
     * Makes two phrases inside the terms text clickable; each opens TaskServiceRuleActivity at a
     * different tab index, 0 for the service terms and 1 for the compensation rules.
     */
    private void initCreditCompensateData() {
        NoUnderlineClickableSpan serviceTermsClickSpan = new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CreateTaskStepActivity.this, TaskServiceRuleActivity.class).putExtra(
                        "EXT_FLAG_INDEX", 0));
            }
        };

        NoUnderlineClickableSpan compensateTermsClickSpan = new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CreateTaskStepActivity.this, TaskServiceRuleActivity.class).putExtra(
                        "EXT_FLAG_INDEX", 1));
            }
        };

        String strContent = getString(R.string.tv_credit_compensate_terms);
        String termAgreement = getString(R.string.terms_of_service);
        String compensateTerms = getString(R.string.terms_of_compensate);
        SpannableString spannableString = new SpannableString(strContent);
        // 设置服务条例点击事件
        int start = strContent.indexOf(termAgreement);
        // Span ranges come from indexOf on the full string, so both phrases must appear verbatim
        // in tv_credit_compensate_terms.
        int end = start + termAgreement.length();
        spannableString.setSpan(serviceTermsClickSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置补偿规则点击事件
        start = strContent.indexOf(compensateTerms, end);
        // The second phrase was searched from the end of the first span, so the compensation
        // phrase is matched after the service-terms phrase.
        spannableString.setSpan(compensateTermsClickSpan, start, start + compensateTerms.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCreditCompensate.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not pass taps on to the clickable spans.
        mTvCreditCompensate.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Loads the data that dialogs and checks need later. It runs after initView, so code in
     * initView cannot rely on these lists or on the contract flag.
     */
    protected void initData() {

        mPostTitle = getResources().getStringArray(R.array.tabs_for_create_task_post_title);
        receiptTypes = DataPrepareUtil.getReceiptTypeList();
        expressFees = DataPrepareUtil.getExpressFeePayerList();

        mCanNotEmptyFormat = getResources().getString(R.string.format_can_not_empty);

        isAgreeContract = mConfig != null && mConfig.getCustomerSetting() != null
                && mConfig.getCustomerSetting().isAgreeContract();

        // 是否有货物险
        isHaveCargoInsurance = mCustomerInfo != null && mCustomerInfo.customer != null
                && mCustomerInfo.customer.is_have_cargo_insurance;
    }

    /**
     * Registers the tab listener and the toggle and text listeners; each toggle handler writes its
     * flag into the bean only when a bean exists.
     */
    protected void initEvent() {
        mDriverTypeView.setOnTabCheckedListener(this);
        mNeedBackTb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (mCreateLineTaskBean != null) {
                    mCreateLineTaskBean.is_back = on ? 1 : 0;
                    // The return flag changes the distance limits, so the distance hook runs
                    // again.
                    calculateDistance();
                }
            }
        });

        mNeedPracticalTb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (mCreateLineTaskBean != null) {
                    mCreateLineTaskBean.is_need_practice_before_onboard = on ? 1 : 0;
                    // When practice is required, the notice replaces the divider; when it is not,
                    // the divider comes back and the notice is hidden.
                    if (on) {
                        UIUtil.setVisible(mNeedPracticalLayout, mPracticalNoticeLayout);
                        UIUtil.setGone(mNeedPracticalDivider);
                        if (!isAutoToggle) {
                            // 用户手动切换时才提示
                            UIUtil.showToast(R.string.tv_is_practical_toast);
                        }
                    } else {
                        UIUtil.setVisible(mNeedPracticalLayout, mNeedPracticalDivider);
                        UIUtil.setGone(mPracticalNoticeLayout);
                    }

                    // 若为合同单，顺延预入职时长
                    computeContractTaskDate();
                }
            }
        });

        // Showing or hiding the receipt fields does not need the bean, so this handler has no null
        // check; showReceiptView checks the bean itself before clearing bean fields.
        mNeedReceiptTb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                showReceiptView(on);
            }
        });

        mHasBonusTb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (mCreateLineTaskBean != null) {
                    mCreateLineTaskBean.is_have_bonus = on ? 1 : 0;
                    showBonusView(on);
                }
            }
        });
        
        // Mirrors the guaranteed point count into the bonus text, using "0" when the field is
        // empty.
        mBonusDPCEdit.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())) {
                    mBonusMoneyTv.setText(StringUtil.stringFormat(R.string.tv_bonus_money, "0"));
                } else {
                    mBonusMoneyTv.setText(StringUtil.stringFormat(R.string.tv_bonus_money, s.toString()));
                }
            }
        });

        // Using the same watcher on both inputs keeps the contract dates in step with either
        // change.
        mWorkDateTv.addTextChangedListener(mTextWatcher);
        mTaskCycleEdit.addTextChangedListener(mTextWatcher);
    }

    /**
     * 主司机配送类
     */
    protected void showMainDriverView() {
        // 需要先将可能需要显示的View隐藏
        hideDispatchDriverView();
        // Shows the work date, send time and limit-difference rows and hides the contract and temp
        // blocks; the temperature row then follows the customer flag.
        UIUtil.setVisible(mWorkDateLayout, mSendTimeLayout, mQSendLayout);
        UIUtil.setGone(mContractTaskLayout, mTempTaskLayout);
        if (isTempControlVisiable()) {
            mTempCtrlServiceLayout.setVisibility(View.VISIBLE);
        } else {
            mTempCtrlServiceLayout.setVisibility(View.GONE);
        }
        UIUtil.setVisible(mNeedPracticalLayout, mNeedPracticalDivider);
        // The practical notice takes the divider's place only when the bean already asks for
        // practice before onboarding.
        if (BaseBean.integer2Int(mCreateLineTaskBean.is_need_practice_before_onboard) != 0) {
            UIUtil.setVisible(mPracticalNoticeLayout);
            UIUtil.setGone(mNeedPracticalDivider);
        }
    }

    /**
     * 临时司机配送类
     */
    protected void showTempDriverView() {
        // Temp tasks use delivery start and end dates, so the work-date, contract, schedule,
        // temperature and practice rows are all hidden.
        hideDispatchDriverView();
        UIUtil.setGone(mWorkDateLayout, mContractTaskLayout, mSendTimeLayout, mQSendLayout, mTempCtrlServiceLayout);
        UIUtil.setGone(mNeedPracticalLayout, mNeedPracticalDivider, mPracticalNoticeLayout);
        mTempTaskLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 合同司机配送类
     */
    protected void showContractDriverView() {
        // Reuses the main-driver layout, then fills the probation and end dates from the current
        // work date and cycle.
        showMainDriverView();
        computeContractTaskDate();
        mContractTaskLayout.setVisibility(View.VISIBLE);
        // Until the clause is agreed, the clause screen opens each time this tab is shown. In
        // onActivityResult, RESULT_OK calls agreeContract and a cancel leaves the contract tab.
        if (!isAgreeContract) {
            startActivityForResult(new Intent(this, ContractTaskClauseActivity.class), RC_CONTRACT_CLAUSE);
        }
    }

    /**
     * Hook for dispatch pricing, empty here. It is called after each change that could affect the
     * price: insurance, warehouse, temperature service and showData.
     */
    protected void updateDispatchPrice() {
    }

    /**
     * 主司机派单配送类
     */
    protected void showDispatchMainDriverView() {
        // In this class, dispatch tabs show the same layout as their bidding tabs; only match_type
        // differs.
        showMainDriverView();
    }

    /**
     * 临时司机派单配送类
     */
    protected void showDispatchTempDriverView() {
        showTempDriverView();
    }

    /**
     * Switches the end-time area from bidding to dispatch: dispatch tips, end time and info show,
     * the bid and choose-driver end times hide, and the expected price is hidden.
     */
    protected void showDispatchDriverView() {
        mDispatchTipsLayout.setVisibility(View.VISIBLE);
        mDispatchEndTimeLayout.setVisibility(View.VISIBLE);
        mDispatchInfoLayout.setVisibility(View.VISIBLE);
        mBidEndTimeLayout.setVisibility(View.GONE);
        mChooseDriverEndTimeLayout.setVisibility(View.GONE);
        showPriceRefrence(false);
        updateDispatchPrice();
        // 开启派单价格评估功能后，发定价界面需要隐藏预期价格和挂单价(定价)两部分
        if (mConfig.getCustomerSetting().getIsOpenBailingPredict() == 1) {
            // The title's right button also changes to the next label here; hideDispatchDriverView
            // sets it back to the create label.
            UIUtil.setGone(mDivierPriceView,
                    mBasicPriceLayout, mActualPriceLayout);
            setRightText(R.string.next);
        }
    }

    /**
     * Reverse of showDispatchDriverView; the expected price row returns only when config flag
     * is_show_expected_price is 1.
     */
    protected void hideDispatchDriverView() {
        mDispatchTipsLayout.setVisibility(View.GONE);
        mDispatchEndTimeLayout.setVisibility(View.GONE);
        mDispatchInfoLayout.setVisibility(View.GONE);
        mBidEndTimeLayout.setVisibility(View.VISIBLE);
        mChooseDriverEndTimeLayout.setVisibility(View.VISIBLE);
        showPriceRefrence(mConfig.other_config.is_show_expected_price == 1);
        setRightText(R.string.create_line_task_ok);
    }

    protected void showPriceRefrence(boolean isShow) {
        if (isShow) {
            UIUtil.setVisible(mPriceRefrenceLayout, mPriceRefrenceStateLayout);
        } else {
            UIUtil.setGone(mPriceRefrenceLayout, mPriceRefrenceStateLayout);
        }
    }

    /**
     * Fills every view from the bean, then refreshes the derived views: distance, total time, SOP,
     * insurance and price.
     */
    protected void showData() {
        mWarehouseNameTv.setText(mCreateLineTaskBean.warehouse_name);
        mLineNameEdit.setText(mCreateLineTaskBean.line_name);

        updateDistributionCount();
        mTotalMileageTv.setText(getString(R.string.tv_all_mileage_interval,
                String.valueOf(mCreateLineTaskBean.distance_min), String.valueOf(mCreateLineTaskBean.distance_max)));
        mCargoTypeTv.setText(mCreateLineTaskBean.cargo_type);
        // Each cargo interval is shown only when both bounds are above 0; otherwise the view keeps
        // whatever text it already had.
        if (mCreateLineTaskBean.cargo_volume_min > 0 && mCreateLineTaskBean.cargo_volume_max > 0) {
            mCargoVolumeTv.setText(getString(R.string.tv_cargo_volume_interval,
                    String.valueOf(mCreateLineTaskBean.cargo_volume_min), String.valueOf(mCreateLineTaskBean.cargo_volume_max)));
        }
        if (mCreateLineTaskBean.cargo_weight_min > 0 && mCreateLineTaskBean.cargo_weight_max > 0) {
            mCargoWeightTv.setText(getString(R.string.tv_cargo_weight_interval,
                    String.valueOf(mCreateLineTaskBean.cargo_weight_min), String.valueOf(mCreateLineTaskBean.cargo_weight_max)));
        }
        if (mCreateLineTaskBean.cargo_number_min > 0 && mCreateLineTaskBean.cargo_number_max > 0) {
            mCargoPieceTv.setText(getString(R.string.tv_cargo_piece_interval,
                    String.valueOf(mCreateLineTaskBean.cargo_number_min), String.valueOf(mCreateLineTaskBean.cargo_number_max)));
        }
        // The receipt toggle starts from isNeedReceiptByDefault, not from the bean; the bean's
        // is_need_receipt decides only whether the stored receipt values are shown or the fields
        // are cleared.
        autoToggle(mNeedReceiptTb, isNeedReceiptByDefault());
        if (BaseBean.integer2Int(mCreateLineTaskBean.is_need_receipt) != 0) {
            showReceiptViewByType(BaseBean.integer2Int(mCreateLineTaskBean.receipt_type));
        } else {
            UIUtil.setTvEmpty(mReceiptTypeTv, mRecipientEdit, mContactInfoEdit, mRecipientAddressEdit, mExpressFeeTv);
        }
        // is_ignore_restrict and is_back are unboxed with intValue, so the bean must carry
        // non-null values for both at this point.
        autoToggle(mQSendTb, mCreateLineTaskBean.is_ignore_restrict.intValue() != 0);
        mSendTimeTv.setText(mCreateLineTaskBean.schedule_display);
        mArriveTimeTv.setText(mCreateLineTaskBean.work_begin_time);
        mPlanTimeTv.setText(mCreateLineTaskBean.work_end_time);
        updateTotalTime();
        mTvDriverOfferEndtime.setText(mCreateLineTaskBean.receiving_bid_end_time);
        mTvChooseDriverEndTime.setText(mCreateLineTaskBean.evaluating_bid_end_time);
        // 派单
        mDispatchEndTimeTv.setText(mCreateLineTaskBean.dispatch_end_time);
        // A basic price of 0 or less leaves the field empty instead of showing 0.
        int basicPrice = mCreateLineTaskBean.getDispatchBasicPrice();
        if (basicPrice > 0) {
            // 回显
            mBasicPriceEdit.setText(String.valueOf(basicPrice));
        }
        autoToggle(mNeedBackTb, mCreateLineTaskBean.is_back.intValue() != 0);
        mCarTypeTv.setText(mCreateLineTaskBean.cars_display);
        updateTempCtrlView();
        showDataWithDefault();
        updateSopStatus(TaskUtil.getWarehouseById(mConfig, mCreateLineTaskBean.warehouse_id));
        updateInsuranceLayout();
        updateDispatchPrice();
        // Scrolls back to the top once the views are filled.
        UIUtil.post(mScrollUp);
    }

    /**
     * Fills the fields that have display strings in the bean: experience, cities, handling
     * instructions and posts.
     */
    protected void showDataWithDefault() {
        mTvExpDis.setText(mCreateLineTaskBean.deliver_experience_display);
        mTvTaskCitys.setText(mCreateLineTaskBean.cities_display);
        mHandlingInstructions.setText(mCreateLineTaskBean.transport_info.showData());
        mTvWorkQ.setText(TaskUtil.getPostsInfo(mCreateLineTaskBean.driver_posts_info, mCreateLineTaskBean.other_desc));
    }

    /**
     * Total time is derived only when both the arrive and plan times are set; otherwise the old
     * total stays.
     */
    private void updateTotalTime() {
        String startTime = mArriveTimeTv.getText().toString().trim();
        String endTime = mPlanTimeTv.getText().toString().trim();
        if (!StringUtil.isEmpty(startTime) && !StringUtil.isEmpty(endTime)) {
            mTotalTimeTv.setText(TaskUtil.allCostTime(startTime, endTime));
        }
    }

    /**
     * Plan time = arrive time + total time on a clock that wraps at midnight: 22:30 plus 3h45
     * gives 02:15, because only the hour and minute are read back.
     */
    private void updatePlanTime() {
        String arriveTime = mArriveTimeTv.getText().toString().trim();
        String totalTime = mTotalTimeTv.getText().toString().trim();
        if (!StringUtil.isEmpty(arriveTime) && !StringUtil.isEmpty(totalTime)) {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            Date date = TimeDateUtil.string2Date(arriveTime, "HH:mm");
            calendar.setTime(date);
            int[] timeArr = TaskUtil.parseTotalTime(totalTime);
            calendar.add(Calendar.HOUR_OF_DAY, timeArr[0]);
            calendar.add(Calendar.MINUTE, timeArr[1]);
            String time = TimeDateUtil.getFormatTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            mPlanTimeTv.setText(time);
        }
    }

    /**
     * Default on; a subclass that returns false makes showData start with the receipt toggle off.
     */
    protected boolean isNeedReceiptByDefault() {
        return true;
    }

    /**
     * Sets a toggle with isAutoToggle raised only for the duration of the call.
     */
    protected void autoToggle(ToggleButton toggleButton, boolean isOn) {
        isAutoToggle = true;
        toggleButton.setToggle(isOn);
        isAutoToggle = false;
    }

    /**
     * Shows one count when min equals max (5 and 5 give 5) and a range otherwise (3 and 8). When
     * either bound is 0 or less, the text is emptied, and checkDataBeforePost treats that as
     * missing.
     */
    private void updateDistributionCount() {
        if (mCreateLineTaskBean.distribution_point_max > 0 && mCreateLineTaskBean.distribution_point_min > 0) {
            // intValue is compared because the bounds are boxed Integers, and == on them would
            // compare references.
            if (mCreateLineTaskBean.distribution_point_min.intValue() == mCreateLineTaskBean.distribution_point_max.intValue()) {
                mDistributionPointCountTv.setText(getString(R.string.format_count, mCreateLineTaskBean.distribution_point_min));
            } else {
                mDistributionPointCountTv.setText(getString(R.string.tv_number_interval,
                        String.valueOf(mCreateLineTaskBean.distribution_point_min), String.valueOf(mCreateLineTaskBean.distribution_point_max)));
            }
        } else {
            mDistributionPointCountTv.setText(getString(R.string.empty));
        }
        calculateDistance();
    }

    /**
     * Distance hook, called after warehouse, return-flag and distribution-point changes; empty
     * here.
     */
    protected void calculateDistance() {
        // do nothing
    }

    /**
     * Shows the warehouse's SOP text; a null warehouse leaves the previous text in place.
     */
    private void updateSopStatus(Warehouse selectedWarehouse) {
        if (selectedWarehouse != null) {
            mTvSop.setText(selectedWarehouse.sop_display);
        }
    }

    /**
     * have_temp_ctrl 1 shows on; any other value shows off.
     */
    private void updateTempCtrlView() {
        mTempCtrlTv.setText(mCreateLineTaskBean.have_temp_ctrl == 1 ? R.string.on : R.string.off);
    }

    /**
     * Customers with cargo insurance get no value-insurance choice. Otherwise the subclass applies
     * the bean's insurance first, and then the block is shown.
     */
    protected void updateInsuranceLayout() {
        if (isHaveCargoInsurance) {
            UIUtil.setGone(mInsuranceDividerView, mValueInsuredLayout);
        } else {
            updateInsurance(mCreateLineTaskBean.getInsuranceInfo());
            UIUtil.setVisible(mInsuranceDividerView, mValueInsuredLayout);
        }
    }

    /**
     * Selects every item with the given code and clears the rest; a code that matches no item
     * clears all of them.
     */
    protected void setSelectedInsurance(int insuranceCode) {
        for (View view : mValueInsuredItemViews) {
            if (((ValueInsurance) view.getTag()).getCode() == insuranceCode) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    /**
     * Code of the first selected item in list order, or 0 when none is selected.
     */
    protected int getSelectedInsuranceCode() {
        int insuranceCode = 0;
        for (View view : mValueInsuredItemViews) {
            if (view.isSelected()) {
                insuranceCode = ((ValueInsurance) view.getTag()).getCode();
                break;
            }
        }
        return insuranceCode;
    }

    /**
     * 勾选的保险的赔付金额
     */
    protected int getSelectedInsured() {
        // Sum insured of the first selected item, or 0 when none is selected.
        int insured = 0;
        for (View view : mValueInsuredItemViews) {
            if (view.isSelected()) {
                insured = ((ValueInsurance) view.getTag()).getSumInsured();
                break;
            }
        }
        return insured;
    }

    /**
     * 可选保险的赔付金额
     */
    protected int getOptionalInsured() {
        // Reads the optional item whether or not it is selected, so the dialog can prefill the
        // last amount; returns 0 when there is no optional item.
        int insured = 0;
        for (View view : mValueInsuredItemViews) {
            if (((ValueInsurance) view.getTag()).getCode() == AppConstant.INSURED_CODE_OPTIONAL) {
                insured = ((ValueInsurance) view.getTag()).getSumInsured();
                break;
            }
        }
        return insured;
    }

    /**
     * Applies the bean's insurance info to the item views; updateInsuranceLayout calls it only for
     * customers without cargo insurance.
     */
    protected abstract void updateInsurance(InsuranceInfo insuranceInfo);

    /**
     * The cycle is written to the edit only when it is in range (8 to 30), so an invalid stored
     * cycle leaves the field as it was.
     */
    protected void showContractTaskInfo() {
        mWorkDateTv.setText(mCreateLineTaskBean.onboard_date);
        if (isCycleValid()) {
            mTaskCycleEdit.setText(String.valueOf(mCreateLineTaskBean.getTaskCycle()));
        }
    }
    /**
     * Derives the contract dates from the work-date text, the practice flag and the cycle text.
     * With work date D and practice on, probation runs from D+1 to D+7, and a cycle of 8 ends on
     * D+1+55, that is D+56. An empty work date clears both outputs; an empty cycle clears only the
     * end date.
     */
    private void computeContractTaskDate() {
        String wdate = mWorkDateTv.getText().toString().trim();
        if (StringUtil.isEmpty(wdate)) {
            mDriverProbationTv.setText(null);
            mTaskEndTimeTv.setText(null);
        } else {
            // The practice flag (0 or 1, set by the toggle) is added as days, so requiring
            // practice shifts every date by one day.
            String start = TimeDateUtil.addDay(wdate, mCreateLineTaskBean.is_need_practice_before_onboard);
            mDriverProbationTv.setText(getString(R.string.format_date_from_to, start, TimeDateUtil.addDay(start, 6)));
            String cycle = mTaskCycleEdit.getText().toString().trim();
            if (cycle.length() > 0) {
                // A cycle of N weeks ends on the last day of week N, which is 7·N − 1 days after
                // the start.
                mTaskEndTimeTv.setText(TimeDateUtil.addDay(start, 7 * StringUtil.string2Int(cycle) - 1));
            } else {
                mTaskEndTimeTv.setText(null);
            }
        }
    }

    /**
     * Null-checked at each level, so a missing customer hides temperature control.
     */
    protected boolean isTempControlVisiable() {
        return mCustomerInfo != null && mCustomerInfo.customer != null && BaseBean.boolean2Bool(mCustomerInfo.customer.temp_ctrl_enabled);
    }

    /**
     * 显示是否提成视图
     * 
     * @param isShow
     *            是否显示
     */
    protected void showBonusView(boolean isShow) {
        if (isShow) {
            UIUtil.setVisible(mBonusDPCLayout, mBonusMoneyLayout);
            mPriceRefrenceLabelTv.setText(UIUtil.getString(R.string.tv_base_bonus));
            mActualPriceLabelTv.setText(R.string.actual_price_once_min);
        } else {
            // Turning the bonus off empties both inputs and sets the bean's bonus values to null;
            // setBean later writes 0 and 0.0 for them instead.
            UIUtil.setGone(mBonusDPCLayout, mBonusMoneyLayout);
            UIUtil.setTvEmpty(mBonusDPCEdit, mBonusMoneyEdit);
            mPriceRefrenceLabelTv.setText(UIUtil.getString(R.string.tv_price_reference));
            mActualPriceLabelTv.setText(R.string.actual_price_once);
            mCreateLineTaskBean.distribution_point_count = null;
            mCreateLineTaskBean.bonus_money = null;
        }
    }

    /**
     * 显示收货单相关视图
     *
     * @param isOn 是否需要收货单
     */
    protected void showReceiptView(boolean isOn) {
        // On shows the default, non-express layout: type, recipient and contact. The address and
        // fee rows appear only after the express entry is picked.
        if (isOn) {
            UIUtil.setVisible(mReceiptTypeLayout, mRecipientLayout, mContactInfoLayout);
            UIUtil.setGone(mRecipientAddressLayout, mExpressFeeLayout);
        } else {
            UIUtil.setGone(mReceiptTypeLayout, mRecipientLayout,
                    mContactInfoLayout, mRecipientAddressLayout, mExpressFeeLayout);
            // Off clears the texts, the pick marks on both lists, and the bean's receipt type and
            // payer, so turning the toggle on again starts from empty fields.
            UIUtil.setTvEmpty(mReceiptTypeTv, mRecipientEdit, mContactInfoEdit, mRecipientAddressEdit, mExpressFeeTv);
            initZero(receiptTypes);
            initZero(expressFees);
            if (mCreateLineTaskBean != null) {
                mCreateLineTaskBean.receipt_type = null;
                mCreateLineTaskBean.receipt_express_fee_payer = null;
            }
        }
    }

    /**
     * 按收货单类型显示收货单视图
     *
     * @param receiptType 收货单类型
     */
    protected void showReceiptViewByType(int receiptType) {
        // Remembers the type, so the pick dialog can tell a real change from a re-pick of the same
        // entry.
        mReceiptType = receiptType;
        // Index 2 of receiptTypes uses the express layout with address and fee; every other type
        // uses recipient plus contact.
        if (receiptTypes.get(2).value != receiptType) {
            UIUtil.setVisible(mReceiptTypeLayout, mRecipientLayout, mContactInfoLayout);
            UIUtil.setGone(mRecipientAddressLayout, mExpressFeeLayout);
            for (int i = 0; i < receiptTypes.size(); i++) {
                // The shown label and the mark come from the bean's receipt_type, not from the
                // parameter; when nothing matches, the type text is left as it was.
                if (receiptTypes.get(i).value.equals(mCreateLineTaskBean.receipt_type)) {
                    mReceiptTypeTv.setText(receiptTypes.get(i).desc);
                    initZero(receiptTypes);
                    receiptTypes.get(i).type = 1;
                    break;
                }
            }
            mRecipientEdit.setText(mCreateLineTaskBean.receipt_sendee);
            mContactInfoEdit.setText(mCreateLineTaskBean.receipt_contacts);
        } else {
            // Express layout: the address and fee rows are shown and the contact row is hidden,
            // and the stored payer's label and mark are restored when it matches one of
            // expressFees.
            UIUtil.setVisible(mReceiptTypeLayout, mRecipientLayout, mRecipientAddressLayout, mExpressFeeLayout);
            UIUtil.setGone(mContactInfoLayout);
            mReceiptTypeTv.setText(receiptTypes.get(2).desc);
            initZero(receiptTypes);
            receiptTypes.get(2).type = 1;

            for (int i = 0; i < expressFees.size(); i++) {
                if (expressFees.get(i).value.equals(mCreateLineTaskBean.receipt_express_fee_payer)) {
                    mExpressFeeTv.setText(expressFees.get(i).desc);
                    initZero(expressFees);
                    expressFees.get(i).type = 1;
                    break;
                }
            }

            mRecipientEdit.setText(mCreateLineTaskBean.receipt_sendee);
            mRecipientAddressEdit.setText(mCreateLineTaskBean.receipt_address);
        }
    }

    /**
     * Opens the task list to copy from; the result goes to createFromExistTask, which is empty
     * here. The three calls after it record the action for analytics.
     */
    @OnClick(R.id.layout_copy)
    protected void copyTask(View v) {
        startActivityForResult(new Intent(this, TaskListActivity.class), RC_COPY_TASK);
        StatisticsUtil.onEvent(this, "statistics_task_copy_from_create");
        CollectBILogUtil.collectActionLog("Create_Task_FromCopy");
        UserBehaviorCollecter.collect("createtask_selecttask");
    }

    @OnClick(R.id.layout_warehouse_name)
    protected void chooseWareHouse(View v) {
        if (mCreateLineTaskBean != null) {
            WarehouseListActivity.launchForResult(this, RC_CHOOSE_WAREHOUSE, 2, mCreateLineTaskBean.warehouse_id);
        }
    }

    /**
     * Opens the distribution-point editor with the bean's current point data.
     * showChooseDestinationDialog also calls this, passing a null view.
     */
    @OnClick(R.id.layout_distribution_point_count)
    protected void chooseDistributionPoint(View v) {
        if (mCreateLineTaskBean == null) {
            return;
        }
        // warehouse_id -1 is answered with a prompt to choose a warehouse first, because the
        // editor is given that warehouse's city and location.
        if (mCreateLineTaskBean.warehouse_id == -1) {
            UIUtil.showToast(R.string.please_choose_warehouse_first);
            return;
        }
        Warehouse wh = getWarehouseById(mCreateLineTaskBean.warehouse_id);
        TaskDistributionInfoActivity.Parameter parameter = new TaskDistributionInfoActivity.Parameter();
        parameter.setMin(mCreateLineTaskBean.distribution_point_min);
        parameter.setMax(mCreateLineTaskBean.distribution_point_max);
        parameter.setIsFixed(mCreateLineTaskBean.is_distribution_point_fixed);
        parameter.setPoints(mCreateLineTaskBean.distribution_points);
        parameter.setDescription(mCreateLineTaskBean.distribution_area);
        parameter.setEndCityName(mCreateLineTaskBean.distribution_end_city_name);
        parameter.setTrafficControlRule(mCreateLineTaskBean.traffic_control_rule);

        Intent intent = new Intent(this, TaskDistributionInfoActivity.class);
        intent.putExtra("data", parameter);
        intent.putExtra("city", wh.city);
        intent.putExtra("location", wh.loc);
        startActivityForResult(intent, RC_DISTRIBUTION_POINT);
    }

    /**
     * Opens the interval dialog prefilled with the bean's distance bounds; 0 and 0 show as empty
     * fields.
     */
    @OnClick(R.id.layout_total_mileage)
    protected void editTotalMileage(View v) {
        MilleageBean bean = new MilleageBean();
        bean.type = TYPE_TOTAL_MILEAGE;
        bean.title = mPostTitle[TYPE_TOTAL_MILEAGE];
        if (mCreateLineTaskBean != null) {
            chooseInterval(bean, mCreateLineTaskBean.distance_min, mCreateLineTaskBean.distance_max, v);
        }
    }

    /**
     * Shows the configured maximum task distance in a toast.
     */
    @OnClick(R.id.btn_total_mileage_help)
    protected void totalMileageHelp(View view) {
        UIUtil.showToast(getString(R.string.format_all_mileage_notification, mConfig.other_config.max_create_task_distance));
    }

    /**
     * The work date needs a warehouse first; the picker then allows today onward, with no upper
     * limit.
     */
    @OnClick({R.id.layout_work_date})
    protected void chooseWorkDate(View v) {
        if (StringUtil.isEmpty(mWarehouseNameTv.getText().toString())) {
            new DialogStyleBuilder(this).title(R.string.inform).content(R.string.create_work_date_notification).singleButton(R.string.know).buildAndShow();
        } else {
            showDatePickDialog(mWorkDateTv, TimeDateUtil.todayFormat(), null);
        }
    }

    @OnClick({R.id.layout_delivery_date_start})
    protected void chooseStartDeliveryDate(View v) {
        showDatePickDialog(mDeliveryDateStartTv, TimeDateUtil.todayFormat(), null);
    }

    /**
     * The end date is limited to the start date through start + 9 days, a 10-day window, and the
     * start must be set first.
     */
    @OnClick({R.id.layout_delivery_date_end})
    protected void chooseEndDeliveryDate(View v) {
        String start = mDeliveryDateStartTv.getText().toString();
        if (StringUtil.isEmpty(start)) {
            new DialogStyleBuilder(this).title(R.string.inform).content(R.string.msg_choose_start_date_first).singleButton(R.string.know).buildAndShow();
        } else {
            String end = TimeDateUtil.addDay(start, 9);
            showDatePickDialog(mDeliveryDateEndTv, start, end);
        }
    }

    /**
     * Sends the displayed weekdays split on commas, and the bean's type under EXT_DRIVER_TYPE.
     */
    @OnClick(R.id.layout_send_time)
    protected void chooseSendTime(View v) {
        if (mCreateLineTaskBean != null) {
            Intent intent = new Intent(this, PerWeekActivity.class);
            intent.putExtra("weekday", mSendTimeTv.getText().toString().trim().split(","));
            intent.putExtra(EXT_DRIVER_TYPE, mCreateLineTaskBean.type);
            startActivityForResult(intent, RC_CHOOSE_WEEK);
        }
    }

    @OnClick(R.id.layout_arrive_time)
    protected void chooseArriveTime(View v) {
        showArriveTimePicker();
        if (mCreateLineTaskBean != null) {
            mCreateLineTaskBean.work_begin_time = mArriveTimeTv.getText().toString();
        }
    }

    @OnClick(R.id.layout_total_time)
    protected void chooseTotalTime(View v) {
        showTotalTimePicker();
    }

    @OnClick(R.id.btn_total_time_help)
    protected void totalTimeHelp(View view) {
        UIUtil.showToast(R.string.msg_estimated_total_time);
    }

    @OnClick(R.id.layout_car_type)
    protected void chooseCarType(View v) {
        // Nothing opens without config or its car list.
        if (mConfig == null || mConfig.cars == null) {
            return;
        }
        Intent intent = new Intent(this, TaskCarSelectActivity.class);
        intent.putExtra("data", mCreateLineTaskBean.cars);
        startActivityForResult(intent, RC_CHOOSE_CAR);
    }

    @OnClick({R.id.layout_cargo_type})
    protected void onCargoTypeClick(View v) {
        if (mConfig == null || mConfig.cars == null) {
            return;
        }

        Intent intent = new Intent(this, TaskCargoTypeActivity.class);
        intent.putExtra("data", mConfig.getCargoTypeConfig());
        startActivityForResult(intent, RC_CHOOSE_CARGO);
    }

    @OnClick(R.id.layout_cargo_volume)
    protected void editCargoVolume(View v) {
        if (mCreateLineTaskBean != null) {
            MilleageBean bean = new MilleageBean();
            bean.type = TYPE_CARGO_VOLUME;
            bean.title = mPostTitle[TYPE_CARGO_VOLUME];
            chooseInterval(bean, mCreateLineTaskBean.cargo_volume_min, mCreateLineTaskBean.cargo_volume_max, v);
        }
    }

    @OnClick(R.id.layout_cargo_weight)
    protected void editCargoWeight(View v) {
        if (mCreateLineTaskBean != null) {
            MilleageBean bean = new MilleageBean();
            bean.type = TYPE_CARGO_WEIGHT;
            bean.title = mPostTitle[TYPE_CARGO_WEIGHT];
            chooseInterval(bean, mCreateLineTaskBean.cargo_weight_min, mCreateLineTaskBean.cargo_weight_max, v);
        }
    }

    @OnClick(R.id.layout_cargo_piece)
    protected void editCargoPiece(View v) {
        if (mCreateLineTaskBean != null) {
            MilleageBean bean = new MilleageBean();
            bean.type = TYPE_CARGO_PIECE;
            bean.title = mPostTitle[TYPE_CARGO_PIECE];
            chooseInterval(bean, mCreateLineTaskBean.cargo_number_min, mCreateLineTaskBean.cargo_number_max, v);
        }
    }

    /**
     * 选择收货单类型
     *
     * @param view
     */
    @OnClick(R.id.layout_receipt_type)
    protected void chooseReceiptType(View view) {
        showOnePickDialog(R.string.tv_receipt_type, receiptTypes, PICK_RECEIPT_TYPE);
    }

    /**
     * 选择快递费付款方
     */
    @OnClick(R.id.layout_receipt_express_fee)
    protected void chooseExpressFee(View view) {
        showOnePickDialog(R.string.tv_express_fee, expressFees, PICK_EXPRESS_FEE);
    }

    @OnClick(R.id.layout_price_refrence)
    protected void editPriceRefrence(View v) {
        if (mCreateLineTaskBean != null) {
            MilleageBean bean = new MilleageBean();
            bean.type = TYPE_EXPECTED_PRICE;
            bean.title = mPostTitle[TYPE_EXPECTED_PRICE];
            // The expected price uses the bean's display bounds, which are integers.
            chooseInterval(bean, mCreateLineTaskBean.expected_price_min_display, mCreateLineTaskBean.expected_price_max_display, v);
        }
    }

    /**
     * 选择温控服务
     */
    @OnClick(R.id.layout_temp_ctrl_service)
    protected void chooseTempCtrlService(View v) {
        // On RESULT_OK, the temperature text and price are refreshed from the bean; nothing is
        // read from the returned intent.
        startActivityForResult(new Intent(this, TaskTempCtrlActivity.class), RC_TEMP_CTRL_SERVICE);
    }

    /**
     * 配置页面保险协议链接
     * 
     * @param v
     *            v
     */
    @OnClick(R.id.layout_insurance_protocol)
    protected void showCargoProtocol(View v) {
        WebViewActivity.launch(this, new ProtocolTerms());
    }

    /**
     * Converts the bounds into the dialog's text fields: an Integer or Float pair of 0 and 0
     * becomes two empty fields, and any other such pair is shown as written. Mixed or other types
     * leave bean's min and max untouched.
     */
    protected void chooseInterval(MilleageBean bean, Object min, Object max, View anchor) {
        if (min instanceof Integer && max instanceof Integer) {
            if ((Integer) min == 0 && (Integer) max == 0) {
                bean.min = "";
                bean.max = "";
            } else {
                bean.min = min + "";
                bean.max = max + "";
            }
        } else if (min instanceof Float && max instanceof Float) {
            if ((Float) min == 0 && (Float) max == 0) {
                bean.min = "";
                bean.max = "";
            } else {
                bean.min = min + "";
                bean.max = max + "";
            }
        }
        // anchor is passed on so the dialog can focus it and then clear its focus on dismiss.
        showIntervalChooseDialog(anchor, bean);
    }

    /**
     * 弹出区间输入对话框
     *
     * @param anchor 调用该对话框的View, 若非dialog上控件被点击会引发后续操作，非dialog上控件获取焦点时传null
     * @param data   dailog上需要的显示数据
     */
    public void showIntervalChooseDialog(final View anchor, final MilleageBean data) {

        UIUtil.setFocus(anchor);
        final TextView confirmTv, errorTv, titleTv, minTv, maxTv;
        final View view = View.inflate(this, R.layout.dialog_task_interval, null);
        titleTv = (TextView) view.findViewById(R.id.tv_dialog_title);
        minTv = (TextView) view.findViewById(R.id.tv_show_min);
        maxTv = (TextView) view.findViewById(R.id.tv_show_max);
        confirmTv = (TextView) view.findViewById(R.id.tv_dialog_config);
        final EditText minEdt = (EditText) view.findViewById(R.id.et_min);
        final EditText maxEdt = (EditText) view.findViewById(R.id.et_max);
        errorTv = (TextView) view.findViewById(R.id.tv_dialog_error);
        // 对话框输入类型
        if (data.type == TYPE_CARGO_VOLUME || data.type == TYPE_CARGO_WEIGHT) {
            // Volume and weight accept decimals; the other types keep the input type from the
            // layout.
            minEdt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            maxEdt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }
        // 对话框显示数据
        titleTv.setText(data.title);
        String[] labels = getResources().getStringArray(R.array.labels_for_create_task_interval);
        // Label pairs by type: TYPE_CARGO_WEIGHT (2) reads labels 4 and 5.
        minTv.setText(labels[data.type * 2]);
        maxTv.setText(labels[data.type * 2 + 1]);
        minEdt.setText(data.min);
        maxEdt.setText(data.max);

        final Dialog dialog = new Dialog(this, R.style.info_dialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Dialog width is 87% of the screen width.
        params.width = (int) (UIUtil.getWith() * 0.87);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        // On any dismissal, by confirm or back, the keyboard is closed and the anchor loses focus.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UIUtil.post(mHideSoftInput);
                UIUtil.removeFocus(anchor);
            }
        });

        // 对话框确认按钮
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Errors are written into errorTv and the dialog stays open; only valid input
                // builds a new bean and closes the dialog.
                String strMin = minEdt.getText().toString().trim();
                String strMax = maxEdt.getText().toString().trim();

                // 区间输入数据不合要求时的提示
                if (!checkDialogInputValid(strMin, strMax, data.type, errorTv)) {
                    return;
                }

                // 关闭对话框操作
                MilleageBean bean = new MilleageBean();
                // A fresh bean carries the type and the trimmed texts to setDialogResult, leaving
                // data untouched.
                bean.type = data.type;
                bean.min = strMin;
                bean.max = strMax;
                setDialogResult(bean);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Checks run in this order, and the first failure wins: empty min, empty max, non-numeric
     * text, min greater than max, either bound 0, then, for total mileage only, the upper limit.
     */
    private boolean checkDialogInputValid(String strMin, String strMax, int type, TextView errorTv) {

        // 区间输入框为空时的提示
        if (StringUtil.isEmpty(strMin)) {
            showMinValueEmptyToast(type, errorTv);

            return false;
        }
        if (StringUtil.isEmpty(strMax)) {
            showMaxValueEmptyToast(type, errorTv);

            return false;
        }

        // 区间下限大于上限时的提示
        float min = 0, max = 0;
        // Both bounds are parsed as floats, even for the integer types; any parse failure shows
        // the format error.
        try {
            min = Float.valueOf(strMin);
            max = Float.valueOf(strMax);
        } catch (Exception e) {
            errorTv.setText(R.string.input_format_error);
            return false;
        }
        if (min > max) {
            showMinGreaterThanMaxToast(type, errorTv);

            return false;
        }

        // 区间下限或上限为0时的提示
        if (min == 0 || max == 0) {
            errorTv.setText(R.string.input_number_must_over_zero);
            return false;
        }

        // 总里程上限不能超过最大配送距离（返仓时为两倍）
        if (type == TYPE_TOTAL_MILEAGE) {
            // The limit is the configured maximum distance, doubled for a return trip: with a
            // maximum of 100 and is_back 1, an upper bound of 250 is rejected and 200 passes.
            int maxLimit;
            if (mCreateLineTaskBean.is_back == 1) {
                maxLimit = mConfig.other_config.max_create_task_distance * 2;
            } else {
                maxLimit = mConfig.other_config.max_create_task_distance;
            }
            if (max > (maxLimit)) {
                errorTv.setText(getString(R.string.format_mileage_out_limit, maxLimit));
                return false;
            }
        }
        return true;
    }

    /**
     * A type not listed leaves errorTv unchanged; the same holds for the other two helpers.
     */
    private void showMinValueEmptyToast(int type, TextView errorTv) {
        switch (type) {
            case TYPE_TOTAL_MILEAGE:
                errorTv.setText(R.string.msg_min_mileage_empty);
                break;
            case TYPE_CARGO_VOLUME:
                errorTv.setText(R.string.msg_min_volume_empty);
                break;
            case TYPE_CARGO_WEIGHT:
                errorTv.setText(R.string.msg_min_weight_empty);
                break;
            case TYPE_CARGO_PIECE:
                errorTv.setText(R.string.msg_min_piece_empty);
                break;
            case TYPE_EXPECTED_PRICE:
                errorTv.setText(R.string.msg_min_expected_price_empty);
                break;
        }
    }

    private void showMaxValueEmptyToast(int type, TextView errorTv) {
        switch (type) {
            case TYPE_TOTAL_MILEAGE:
                errorTv.setText(R.string.msg_max_mileage_empty);
                break;
            case TYPE_CARGO_VOLUME:
                errorTv.setText(R.string.msg_max_volume_empty);
                break;
            case TYPE_CARGO_WEIGHT:
                errorTv.setText(R.string.msg_max_weight_empty);
                break;
            case TYPE_CARGO_PIECE:
                errorTv.setText(R.string.msg_max_piece_empty);
                break;
            case TYPE_EXPECTED_PRICE:
                errorTv.setText(R.string.msg_max_expected_price_empty);
                break;
        }
    }

    /**
     * Mileage, volume and weight build the message from a label; piece and price use fixed
     * strings.
     */
    private void showMinGreaterThanMaxToast(int type, TextView errorTv) {
        switch (type) {
            case TYPE_TOTAL_MILEAGE:
                errorTv.setText(getMinGreaterThanMaxToastMsg(R.string.warehouse_all_mileage));
                break;
            case TYPE_CARGO_VOLUME:
                errorTv.setText(getMinGreaterThanMaxToastMsg(R.string.tv_cargo_volume));
                break;
            case TYPE_CARGO_WEIGHT:
                errorTv.setText(getMinGreaterThanMaxToastMsg(R.string.tv_cargo_weight));
                break;
            case TYPE_CARGO_PIECE:
                errorTv.setText(R.string.msg_min_piece_greater_than_max);
                break;
            case TYPE_EXPECTED_PRICE:
                errorTv.setText(R.string.msg_min_expected_price_greater_than_max);
                break;
        }
    }

    /**
     * Fills format_min_greater_than_max with the label named by the string id.
     */
    private String getMinGreaterThanMaxToastMsg(int messageArrayId) {
        return getString(R.string.format_min_greater_than_max, getString(messageArrayId));
    }

    /**
     * 处理区间选择结果
     *
     * @param bean bean
     */
    private void setDialogResult(MilleageBean bean) {
        // Wraps the bean in an Intent under "data", so the same result handlers serve both dialog
        // output and activity results.
        Intent intent = new Intent();
        intent.putExtra("data", bean);
        switch (bean.type) {
            case TYPE_TOTAL_MILEAGE:
                allMileageResult(intent);
                break;
            case TYPE_CARGO_VOLUME:
                cargoVolumeResult(intent);
                break;
            case TYPE_CARGO_WEIGHT:
                cargoWeightResult(intent);
                break;
            case TYPE_CARGO_PIECE:
                cargoPieceResult(intent);
                break;
            case TYPE_EXPECTED_PRICE:
                priceRefrenceResult(intent);
                break;
        }
    }

    /**
     * Hook for copying a chosen task into the form; empty here.
     */
    protected void createFromExistTask(Intent data) {
        // do nothing
    }

    private void chooseWarehouseResult(Intent data) {
        Warehouse warehouse = (Warehouse) data.getSerializableExtra("data");
        // Re-reads config from preferences, so later lookups such as getWarehouseById use the
        // stored copy.
        mConfig = (ConfigInfo) PreferenceUtil.getObject("config");
        if (warehouse != null) {
            updateWarehouse(warehouse);
        }
        // calculateDistance runs even when no warehouse came back.
        calculateDistance();
    }

    /**
     * Writes the warehouse into the view and the bean, shows the limit row only for cities that
     * TaskUtil reports as traffic-limited, then refreshes the price and SOP.
     */
    protected void updateWarehouse(Warehouse warehouse) {
        mWarehouseNameTv.setText(warehouse.name);
        mCreateLineTaskBean.warehouse_id = warehouse.wid;
        mCreateLineTaskBean.warehouse_name = warehouse.name;
        // 是否满⾜时效区别
        if (TaskUtil.isTrafficLimitCity(mConfig, warehouse.city_id)) {
            mQSendLayout.setVisibility(View.VISIBLE);
        } else {
            mQSendLayout.setVisibility(View.GONE);
        }
        updateDispatchPrice();
        updateSopStatus(warehouse);
    }

    /**
     * An empty result changes nothing. The chosen days are converted to a schedule value and kept
     * only if they include the work date's weekday; otherwise a toast shows and the old schedule
     * stays.
     */
    private void chooseWeekResult(Intent data) {
        String weekDays = data.getStringExtra("data");
        if (!StringUtil.isEmpty(weekDays)) {
            String scheduleValue = TaskUtil.getWeekDaysValue(weekDays);
            if (isValidSendTime(scheduleValue)) {
                mCreateLineTaskBean.schedule = scheduleValue;
                mSendTimeTv.setText(weekDays);
            } else {
                UIUtil.showToast(R.string.toast_send_time_need_contain_work_date);
            }
        }
    }

    /**
     * Accepts any schedule when no work date is set or the work date is already past. Otherwise
     * the work date's day-of-week number must occur in the schedule text, checked as a substring.
     */
    private boolean isValidSendTime(String scheduleValue) {
        String workDateStr = mWorkDateTv.getText().toString();
        if (StringUtil.isEmpty(workDateStr)) {
            return true;
        }

        if (TimeDateUtil.isBeforeToday(workDateStr)) {
            return true;
        }

        int dayOfWeek = TimeDateUtil.dayOfWeek(workDateStr);
        return scheduleValue.contains(String.valueOf(dayOfWeek));
    }

    /**
     * Car ids come from the "data_other" extra and the display text from "data".
     */
    private void chooseCarResult(Intent data) {
        mCreateLineTaskBean.cars = data.getIntArrayExtra("data_other");
        mCreateLineTaskBean.cars_display = data.getStringExtra("data");
        mCarTypeTv.setText(mCreateLineTaskBean.cars_display);
    }

    private void chooseCargoResult(Intent data) {
        mCreateLineTaskBean.cargo_type = data.getStringExtra("data");
        mCargoTypeTv.setText(mCreateLineTaskBean.cargo_type);
    }

    /**
     * Bounds are parsed as integers from the dialog text. When both are above 0 the interval is
     * shown; otherwise the text is cleared, and checkDataBeforePost reports it as missing.
     */
    protected void allMileageResult(Intent data) {
        MilleageBean bean = (MilleageBean) data.getSerializableExtra("data");
        mCreateLineTaskBean.distance_min = Integer.valueOf(bean.min);
        mCreateLineTaskBean.distance_max = Integer.valueOf(bean.max);
        if (mCreateLineTaskBean.distance_min > 0 && mCreateLineTaskBean.distance_max > 0) {
            mTotalMileageTv.setText(getString(R.string.tv_all_mileage_interval,
                    String.valueOf(mCreateLineTaskBean.distance_min), String.valueOf(mCreateLineTaskBean.distance_max)));
        } else {
            mTotalMileageTv.setText(getString(R.string.empty));
        }
    }

    /**
     * A null parameter leaves the bean unchanged, but the count view is still refreshed.
     */
    private void distributionCountResult(Intent data) {
        TaskDistributionInfoActivity.Parameter para = (TaskDistributionInfoActivity.Parameter) data.getSerializableExtra("data");
        if (para != null) {
            mCreateLineTaskBean.distribution_point_min = para.getMin();
            mCreateLineTaskBean.distribution_point_max = para.getMax();
            mCreateLineTaskBean.is_distribution_point_fixed = para.getIsFixed();
            mCreateLineTaskBean.distribution_area = para.getDescription();
            mCreateLineTaskBean.distribution_end_city_name = para.getEndCityName();
            mCreateLineTaskBean.distribution_points = para.getPoints();
            mCreateLineTaskBean.traffic_control_rule = para.getTrafficControlRule();
        }
        updateDistributionCount();
    }

    /**
     * Parsed as floats, because volume accepts decimals; the display rule is the same as for
     * mileage.
     */
    private void cargoVolumeResult(Intent data) {
        MilleageBean bean = (MilleageBean) data.getSerializableExtra("data");
        mCreateLineTaskBean.cargo_volume_min = Float.valueOf(bean.min);
        mCreateLineTaskBean.cargo_volume_max = Float.valueOf(bean.max);
        if (mCreateLineTaskBean.cargo_volume_min > 0 && mCreateLineTaskBean.cargo_volume_max > 0) {
            mCargoVolumeTv.setText(getString(R.string.tv_cargo_volume_interval,
                    String.valueOf(mCreateLineTaskBean.cargo_volume_min), String.valueOf(mCreateLineTaskBean.cargo_volume_max)));
        } else {
            mCargoVolumeTv.setText(getString(R.string.empty));
        }
    }

    /**
     * Weight is parsed as floats too, with the same display rule.
     */
    private void cargoWeightResult(Intent data) {
        MilleageBean bean = (MilleageBean) data.getSerializableExtra("data");
        mCreateLineTaskBean.cargo_weight_min = Float.valueOf(bean.min);
        mCreateLineTaskBean.cargo_weight_max = Float.valueOf(bean.max);
        if (mCreateLineTaskBean.cargo_weight_min > 0 && mCreateLineTaskBean.cargo_weight_max > 0) {
            mCargoWeightTv.setText(getString(R.string.tv_cargo_weight_interval,
                    String.valueOf(mCreateLineTaskBean.cargo_weight_min), String.valueOf(mCreateLineTaskBean.cargo_weight_max)));
        } else {
            mCargoWeightTv.setText(getString(R.string.empty));
        }
    }

    /**
     * Piece counts are parsed as integers, with the same display rule.
     */
    private void cargoPieceResult(Intent data) {
        MilleageBean bean = (MilleageBean) data.getSerializableExtra("data");
        mCreateLineTaskBean.cargo_number_min = Integer.valueOf(bean.min);
        mCreateLineTaskBean.cargo_number_max = Integer.valueOf(bean.max);
        if (mCreateLineTaskBean.cargo_number_min > 0 && mCreateLineTaskBean.cargo_number_max > 0) {
            mCargoPieceTv.setText(getString(R.string.tv_cargo_piece_interval,
                    String.valueOf(mCreateLineTaskBean.cargo_number_min), String.valueOf(mCreateLineTaskBean.cargo_number_max)));
        } else {
            mCargoPieceTv.setText(getString(R.string.empty));
        }
    }

    /**
     * Expected price bounds are parsed as integers into the bean's display fields.
     */
    private void priceRefrenceResult(Intent data) {
        MilleageBean bean = (MilleageBean) data.getSerializableExtra("data");
        mCreateLineTaskBean.expected_price_min_display = Integer.valueOf(bean.min);
        mCreateLineTaskBean.expected_price_max_display = Integer.valueOf(bean.max);

        if (mCreateLineTaskBean.expected_price_min_display > 0 && mCreateLineTaskBean.expected_price_max_display > 0) {
            mPriceRefrenceTv.setText(getString(R.string.tv_price_refrence_interval,
                    String.valueOf(mCreateLineTaskBean.expected_price_min_display),
                    String.valueOf(mCreateLineTaskBean.expected_price_max_display)));
        } else {
            mPriceRefrenceTv.setText(getString(R.string.empty));
        }
    }

    /**
     * Records agreement, so the contract tab stops opening the clause screen, and copies it into
     * the in-memory customer setting.
     */
    private void agreeContract() {
        isAgreeContract = true;
        if (mConfig != null && mConfig.getCustomerSetting() != null) {
            mConfig.getCustomerSetting().setIsAgreeContract(1);
        }
    }

    /**
     * The temperature screen's choice is read from the bean, not from the intent.
     */
    private void chooseTempCtrlServiceResult() {
        updateTempCtrlView();
        updateDispatchPrice();
    }

    /**
     * Opens a date picker at the field's current date, or at server time when the field is empty,
     * bounded by optional min and max dates written as yyyy-MM-dd.
     */
    private void showDatePickDialog(final TextView textView, String min, String max) {
        String date = textView.getText().toString();
        int year, month, day;
        if (!StringUtil.isEmpty(date)) {
            // The text is read as yyyy-MM-dd: year from characters 0-4, month from 5-7 minus 1
            // because Calendar months start at 0, and day from 8-10.
            year = Integer.parseInt(date.substring(0, 4));
            month = Integer.parseInt(date.substring(5, 7)) - 1;
            day = Integer.parseInt(date.substring(8, 10));
        } else {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // getServerTimeByDiff supplies the default instead of the device clock.
            calendar.setTimeInMillis(TimeDateUtil.getServerTimeByDiff());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The month is shifted back to 1-based before formatting, and setPickedDate
                // validates the date before it is shown.
                setPickedDate(textView, TimeDateUtil.getFormatDate(year, monthOfYear + 1, dayOfMonth));
            }
        }, year, month, day);

        DatePicker dp = dialog.getDatePicker();
        // A bound that fails to parse is skipped and its exception printed; the dialog still
        // opens.
        SimpleDateFormat fomat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            if (!TextUtils.isEmpty(min)) {
                dp.setMinDate(fomat.parse(min).getTime());
            }
            if (!TextUtils.isEmpty(max)) {
                dp.setMaxDate(fomat.parse(max).getTime());
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * Validates a picked date by task type before showing it; with no bean or type 0 (no tab
     * chosen), a toast shows and nothing is set.
     */
    private void setPickedDate(TextView textView, String newDate) {
        if (mCreateLineTaskBean == null || mCreateLineTaskBean.type == 0) {
            UIUtil.showLongToast("请先选择司机类型");
            return;
        }
        if (mCreateLineTaskBean.type == 200 || mCreateLineTaskBean.type == 300) {
            if (isValidWorkDate(newDate)) {
                textView.setText(newDate);
            }
        } else if (mCreateLineTaskBean.type == 100) {
            // For temp tasks the same method serves both date fields, told apart by view id. A new
            // start date also clears an end date that TaskUtil no longer accepts with it.
            if (textView.getId() == R.id.tv_delivery_date_start) {
                if (isValidDeliveryStartDate(newDate)) {
                    textView.setText(newDate);
                    String end = mDeliveryDateEndTv.getText().toString().trim();
                    if (end.length() > 0 && !TaskUtil.isValidEndDate(newDate, end)) {
                        mDeliveryDateEndTv.setText(null);
                    }
                }
            } else {
                if (isValidDeliveryEndDate(newDate)) {
                    textView.setText(newDate);
                }
            }
        }
    }

    /**
     * Rejects past dates and dates TaskUtil does not accept as a start. After that, CHANGE mode or
     * an empty arrive time accepts the date; otherwise the arrive time must still leave enough
     * lead time on that date.
     */
    private boolean isValidWorkDate(String date) {
        if (TimeDateUtil.isBeforeToday(date)) {
            UIUtil.showToast(R.string.msg_work_date_too_early);
        } else if (!TaskUtil.isValidStartDate(date)) {
            UIUtil.showLongToast(R.string.msg_work_date_too_late);
        } else {
            if (showDataType == CHANGE) {
                return true;
            }
            String arriveTime = mArriveTimeTv.getText().toString();
            if (!TextUtils.isEmpty(arriveTime)) {
                return isValidArriveTimeForMain(date, arriveTime);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rules as isValidWorkDate, but the lead time comes from the temp-driver time config.
     */
    private boolean isValidDeliveryStartDate(String date) {
        if (TimeDateUtil.isBeforeToday(date)) {
            UIUtil.showLongToast(R.string.msg_start_date_too_early);
        } else if (!TaskUtil.isValidStartDate(date)) {
            UIUtil.showLongToast(R.string.msg_start_date_too_late);
        } else {
            if (showDataType == CHANGE) {
                return true;
            }
            String arriveTime = mArriveTimeTv.getText().toString();
            if (!TextUtils.isEmpty(arriveTime)) {
                return isValidArriveTimeForTemp(date, arriveTime);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * The end date needs a start, must not come before it, and must be accepted by TaskUtil
     * together with that start.
     */
    private boolean isValidDeliveryEndDate(String endDate) {
        String start = mDeliveryDateStartTv.getText().toString().trim();
        if (StringUtil.isEmpty(start)) {
            UIUtil.showLongToast(R.string.msg_start_date_first);
        } else if (TimeDateUtil.isAfterDate(start, endDate)) {
            UIUtil.showLongToast(R.string.msg_end_date_before_start_date);
        } else if (!TaskUtil.isValidEndDate(start, endDate)) {
            UIUtil.showLongToast(R.string.msg_end_date_too_late);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Only 00:00 is rejected.
     */
    private boolean isValidTotalTime(int hour, int minute) {
        return hour != 0 || minute != 0;
    }

    /**
     * The arrive time is checked against the work date for types 200 and 300 and against the
     * delivery start date for type 100; any other type, or no bean, fails. CHANGE mode accepts any
     * time.
     */
    private boolean isValidArriveTime(String arriveTime) {
        if (showDataType == CHANGE) {
            return true;
        }

        if (mCreateLineTaskBean != null) {
            if ((mCreateLineTaskBean.type == 200 || mCreateLineTaskBean.type == 300)
                    && isValidArriveTimeForMain(mWorkDateTv.getText().toString(), arriveTime)) {
                return true;
            }
            if (mCreateLineTaskBean.type == 100
                    && isValidArriveTimeForTemp(mDeliveryDateStartTv.getText().toString(), arriveTime)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Passes when there is no work date or no main-driver config. On failure, the toast names the
     * minimum lead time: bid-receiving minutes + bid-evaluating minutes + before-onboard minutes,
     * so 60 + 30 + 120 gives 210 minutes, passed through minuteToHour.
     */
    private boolean isValidArriveTimeForMain(String workDate, String arriveTime) {
        if (!StringUtil.isEmpty(workDate)) {
            TaskTimeConfig config = mConfig.other_config.trans_task_type.getMainDriver();
            if (config != null && !TaskUtil.isValidArriveTime(config, workDate, arriveTime)) {
                int minTotal = config.receiving_bid_minutes_min + config.evaluating_bid_minutes_min;
                String prompt = getString(R.string.format_arrive_time_should_after,
                        TimeDateUtil.minuteToHour(minTotal + config.before_onboard_time_minutes));
                UIUtil.showLongToast(prompt);
                return false;
            }
        }
        return true;
    }

    /**
     * Temp-driver counterpart of isValidArriveTimeForMain, using getTemporaryDriver's config.
     */
    private boolean isValidArriveTimeForTemp(String workDate, String arriveTime) {
        if (!StringUtil.isEmpty(workDate)) {
            TaskTimeConfig config = mConfig.other_config.trans_task_type.getTemporaryDriver();
            if (config != null && !TaskUtil.isValidArriveTime(config, workDate, arriveTime)) {
                int minTotal = config.receiving_bid_minutes_min + config.evaluating_bid_minutes_min;
                String prompt = getString(R.string.format_arrive_time_should_after,
                        TimeDateUtil.minuteToHour(minTotal + config.before_onboard_time_minutes));
                UIUtil.showLongToast(prompt);
                return false;
            }
        }
        return true;
    }

    private boolean isCycleValid() {
        return isCycleValid(mCreateLineTaskBean.getTaskCycle());
    }

    /**
     * Valid cycles are 8 to 30, inclusive.
     */
    private boolean isCycleValid(int cycle) {
        return cycle >= 8 && cycle <= 30;
    }

    /**
     * Opens a 24-hour picker at the current arrive time (HH:mm, split at fixed positions) or at
     * server time. Confirm stores the time only if it passes isValidArriveTime, then recomputes
     * the plan time.
     */
    private void showArriveTimePicker() {
        int hour, minute;
        String arriveTimeStr = mArriveTimeTv.getText().toString();
        if (StringUtil.isEmpty(arriveTimeStr)) {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.setTimeInMillis(TimeDateUtil.getServerTimeByDiff());
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        } else {
            hour = Integer.parseInt(arriveTimeStr.substring(0, 2));
            minute = Integer.parseInt(arriveTimeStr.substring(3, 5));
        }

        View view = View.inflate(this, R.layout.dialog_time_picker, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.tv_arrive_time));
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.tp_time_picker);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        // Blocking descendant focus keeps the picker's fields from taking keyboard input.
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        new DialogStyleBuilder(this, view).singleButton(R.string.confirm).callback(new InfoDialog.DialogCallback() {
            @Override
            public void confirmCallback(InfoDialog dialog) {
                String time = TimeDateUtil.getFormatTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());

                if (isValidArriveTime(time)) {
                    mArriveTimeTv.setText(time);
                    updatePlanTime();
                }
            }

            @Override
            public void cancelCallback(InfoDialog dialog) {
            }
        }).buildAndShow();
    }

    /**
     * Opens the picker at the parsed total time. Confirm rejects 00:00, then stores the formatted
     * total and recomputes the plan time from the arrive time.
     */
    private void showTotalTimePicker() {
        int[] timeArr = TaskUtil.parseTotalTime(mTotalTimeTv.getText().toString());
        View view = View.inflate(this, R.layout.dialog_time_picker, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.estimated_total_time));
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.tp_time_picker);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(timeArr[0]);
        timePicker.setCurrentMinute(timeArr[1]);
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        new DialogStyleBuilder(this, view).singleButton(R.string.confirm).callback(new InfoDialog.DialogCallback() {
            @Override
            public void confirmCallback(InfoDialog dialog) {
                int hour = timePicker.getCurrentHour();
                int minute = timePicker.getCurrentMinute();
                if (isValidTotalTime(hour, minute)) {
                    mTotalTimeTv.setText(TaskUtil.formatTotalTime(hour, minute));
                    updatePlanTime();
                }
            }

            @Override
            public void cancelCallback(InfoDialog dialog) {
            }
        }).buildAndShow();
    }

    /**
     * Shows the options in a list with a single cancel button. Tapping an item writes the choice
     * into the bean and the view, moves the pick mark to it and closes the dialog; the dialog is
     * built before the click listener is set so that the listener can dismiss it.
     */
    protected void showOnePickDialog(int titleId, final List<ConfigNumberCommmonBean> data, final int type) {
        View view = View.inflate(this, R.layout.v_one_pick, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        ListView listView = (ListView) view.findViewById(R.id.lv_one_pick);
        title.setText(getString(titleId));
        final ActivityHandleInstructionAdapter adapter = new ActivityHandleInstructionAdapter(this);
        listView.setAdapter(adapter);
        adapter.refreshData(data);
        final InfoDialog dialog = new DialogStyleBuilder(this, view).singleButton(R.string.cancel).buildAndShow();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (type) {
                    case PICK_RECEIPT_TYPE:
                        // Switching to a different receipt type clears the recipient fields.
                        // Picking index 2 also clears the express-fee marks.
                        if (BaseBean.integer2Int(data.get(position).value) != mReceiptType) {
                            UIUtil.setTvEmpty(mRecipientEdit, mContactInfoEdit, mRecipientAddressEdit, mExpressFeeTv);
                            mReceiptType = BaseBean.integer2Int(data.get(position).value);
                            if (position == 2) {
                                initZero(expressFees);
                            }
                        }
                        // The value and label are stored even when the pick equals the current
                        // one.
                        mCreateLineTaskBean.receipt_type = data.get(position).value;
                        mCreateLineTaskBean.receipt_type_display = data.get(position).desc;
                        mReceiptTypeTv.setText(mCreateLineTaskBean.receipt_type_display);
                        // Position 2 switches to the express layout, matching index 2 in
                        // showReceiptViewByType.
                        if (position == 2) {
                            // 快递
                            mContactInfoLayout.setVisibility(View.GONE);
                            UIUtil.setVisible(mRecipientAddressLayout, mExpressFeeLayout);
                        } else {
                            mContactInfoLayout.setVisibility(View.VISIBLE);
                            UIUtil.setGone(mRecipientAddressLayout, mExpressFeeLayout);
                        }
                        break;
                    case PICK_EXPRESS_FEE:
                        mCreateLineTaskBean.receipt_express_fee_payer = data.get(position).value;
                        mCreateLineTaskBean.receipt_express_fee_payer_display = data.get(position).desc;
                        mExpressFeeTv.setText(mCreateLineTaskBean.receipt_express_fee_payer_display);
                        break;
                }
                // Clears every mark in the shown list, then marks the picked entry.
                initZero(data);
                data.get(position).type = 1;
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks the user to set a destination; confirm opens the distribution-point editor, and cancel
     * does nothing.
     */
    private void showChooseDestinationDialog() {
        new DialogStyleBuilder(this).content(R.string.choose_distribution_point_whole_aim).callback(new InfoDialog.DialogCallback() {
            @Override
            public void confirmCallback(InfoDialog dialog) {
                chooseDistributionPoint(null);
            }

            @Override
            public void cancelCallback(InfoDialog dialog) {
                // user don't create task anymore, so we don't handle it
            }
        }).buttons(R.string.cancel_create, R.string.come_to_change).buildAndShow();
    }

    /**
     * Resets every entry's pick mark to 0; a null or empty list is left alone.
     */
    private void initZero(List<ConfigNumberCommmonBean> data) {
        if (null != data && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).type = 0;
            }
        }
    }

    /**
     * Contract support comes from the customer profile; false when the config or profile is
     * missing.
     */
    protected boolean isOpenContract() {
        return (mConfig != null && mConfig.getCustomerProfile() != null && mConfig.getCustomerProfile().isOpenContract());
    }

    /**
     * Hook for the car-count limit; it always returns true here, so checkDataBeforePost never
     * shows the car-limit toast from this class.
     */
    protected boolean isValidCars() {
        return true;
    }

    /**
     * Returns true without checks when managed receipts are on or the receipt toggle is off.
     * Otherwise the first failing check shows a toast: type 10 without the return toggle, no type,
     * no recipient, then address and fee for type 30, or contact info for any other type.
     */
    protected boolean checkReceipt() {
        if (mConfig.getCustomerSetting().getIsOpenManageReceipt() != 1 && mNeedReceiptTb.isToggleOn()) {
            if (BaseBean.integer2Int(mCreateLineTaskBean.receipt_type) == 10 && !mNeedBackTb.isToggleOn()) {
                UIUtil.showToast("您未选择“返仓”回单方式不能选择“返仓交回”");
                return false;
            } else if (StringUtil.isEmpty(mReceiptTypeTv.getText().toString())) {
                UIUtil.showToast(getEmptyToastMsg(R.string.tv_receipt_type));
                return false;
            } else if (StringUtil.isEmpty(mRecipientEdit.getText().toString())) {
                UIUtil.showToast(getEmptyToastMsg(R.string.tv_recipient));
                return false;
            } else if (BaseBean.integer2Int(mCreateLineTaskBean.receipt_type) == 30) {
                // Type 30 needs an address and a fee payer instead of contact info.
                if (StringUtil.isEmpty(mRecipientAddressEdit.getText().toString())) {
                    UIUtil.showToast(getEmptyToastMsg(R.string.tv_recipient_address));
                    return false;
                }
                if (StringUtil.isEmpty(mExpressFeeTv.getText().toString())) {
                    UIUtil.showToast(getEmptyToastMsg(R.string.tv_express_fee));
                    return false;
                }
            } else if (StringUtil.isEmpty(mContactInfoEdit.getText().toString())) {
                UIUtil.showToast(getEmptyToastMsg(R.string.contact_info));
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Copies the view values back into the bean; which fields are written depends on the type.
     */
    protected void setBean() {
        mCreateLineTaskBean.line_name = mLineNameEdit.getText().toString();

        // Temp tasks take start and end dates, main tasks only the work date, and contract tasks
        // the work date, the cycle and the derived dates.
        if (mCreateLineTaskBean.type == 100) {
            mCreateLineTaskBean.onboard_date = mDeliveryDateStartTv.getText().toString();
            mCreateLineTaskBean.end_date = mDeliveryDateEndTv.getText().toString();
        } else if (mCreateLineTaskBean.type == 200) {
            mCreateLineTaskBean.onboard_date = mWorkDateTv.getText().toString();
        } else if (mCreateLineTaskBean.type == 300) {
            String workDate = mWorkDateTv.getText().toString().trim();
            mCreateLineTaskBean.onboard_date = workDate;
            mCreateLineTaskBean.setTaskCycle(StringUtil.string2Int(mTaskCycleEdit.getText().toString().trim()));
            if (StringUtil.isEmpty(workDate)) {
                mCreateLineTaskBean.probation_start = "";
                mCreateLineTaskBean.probation_end = "";
                mCreateLineTaskBean.end_date = "";
            } else {
                // Same derivation as computeContractTaskDate, but the end date is start +
                // task_duration_days − 1, and it is written only when the cycle is valid;
                // otherwise end_date is empty.
                String start = TimeDateUtil.addDay(workDate, mCreateLineTaskBean.is_need_practice_before_onboard);
                mCreateLineTaskBean.probation_start = start;
                mCreateLineTaskBean.probation_end = TimeDateUtil.addDay(start, 6);
                if (isCycleValid()) {
                    mCreateLineTaskBean.end_date = TimeDateUtil.addDay(start, mCreateLineTaskBean.task_duration_days - 1);
                } else {
                    mCreateLineTaskBean.end_date = "";
                }
            }
        }

        mCreateLineTaskBean.work_begin_time = mArriveTimeTv.getText().toString();
        mCreateLineTaskBean.work_end_time = mPlanTimeTv.getText().toString();
        // Temp tasks are always written as 1 here; other types follow the toggle.
        if (mCreateLineTaskBean.type == 100) {
            // 临时单不受限行限制
            mCreateLineTaskBean.is_ignore_restrict = 1;
        } else {
            mCreateLineTaskBean.is_ignore_restrict = mQSendTb.isToggleOn() ? 1 : 0; // 是否受限行限制
        }
        mCreateLineTaskBean.is_back = mNeedBackTb.isToggleOn() ? 1 : 0;             // 是否返仓配送
        mCreateLineTaskBean.is_need_receipt = mNeedReceiptTb.isToggleOn() ? 1 : 0;  // 是否需要收货单
        // With the receipt off, all three texts are written as empty strings, so earlier input is
        // not kept.
        if (mNeedReceiptTb.isToggleOn()) {
            mCreateLineTaskBean.receipt_sendee = mRecipientEdit.getText().toString();       // 收件人
            mCreateLineTaskBean.receipt_address = mRecipientAddressEdit.getText().toString();// 收货单收件地址
            mCreateLineTaskBean.receipt_contacts = mContactInfoEdit.getText().toString();    // 联系方式
        } else {
            mCreateLineTaskBean.receipt_sendee = "";
            mCreateLineTaskBean.receipt_address = "";
            mCreateLineTaskBean.receipt_contacts = "";
        }

        // 是否开启提成
        mCreateLineTaskBean.is_have_bonus = mHasBonusTb.isToggleOn() ? 1 : 0;
        // With the bonus off, both values are written as 0, not null.
        if (mHasBonusTb.isToggleOn()) {
            mCreateLineTaskBean.distribution_point_count = StringUtil.string2Int(mBonusDPCEdit.getText().toString().trim());
            mCreateLineTaskBean.bonus_money = StringUtil.string2Float(mBonusMoneyEdit.getText().toString().trim());
        } else {
            mCreateLineTaskBean.distribution_point_count = 0;
            mCreateLineTaskBean.bonus_money = 0.0F;
        }
        mCreateLineTaskBean.cargo_type = mCargoTypeTv.getText().toString();// 货物类型
        mCreateLineTaskBean.expected_price_describe = mPriceRefrenceStateEdit.getText().toString();

        // 派单
        mCreateLineTaskBean.setDispatchBasicPrice(StringUtil.string2Int(mBasicPriceEdit.getText().toString()));
    }

    /**
     * Validates the form in a fixed order and stops at the first problem, showing a toast or the
     * destination dialog; only the end of the chain returns true. Branches that only show a toast
     * fall through to the final return false.
     */
    protected boolean checkDataBeforePost() {
        if (StringUtil.isEmpty(mWarehouseNameTv.getText().toString())) {
            UIUtil.showToast(getEmptyToastMsg(R.string.warehouse_name));
        } else if (StringUtil.isEmpty(mLineNameEdit.getText().toString())) {
            UIUtil.showToast(getEmptyToastMsg(R.string.tv_linename));
        } else if (mCreateLineTaskBean == null) {
            // A null bean fails without a toast.
            return false;
        } else {
            // Distance upper bound: the configured maximum, doubled for return trips.
            int maxDis;
            if (mCreateLineTaskBean.is_back == 1) {
                maxDis = mConfig.other_config.max_create_task_distance * 2;
            } else {
                maxDis = mConfig.other_config.max_create_task_distance;
            }

            if (mCreateLineTaskBean.distance_max > maxDis) {
                UIUtil.showToast(getString(R.string.format_mileage_out_limit, maxDis));
            } else if (StringUtil.isEmpty(mDistributionPointCountTv.getText().toString())) {
                UIUtil.showToast(getEmptyToastMsg(R.string.distribution_point_info));
            } else {
                boolean pointInfoInvalid; // 派送点信息不完整
                // Fixed points need at least one point, and each point must have an address, a
                // contact name and a mobile number.
                if (mCreateLineTaskBean.is_distribution_point_fixed == 1) {
                    pointInfoInvalid = mCreateLineTaskBean.distribution_points == null || mCreateLineTaskBean.distribution_points.size() <= 0;
                    if (!pointInfoInvalid) {
                        for (DistributionPoint dp : mCreateLineTaskBean.distribution_points) {
                            if (TextUtils.isEmpty(dp.getAddress()) || TextUtils.isEmpty(dp.getContactName()) || TextUtils.isEmpty(dp.getContactMobile())) {
                                pointInfoInvalid = true;
                                break;
                            }
                        }
                    }
                } else {
                    // Free-area tasks need a destination city, and for temp tasks it must split on
                    // spaces into exactly three parts; either failure opens the destination
                    // dialog.
                    if (TextUtils.isEmpty(mCreateLineTaskBean.distribution_end_city_name)) {
                        showChooseDestinationDialog();
                        return false;
                    } else if (mCreateLineTaskBean.type == 100
                            && mCreateLineTaskBean.distribution_end_city_name.split(" ").length != 3) {
                        showChooseDestinationDialog();
                        return false;
                    } else {
                        pointInfoInvalid = TextUtils.isEmpty(mCreateLineTaskBean.distribution_area);
                    }
                }

                if (pointInfoInvalid) {
                    UIUtil.showToast(R.string.toast_perfect_distribution_point_info);
                } else if (StringUtil.isEmpty(mTotalMileageTv.getText().toString())) {
                    UIUtil.showToast(getEmptyToastMsg(R.string.warehouse_all_mileage));
                } else {
                    // For free-area tasks the interval width is capped: 20 when the destination's
                    // second part equals the warehouse city, 40 otherwise, doubled for a return
                    // trip. Example: same city with a return trip gives a cap of 40, so 10 to 60
                    // (width 50) fails.
                    if (mCreateLineTaskBean.is_distribution_point_fixed == 0) {
                        int mileageDiff = 0;
                        if (!mCreateLineTaskBean.distribution_end_city_name.split(" ")[1]
                                .equals(getWarehouseById(mCreateLineTaskBean.warehouse_id).city)) {
                            mileageDiff = 40;
                        } else {
                            mileageDiff = 20;
                        }
                        if (mCreateLineTaskBean.is_back == 1) {
                            mileageDiff *= 2;
                        }
                        if (mCreateLineTaskBean.distance_max - mCreateLineTaskBean.distance_min > mileageDiff) {
                            UIUtil.showToast(getString(R.string.format_mileage_differ_limit, mileageDiff));
                            return false;
                        }
                    }
                    // Main and contract tasks need a work date; temp tasks need start and end
                    // dates.
                    if (mCreateLineTaskBean.type == 200 || mCreateLineTaskBean.type == 300) {
                        if (StringUtil.isEmpty(mWorkDateTv.getText().toString())) {
                            UIUtil.showToast(getEmptyToastMsg(R.string.create_work_date));
                            return false;
                        }
                    } else {
                        if (StringUtil.isEmpty(mDeliveryDateStartTv.getText().toString())) {
                            UIUtil.showToast(getEmptyToastMsg(R.string.create_work_date_start));
                            return false;
                        } else if (StringUtil.isEmpty(mDeliveryDateEndTv.getText().toString())) {
                            UIUtil.showToast(getEmptyToastMsg(R.string.create_work_date_end));
                            return false;
                        }
                    }
                    // The contract cycle must be present and between 8 and 30.
                    if (mCreateLineTaskBean.type == 300) {
                        if (StringUtil.isEmpty(mTaskCycleEdit.getText().toString().trim())) {
                            UIUtil.showToast(R.string.toast_task_cycle_empty);
                            return false;
                        } else if (!isCycleValid()) {
                            UIUtil.showToast(R.string.toast_task_cycle_invalid);
                            return false;
                        }
                    }
                    // Main and contract tasks need a schedule that includes the work date's
                    // weekday; contract tasks also need at least four comma-separated days.
                    if (mCreateLineTaskBean.type == 200 || mCreateLineTaskBean.type == 300) {
                        if (StringUtil.isEmpty(mSendTimeTv.getText().toString())) {
                            UIUtil.showToast(getEmptyToastMsg(R.string.send_time));
                            return false;
                        } else if (!isValidSendTime(mCreateLineTaskBean.schedule)) {
                            UIUtil.showToast(R.string.toast_send_time_need_contain_work_date);
                            return false;
                        } else if (mCreateLineTaskBean.type == 300 &&
                                mCreateLineTaskBean.schedule.split(",").length < 4) {
                            UIUtil.showToast(R.string.msg_contract_task_per_week);
                            return false;
                        }
                    }
                    // Arrive, total and plan times must all be set.
                    if (StringUtil.isEmpty(mArriveTimeTv.getText().toString())) {
                        UIUtil.showToast(getEmptyToastMsg(R.string.arrive_time));
                    } else if (StringUtil.isEmpty(mTotalTimeTv.getText().toString())) {
                        UIUtil.showToast(getEmptyToastMsg(R.string.estimated_total_time));
                    } else if (StringUtil.isEmpty(mPlanTimeTv.getText().toString())) {
                        UIUtil.showToast(getEmptyToastMsg(R.string.tv_plan_time));
                    } else {
                        // New tasks need the end time that matches their match_type; CHANGE mode
                        // skips this.
                        if (showDataType != CHANGE) {
                            if (mCreateLineTaskBean.match_type == AppConstant.MATCH_TYPE_BIDDING) {
                                if (StringUtil.isEmpty(mTvDriverOfferEndtime.getText().toString())) {
                                    UIUtil.showToast(getEmptyToastMsg(R.string.tv_driver_offer_endtime));
                                    return false;
                                }
                            } else if (mCreateLineTaskBean.match_type == AppConstant.MATCH_TYPE_DISPATCHING) {
                                if (StringUtil.isEmpty(mDispatchEndTimeTv.getText().toString())) {
                                    UIUtil.showToast(getEmptyToastMsg(R.string.dispatch_end_time));
                                    return false;
                                }
                            }
                        }
                        // Car type, car limit, a line name of at most 20 characters and the
                        // arrive-time lead check follow, in that order.
                        if (StringUtil.isEmpty(mCarTypeTv.getText().toString())) {
                            UIUtil.showToast(getEmptyToastMsg(R.string.car_type));
                        } else if (!isValidCars()) {
                            String prompt = getString(R.string.msg_select_car_limit, mConfig.other_config.create_task_limit_car_type);
                            UIUtil.showToast(prompt);
                        } else if (mLineNameEdit.getText().toString().length() > 20) {
                            UIUtil.showToast("线路名称：最多20个字");
                        } else if (isValidArriveTime(mArriveTimeTv.getText().toString().trim())) {
                            // Cargo type, volume and weight must be shown, then the receipt rules
                            // apply.
                            if (StringUtil.isEmpty(mCargoTypeTv.getText().toString())) {
                                UIUtil.showToast(getEmptyToastMsg(R.string.tv_cargo_type));
                            } else if (StringUtil.isEmpty(mCargoVolumeTv.getText().toString())) {
                                UIUtil.showToast(getEmptyToastMsg(R.string.tv_cargo_volume));
                            } else if (StringUtil.isEmpty(mCargoWeightTv.getText().toString())) {
                                UIUtil.showToast(getEmptyToastMsg(R.string.tv_cargo_weight));
                            } else if (checkReceipt()) {
                                // With the bonus on, the point count and bonus money must be
                                // filled, and the money must be above 0.
                                if (mHasBonusTb.isToggleOn()) {
                                    if (StringUtil.isEmpty(mBonusDPCEdit.getText().toString())) {
                                        UIUtil.showToast("请填写保底配送点个数");
                                        return false;
                                    }

                                    if (StringUtil.isEmpty(mBonusMoneyEdit.getText().toString())) {
                                        UIUtil.showToast("请填写提成价格");
                                        return false;
                                    }

                                    if (StringUtil.string2Float(mBonusMoneyEdit.getText().toString()) <= 0) {
                                        UIUtil.showToast("提成金额必须大于0");
                                        return false;
                                    }
                                }

                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reports have_sop for the warehouse with this id; false when the config, its list or a
     * matching warehouse is missing.
     */
    private boolean haveSop(int wid) {
        boolean sop = false;
        if (mConfig == null || mConfig.warehouses == null) {
            return sop;
        }
        for (Warehouse wh : mConfig.warehouses) {
            if (wh.wid == wid) {
                return wh.have_sop;
            }
        }
        return sop;
    }

    protected String getEmptyToastMsg(int rid) {
        return String.format(mCanNotEmptyFormat, getString(rid));
    }

    /**
     * Re-derives the entered amount from the bean's sum insured in cents: 50,000,000 / 10000 / 100
     * = 50.
     */
    protected void updateOptionalInsurance() {
        if (mCreateLineTaskBean != null) {
            updateOptionalInsurance((int) (mCreateLineTaskBean.getInsuranceInfo().getSumInsured() / 10000L / 100L));
        }
    }

    protected void updateOptionalInsurance(int insured) {
        // Price per trip for the optional item. For example, 50 gives 50 × 10000 × 0.0008 = 400.
        // The entered value is written back in cents as the item's sum insured, and
        // getOptionalInsured later returns it, converted back, to prefill the dialog.
        int price = (int) (insured * 10000 * 0.0008);
        for (View view : mValueInsuredItemViews) {
            ValueInsurance valueInsurance = (ValueInsurance) view.getTag();
            if (valueInsurance.getCode() == AppConstant.INSURED_CODE_OPTIONAL) {
                valueInsurance.setSumInsured(insured * 10000 * 100);
                view.setTag(valueInsurance);
                ((TextView) view.findViewById(R.id.tv_money)).setText(getString(R.string.format_yuan_each_time, String.valueOf(price)));
                ((TextView) view.findViewById(R.id.tv_desc)).setText(getString(R.string.max_insurance_price, String.valueOf(insured)));
            }
        }
    }

    /**
     * Linear search by wid; returns null when nothing matches.
     */
    private Warehouse getWarehouseById(int wid) {
        Warehouse[] warehouses = mConfig.getWarehouses();
        for (Warehouse w : warehouses) {
            if (w.wid == wid) {
                return w;
            }
        }
        return null;
    }

    /**
     * Dialog for the optional coverage amount. Typing updates the cost live (50 shows 400), and
     * confirm accepts only 31 to 200, then stores the amount, selects the item with code 220 and
     * refreshes the price.
     */
    private void showValueInsuredOptionalDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_insured_optional, null);
        final EditText etProtection = (EditText) view.findViewById(R.id.et_insured_optional_protection);
        final TextView tvCost = (TextView) view.findViewById(R.id.tv_insured_optional_cost);
        final TextView tvError = (TextView) view.findViewById(R.id.tv_insured_optional_error);
        TextView btnConfirm = (TextView) view.findViewById(R.id.tv_insured_optional_confirm);

        final Dialog dialog = new Dialog(this, R.style.info_dialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        param.width = (int) (UIUtil.getWith() * 0.87);
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        param.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(param);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UIUtil.post(mHideSoftInput);
            }
        });
        etProtection.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves the last cost and error state as they were.
                if (!etProtection.getText().toString().isEmpty()) {
                    double insureAmount = 0.0008d;
                    int insured = Integer.parseInt(etProtection.getText().toString());
                    double price = insured * 10000 * insureAmount;
                    tvCost.setText(String.valueOf((int) price));
                    tvError.setVisibility(View.INVISIBLE);
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field on confirm does nothing, and out-of-range values show the error.
                if (!etProtection.getText().toString().isEmpty()) {
                    int insured = Integer.parseInt(etProtection.getText().toString());
                    if (insured > 30 && insured <= 200) {
                        updateOptionalInsurance(insured);
                        setSelectedInsurance(220);
                        updateDispatchPrice();
                        dialog.dismiss();
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Prefills with the stored amount, converting cents back to the entered unit; 0 gives an
        // empty field. The text is set after the watcher is added, so the cost appears at once.
        etProtection.setText(getOptionalInsured() == 0 ? "" : String.valueOf(getOptionalInsured() / 100 / 10000));
        dialog.show();
    }
}
