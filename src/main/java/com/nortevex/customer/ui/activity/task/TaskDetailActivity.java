/*
 * Shows the details of one line task and offers the actions on it. onCreate runs initView, which
 * sets the layout, binds the view fields, loads the receipt-type and express-fee option lists,
 * takes the task from the intent or builds one from a bare id, requests its detail through
 * LineTaskControl and registers on EventBus. initEvent then attaches click listeners to the action
 * views and the two expandable rows. showData writes mCreateLineTaskBean into the views and
 * toggles rows by the bean's flags and type. Two bus event codes repeat the detail request, and
 * leaving by back hands line_name to the caller as the result.
 */
package com.nortevex.customer.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.LineTask;
import com.nortevex.customer.bean.createtask.ConfigInfo;
import com.nortevex.customer.bean.createtask.ConfigNumberCommmonBean;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;

import event.BusEvent;
import event.EventBus;
import control.LineTaskControl;
import util.AppMetaUtil;
import util.CarListUtil;
import util.ConfigListProvider;
import util.DataCache;
import util.Logger;
import util.StringUtils;
import util.TimeUtils;
import util.ViewUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Every annotated field must match a view of the layout set in initView. The final package-private
 * methods can be called from other code in this package.
 */
public class TaskDetailActivity extends BaseTitleActivity {

    /**
     * Action views: showData hides delete, change and abandon according to bean flags, while mCopy
     * keeps the visibility the layout gives it.
     */
    @Bind(R.id.change)
    TextView mChange;
    @Bind(R.id.copy)
    TextView mCopy;
    @Bind(R.id.abandon)
    TextView mAbandon;
    @Bind(R.id.delete)
    TextView mDelete;
    @Bind(R.id.driver_style)
    TextView mDriverStyle;
    @Bind(R.id.warehouse_name)
    TextView mWarehouseName;
    @Bind(R.id.line_name)
    TextView mLineName;
    @Bind(R.id.warehouse_description)
    TextView mWarehouseDes;
    @Bind(R.id.warehouse_number)
    TextView mWarehouseNumber;
    @Bind(R.id.isBack)
    TextView mIsBack;
    @Bind(R.id.allmileage)
    TextView mAllMileage;
    @Bind(R.id.workdate)
    TextView mWorkDate;
    @Bind(R.id.sendtime)
    TextView mSendTime;
    @Bind(R.id.arrivetime)
    TextView mArriveTime;
    @Bind(R.id.plantime)
    TextView mPlanTime;
    @Bind(R.id.alltime)
    TextView mTimeAllcost;
    @Bind(R.id.q_sendtime)
    TextView mQSend;
    @Bind(R.id.car_style)
    TextView mCarType;
    @Bind(R.id.goods_sort)
    TextView mCargoType;
    @Bind(R.id.goods_volume)
    TextView mCargoVolume;
    @Bind(R.id.goods_weight)
    TextView mCargoWeight;
    @Bind(R.id.goods_count)
    TextView mCargoPiece;

    /**
     * Receipt and reference-price rows, where each RelativeLayout is hidden or shown as a unit and
     * its TextView carries the value.
     */
    @Bind(R.id.tv_is_need_receipt)
    TextView mTvIsNeedReceipt;
    @Bind(R.id.rl_price_refrence)
    RelativeLayout mRlPriceRefrence;
    @Bind(R.id.rl_price_refrence_state)
    RelativeLayout mRlPriceRefrenceState;
    @Bind(R.id.tv_price_refrence)
    TextView mTvPriceRefrence;
    @Bind(R.id.tv_price_refrence_state)
    TextView mTvPriceRefrenceState;
    @Bind(R.id.rl_receipt_type)
    RelativeLayout mRlReceiptType;
    @Bind(R.id.tv_receipt_type)
    TextView mTvReceiptType;
    @Bind(R.id.rl_recipient)
    RelativeLayout mRlRecipient;
    @Bind(R.id.tv_recipient)
    TextView mTvRecipient;
    @Bind(R.id.rl_contactInfo)
    RelativeLayout mRlContactInfo;
    @Bind(R.id.tv_contactInfo)
    TextView mTvContactInfo;
    @Bind(R.id.rl_recipient_address)
    RelativeLayout mRlRecipientAddress;
    @Bind(R.id.tv_recipient_address)
    TextView mTvRecipientAddress;
    @Bind(R.id.rl_express_fee)
    RelativeLayout mRlExpressFee;
    @Bind(R.id.tv_express_fee)
    TextView mTvExpressFee;

    @Bind(R.id.find_driver_reason)
    TextView mFindDriverReason;
    @Bind(R.id.exp_dis)
    TextView mExpDis;
    @Bind(R.id.task_citys)
    TextView mTaskCitys;
    @Bind(R.id.choose_driver_endtime)
    TextView mDriverOfferEndtime;
    @Bind(R.id.choose_tender_endtime)
    TextView mChooseDriverEndTime;
    @Bind(R.id.manager)
    TextView mManager;
    @Bind(R.id.work_requirement)
    TextView mHandInstructions;
    @Bind(R.id.work_q)
    TextView mWorkQ;
    @Bind(R.id.add)
    TextView mAdd;
    @Bind(R.id.dis_req)
    TextView mDisReq;
    @Bind(R.id.start_time)
    TextView mStartWork;
    @Bind(R.id.end_time)
    TextView mEndWork;
    @Bind(R.id.rl_workdate)
    RelativeLayout mLayoutWorkDate;
    @Bind(R.id.rl_send_time)
    RelativeLayout mRlSendTime;

    /**
     * Container for the start and end work times, shown only for type 100 and hidden for type 200.
     */
    @Bind(R.id.layout_time)
    LinearLayout mLayoutTime;
    @Bind(R.id.rl_added)
    RelativeLayout mRlAdded;
    @Bind(R.id.iv_added)
    ImageView mIvAdded;
    @Bind(R.id.rl_dis_req)
    RelativeLayout mRlDisReq;
    @Bind(R.id.iv_dis_req)
    ImageView mIvDisReq;
    /**
     * Option lists read once in initView. showData matches bean codes against their value fields
     * to pick the desc text, and it expects receiptTypes to hold at least three entries.
     */
    private List<ConfigNumberCommmonBean> receiptTypes;
    private List<ConfigNumberCommmonBean> expressFees;
    /**
     * The task being shown; only its trans_task_id is sent in the detail and delete requests.
     */
    LineTask mTask;
    private LineTaskControl mTaskLineControl;
    /**
     * Null at construction and not assigned by this class's own methods. showData,
     * startActivityWithData and the create branch of requestConfig use it without a null check,
     * while back checks it first.
     */
    CreateLineTaskBean mCreateLineTaskBean;

    /**
     * Read from DataCache when the activity object is constructed, before onCreate, so it can
     * still be null. requestConfig reads the cache again for that reason.
     */
    protected ConfigInfo mConfig = (ConfigInfo) DataCache.get("config");

    /**
     * Returned by canCreateTender. It starts false and no method of this class changes it.
     */
    boolean canCreateLineTask = false;

    /**
     * Must run before initEvent, since the listeners are attached to views bound here.
     */
    protected void initView() {
        // The layout has to be set before ButterKnife.bind, otherwise the binder's required
        // lookups find no views and throw.
        super.setContentView(2130968652);
        ButterKnife.bind(this);
        // Both lists are loaded before any detail request, because showData indexes into them.
        receiptTypes = ConfigListProvider.getReceiptTypes();
        expressFees = ConfigListProvider.getExpressFees();
        // A whole LineTask passed by the caller is used as it is. Otherwise only EXT_DATA_ID is
        // available, defaulting to 0 when absent, and a fresh LineTask carries that id.
        mTask = (LineTask) getIntent().getSerializableExtra("EXT_TASK_OBJ");
        int id = getIntent().getIntExtra("EXT_DATA_ID", 0);

        if (mTask == null) {
            mTask = new LineTask();
            mTask.trans_task_id = id;
        }
        // The controller must exist before getDataFromNet, which uses it straight away.
        mTaskLineControl = new LineTaskControl();
        getDataFromNet();
        // Balanced by unregister in onDestroy, and onEvent reacts only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void customizeTitle(TitleBar title) {

        // The title is a formatted string resource filled with the task id, so a task built from a
        // missing id extra shows 0.
        mTvTitle.setText(StringUtils.format(2131099931,
                new String[]{String.valueOf(mTask.trans_task_id)}));
        mBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed so that the result is set before the activity finishes;
        // a result set after finishing would not reach the caller.
        back();
        super.onBackPressed();
    }

    /**
     * Without a loaded bean no result is set and the caller gets its default. With one, RESULT_OK
     * is returned with the line name under the data key.
     */
    final void back() {
        if (mCreateLineTaskBean != null) {
            setResult(RESULT_OK, new Intent().putExtra("data", mCreateLineTaskBean.line_name));
            Logger.info("返回的数据：" + mCreateLineTaskBean.line_name);
        }
    }

    @Override
    public boolean onEvent(BusEvent event) {
        // Codes 10001 and 2457 both repeat the detail request for the same trans_task_id. Every
        // event, matched or not, is then passed to the superclass, and its answer is returned.
        if (event.code == 10001) {
            getDataFromNet();
        } else if (event.code == 2457) {
            getDataFromNet();
        }
        return super.onEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView comes before initEvent because the listeners need the bound view fields.
        initView();
        initEvent();
    }

    protected void initEvent() {
        // Listeners are attached once at creation, independent of the bean. showData later hides
        // some of these views but leaves their listeners in place.
        mDelete.setOnClickListener(new DeleteClickListener(this));
        mChange.setOnClickListener(new ChangeClickListener(this));
        mCopy.setOnClickListener(new CopyClickListener(this));
        mAbandon.setOnClickListener(new AbandonClickListener(this));
        mRlAdded.setOnClickListener(new AddedClickListener(this));
        mRlDisReq.setOnClickListener(new DisReqClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before teardown means the bus no longer holds this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 获取网络
    private void getDataFromNet() {
        if (mTask != null) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("trans_task_id", mTask.trans_task_id);
            // The request carries the single key trans_task_id. GetDataCallback receives this
            // activity as both of its constructor arguments.
            mTaskLineControl.fetchDetail(params, new GetDataCallback(this, this));

        }
    }

    final void deleteTask() {
        if (mTask != null) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("trans_task_id", mTask.trans_task_id);
            // Sends the same single-key params as the detail request, but to deleteTask, with
            // DeleteCallback taking the outcome.
            mTaskLineControl.deleteTask(params, new DeleteCallback(this, this));

        }
    }

    /**
     * Requires mCreateLineTaskBean to be non-null, and also its transport_info and
     * driver_posts_info, which are dereferenced without checks. The receipt rows are explicitly
     * shown or hidden in each branch, so a repeated call after a refetch reflects the new bean.
     */
    final void showData() {

        // A flag of 0 hides the action, and any other value, such as 1, shows it.
        mDelete.setVisibility(mCreateLineTaskBean.can_delete_task == 0 ? View.GONE : View.VISIBLE);
        mChange.setVisibility(mCreateLineTaskBean.can_update_task == 0 ? View.GONE : View.VISIBLE);
        mAbandon.setVisibility(mCreateLineTaskBean.can_abandon_task == 0 ? View.GONE : View.VISIBLE);
        // Concatenating with an empty string turns a null field into the text "null" instead of
        // leaving the view empty.
        mWarehouseName.setText(mCreateLineTaskBean.warehouse_name + "");
        mLineName.setText(mCreateLineTaskBean.line_name + "");
        mWarehouseDes.setText(mCreateLineTaskBean.distribution_area + "");
        // The range shows only when both ends are positive. distribution_point_max is a reference
        // that is null-checked before it is unboxed. For min 3 and max 8, the format resource
        // receives "3" and "8"; in any other case the view keeps its previous text.
        if (mCreateLineTaskBean.distribution_point_min > 0 && mCreateLineTaskBean.distribution_point_max != null
                && mCreateLineTaskBean.distribution_point_max > 0) {
            mWarehouseNumber.setText(getString(2131100208, String
                    .valueOf(mCreateLineTaskBean.distribution_point_min), String
                    .valueOf(mCreateLineTaskBean.distribution_point_max)));
        }
        if (mCreateLineTaskBean.distance_min > 0 && mCreateLineTaskBean.distance_max > 0) {
            mAllMileage.setText(getString(2131100152, String.valueOf(mCreateLineTaskBean.distance_min),
                    String.valueOf(mCreateLineTaskBean.distance_max)));
        }

        mDriverStyle.setText(mCreateLineTaskBean.type_display + "");
        // Type 200 hides the start/end layout and puts onboard_date in mWorkDate. Type 100 shows
        // that layout, hides the work-date and send-time rows, and shows onboard_date and
        // end_date. Any other type leaves all three visibilities as they were.
        if (mCreateLineTaskBean.type == 200) {
            mLayoutTime.setVisibility(View.GONE);
            mWorkDate.setText(mCreateLineTaskBean.onboard_date + "");

        } else if (mCreateLineTaskBean.type == 100) {
            mLayoutTime.setVisibility(View.VISIBLE);
            mLayoutWorkDate.setVisibility(View.GONE);
            mRlSendTime.setVisibility(View.GONE);
            mStartWork.setText(mCreateLineTaskBean.onboard_date + "");
            mEndWork.setText(mCreateLineTaskBean.end_date + "");
        }
        // The restrict text is looked up in CarListUtil.restrictOptions by is_ignore_restrict, and
        // is_back below uses backOptions the same way.
        mQSend.setText(""
                + CarListUtil.getOptionText(mCreateLineTaskBean.is_ignore_restrict, CarListUtil.restrictOptions));
        mSendTime.setText(mCreateLineTaskBean.schedule_display + "");
        mArriveTime.setText(mCreateLineTaskBean.work_begin_time + "");
        // mArriveTime and mPlanTime must be filled before the next statement, which computes the
        // usage duration from their displayed text rather than from the bean.
        mPlanTime.setText(mCreateLineTaskBean.work_end_time + "");
        // 用车时间
         mTimeAllcost.setText(TimeUtils.diffTime(mArriveTime.getText().toString(), mPlanTime.getText().toString()));
        mCargoType.setText(mCreateLineTaskBean.cargo_type);

        // The volume, weight and piece ranges each need both ends above zero. For example, a
        // weight range of 0 to 5 leaves mCargoWeight unchanged.
        if (mCreateLineTaskBean.cargo_volume_min > 0 && mCreateLineTaskBean.cargo_volume_max > 0) {
            mCargoVolume.setText(getString(2131100166, String.valueOf(mCreateLineTaskBean.cargo_volume_min)
                    + "", String.valueOf(mCreateLineTaskBean.cargo_volume_max)));
        }

        if (mCreateLineTaskBean.cargo_weight_min > 0 && mCreateLineTaskBean.cargo_weight_max > 0) {
            mCargoWeight.setText(getString(2131100168, String.valueOf(mCreateLineTaskBean.cargo_weight_min),
                    String.valueOf(mCreateLineTaskBean.cargo_weight_max)));
        }
        if (mCreateLineTaskBean.cargo_number_min > 0 && mCreateLineTaskBean.cargo_number_max > 0) {
            mCargoPiece.setText(getString(2131100161, String.valueOf(mCreateLineTaskBean.cargo_number_min),
                    String.valueOf(mCreateLineTaskBean.cargo_number_max)));
        }

        if (mCreateLineTaskBean.is_show_expected_price == 0) {// 参考价格
            // A flag of 0 hides both price rows, but the price texts below are still set.
            ViewUtils.hide(mRlPriceRefrence, mRlPriceRefrenceState);
        }
        if (mCreateLineTaskBean.expected_price_min_display > 0 && mCreateLineTaskBean.expected_price_max_display > 0) {
            mTvPriceRefrence.setText(getString(2131100213,
                    String.valueOf(mCreateLineTaskBean.expected_price_min_display + ""),
                    String.valueOf(mCreateLineTaskBean.expected_price_max_display)));

        }
        if (!StringUtils.isEmpty(mCreateLineTaskBean.expected_price_describe)) {
            mTvPriceRefrenceState.setText(mCreateLineTaskBean.expected_price_describe);
        }
        // 是否需要回单
        if (mCreateLineTaskBean.is_need_receipt != 1) {
            // Any is_need_receipt other than 1, including 0, counts as no receipt and hides every
            // receipt detail row.
            mTvIsNeedReceipt.setText(2131099958);
            ViewUtils.hide(mRlReceiptType, mRlRecipient, mRlContactInfo, mRlRecipientAddress,
                    mRlExpressFee);

        } else {
            mTvIsNeedReceipt.setText(2131100258);

            // Entry 2 of receiptTypes is the type shown with address and express-fee rows, and any
            // other code shows the contact row instead. get(2) throws if receiptTypes has fewer
            // than three entries.
            if (mCreateLineTaskBean.receipt_type != receiptTypes.get(2).value) {// 回单类型

                ViewUtils.show(mRlReceiptType, mRlRecipient, mRlContactInfo);
                ViewUtils.hide(mRlRecipientAddress, mRlExpressFee);
               
                // Scans every entry without breaking, so the last match wins; when none matches,
                // mTvReceiptType keeps its earlier text.
                for (int i = 0; i < receiptTypes.size(); i++) {
                    if (mCreateLineTaskBean.receipt_type == receiptTypes.get(i).value) {
                        mTvReceiptType.setText(receiptTypes.get(i).desc);
                    }
                }
                mTvRecipient.setText(mCreateLineTaskBean.receipt_sendee);
                mTvContactInfo.setText(mCreateLineTaskBean.receipt_contacts);
            } else {
                ViewUtils.show(mRlReceiptType, mRlRecipient, mRlRecipientAddress, mRlExpressFee);
                ViewUtils.hide(mRlContactInfo);
                // The type text comes straight from entry 2 because the code already matched it.
                mTvReceiptType.setText(receiptTypes.get(2).desc);
                mTvRecipient.setText(mCreateLineTaskBean.receipt_sendee);
                mTvRecipientAddress.setText(mCreateLineTaskBean.receipt_address);
                
                // The fee payer is matched against expressFees in the same way, and an unmatched
                // code leaves mTvExpressFee unchanged.
                for (int i = 0; i < expressFees.size(); i++) {
                    if (mCreateLineTaskBean.receipt_express_fee_payer == expressFees.get(i).value) {
                        mTvExpressFee.setText(expressFees.get(i).desc);
                    }
                }
            }

        }
        mIsBack
                .setText(""
                        + CarListUtil.getOptionText(mCreateLineTaskBean.is_back, CarListUtil.backOptions));
        mCarType.setText(mCreateLineTaskBean.cars_display + "");
        mHandInstructions.setText(mCreateLineTaskBean.transport_info.showData());
        mWorkQ.setText(mCreateLineTaskBean.driver_posts_info.showData());
        mExpDis.setText(mCreateLineTaskBean.deliver_experience_display);
        mTaskCitys.setText(mCreateLineTaskBean.cities_display + "");
        mFindDriverReason.setText(mCreateLineTaskBean.reason + "");
        mDriverOfferEndtime.setText(mCreateLineTaskBean.receiving_bid_end_time + "");
        mChooseDriverEndTime.setText(mCreateLineTaskBean.evaluating_bid_end_time + "");
        mManager.setText(mCreateLineTaskBean.bid_mgr_name + "");
        
        // With a non-empty other_desc the row gets the arrow and a hint reading "tap to view
        // details", which shows only while the view has no text. Otherwise the row reads "无"
        // (none) with no arrow.
        if (mCreateLineTaskBean.other_desc != null && !StringUtils.isEmpty(mCreateLineTaskBean.other_desc.showText())) {
            mIvAdded.setVisibility(View.VISIBLE);
            mAdd.setHint("点击查看详情");
        } else {
            mAdd.setText("无");
            mIvAdded.setVisibility(View.GONE);
        }
        // driver_welfare follows the same rule for mDisReq and its arrow.
        if (mCreateLineTaskBean.driver_welfare != null && !StringUtils.isEmpty(mCreateLineTaskBean.driver_welfare.showText())) {
            mIvDisReq.setVisibility(View.VISIBLE);
            mDisReq.setHint("点击查看详情");
        } else {
            mDisReq.setText("无");
            mIvDisReq.setVisibility(View.GONE);
        }
    }

    /**
     * Adds three extras to the caller's intent before starting it: the cached config's
     * other_config under data when a config is present, the bean under data_other, and the marker
     * type_from_taskdetail under type_from.
     */
    final void startActivityWithData(Intent i) {
        if (mConfig != null) {
            i.putExtra("data", mConfig.other_config);
        }
        i.putExtra("data_other", mCreateLineTaskBean);
        i.putExtra("type_from", "type_from_taskdetail");
        startActivity(i);
    }

    final boolean canCreateTender() {
        // Hands a CanCreateTenderCallback to checkCanCreate, then returns canCreateLineTask as it
        // stands when checkCanCreate returns.
        mTaskLineControl.checkCanCreate(new CanCreateTenderCallback(this,this));
        return canCreateLineTask;
    }

    private void getConfigData() {
        // Uses its own LineTaskControl rather than mTaskLineControl, and passes null as the
        // callback's second argument.
        LineTaskControl control = new LineTaskControl();
        control.fetchConfig(new ConfigCallback(this, null));
    }

    final void requestConfig() {
        // The cache is tried again before asking the server, so a config stored after construction
        // is picked up without a request.
        if (mConfig == null) {
            mConfig = (ConfigInfo) DataCache.get("config");
        }
        if (mConfig == null) {
            mTaskLineControl.fetchConfig(new RequestConfigCallback(this, this));
        } else {

            // Reached only with a config present. It opens the create screen with -1 for both
            // Integer arguments, plus the bean's type and the bean.
            AppMetaUtil.startCreateActivity(this, Integer.valueOf(-1), Integer.valueOf(-1),
                    mCreateLineTaskBean.type, mCreateLineTaskBean);
        }
    }
}
