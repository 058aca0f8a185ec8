/*
 * Drives a form for creating a delivery line task. initView binds the views, registers this
 * activity as click and tab listener, and loads the receipt-type and express-fee option lists;
 * initEvent then attaches the toggle listeners. A click either opens a date or time dialog, whose
 * picks are judged by showDate and checkTime, or starts a picker activity. dealData routes each
 * RESULT_OK reply from those pickers into the form by request code. Most handlers read and write
 * the static mCreateLineTaskBean, so it must be set before the form is used; setBean copies the
 * form into that bean and checkDataBeforePost validates it.
 */
package com.nortevex.customer.ui.activity.task;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import adapter.OnePickAdapter;
import control.LineTaskControl;
import dialog.ConfirmDialog;
import util.CarListUtil;
import util.ConfigListProvider;
import util.DataCache;
import util.DialogUtils;
import util.Logger;
import util.StringUtils;
import util.TimeUtils;
import util.ViewUtils;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.calterel.android.baseutils.DialogBuilder;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.CitysSelect;
import com.nortevex.customer.bean.CustomerInfo;
import com.nortevex.customer.bean.Warehouse;
import com.nortevex.customer.bean.createtask.ConfigInfo;
import com.nortevex.customer.bean.createtask.ConfigNumberCommmonBean;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.bean.createtask.MilleageBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.PerWeekActivity;
import com.nortevex.customer.ui.activity.TitleBar;
import com.nortevex.customer.ui.view.AnimatedTabListener;
import com.nortevex.customer.ui.view.AnimatedTabView;
import com.nortevex.customer.ui.view.ToggleButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CreateTaskStepActivity extends BaseTitleActivity implements
        View.OnClickListener, AnimatedTabListener {

    /**
     * Static, so every instance of this activity and any other class that reads it share the same
     * task. Handlers dereference it without a null check; only initCitys tolerates null. The range
     * cases in dealData read their values from this bean, not from the returned Intent, so the
     * value must already be in the bean when the result arrives.
     */
    public static CreateLineTaskBean mCreateLineTaskBean;
    /**
     * Rebuilt by initCitys; when config is present, the customer's own city is at index 0.
     * dealData passes it to TimeUtils.hasLimitCity to decide whether the Q-send row is shown.
     */
    public static List<CitysSelect> sShowCitys;

    /**
     * Tab positions reported by mAtvDriverType to onTabChanged: position 0 selects the main-driver
     * form and position 1 the temporary-driver form.
     */
    protected final int TAB_DRIVER_MAIN = 0;
    protected final int TAB_DRIVER_TEMP = 1;

    /**
     * Codes passed to showOnePickDialog and on to OnePickItemCallback, telling the callback
     * whether a pick belongs to the receipt-type list or the express-fee list.
     */
    private final int TAB_RECEIPT_TYPE = 0;
    private final int TAB_EXPRESS_FEE = 1;

    // 直接跳出此页面
    protected final int TOTWO = 206;

    /**
     * Captured once when the activity is constructed. The date and time fields below take their
     * starting values from it, so a dialog opens at construction time until a parsed value
     * replaces it.
     */
    final Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Request codes for startActivityForResult. dealData switches on the same values, so each must
     * stay distinct from the others, including TOTWO and TASK_COPY.
     */
    private final int CHOOSEWAREHOUSE = 201;
    private final int CHOOSECAR = 202;
    private final int CHOOSEWEEK = 203;
    private final int WAREHOUSENUMBER = 204;
    private final int ALLMILEAGE = 205;

    private final int CARGOVOLUME = 210;
    private final int CARGOWEIGHT = 211;
    private final int CARGOPIECE = 212;
    private final int PRICE_REFRENCE = 220;

    private final int TASK_COPY = 213;

    /**
     * Mode flag compared with CREATE, CHANGE, COPY and CREATE_FROM_EXIST; it starts as CREATE.
     * CHANGE accepts a main-driver date and an arrival time without the usual checks, and skips
     * the after-today test for a temporary start date. COPY and CREATE_FROM_EXIST change how
     * getSopPrejobDate fills have_sop.
     */
    public int showDateType = 1;
    /**
     * These are instance fields rather than constants, so they cannot serve as switch case labels;
     * the code compares them with == instead.
     */
    public int CREATE = 1, CHANGE = 2, COPY = 3, CREATE_FROM_EXIST = 4;

    //warehouse name 
    @Bind(R.id.warehouse_main_name)
    TextView mShowWareName;

    /**
     * Range-picker titles loaded from R.array.data_list. onClick reads indices 0 to 5, so the
     * array needs at least six entries.
     */
    String[] mPostTitle;
    @Bind(R.id.main_driver_submessage)
    TextView mNumber;
    @Bind(R.id.temp_driver_submessage)
    TextView mDistance;
    @Bind(R.id.sign_submessage)
    TextView mWorkDateTime;//上岗日期
    @Bind(R.id.tv_sop_prejob_date)
    TextView mTvSopPrejobDate;
    @Bind(R.id.use_car_start_submessage)
    TextView mWorkDateTimeStart;
    @Bind(R.id.use_car_end_submessage)
    TextView mWorkDateTimeEnd;
    @Bind(R.id.arrive_submessage)
    TextView mSendTimeTv;
    @Bind(R.id.schedule_submessage)
    TextView mArriveTimeTv;
    @Bind(R.id.end_submessage)
    TextView mPlanTimeTv;
    @Bind(R.id.task_line_name)
    EditText mEtLineName;//line name;
    @Bind(R.id.region_description)
    EditText mWareDes;//area detail;
    @Bind(R.id.rl_q_code_send)
    RelativeLayout mRlQSend;
    @Bind(R.id.distribution)
    TextView mTvQSend;//q send
    @Bind(R.id.q_code_send)
    ToggleButton mTbQSend;
    @Bind(R.id.spplan_submessage)
    TextView mCarTypeTv; //choose car;
    @Bind(R.id.all_cost_time)
    TextView mAllCostTime;

    //copy task
    @Bind(R.id.tv_task_copy)
    TextView mTvTaskCopy;
    @Bind(R.id.v_task_line)
    View mVTaskLine;
    @Bind(R.id.v_task_separator)
    View mVTaskSeparator;

    //driver type
    @Bind(R.id.atv_driver_type)
    AnimatedTabView mAtvDriverType;
    //driver info
    @Bind(R.id.sv_step_one)
    ScrollView mSvStepOne;
    @Bind(R.id.rl_warehouse_name)
    RelativeLayout mWarehouseName;
    @Bind(R.id.rl_taskname)
    RelativeLayout mLineName;
    @Bind(R.id.rl_warehouse_des)
    RelativeLayout mWarehouseDes;
    @Bind(R.id.rl_warehouse_count)
    RelativeLayout mWarehouseNumber;
    @Bind(R.id.rl_is_back)
    RelativeLayout mRlIsBack;
    @Bind(R.id.tb_is_back)
    ToggleButton mTbIsBack;
    @Bind(R.id.rl_sendc_distance)
    RelativeLayout mSendDistance;
    @Bind(R.id.rl_work_date)
    RelativeLayout mWorkDate;
    @Bind(R.id.rl_sop_prejob_date)
    RelativeLayout mRlSopPrejobDate;
    @Bind(R.id.tmp_driver_time)
    LinearLayout mTmpDriverTime;
    @Bind(R.id.rl_work_date_star)
    RelativeLayout mWorkDateStart;
    @Bind(R.id.rl_work_date_end)
    RelativeLayout mWorkDateEnd;
    @Bind(R.id.rl_send_time)
    RelativeLayout mSendTime;
    @Bind(R.id.rl_arrive_time)
    RelativeLayout mArriveTime;
    @Bind(R.id.rl_plan_end_time)
    RelativeLayout mPlanTime;
    @Bind(R.id.rl_car_time)
    RelativeLayout mCarType;
    @Bind(R.id.iv_all_mileage)
    ImageView mIvAllMileage;
    @Bind(R.id.iv_show_plan_date)
    ImageView mShowPlanData;
    @Bind(R.id.edt_cargo_type)
    EditText mEdtCargoType;
    @Bind(R.id.rl_cargo_volume)
    RelativeLayout mRlCargoVolume;
    @Bind(R.id.tv_cargo_volume)
    TextView mTvCargoVolume;
    @Bind(R.id.rl_cargo_weight)
    RelativeLayout mRlCargoWeight;
    @Bind(R.id.tv_cargo_weight)
    TextView mTvCargoWeight;
    @Bind(R.id.rl_cargo_piece)
    RelativeLayout mRlCargoPiece;
    @Bind(R.id.tv_cargo_piece)
    TextView mTvCargoPiece;
    @Bind(R.id.tb_is_need_receipt)
    ToggleButton mTbIsNeedReceipt;

    @Bind(R.id.v_price_refrence)
    View mViewPriceRefrence;
    @Bind(R.id.rl_price_refrence)
    RelativeLayout mRlPriceRefrence;
    @Bind(R.id.tv_price_refrence)
    TextView mTvPriceRefrence;
    @Bind(R.id.rl_price_refrence_state)
    RelativeLayout mRlPriceRefrenceState;
    @Bind(R.id.edt_price_refrence_state)
    EditText mEdtPriceRefrenceState;
    @Bind(R.id.v_is_need_receipt)
    View mViewIsNeedReceipt;
    @Bind(R.id.rl_receipt_type)
    RelativeLayout mRlReceiptType;
    @Bind(R.id.tv_receipt_type)
    TextView mTvReceiptType;
    @Bind(R.id.rl_recipient)
    RelativeLayout mRlRecipient;
    @Bind(R.id.edt_recipient)
    EditText mEdtRecipient;
    @Bind(R.id.rl_contact_info)
    RelativeLayout mRlContactInfo;
    @Bind(R.id.edt_contact_info)
    EditText mEdtContactInfo;
    @Bind(R.id.rl_recipient_address)
    RelativeLayout mRlRecipientAddress;
    @Bind(R.id.edt_recipient_address)
    EditText mEdtRecipientAddress;
    @Bind(R.id.rl_express_fee)
    RelativeLayout mRlExpressFee;
    @Bind(R.id.tv_express_fee)
    TextView mTvExpressFee;

    /**
     * Read from DataCache when the instance is created, and it may be null. initCitys and the
     * car-type click check for null. Mileage in chooseInterval, checkTime, checkDataBeforePost and
     * getSopById dereference it directly.
     */
    protected ConfigInfo mConfig = (ConfigInfo) DataCache.get("config");
    //driver
    String[] driver = new String[] { "主司机", "临时司机" };
    /**
     * Starting values for the date dialog. showDateDialog overwrites them from the target field's
     * text, so a later dialog on an empty field opens at the last parsed date rather than today.
     */
    int mYear = calendar.get(Calendar.YEAR);
    int mMonth = calendar.get(Calendar.MONTH);
    int mDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * The two time dialogs share these the same way: showTimeDialog and showTimePickDialog store
     * the parsed hour and minute here.
     */
    int mCurruntHour = calendar.get(Calendar.HOUR_OF_DAY);
    int mCurrontMinute = calendar.get(Calendar.MINUTE);

    /**
     * Codes that the tab handlers write into mCreateLineTaskBean.type. checkTime, showDate,
     * setBean and checkDataBeforePost compare against them. showDate treats a type of 0 as no
     * driver type chosen yet.
     */
    private int mTmpDriver = 100;
    private int mMainDriver = 200;

    /**
     * In these option lists, each entry's type field serves as the selection mark. initZero sets
     * every entry to 0, then the chosen entry is set to 1. The marks live in these list objects
     * and carry over between dialog openings.
     */
    protected List<ConfigNumberCommmonBean> receiptTypes;
    protected List<ConfigNumberCommmonBean> expressFees;
    int mReceiptType = 0;

    /**
     * ButterKnife.bind comes first because every later line dereferences bound fields. It throws
     * if the current layout lacks a required id.
     */
    protected void initView() {
        ButterKnife.bind(this);
        mPostTitle = getResources().getStringArray(R.array.data_list);

        //receipt type
        receiptTypes = ConfigListProvider.getReceiptTypes();
        // Both lists are fetched on each initView call. showReceiptViewByType later reads
        // receiptTypes at index 2, so the receipt list needs at least three entries.
        expressFees = ConfigListProvider.getExpressFees();

        //copy task
        mTvTaskCopy.setOnClickListener(this);

        // Tab switches arrive in onTabChanged, which sets the driver type on the bean and swaps
        // the visible rows.
        mAtvDriverType.setTabListener(this);

        //add click event
        mWarehouseName.setOnClickListener(this);//warehouse name
        mLineName.setOnClickListener(this);//line name
        mWarehouseNumber.setOnClickListener(this);//number
        mSendDistance.setOnClickListener(this);//all distance
        mIvAllMileage.setOnClickListener(this);
        mWorkDate.setOnClickListener(this);//work date;
        mWorkDateStart.setOnClickListener(this);//work date start;
        mWorkDateEnd.setOnClickListener(this);//work date end;
        mSendTime.setOnClickListener(this);//send time
        mArriveTime.setOnClickListener(this);//arrive time;
        mPlanTime.setOnClickListener(this);//plan time
        mCarType.setOnClickListener(this);//car type;
        mShowPlanData.setOnClickListener(this);

        mRlCargoVolume.setOnClickListener(this);
        mRlCargoWeight.setOnClickListener(this);
        mRlCargoPiece.setOnClickListener(this);
        mRlPriceRefrence.setOnClickListener(this);
        mRlReceiptType.setOnClickListener(this);
        mRlExpressFee.setOnClickListener(this);

        // The Q-send toggle starts on. Unless the user switches it off, setBean turns it into
        // is_ignore_restrict = 1 for a main-driver task.
        mTbQSend.setToggle(true);
        mTvQSend.setText(R.string.q_code_module_disribution);

    }

    @Override
    public void onTabChanged(int index) {
        // Any index other than 0 or 1 falls through the switch and changes nothing.
        switch (index) {
        case TAB_DRIVER_MAIN:
            showMainDriverView();
            break;
        case TAB_DRIVER_TEMP:
            showTempDriverView();
            break;
        }
    }

    /**
     * initView has to run before initEvent, because initEvent attaches listeners to toggles that
     * exist only after binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    /**
     * Rebuilds sShowCitys from scratch. Index 0 is the customer's city, matched by name in
     * mConfig.citys to get its id and traffic_limit. After it comes one entry for each id in
     * mCreateLineTaskBean.cities other than that first id. For example, with the customer city at
     * id 3 and cities [3, 5, 7], the list becomes the customer city, then 5, then 7. The list is
     * replaced before the null check, so a missing config leaves it empty.
     */
    protected void initCitys() {
        sShowCitys = new ArrayList<CitysSelect>();
        //第一个城市存放客户所在城市
        CitysSelect mainCitiy = new CitysSelect();
        mainCitiy.type = 0;
        if (mConfig == null) {
            return;
        }
        mainCitiy.name = ((CustomerInfo) DataCache.get("customer")).customer.city;
        // The loop does not stop at a match, so if several config entries share the name, the last
        // one supplies the id and limit. With no match, both keep the values a new CitysSelect
        // starts with.
        for (int i = 0; i < mConfig.citys.length; i++) {
            if (mainCitiy.name.equals(mConfig.citys[i].name)) {
                mainCitiy.isLimit = mConfig.citys[i].traffic_limit;
                mainCitiy.id = mConfig.citys[i].id;
            }
        }
        sShowCitys.add(mainCitiy);
        //第一个城市，不可以重复添加
        if (mCreateLineTaskBean == null || mCreateLineTaskBean.cities == null) {
            return;
        }
        // Only the customer's city is filtered out. An id repeated in cities is added each time,
        // and an id missing from config is still added, carrying the default fields of a new
        // CitysSelect.
        for (int i = 0; i < mCreateLineTaskBean.cities.length; i++) {
            if (mCreateLineTaskBean.cities[i].intValue() != sShowCitys.get(0).id) {
                CitysSelect otherCitiy = new CitysSelect();
                otherCitiy.type = 0;
                for (int j = 0; j < mConfig.citys.length; j++) {
                    if (mCreateLineTaskBean.cities[i].intValue() == mConfig.citys[j].id) {
                        otherCitiy.isLimit = mConfig.citys[j].traffic_limit;
                        otherCitiy.id = mConfig.citys[j].id;
                        otherCitiy.name = mConfig.citys[j].name;
                    }
                }
                sShowCitys.add(otherCitiy);
            }
        }
    }

    /**
     * Left empty, so the title bar keeps whatever the base class sets up.
     */
    @Override
    protected void customizeTitle(TitleBar titleBar) {

    }

    protected void initEvent() {
        // Each toggle gets its own listener object holding this activity; all three rely on the
        // bindings made in initView.
        mTbIsBack.setOnToggleChanged(new BackToggleListener(this));
        mTbIsNeedReceipt.setOnToggleChanged(new ReceiptToggleListener(this));
        mTbQSend.setOnToggleChanged(new QSendToggleListener(this));

    }

    /**
     * Switches the receipt block on or off. On shows the base rows, hides the address and fee
     * rows, then defers ReceiptViewCallback through ViewUtils.post. Off hides every receipt row,
     * clears their texts, and resets the selection marks in both option lists. It also nulls the
     * bean's receipt_type and receipt_express_fee_payer, so nothing of the old choice remains in
     * the bean or the lists.
     */
    protected void showReceiptView(boolean isReceipt) {
        if (isReceipt) {
            ViewUtils.showViews(mViewIsNeedReceipt, mRlReceiptType, mRlRecipient,
                    mRlContactInfo);
            ViewUtils.hideViews(mRlRecipientAddress, mRlExpressFee);
            ViewUtils.post(new ReceiptViewCallback(this));
        } else {
            ViewUtils.hideViews(mViewIsNeedReceipt, mRlReceiptType, mRlRecipient,
                    mRlContactInfo, mRlRecipientAddress, mRlExpressFee);
            ViewUtils.clearTexts(mTvReceiptType, mEdtRecipient, mEdtContactInfo, mEdtRecipientAddress, mTvExpressFee);
            initZero(receiptTypes);
            initZero(expressFees);
            mCreateLineTaskBean.receipt_type = null;
            mCreateLineTaskBean.receipt_express_fee_payer = null;
        }
    }

    /**
     * Restores the receipt rows from the bean for a given receipt type. A type equal to the value
     * of receiptTypes entry 2 gets the address and express-fee rows instead of contact info. Any
     * other type gets the contact-info row. In both cases the matching list entry is marked
     * selected and its desc is shown.
     */
    protected void showReceiptViewByType(int receiptType) {
        if (receiptTypes.get(2).value == receiptType) {
            ViewUtils.showViews(mViewIsNeedReceipt, mRlReceiptType, mRlRecipient,
                    mRlRecipientAddress, mRlExpressFee);
            ViewUtils.hideViews(mRlContactInfo);
            mTvReceiptType.setText(receiptTypes.get(2).desc);
            initZero(receiptTypes);
            receiptTypes.get(2).type = 1;
            // Each express-fee value is compared with receipt_express_fee_payer. Marks are reset
            // only when a match is found, so with no match the old marks and fee text stay as they
            // were.
            for (int i = 0; i < expressFees.size(); i++) {
                if (expressFees.get(i).value.equals(mCreateLineTaskBean.receipt_express_fee_payer)) {
                    mTvExpressFee.setText(expressFees.get(i).desc);
                    initZero(expressFees);
                    expressFees.get(i).type = 1;
                }
            }
            mEdtRecipient.setText(mCreateLineTaskBean.receipt_sendee);
            mEdtRecipientAddress.setText(mCreateLineTaskBean.receipt_address);
        } else {
            ViewUtils.showViews(mViewIsNeedReceipt, mRlReceiptType, mRlRecipient,
                    mRlContactInfo);
            ViewUtils.hideViews(mRlRecipientAddress, mRlExpressFee);
            // The receipt type is matched the same way. A null receipt_type matches no entry,
            // which leaves the text and marks untouched.
            for (int i = 0; i < receiptTypes.size(); i++) {
                if (receiptTypes.get(i).value.equals(mCreateLineTaskBean.receipt_type)) {
                    mTvReceiptType.setText(receiptTypes.get(i).desc);
                    initZero(receiptTypes);
                    receiptTypes.get(i).type = 1;
                }
            }
            mEdtRecipient.setText(mCreateLineTaskBean.receipt_sendee);
            mEdtContactInfo.setText(mCreateLineTaskBean.receipt_contacts);
        }
    }

    /**
     * Marks the bean as a main-driver task and shows the rows only that type uses. The prejob-date
     * row is shown only if a work date was already picked. Otherwise it keeps its current
     * visibility, which is hidden after the temporary tab.
     */
    protected void showMainDriverView() {
        mCreateLineTaskBean.type = mMainDriver;
        ViewUtils.showViews(mRlQSend, mWorkDate, mSendTime);
        if (!StringUtils.isEmpty(mWorkDateTime.getText().toString())) {
            mRlSopPrejobDate.setVisibility(View.VISIBLE);
        }

        mTmpDriverTime.setVisibility(View.GONE);
    }

    /**
     * Marks the bean as a temporary-driver task. It hides the prejob, Q-send, work-date and
     * send-time rows and shows the start/end block instead.
     */
    protected void showTempDriverView() {
        mCreateLineTaskBean.type = mTmpDriver;
        ViewUtils.hideViews(mRlSopPrejobDate, mRlQSend, mWorkDate, mSendTime);

        mTmpDriverTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the ids are the ones initView registered with this
        // listener.
        switch (v.getId()) {
        case R.id.rl_warehouse_name:// choose warehouse
            startActivityForResult(new Intent(
                    CreateTaskStepActivity.this,
                    CreateTaskWarehouseListActivity.class).putExtra(
                    "data", mShowWareName.getText().toString()),
                    CHOOSEWAREHOUSE);
            // The work date is cleared as soon as the picker is launched, whether or not a
            // warehouse comes back.
            mWorkDateTime.setText("");
            break;
        case R.id.tv_task_copy://copy task
            // Records an analytics event, then opens the task list for copying; the chosen task
            // returns under TASK_COPY.
            MobclickAgent.onEvent(CreateTaskStepActivity.this, "statistics_task_copy_from_create");
            startActivityForResult(new Intent(
                    CreateTaskStepActivity.this,
                    TaskListActivity.class),
                    TASK_COPY);
            break;
        case R.id.rl_warehouse_count:// choose count;
            // Each range row builds a MilleageBean tagged with a type code from 1 to 6 and a title
            // from mPostTitle. It passes that bean and the task bean's current bounds to
            // chooseInterval.
            MilleageBean warehouseCount = new MilleageBean();
            warehouseCount.type = 1;
            warehouseCount.title = mPostTitle[0];
            chooseInterval(warehouseCount, mCreateLineTaskBean.distribution_point_min,
                    mCreateLineTaskBean.distribution_point_max, WAREHOUSENUMBER);
            break;
        case R.id.rl_plan_end_time:// plan end time
            showTimePickDialog(mPlanTimeTv);
            // showTimePickDialog returns as soon as the dialog is shown, so this stores the
            // field's previous text. setBean later copies the confirmed text into work_end_time.
            mCreateLineTaskBean.work_end_time = mPlanTimeTv.getText().toString();
            break;
        case R.id.rl_car_time:// car type
            // Without a config or a cars array the click does nothing. Otherwise the picker
            // receives the full car list, with the entries matching the current text marked by
            // CarListUtil.
            if (mConfig != null && mConfig.cars != null) {
                Logger.log("======cars===="
                        + mConfig.cars.length);
                Intent intent = new Intent(CreateTaskStepActivity.this,
                        TaskCarSelectActivity.class);
                intent.putExtra(
                        "data",
                        (Serializable) CarListUtil.markSelected(
                                Arrays.asList(mConfig.cars),
                                mCarTypeTv.getText().toString().trim()));
                startActivityForResult(intent, CHOOSECAR);
            }
            break;
        case R.id.rl_send_time:// choose send weekdays;
            Intent intent = new Intent(CreateTaskStepActivity.this,
                    PerWeekActivity.class);
            // The current weekday text is split on commas and passed as the preselection; an empty
            // field gives an array holding one empty string.
            intent.putExtra("weekday", mSendTimeTv.getText().toString().trim()
                    .split(","));
            startActivityForResult(intent, CHOOSEWEEK);
            break;
        case R.id.iv_all_mileage: // total mileage info
            ViewUtils.showToast(getString(R.string.task_distance_input_tips));
            break;
        case R.id.rl_work_date: // work date;
            // A work date may be chosen only once a warehouse name is shown. Otherwise a notice
            // dialog appears and the date picker is not opened.
            if (StringUtils.isEmpty(mShowWareName.getText().toString())) {
                new DialogBuilder(
                        this)
                        .setTitle(R.string.dialog_notice)
                        .setMessage(R.string.task_invalied_please_input_warehouse)
                        .setButton(R.string.dialog_button_ok).show();
                break;
            }
            showDateDialog(mWorkDateTime);
            break;
        case R.id.rl_work_date_star: // work date start;
            // The start and end dates open without the warehouse check; showDate then applies the
            // rules for the current driver type.
            showDateDialog(mWorkDateTimeStart);
            break;
        case R.id.rl_work_date_end: // work date end;
            showDateDialog(mWorkDateTimeEnd);
            break;
        case R.id.rl_sendc_distance: // total mileage
            MilleageBean allMileage = new MilleageBean();
            allMileage.type = 2;
            allMileage.title = mPostTitle[1];
            chooseInterval(allMileage, mCreateLineTaskBean.distance_min,
                    mCreateLineTaskBean.distance_max, ALLMILEAGE);
            break;
        case R.id.rl_arrive_time:// arrive time
            showTimePickDialog(mArriveTimeTv);
            // As with the end time, this stores the text from before the pick; setBean copies the
            // confirmed arrival time into work_begin_time.
            mCreateLineTaskBean.work_begin_time = mArriveTimeTv.getText().toString();
            break;
        case R.id.iv_show_plan_date:
            ViewUtils.showToast(getString(R.string.task_end));
            break;
        case R.id.rl_cargo_volume:
            MilleageBean cargoVolume = new MilleageBean();
            cargoVolume.type = 3;
            cargoVolume.title = mPostTitle[2];
            chooseInterval(cargoVolume, mCreateLineTaskBean.cargo_volume_min,
                    mCreateLineTaskBean.cargo_volume_max, CARGOVOLUME);
            break;
        case R.id.rl_cargo_weight:
            MilleageBean cargoWeight = new MilleageBean();
            cargoWeight.type = 4;
            cargoWeight.title = mPostTitle[3];
            chooseInterval(cargoWeight, mCreateLineTaskBean.cargo_weight_min,
                    mCreateLineTaskBean.cargo_weight_max, CARGOWEIGHT);
            break;
        case R.id.rl_cargo_piece:
            MilleageBean cargoPiece = new MilleageBean();
            cargoPiece.type = 5;
            cargoPiece.title = mPostTitle[4];
            chooseInterval(cargoPiece, mCreateLineTaskBean.cargo_number_min,
                    mCreateLineTaskBean.cargo_number_max, CARGOPIECE);
            break;
        case R.id.rl_price_refrence:
            MilleageBean priceRefrence = new MilleageBean();
            priceRefrence.type = 6;
            priceRefrence.title = mPostTitle[5];
            // The price range passes the bean's display fields as its bounds.
            chooseInterval(priceRefrence, mCreateLineTaskBean.expected_price_min_display,
                    mCreateLineTaskBean.expected_price_max_display, PRICE_REFRENCE);
            break;
        case R.id.rl_receipt_type:
            // Both option pickers share one dialog routine; the last argument tells the item
            // callback which list a pick belongs to.
            showOnePickDialog(R.string.config_receipt_type, receiptTypes, TAB_RECEIPT_TYPE);
            break;
        case R.id.rl_express_fee:
            showOnePickDialog(R.string.config_express_fee, expressFees, TAB_EXPRESS_FEE);
            break;
        default:
            break;
        }
    }

    /**
     * Fills ml.min and ml.max as strings from the boxed bounds, then opens the range picker.
     * Integer and Float bounds are handled alike. Both bounds zero means unset and gives empty
     * strings, so 0 and 0 opens blank. Bounds 3 and 8 give "3" and "8", and 1.5f gives "1.5". If
     * the bounds have different types or either is null, neither branch runs and ml's min and max
     * stay as they were.
     */
    protected void chooseInterval(MilleageBean ml, Object min, Object max, int requeatCode) {
        if (min instanceof Integer && max instanceof Integer) {
            if (((Integer) min).intValue() == 0 && ((Integer) max).intValue() == 0) {
                ml.min = "";
                ml.max = "";
            } else {
                ml.min = "" + min;
                ml.max = "" + max;
            }
        } else if (min instanceof Float && max instanceof Float) {
            if (((Float) min).floatValue() == 0.0f && ((Float) max).floatValue() == 0.0f) {
                ml.min = "";
                ml.max = "";
            } else {
                ml.min = "" + min;
                ml.max = "" + max;
            }
        }
        Intent mlint = new Intent(this, TaskAllMileageAndCount.class);
        mlint.putExtra("data", ml);
        // Only the mileage range (type 2) gets the mileage flag and the configured maximum
        // distance, and reading that maximum needs a non-null mConfig.
        if (ml.type == 2) {
            mlint.putExtra("data_mileage", true);
            mlint.putExtra("data_mileage_max", mConfig.other_config.max_create_task_distance);
        }
        startActivityForResult(mlint, requeatCode);
    }

    /**
     * Cancelled results are ignored: only RESULT_OK reaches dealData. The base class is called
     * afterwards in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            dealData(requestCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty hook that dealData calls for TASK_COPY results. A task picked from the list changes
     * nothing unless an override fills this in.
     */
    protected void createFromTaskExist(Intent data) {

    }

    private void dealData(int requestCode, Intent data) {
        String savedData;
        switch (requestCode) {
        case CHOOSEWAREHOUSE:
            // The warehouse reply is one string, "name<->id". The part before the separator
            // becomes the shown name. The part after the separator's three characters becomes
            // warehouse_id, so "North<->12" gives "North" and "12". The reply must contain the
            // separator, or the first substring call throws.
            if (!StringUtils.isEmpty(data.getStringExtra("data"))) {
                savedData = data.getStringExtra("data");
                mShowWareName.setText(savedData.substring(0,
                        savedData.indexOf("<->")));
                mCreateLineTaskBean.warehouse_id = savedData
                        .substring(savedData.indexOf("<->")
                                + 3);
                Logger.log("=====wid==="
                        + mCreateLineTaskBean.warehouse_id);
                // The Q-send row's visibility follows whether sShowCitys, as last built by
                // initCitys, holds a traffic-limited city. The initcity flag set below is stored
                // in DataCache for other readers.
                if (TimeUtils.hasLimitCity(sShowCitys)) {
                    mRlQSend.setVisibility(View.VISIBLE);
                } else {
                    mRlQSend.setVisibility(View.GONE);
                }
                DataCache.putBoolean("initcity", true);//重新初始化一下
            }
            break;
        case CHOOSECAR: //car type
            // The car text is always taken from the bean's cars_display, so the picker must have
            // written it there; the returned extras are only logged.
            mCarTypeTv.setText(mCreateLineTaskBean.cars_display);
            if (!StringUtils.isEmpty(data.getStringExtra("data"))) {
                Logger.log("车型＝＝＝＝"
                        + data.getStringExtra("data"));
                Logger.log("车型＝＝＝＝"
                        + JSON.toJSONString(data.getIntArrayExtra("data_other")));
            }
            break;
        case CHOOSEWEEK://send time
            if (!StringUtils.isEmpty(data.getStringExtra("data"))) {
                savedData = data.getStringExtra("data");
                // The pick is accepted only if the string form of the work date's weekday appears
                // in the schedule built from the picked days. Otherwise a toast is shown and both
                // the schedule and the field keep their old values.
                if (CarListUtil.toSchedule(savedData).contains("" + TimeUtils.getWeekday(mWorkDateTime.getText().toString()))) {
                    mCreateLineTaskBean.schedule = CarListUtil.toSchedule(savedData);
                    mSendTimeTv.setText(savedData);
                } else {
                    ViewUtils.showToast("上岗日期应该在配送时间内");
                }
            }
            break;
        case WAREHOUSENUMBER://number
            // A range is shown only when both bounds are positive. Anything else clears the
            // field.
            if (mCreateLineTaskBean.distribution_point_min > 0 && mCreateLineTaskBean.distribution_point_max > 0) {
                mNumber.setText(getString(R.string.align_format, String.valueOf(mCreateLineTaskBean.distribution_point_min),
                        String.valueOf(mCreateLineTaskBean.distribution_point_max)));
            } else {
                mNumber.setText("");
            }
            break;
        case ALLMILEAGE://all distance
            if (mCreateLineTaskBean.distance_min > 0 && mCreateLineTaskBean.distance_max > 0) {
                mDistance.setText(getString(R.string.align_format_2, String.valueOf(mCreateLineTaskBean.distance_min),
                        String.valueOf(mCreateLineTaskBean.distance_max)));
            } else {
                mDistance.setText("");
            }
            break;
        case TOTWO:
            // A TOTWO result ends this screen, whatever data it carries.
            finish();
            break;
        case PRICE_REFRENCE:
            if (mCreateLineTaskBean.expected_price_min_display > 0 && mCreateLineTaskBean.expected_price_max_display > 0) {
                mTvPriceRefrence.setText(getString(R.string.align_format_4,
                        String.valueOf(mCreateLineTaskBean.expected_price_min_display),
                        String.valueOf(mCreateLineTaskBean.expected_price_max_display)));
            } else {
                // The count, distance, volume and weight ranges fall back to empty text. An unset
                // price range shows the R.string.date_choose text instead, and the piece range
                // below does the same, so those two fields are never left empty.
                mTvPriceRefrence.setText(getString(R.string.date_choose));
            }
            break;
        case CARGOVOLUME://cargo valume
            if (mCreateLineTaskBean.cargo_volume_min > 0 && mCreateLineTaskBean.cargo_volume_max > 0) {
                mTvCargoVolume.setText(getString(R.string.align_format_3, String.valueOf(mCreateLineTaskBean.cargo_volume_min),
                        String.valueOf(mCreateLineTaskBean.cargo_volume_max)));
            } else {
                mTvCargoVolume.setText("");
            }
            break;
        case CARGOWEIGHT://cargo weight
            if (mCreateLineTaskBean.cargo_weight_min > 0 && mCreateLineTaskBean.cargo_weight_max > 0) {
                mTvCargoWeight.setText(getString(R.string.align_format_5,
                        String.valueOf(mCreateLineTaskBean.cargo_weight_min),
                        String.valueOf(mCreateLineTaskBean.cargo_weight_max)));
            } else {
                mTvCargoWeight.setText("");
            }
            break;
        case CARGOPIECE://cargo piece
            if (mCreateLineTaskBean.cargo_number_min > 0 && mCreateLineTaskBean.cargo_number_max > 0) {
                mTvCargoPiece.setText(getString(R.string.align_format_6, String.valueOf(mCreateLineTaskBean.cargo_number_min),
                        String.valueOf(mCreateLineTaskBean.cargo_number_max)));
            } else {
                mTvCargoPiece.setText(getString(R.string.date_choose));
            }
            break;
        case TASK_COPY:
            createFromTaskExist(data);
            break;
        }
    }

    /**
     * Shows a plain list dialog with an empty title; OneDataDialogCallback receives this activity
     * and the target TextView.
     */
    private void showOneDataDialog(String[] data, TextView textView) {
        DialogUtils.showListDialog(this, "", data, new OneDataDialogCallback(this, textView));
    }

    /**
     * Parses the field's text by fixed positions, expecting a YYYY-MM-DD shape. Characters 0-3
     * give the year, 5-6 the month and 8-9 the day. The month is reduced by one because
     * DatePickerDialog counts months from 0, so month text 03 opens on index 2. Non-empty text
     * must have that shape, or the substring or Integer.valueOf call throws.
     */
    private void showDateDialog(TextView showView) {
        String showMessage = showView.getText().toString();
        if (!StringUtils.isEmpty(showMessage)) {
            mYear = Integer.valueOf(showMessage.substring(0, 4));
            mMonth = Integer.valueOf(showMessage.substring(5, 7)) - 1;
            mDay = Integer.valueOf(showMessage.substring(8, 10));
        }
        DatePickerDialog dateDialog = new DatePickerDialog(this, new DateSetCallback(this, showView), mYear, mMonth, mDay);
        dateDialog.show();
    }

    /**
     * Opens the stock TimePickerDialog in 24-hour mode. It starts from the field's HH:mm text when
     * present (hour at 0-1, minute at 3-4), otherwise from the last parsed time. The title depends
     * on whether the target is the arrival field or the end field.
     */
    protected void showTimeDialog(TextView showView) {
        String showMessage = showView.getText().toString();
        if (!StringUtils.isEmpty(showMessage)) {
            mCurruntHour = Integer.valueOf(showMessage.substring(0, 2));
            mCurrontMinute = Integer.valueOf(showMessage.substring(3, 5));
        }
        TimePickerDialog mCuTimeDialog = new TimePickerDialog(this, new TimeSetCallback(this, showView), mCurruntHour, mCurrontMinute, true);
        switch (showView.getId()) {
        case R.id.schedule_submessage:
            mCuTimeDialog.setTitle(R.string.select_arrive_time);
            break;
        case R.id.end_submessage:
            mCuTimeDialog.setTitle(R.string.task_end);
            break;
        }
        mCuTimeDialog.show();
    }

    /**
     * Parses the time the same way as showTimeDialog, but builds its own picker view inside a
     * DialogBuilder dialog. The picked time takes effect only when the confirm button fires
     * TimePickCallback with the picker and target view, after this method has returned.
     */
    protected void showTimePickDialog(final TextView showView) {
        String showMessage = showView.getText().toString();
        if (!StringUtils.isEmpty(showMessage)) {
            mCurruntHour = Integer.valueOf(showMessage.substring(0, 2));
            mCurrontMinute = Integer.valueOf(showMessage.substring(3, 5));
        }
        View timePickatView = View.inflate(this, R.layout.dialog_show_time_picker, null);
        TextView tvShowTitle = (TextView) timePickatView.findViewById(R.id.title_txt);
        TimePicker tpShowTime = (TimePicker) timePickatView.findViewById(R.id.show_time_pick);
        switch (showView.getId()) {
        case R.id.schedule_submessage:
            tvShowTitle.setText(getString(R.string.select_arrive_time));
            break;
        case R.id.end_submessage:
            tvShowTitle.setText(getString(R.string.task_end));
            // Only the end-time dialog gets the clock icon beside its title.
            tvShowTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.time_icon, 0, 0, 0);
            break;
        }
        tpShowTime.setIs24HourView(true);
        tpShowTime.setCurrentHour(mCurruntHour);
        tpShowTime.setCurrentMinute(mCurrontMinute);
        new DialogBuilder(this, timePickatView).setButton(R.string.dialog_confirm)
                .setOnConfirmListener(new TimePickCallback(this, tpShowTime, showView)).show();
    }

    /**
     * Builds a single-choice list dialog over data, whose entries' type marks drive the selection.
     * The item listener is attached after the dialog is shown; it receives the type code, the
     * list, the adapter and the dialog.
     */
    protected void showOnePickDialog(int titleStringId, List<ConfigNumberCommmonBean> data, int type) {
        View onePick = View.inflate(this, R.layout.alls_dialog_one_pick, null);
        TextView title = (TextView) onePick.findViewById(R.id.title_txt);
        ListView listPick = (ListView) onePick.findViewById(R.id.list_pick);

        title.setText(getString(titleStringId));
        OnePickAdapter adapter = new OnePickAdapter(this);
        listPick.setAdapter(adapter);
        adapter.setData(data);
        final ConfirmDialog dm = new DialogBuilder(this, onePick).setButton(2131099740).show();
        listPick.setOnItemClickListener(new OnePickItemCallback(this, type, data, adapter, dm));
    }

    /**
     * Clears the selection mark on every entry; a null or empty list is left alone.
     */
    final void initZero(List<ConfigNumberCommmonBean> data) {
        if (data == null) {
            return;
        }
        if (data.size() == 0) {//或者空列表的异常
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).type = 0;
        }
    }

    /**
     * Validates a picked time and writes it into v when accepted. A view tagged "a_time" is
     * treated as the arrival time, and any other view as the planned end. v must carry a tag,
     * because getTag().equals is called on it. The result is false only when an arrival time is
     * rejected.
     */
    protected boolean checkTime(TextView v, String time) {
        boolean isTimeValid = true;
        if (v.getTag().equals("a_time")) {
            if (showDateType == CHANGE) {
                v.setText(time);
            } else if (mCreateLineTaskBean.onboard_date != null && mCreateLineTaskBean.type > 0) {
                if (mCreateLineTaskBean.type == mMainDriver) {
                    if (TimeUtils.isOnboardTimeValid(mCreateLineTaskBean.onboard_date
                            + " "
                            + time,
                            mConfig.other_config.trans_task_type.main_driver.receiving_bid_minutes_min,
                            mConfig.other_config.trans_task_type.main_driver.evaluating_bid_minutes_min,
                            mConfig.other_config.trans_task_type.main_driver.before_onboard_time_minutes)) {
                        v.setText(time);
                    } else {
                        ViewUtils.showLongToast("到仓时间应当在"
                                + TimeUtils.minutesToHours(mConfig.other_config.trans_task_type.main_driver.receiving_bid_minutes_min
                                        + mConfig.other_config.trans_task_type.main_driver.evaluating_bid_minutes_min
                                        + mConfig.other_config.trans_task_type.main_driver.before_onboard_time_minutes)
                                + "小时之后");
                        isTimeValid = false;
                    }
                } else if (mCreateLineTaskBean.type == mTmpDriver) {
                    if (TimeUtils.isOnboardTimeValid(mCreateLineTaskBean.onboard_date
                            + " "
                            + time,
                            mConfig.other_config.trans_task_type.temporary_driver.receiving_bid_minutes_min,
                            mConfig.other_config.trans_task_type.temporary_driver.evaluating_bid_minutes_min,
                            mConfig.other_config.trans_task_type.temporary_driver.before_onboard_time_minutes)) {
                        v.setText(time);
                    } else {
                        ViewUtils.showLongToast("到仓时间应当在"
                                + TimeUtils.minutesToHours(mConfig.other_config.trans_task_type.temporary_driver.receiving_bid_minutes_min
                                        + mConfig.other_config.trans_task_type.temporary_driver.evaluating_bid_minutes_min
                                        + mConfig.other_config.trans_task_type.temporary_driver.before_onboard_time_minutes)
                                + "小时之后");
                        isTimeValid = false;
                    }
                }
            } else {
                ViewUtils.showLongToast("请先选择司机类型和上岗日期");
                isTimeValid = false;
            }
        } else {//choose plan time
            // The end-time branch never sets the result to false: without an arrival time it only
            // shows a toast and returns true. On success, the total duration is recomputed from
            // the arrival and planned-end fields, so it reflects v only when v is the planned-end
            // view.
            if (StringUtils.isEmpty(mArriveTimeTv.getText().toString())) {
                ViewUtils.showLongToast("请先选择到仓时间");
            } else {
                v.setText(time);
                mAllCostTime.setText(TimeUtils.getDuration(mArriveTimeTv.getText().toString(), mPlanTimeTv.getText().toString()));
            }
        }
        return isTimeValid;
    }

    /**
     * Runs only while the receipt toggle is on. The conditions are tried in order, and the first
     * missing field produces its toast and false. receipt_type 30 requires the address and the
     * express fee; any other type requires contact info.
     */
    protected boolean checkReceipt() {
        boolean ret = true;
        if (mTbIsNeedReceipt.isToggleOn()) {
            if (StringUtils.isEmpty(mTvReceiptType.getText().toString())) {
                ViewUtils.showToast("回单方式不能为空");
                ret = false;
            } else if (StringUtils.isEmpty(mEdtRecipient.getText().toString())) {
                ViewUtils.showToast("接收人不能为空");
                ret = false;
            } else if (mCreateLineTaskBean.receipt_type == 30) {
                if (StringUtils.isEmpty(mEdtRecipientAddress.getText().toString())) {
                    ViewUtils.showToast("收件地址不能为空");
                    ret = false;
                } else if (StringUtils.isEmpty(mTvExpressFee.getText().toString())) {
                    ViewUtils.showToast("快递费不能为空");
                    ret = false;
                }
            } else {
                if (StringUtils.isEmpty(mEdtContactInfo.getText().toString())) {
                    ViewUtils.showToast("联系方式不能为空");
                    ret = false;
                }
            }
        }
        return ret;
    }

    /**
     * Requests the SOP prejob date for the current work date through LineTaskControl, and the
     * reply goes to SopDateCallback. have_sop comes from the cached flag, which defaults to false.
     * In COPY and CREATE_FROM_EXIST mode it is instead looked up among the configured warehouses
     * by the bean's warehouse_id.
     */
    protected void getSopPrejobDate() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("have_sop", DataCache.getBoolean("have_sop", false));
        if (showDateType == COPY || showDateType == CREATE_FROM_EXIST) {
            map.put("have_sop", getSopById(mCreateLineTaskBean.warehouse_id));
        }
        map.put("onboard_date", mWorkDateTime.getText().toString());
        LineTaskControl ltc = new LineTaskControl();
        ltc.requestSopPrejobDate(map, new SopDateCallback(this, this));
    }

    /**
     * Searches the configured warehouses in order, comparing each wid's string form with id. The
     * first match decides; no match, including a null id, gives false.
     */
    private boolean getSopById(String id) {
        boolean sop = false;
        for (Warehouse warehouse : mConfig.warehouses) {
            if (String.valueOf(warehouse.wid).equals(id)) {
                sop = warehouse.have_sop;
                break;
            }
        }
        return sop;
    }

    /**
     * Copies the form into mCreateLineTaskBean. checkDataBeforePost reads is_back from the bean,
     * so this must run first for the current toggle state to count.
     */
    protected void setBean() {
        mCreateLineTaskBean.line_name = mEtLineName.getText().toString();
        mCreateLineTaskBean.distribution_area = mWareDes.getText().toString();
        mCreateLineTaskBean.work_begin_time = mArriveTimeTv.getText().toString();
        mCreateLineTaskBean.work_end_time = mPlanTimeTv.getText().toString();
        // Temporary-driver tasks always get is_ignore_restrict 1, and the Q-send toggle, whose row
        // is hidden for them, is not consulted. Main-driver tasks follow the toggle.
        if (mCreateLineTaskBean.type == mTmpDriver) {
            mCreateLineTaskBean.is_ignore_restrict = 1;
        } else {
            mCreateLineTaskBean.is_ignore_restrict = mTbQSend.isToggleOn() ?
                    1 : 0;
        }

        mCreateLineTaskBean.is_back = mTbIsBack.isToggleOn() ? 1 : 0;
        mCreateLineTaskBean.is_need_receipt = mTbIsNeedReceipt.isToggleOn() ? 1 : 0;
        // With the receipt toggle off, the three receipt strings become empty strings rather than
        // null.
        if (mTbIsNeedReceipt.isToggleOn()) {
            mCreateLineTaskBean.receipt_sendee = mEdtRecipient.getText().toString();
            mCreateLineTaskBean.receipt_address = mEdtRecipientAddress.getText().toString();
            mCreateLineTaskBean.receipt_contacts = mEdtContactInfo.getText().toString();
        } else {
            mCreateLineTaskBean.receipt_sendee = "";
            mCreateLineTaskBean.receipt_address = "";
            mCreateLineTaskBean.receipt_contacts = "";
        }
        mCreateLineTaskBean.cargo_type = mEdtCargoType.getText().toString();
        mCreateLineTaskBean.expected_price_describe = mEdtPriceRefrenceState.getText().toString();

    }

    /**
     * Runs the checks in a fixed order and shows one toast for the first failure. It returns true
     * only when every check passes, including checkTime and checkReceipt.
     */
    protected boolean checkDataBeforePost() {
        if (StringUtils.isEmpty(mShowWareName.getText().toString())) {
            ViewUtils.showToast("仓库名称不能为空");
        } else if (StringUtils.isEmpty(mEtLineName.getText().toString())) {
            ViewUtils.showToast("线路名称不能为空");
        } else if (StringUtils.isEmpty(mWareDes.getText().toString())) {
            ViewUtils.showToast("配送区域描述不能为空");
        } else {
            // The distance limit applies per leg. A one-way task's distance_max may not exceed
            // max_create_task_distance; a round trip may reach twice that. With a limit of 100,
            // one-way 120 is rejected, while a round trip of 180 passes and 210 fails. An is_back
            // other than 0 or 1 skips this check.
            if (mCreateLineTaskBean.is_back == 0) {
                if (mCreateLineTaskBean.distance_max > mConfig.other_config.max_create_task_distance) {
                    ViewUtils.showToast("配送总里程，单程不能超过" + mConfig.other_config.max_create_task_distance + "公里");
                    return false;
                }
            } else if (mCreateLineTaskBean.is_back == 1) {
                if (mCreateLineTaskBean.distance_max > 2 * mConfig.other_config.max_create_task_distance) {
                    ViewUtils.showToast("配送总里程，单程不能超过" + mConfig.other_config.max_create_task_distance + "公里");
                    return false;
                }
            }
            if (StringUtils.isEmpty(mNumber.getText().toString())) {
                ViewUtils.showToast("配送点个数不能为空");
            } else if (StringUtils.isEmpty(mDistance.getText().toString())) {
                ViewUtils.showToast("配送总里程不能为空");
            } else {
                // Main-driver tasks need a work date and send weekdays. Any other type, including
                // an unset one, needs the start and end dates instead.
                if (mCreateLineTaskBean.type == mMainDriver) {
                    if (StringUtils.isEmpty(mWorkDateTime.getText().toString())) {
                        ViewUtils.showToast("上岗日期不能为空");
                        return false;
                    } else if (StringUtils.isEmpty(mSendTimeTv.getText().toString())) {
                        ViewUtils.showToast("配送时间不能为空");
                        return false;
                    }
                } else {
                    if (StringUtils.isEmpty(mWorkDateTimeStart.getText().toString())) {
                        ViewUtils.showToast("开始用车时间不能为空");
                        return false;
                    } else if (StringUtils.isEmpty(mWorkDateTimeEnd.getText().toString())) {
                        ViewUtils.showToast("结束用车时间不能为空");
                        return false;
                    }
                }
                if (StringUtils.isEmpty(mArriveTimeTv.getText().toString())) {
                    ViewUtils.showToast("到仓时间不能为空");
                } else if (StringUtils.isEmpty(mPlanTimeTv.getText().toString())) {
                    ViewUtils.showToast("预计完成时间不能为空");
                } else if (StringUtils.isEmpty(mCarTypeTv.getText().toString())) {
                    ViewUtils.showToast("车型不能为空");
                } else if (mEtLineName.getText().toString().length() > 20) {
                    ViewUtils.showToast("线路名称：最多20个字");
                } else if (mWareDes.getText().toString().length() > 300) {
                    ViewUtils.showToast("配送区域：最多300个字");
                } else if (checkTime(mArriveTimeTv, mArriveTimeTv.getText().toString().trim())) {
                    // Cargo type, volume and weight are required; the piece count and the price
                    // range are not checked here.
                    if (StringUtils.isEmpty(mEdtCargoType.getText().toString())) {
                        ViewUtils.showToast("货物类型不能为空");
                    } else if (StringUtils.isEmpty(mTvCargoVolume.getText().toString())) {
                        ViewUtils.showToast("货物体积不能为空");
                    } else if (StringUtils.isEmpty(mTvCargoWeight.getText().toString())) {
                        ViewUtils.showToast("货物重量不能为空");
                    } else if (checkReceipt()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Applies a picked date to view after checks chosen by driver type and showDateType, then
     * copies the date fields into the bean. Outside CHANGE mode, a main-driver date must be after
     * today and within 15 days, and accepting it calls getSopPrejobDate. For a temporary driver,
     * the view tagged "use_car_start" goes through getTmpDriverStartTime. Any other view is the
     * end date, which needs a start date and must fall after it, within ten days.
     */
    final void showDate(final TextView view, String date) {
        if (mCreateLineTaskBean.type != 0) {
            if (mCreateLineTaskBean.type == mMainDriver) {
                if (showDateType == CREATE || showDateType == COPY || showDateType == CREATE_FROM_EXIST) {
                    if (!TimeUtils.isAfterToday(date)) {
                        ViewUtils.showToast("上岗日期应该晚与今天");
                    } else if (!TimeUtils.isWithinFifteenDays(date)) {
                        ViewUtils.showLongToast("上岗日期只能是最近15天！！");
                    } else {
                        view.setText(date);
                        getSopPrejobDate();//获取上岗前上传
                    }
                } else {
                    view.setText(date);
                }

            } else if (mCreateLineTaskBean.type == mTmpDriver) {
                if (view.getTag().equals("use_car_start")) {
                    if (showDateType == CHANGE) {
                        getTmpDriverStartTime(view, date);
                    } else {
                        if (!TimeUtils.isAfterToday(date)) {
                            ViewUtils.showLongToast("开始用车时间应该晚于今天");
                        } else {
                            getTmpDriverStartTime(view, date);
                        }
                    }
                } else {
                    Logger.log("======use_car_end===" + date);
                    if (!StringUtils.isEmpty(mWorkDateTimeStart.getText().toString().trim())) {
                        if (!TimeUtils.isBefore(mWorkDateTimeStart.getText().toString().trim(), date)) {
                            ViewUtils.showLongToast("结束用车时间应该晚于开始用车时间");
                        } else {
                            if (!TimeUtils.isWithinTenDays(mWorkDateTimeStart.getText().toString().trim(), date)) {
                                ViewUtils.showLongToast("结束用车时间与开始用车时间不能超过十天");
                            } else {
                                view.setText(date);
                            }
                        }
                    } else {
                        ViewUtils.showLongToast("请填写开始用车时间");
                    }
                }
            }

            // This copy runs after every check, accepted or not, so a rejected pick leaves the
            // bean holding the field's unchanged text. For a temporary driver both start and end
            // are copied; otherwise only the work date.
            if (mCreateLineTaskBean.type != null && mCreateLineTaskBean.type == mTmpDriver) {
                mCreateLineTaskBean.onboard_date = mWorkDateTimeStart.getText().toString();
                mCreateLineTaskBean.end_date = mWorkDateTimeEnd.getText().toString();
            } else {
                mCreateLineTaskBean.onboard_date = mWorkDateTime.getText().toString();
            }
        } else {
            // With no driver type yet (type 0), nothing is applied and only this toast appears.
            ViewUtils.showLongToast("请先选择司机类型");
        }

    }

    /**
     * Accepts a temporary start date within 15 days. If an end date is already set, the start must
     * also be before it and within ten days of it. With no end date, the 15-day rule alone
     * decides.
     */
    private void getTmpDriverStartTime(final TextView view, String date) {
        if (TimeUtils.isWithinFifteenDays(date)) {
            if (mWorkDateTimeEnd.getText().toString().trim().length() > 0) {
                if (!TimeUtils.isBefore(date, mWorkDateTimeEnd.getText().toString().trim())) {
                    ViewUtils.showLongToast("开始用车时间应该在结束用车时间之前");
                } else {
                    if (!TimeUtils.isWithinTenDays(date, mWorkDateTimeEnd.getText().toString().trim())) {
                        ViewUtils.showLongToast("结束用车时间与开始用车时间不能超过十天");
                    } else {
                        view.setText(date);
                    }
                }
            } else {
                view.setText(date);
            }
        } else {
            ViewUtils.showLongToast("开始用车日期只能是最近15天！");
        }
    }
}
