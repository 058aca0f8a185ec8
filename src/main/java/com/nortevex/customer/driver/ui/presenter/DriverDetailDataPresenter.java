/*
 * Builds the driver detail page for one task bid and handles its actions: choosing, firing or
 * releasing the driver, calling, and opening the praise, evaluation, resume and car-photo screens.
 * fillData draws the driver header from the host's BidInfo, reads the bid, task and driver ids,
 * and starts a DriverDetail request through DriverControl. When the response arrives it fills the
 * rest of the page and redraws the header. Choosing a driver first checks the recharge info, then
 * asks for confirmation and calls pickDriver. After that it shows a progress dialog, and
 * MsgHandler later broadcasts a refresh and closes the activity. While registered as a push
 * subscriber, the presenter fetches the detail again on NOTIFY_ALL_REFRESH. mDriverDetail stays
 * null until the first response.
 */
package com.nortevex.customer.driver.ui.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Message;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.ArrayUtils;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.push.ISubscriber;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.WeakRefHandler;
import com.nortevex.customer.base.constants.BusinessConstant.BidState;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.MsgCode;
import com.nortevex.customer.base.data.interfaces.IDriverDetailId;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.ui.view.FlowLayout;
import com.nortevex.customer.base.utils.DataPrepareUtil;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.control.DriverControl;
import com.nortevex.customer.driver.data.bean.BidInfo;
import com.nortevex.customer.driver.data.bean.DriverDetail;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.driver.data.bean.Evaluation;
import com.nortevex.customer.driver.data.bean.Feedback;
import com.nortevex.customer.driver.data.bean.RechargeInfo;
import com.nortevex.customer.driver.data.bean.TaskInfo;
import com.nortevex.customer.driver.data.interfaces.IDriverDetail;
import com.nortevex.customer.driver.ui.module.CarImageActivity;
import com.nortevex.customer.driver.ui.module.DriverEvaluationActivity;
import com.nortevex.customer.driver.ui.module.DriverResumeListActivity;
import com.nortevex.customer.driver.ui.module.DriverTerminationActivity;
import com.nortevex.customer.driver.ui.module.FireDriverActivity;
import com.nortevex.customer.task.util.BidUtil;

import java.util.ArrayList;

/**
 *
 * 司机详情 data presenter
 *
 */
public class DriverDetailDataPresenter extends BaseDataPresenter<IDriverDetailId, BaseTitleActivity> implements  CompoundButton.OnCheckedChangeListener, ISubscriber {

    /**
     * When data.fromWhere() equals this value, initDetailView leaves the bottom action bar hidden.
     */
    private static final int FROM_TODO = 1;
    /**
     * Message id posted after a successful pick. releaseData removes any that are still pending.
     */
    private static final int MSG_REFRESH = 11;

    /**
     * These package-visible fields are assigned by the ViewBinder's bind and nulled by its unbind,
     * so they are usable only between those two calls.
     */
    @Bind(R.id.ll_item)
    LinearLayout mLlItem;
    @Bind(R.id.tv_slogan)
    TextView mTvSlogan;
    @Bind(R.id.tv_residence)
    TextView mTvResidence;

    // 好评
    @Bind(R.id.v_praise_line)
    View mVPraiseLine;
    @Bind(R.id.tv_praise_count_page)
    TextView mTvPraiseCount;
    @Bind(R.id.ll_praise_container)
    LinearLayout mLlPraiseContainer;
    // 评价
    @Bind(R.id.v_eva_line)
    View mVLine;
    @Bind(R.id.tv_evaluation_count)
    TextView mTvEvaluationCount;
    @Bind(R.id.ll_evaluation_container)
    LinearLayout mLlEvaluationContainer;

    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;
    /**
     * Shows the driver's bid reason. Toggling it switches the text between one ellipsized line and
     * the full text, as handled in onCheckedChanged.
     */
    @Bind(R.id.cb_bid_reason)
    CheckBox mCbBidReasone;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;

    @Bind(R.id.btn_select)
    Button mBtnSelect;
    /**
     * Shown together with the fire button for a chosen or working driver. It is hidden again for a
     * type-300 task once isAfterProbation is true.
     */
    @Bind(R.id.btn_dismiss_without_duty)
    Button mBtnEscapeClaus;
    @Bind(R.id.btn_fire)
    Button mBtnFire;
    @Bind(R.id.layout_bottom)
    ViewGroup mBottomLayout;
    @Bind(R.id.tv_bottom_info)
    TextView mBottomInfoTv;
    @Bind(R.id.v_phone_line_h)
    View mViewPhoneLine;
    @Bind(R.id.ll_phone_reserve)
    LinearLayout mLayoutPhone;
    @Bind(R.id.fl_phone_separator_reserve)
    FrameLayout mFlPhoneSeparator;
    @Bind(R.id.tv_car_image)
    TextView mTextCarImage;

    /**
     * Wraps mLlItem so that UIUtil.driverItemInflate can draw the driver summary row. It is first
     * created in fillData.
     */
    private MyViewHolder holder;
    /**
     * Set by initPraiseView and initEvaluationView. praiseClick and evaluationClick open the list
     * screen only when the matching flag is true.
     */
    private boolean mHasPraise;
    private boolean mHasEvas;
    /**
     * Bid taken from the host data. After a detail response its is_visited value is taken from the
     * server.
     */
    private BidInfo mBid;
    private int bidId;
    /**
     * Parsed from the driver's did string, and left at 0 when the host supplies no driver info.
     * The detail, recharge, pick, fire and dismiss calls all send it.
     */
    private int mDriverId;
    /**
     * Created when pickDriver succeeds, then dismissed and reset to null by MsgHandler.
     */
    private ProgressDialog mProgressDialog = null;
    private MsgHandler mHandler = new MsgHandler(this);
    /**
     * Task status from the latest detail response, passed to the driver-select dialog.
     */
    private int mTaskStatus;
    private int mTaskId;

    private DriverControl mDriverControl;
    private DriverDetail mDriverDetail;
    /**
     * Starts from the host's bid status and is replaced in initDetailView by the bid state in each
     * response.
     */
    private BidState mBidState;
    /**
     * Whether the driver row hides contact data. It is passed to driverItemInflate each time the
     * row is drawn.
     */
    private boolean mEncrypt;

    /**
     * Holds the presenter through WeakRefHandler, so a delayed refresh message does not keep it
     * alive. handleMessage receives the presenter as ref.
     */
    private static class MsgHandler extends WeakRefHandler<DriverDetailDataPresenter> {


        private MsgHandler(DriverDetailDataPresenter reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(DriverDetailDataPresenter ref, Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    // Closes the pick progress dialog and tells every subscriber to refresh,
                    // including this presenter while it is registered. It then finishes the host
                    // activity.
                    ref.mProgressDialog.dismiss();
                    ref.mProgressDialog = null;
                    PushUtil.getInstance().postAll(PushConstant.NOTIFY_ALL_REFRESH);
                    ((BaseTitleActivity) ref.context).finish();
                    break;
            }
        }
    }

    public DriverDetailDataPresenter(BaseTitleActivity context) {
        super(context, R.layout.activity_driver_detail);
    }

    /**
     * Registers for push first so that refreshes are received, draws the header from local data,
     * and starts the detail request. It returns mContentView straight away, and the page fills in
     * when the response arrives.
     */
    @Override
    public View fillData() {
        PushUtil.getInstance().register(this);
        holder = new MyViewHolder(context, mLlItem, 0);
        // 背景改为白色
        holder.getConvertView().setBackgroundColor(context.getResources().getColor(R.color.white));
        mBid = data.getBidData();
        mBidState = BidState.getState(data.getBidStatus());
        // Works out the encryption flag from the bid and its state. With a bid and a known state
        // it uses the state's isEncrypted. With a bid but an unknown state it stays true. With no
        // bid it is false.
        mEncrypt = true;
        if (mBid != null) {
            if (mBidState != null) {
                mEncrypt = mBidState.isEncrypted();
            }
            // First drawing of the header from the local bid, before any server data is available.
            UIUtil.driverItemInflate(holder, mBid, false, mEncrypt, false);
        } else {
            mEncrypt = false;
        }
        mDriverControl = new DriverControl();
        bidId = data.getBidId();
        mTaskId = data.getTaskId();
        if (data.getDriverInfo() != null) {
            mDriverId = StringUtil.string2Int(data.getDriverInfo().did);
        }
        // fillData does not wait for this request. The presenter's fields are filled in its
        // callback.
        requestDriverDetail();
        return mContentView;
    }

    /**
     * Shared by fillData and by onEvent when a refresh push arrives. Each response redraws the
     * whole page.
     */
    private void requestDriverDetail() {

        mDriverControl.getDriverDetail(bidId, mTaskId, mDriverId, true, new NetListener<DriverDetail>(context) {
            @Override
            public void onControlResponseOk(ResponseData<DriverDetail> data) {
                // Here data is the response parameter, which shadows the presenter's data field.
                mDriverDetail = data.getData();

                // 司机信息同时放入bidinfo driver中
                mDriverDetail.bid_info.driver = mDriverDetail.driver_info;

                // initDetailView runs first because it replaces mBidState with the server's state,
                // and the next line depends on that. For example, an unknown server state gives
                // null, which makes mEncrypt true.
                initDetailView(mDriverDetail);
                mEncrypt = mBidState == null || mBidState.isEncrypted();
                if (mBid != null) {
                    mBid.is_visited = mDriverDetail.getIsVisited();
                    DataPrepareUtil.updateObject(mDriverDetail.getBidInfo(), mBid);
                }
                // Redraws the header from the full detail, using the encryption flag just
                // computed.
                UIUtil.driverItemInflate(holder, mDriverDetail, false, mEncrypt, false);
            }
        });
    }

    /**
     * Removing the pending refresh stops MsgHandler from finishing the activity after release.
     * Unregistering stops onEvent from starting new fetches.
     */
    @Override
    public void releaseData() {
        super.releaseData();
        mHandler.removeMessages(MSG_REFRESH);
        PushUtil.getInstance().unRegister(this);
    }

    /**
     * 指定司机
     */
    @OnClick(R.id.btn_select)
    public void btnSelectClick() {
        // Logs the choice, then only checks the recharge info. The confirm dialog appears later,
        // from the network callback.
        StatisticsUtil.onEvent(context, "statistics_choose_driver");
        CollectBILogUtil.collectBidLog("Select_Driver", bidId);
        checkRechargeInfo();
    }

    /**
     * Uses the bid info and mTaskStatus from the latest detail response. Confirming calls
     * pickThisDriver before closing the dialog, and cancelling only closes it.
     */
    private void showChooseDriverDialog() {
        BidUtil.showDriverSelectDialog(context, mDriverDetail.getBidInfo(), mTaskStatus, new InfoDialog.DialogCallback() {

            @Override
            public void confirmCallback(InfoDialog dialog) {
                pickThisDriver();
                dialog.dismiss();
            }

            @Override
            public void cancelCallback(InfoDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    // 充值金额 > 0   去充值
    private void checkRechargeInfo() {
        // The bid id comes from the presenter's host data here, because this argument sits outside
        // the listener where the response parameter shadows data.
        mDriverControl.getRechargeInfo(data.getBidId(), mTaskId,  mDriverId,
                new NetListener<RechargeInfo>(context) {

            @Override
            protected void onControlResponseOk(ResponseData<RechargeInfo> data) {
                RechargeInfo rechargeInfo = data.getData();
                // recharge_money is parsed as a double. For example, "0" or "0.00" leads to the
                // select dialog, while "50" shows the recharge dialog and no pick happens.
                if (StringUtil.string2Double(rechargeInfo.recharge_money) <= 0) {
                    showChooseDriverDialog();
                } else {
                    BidUtil.showRechargeDialog(context, rechargeInfo);
                }
            }
        });
    }

    private void pickThisDriver() {
        //选择司机
        mDriverControl.pickDriver(data.getBidId(), mTaskId, mDriverId, -1, new NetListener<MsgCode>(context) {

            @Override
            public void onControlResponseOk(ResponseData<MsgCode> data) {
                UIUtil.showToast(R.string.submit_succ);
                mProgressDialog = new DialogStyleBuilder(context).buildShowProgressDialog(false);
                // The 1000 ms delay leaves the success toast and progress dialog on screen before
                // MsgHandler broadcasts the refresh and closes the page.
                mHandler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
            }

            @Override
            public void onFinally(ResponseData<MsgCode> data) {
            }

        });
    }

    /**
     * The data parameter is the server response and shadows the presenter's data field, so the
     * host input is reached through this.data. mBidState and mTaskStatus are set first because
     * later steps and the caller rely on them.
     */
    private void initDetailView(DriverDetail data) {
        mBidState = BidState.getState(data.getBidInfo().getBidState());
        mTaskStatus = data.getTaskInfo().getStatus();
        String bid_reason = data.getDriverInfo().bid_reason;
        if (StringUtil.isEmpty(bid_reason)) {
            mCbBidReasone.setVisibility(View.GONE);
        } else {
            mCbBidReasone.setVisibility(View.VISIBLE);
            mCbBidReasone.setText(bid_reason);
            mCbBidReasone.setOnCheckedChangeListener(this);
            // 获取行数, 首先设置文字内容， 然后获取过行数的方法
            Layout l = mCbBidReasone.getLayout();
            if (l != null) {
                int lines = l.getLineCount();
                if (lines > 0) {
                    if (l.getEllipsisCount(lines - 1) > 0) {
                        mCbBidReasone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_arrow_more, 0);
                    } else {
                        mCbBidReasone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            }
        }
        // The bar starts hidden. It becomes visible only outside the to-do entry, for an allowed
        // branch, and when the management permission check passes.
        UIUtil.setGone(mBottomLayout);
        // 如果是司机承接未完成任务页面进入，则底部栏不显示
        if (this.data.fromWhere() != FROM_TODO) {
            // When the server allows selection, only the select button is shown. Fire, release and
            // the info text are hidden.
            if (data.isShowSelect()) {
                if (PermissionManager.checkPermission("线路任务司机管理")) {
                    UIUtil.setVisible(mBottomLayout);
                }
                UIUtil.setVisible(mBtnSelect);
                UIUtil.setGone(mBottomInfoTv, mBtnFire, mBtnEscapeClaus);
            } else if (mBidState == BidState.ConfirmWork
                    || mBidState == BidState.Chosen
                    || mBidState == BidState.ApplyForResign) {
                UIUtil.setGone(mBtnSelect);
                UIUtil.setVisible(mBtnFire, mBtnEscapeClaus);
                if (PermissionManager.checkPermission("线路任务司机管理")) {
                    UIUtil.setVisible(mBottomLayout);
                }

                //试用期任务才有规定文案
                TaskInfo taskInfo = data.getTaskInfo();
                // The probation message is shown only when task info exists and its type is 300.
                // Past probation, the release button is hidden and fire stays visible.
                if (taskInfo != null && taskInfo.getType() == 300) {
                    mBottomInfoTv.setText(taskInfo.getProbationMsg());
                    UIUtil.setVisible(mBottomInfoTv);

                    // 过了试用期则隐藏免违约金解约按钮
                    if (taskInfo.isAfterProbation()) {
                        UIUtil.setGone(mBtnEscapeClaus);
                    }
                }


            }
        }
        // 司机slogan
        mTvSlogan.setText(data.getSlogan());
        final DriverInfo driverInfo = data.getDriverInfo();
        // 司机住址
        mTvResidence.setText(driverInfo.addr);
        initDriverResume(driverInfo);
        initCarImage(driverInfo);

        //处理联系方式显隐
        UIUtil.setGone(mLlPhone, mFlPhoneSeparator);
        // The phone section is hidden first, then shown only when the response's bid state is
        // known and not encrypted. A null state keeps it hidden.
        mViewPhoneLine.setVisibility(View.GONE);
        BidState state = BidState.getState(data.getBidInfo().getBidState());
        if (state != null && !state.isEncrypted()) {		// 司机详情联系方式加密
            //司机联系方式,备用电话
            UIUtil.setVisible(mLlPhone, mFlPhoneSeparator);
            mTvPhone.setText(driverInfo.mobile);
            showReserve(driverInfo);
        }

        //设置好评
        initPraiseView(data);
        //设置评价
        initEvaluationView(data);

    }

    //显示备份电话
    private void showReserve(final DriverInfo info) {

        //避免乱序,先清除所有备用电话
        mLayoutPhone.removeAllViews();
        // Each entry in tels becomes a row. The container and its divider are made visible only
        // when there is at least one number.
        if (info.tels.length > 0) {	//如果拨打电话有值,则显示
            mLayoutPhone.setVisibility(View.VISIBLE);
            mViewPhoneLine.setVisibility(View.VISIBLE);
            //循环遍历数据,加入到容器
            for (int i = 0; i < info.tels.length; i++) {
                View item = View.inflate(context, R.layout.item_phone_reserve, null);
                TextView phoneInfo = (TextView) item.findViewById(R.id.tv_phone_info);
                final TextView phoneNumber = (TextView) item.findViewById(R.id.tv_phone);
                // Only the first row gets the alternate-phone label. Later rows keep whatever
                // label the layout has.
                if (i == 0) {	//只有第一条数据,设置为备用电话,其他不显示
                    phoneInfo.setText(R.string.phone_alternate);
                }

                phoneNumber.setText(info.tels[i]);
                mLayoutPhone.addView(item);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the number from the row's own TextView when clicked and trims it
                        // before offering to dial it.
                        new DialogStyleBuilder(context).buildShowDialPhone(phoneNumber.getText().toString().trim());
                    }
                });
            }
        }
    }

    /**
    * 显示好评数量及列表
    * @param detail
    */
    private void initPraiseView(IDriverDetail detail) {
        // A list whose only feedback has an empty comment counts as no praise. That item is
        // removed and the empty state is shown. For example, one item with comment "" gives
        // feedSize 1 and is removed. With two items, both are drawn even if the first is empty.
        // The count text comes from cfp_count, not from the list size.
        ArrayList<Feedback> fl = detail.getFeedBacks();
        Feedback mFdItemBean = ArrayUtils.isCollectionEmpty(fl) ? null : fl.get(0);
        int feedSize = 0;
        if (mFdItemBean != null) {
            feedSize = fl.size();
            if (feedSize == 1 && isFeedBackEmpty(mFdItemBean)) {
                fl.remove(mFdItemBean);
                mFdItemBean = null;
            }
        }
        // 评论相关
        final int feedback_count = StringUtil.string2Int(detail.getDriverInfo().cfp_count);
        // Cleared before adding, so that a refresh does not duplicate the rows.
        mLlPraiseContainer.removeAllViews();

        if (mFdItemBean != null && feedSize > 0) {
            String praiseCount = StringUtil.stringFormat(R.string.praise_count, String.valueOf(feedback_count));

            // drawAllStr highlights the number inside the formatted text in dark black.
            mTvPraiseCount.setText(
                    UIUtil.drawAllStr(praiseCount, String.valueOf(feedback_count), UIUtil.getColor(R.color.common_dark_black)));

            mTvPraiseCount.setVisibility(View.VISIBLE);
            mHasPraise = true;
            for (Feedback feedback : fl) {
                RelativeLayout praiseView = formOneFeedBack(feedback);
                praiseView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mLlPraiseContainer.addView(praiseView);
                // A 1-pixel divider follows every row, including the last one.
                View nextDivider = new View(context);
                nextDivider.setBackgroundColor(context.getResources().getColor(R.color.common_divider));
                nextDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                mLlPraiseContainer.addView(nextDivider);
            }

        } else {
            mTvPraiseCount.setText(R.string.temp_no_praise);
            mHasPraise = false;
            mTvPraiseCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            mVPraiseLine.setVisibility(View.GONE);
            mLlPraiseContainer.setVisibility(View.GONE);
        }
    }

    /**
    * 评价列表
    * @param detail
    */
    private void initEvaluationView(IDriverDetail detail) {
        // Same pattern as initPraiseView. A lone evaluation is dropped only when both its comment
        // and its customer name are empty. The shown count comes from evc.
        ArrayList<Evaluation> evaluation = detail.getEvaluation();
        int evc = StringUtil.string2Int(detail.getDriverInfo().evc);
        Evaluation firstFood = ArrayUtils.isCollectionEmpty(evaluation) ? null : evaluation.get(0);

        int size = 0;
        if (firstFood != null) {
            size = evaluation.size();
            if (size == 1 && isEvaluationEmpty(firstFood)) {
                evaluation.remove(firstFood);
                firstFood = null;
            }
        }

        mLlEvaluationContainer.removeAllViews();

        if (firstFood != null && size > 0) {
            mHasEvas = true;

            String evaluationCount = StringUtil.stringFormat(R.string.evaluation_count, String.valueOf(evc));
            mTvEvaluationCount.setText(
                    UIUtil.drawAllStr(evaluationCount, String.valueOf(evc), UIUtil.getColor(R.color.common_dark_black)));

            for (Evaluation eva : evaluation) {
                RelativeLayout evaContainer = formOneEvaluation(eva);
                evaContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mLlEvaluationContainer.addView(evaContainer);
                View nextDivider = new View(context);
                nextDivider.setBackgroundColor(context.getResources().getColor(R.color.common_divider));
                nextDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                mLlEvaluationContainer.addView(nextDivider);
            }

        } else {
            mTvEvaluationCount.setText(R.string.temp_no_evaluation);
            mHasEvas = false;
            mTvEvaluationCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mVLine.setVisibility(View.GONE);
            mLlEvaluationContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one evaluation row. The name is prefixed with the customer label, and the score
     * drives both the score text and the rating bar. A non-empty pts is read with Long.parseLong,
     * so a non-numeric value throws NumberFormatException.
     */
    private RelativeLayout formOneEvaluation(Evaluation evaluation) {
        RelativeLayout rl = (RelativeLayout) View.inflate(context, R.layout.item_driver_evaluation, null);

        TextView tv_customer_name = (TextView) rl.findViewById(R.id.tv_customer_name);
        TextView tv_evaluation_content = (TextView) rl.findViewById(R.id.tv_evaluation_content);
        TextView tv_score = (TextView) rl.findViewById(R.id.tv_score);
        TextView tv_evaluation_time = (TextView) rl.findViewById(R.id.tv_evaluation_time);
        RatingBar rbar_rating = (RatingBar) rl.findViewById(R.id.rbar_rating_one);
        tv_customer_name.setText(context.getResources().getString(R.string.customer) + evaluation.customer_name);
        if (StringUtil.isEmpty(evaluation.comment)) {
            tv_evaluation_content.setVisibility(View.GONE);
        } else {
            tv_evaluation_content.setText(evaluation.comment);
        }
        tv_score.setText(StringUtil.stringFormat(R.string.num_score, String.valueOf(evaluation.score)));
        rbar_rating.setRating(StringUtil.string2Float(evaluation.score));
        if (StringUtil.isEmpty(evaluation.pts)) {
            tv_evaluation_time.setVisibility(View.GONE);
        } else {
            tv_evaluation_time.setText(StringUtil.getDateTime(Long.parseLong(evaluation.pts), "yyyy-MM-dd HH:mm"));
        }
        return rl;
    }

    /**
     * Uses the same row layout as evaluations but hides the rating bar and score and blanks the
     * name, since praise entries carry none.
     */
    private RelativeLayout formOneFeedBack(Feedback feedback) {
        RelativeLayout rl = (RelativeLayout) View.inflate(context, R.layout.item_driver_evaluation, null);

        TextView tv_customer_name = (TextView) rl.findViewById(R.id.tv_customer_name);
        TextView tv_evaluation_content = (TextView) rl.findViewById(R.id.tv_evaluation_content);
        TextView tv_score = (TextView) rl.findViewById(R.id.tv_score);
        TextView tv_evaluation_time = (TextView) rl.findViewById(R.id.tv_evaluation_time);
        RatingBar rbar_rating = (RatingBar) rl.findViewById(R.id.rbar_rating_one);
        rbar_rating.setVisibility(View.GONE);
        tv_score.setVisibility(View.GONE);
        tv_customer_name.setText("");
        if (StringUtil.isEmpty(feedback.comment)) {
            tv_evaluation_content.setVisibility(View.GONE);
        } else {
            tv_evaluation_content.setText(feedback.comment);
        }

        if (StringUtil.isEmpty(feedback.pts)) {
            tv_evaluation_time.setVisibility(View.GONE);
        } else {
            tv_evaluation_time.setText(StringUtil.getDateTime(Long.parseLong(feedback.pts), "yyyy-MM-dd HH:mm"));
        }
        return rl;
    }

    /**
     * True only when both comment and customer_name are empty.
     */
    private boolean isEvaluationEmpty(Evaluation evaluation) {
        return StringUtil.isEmpty(evaluation.comment) && StringUtil.isEmpty(evaluation.customer_name);
    }

    // 点赞的评论是没有customer_name的
    private boolean isFeedBackEmpty(Feedback feedback) {
        // Only the comment is checked, because praise entries have no customer name.
        return StringUtil.isEmpty(feedback.comment);
    }

    @OnClick(R.id.ll_praise_zone)
    public void praiseClick() {
        if (mHasPraise) {
            // Opens the evaluation screen with 1 for the praise list. evaluationClick passes 2.
            DriverEvaluationActivity.launch(context, mDriverDetail, 1);
        }
    }

    @OnClick(R.id.ll_evaluation_zone)
    public void evaluationClick() {
        if (mHasEvas) {
            DriverEvaluationActivity.launch(context, mDriverDetail, 2);
        }
    }


    @OnClick(R.id.btn_fire)
    public void fireClick() {
        // Sends the bid id, driver id and task info to the fire screen, then records the behavior
        // event.
        StatisticsUtil.onEvent(context, "statistics_fire_driver");
        Intent intent = new Intent(context, FireDriverActivity.class);
        intent.putExtra("EXT_BID_ID", bidId);
        intent.putExtra("EXT_DRIVER_ID", mDriverId);
        intent.putExtra("data", mDriverDetail.getTaskInfo());
        context.startActivity(intent);

        UserBehaviorCollecter.collect("driverinfo_dismiss");
    }

    @OnClick(R.id.btn_dismiss_without_duty)
    public void dismissClick() {
        // Unlike fireClick, this passes the task id instead of the task info.
        Intent intent = new Intent(context, DriverTerminationActivity.class);
        intent.putExtra("EXT_BID_ID", bidId);
        intent.putExtra("EXT_TASK_ID", mTaskId);
        intent.putExtra("EXT_DRIVER_ID", mDriverId);
        context.startActivity(intent);

        UserBehaviorCollecter.collect("driverinfo_cancelcontract");
    }

    @OnClick(R.id.ll_phone)
    public void phoneClick() {
        // Does nothing before the first detail response. The ll_phone row is visible only when the
        // bid state is not encrypted.
        if (mDriverDetail != null) {
            String phone = mDriverDetail.getDriverInfo().mobile;
            new DialogStyleBuilder(context).buildShowDialPhone(phone);

            UserBehaviorCollecter.collect("driverinfo_phone");
        }
    }

    //跳转到车辆照片列表
    @OnClick(R.id.ll_car_image)
    public void carImage() {
        // Shows a toast when there is no detail or none of the three vehicle photos is set. The
        // behavior event is logged in both cases.
        DriverInfo bean = mDriverDetail == null ? null : mDriverDetail.driver_info;
        if (bean == null || (StringUtil.isEmpty(bean.vehicle_positive_image)
                && (StringUtil.isEmpty(bean.vehicle_inside_image))
                && (StringUtil.isEmpty(bean.vehicle_side_image)))) {
            UIUtil.showToast("没有车辆照片");
        } else {
            Intent bIntent = new Intent(context, CarImageActivity.class);
            bIntent.putExtra("bean", bean);
            context.startActivity(bIntent);
        }

        UserBehaviorCollecter.collect("driverinfo_viewphoto");
    }

    @Override
    public boolean onEvent(PushMsg msg) {
        // A refresh push fetches the detail again and redraws the page. Every event returns false.
        switch (msg.what) {
            case PushConstant.NOTIFY_ALL_REFRESH:
                requestDriverDetail();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onEventMainThread(PushMsg msg) {

    }

    @Override
    public String getSubsriberTag() {
        return null;
    }

    @Override
    public Object onDataFetched(PushMsg msg) {
        return null;
    }

    /**
     * Ignores isChecked and decides from the current layout. If the last line is ellipsized, the
     * text expands to several lines. Otherwise it collapses to one line with an end ellipsis. For
     * example, fully expanded text has no ellipsis, so the next toggle collapses it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Layout l = mCbBidReasone.getLayout();
        if (l != null) {
            int lines = l.getLineCount();
            if (lines > 0) {
                if (l.getEllipsisCount(lines - 1) > 0) {
                    // 改为多行msg
                    mCbBidReasone.setEllipsize(null);
                    mCbBidReasone.setSingleLine(false);
                } else {
                    mCbBidReasone.setSingleLine(true);
                    // 改为单行msg
                    mCbBidReasone.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        }
    }

    // 司机简历，添加上更多布局查看司机简历
    public void initDriverResume(final DriverInfo bean) {
        // Finds these views on the activity instead of through bound fields. Only the first resume
        // supplies the time, tags and summary, and the count shows the number of resumes.
        RelativeLayout rl = (RelativeLayout) context.findViewById(R.id.rl_show_more_driver_resume);
        TextView tvNum = (TextView) context.findViewById(R.id.tv_show_number);
        TextView tvTime = (TextView) context.findViewById(R.id.show_time);
        FlowLayout flShow = (FlowLayout) context.findViewById(R.id.fl_show_ex);
        TextView tv_more = (TextView) context.findViewById(R.id.tv_more);
        View line = ((BaseTitleActivity) context).findViewById(R.id.show_line);
        TextView tvInfo = (TextView) context.findViewById(R.id.tv_show_info_detail);
        LinearLayout llBottom = (LinearLayout) context.findViewById(R.id.ll_show_bottom_driver_resume);

        if (bean.resumes != null && bean.resumes.length > 0) {
            // 简历数量
            String resume = StringUtil.stringFormat(R.string.resume_with_num, String.valueOf(bean.resumes.length));
            tvNum.setText(UIUtil.drawAllStr(resume, String.valueOf(bean.resumes.length),
                    UIUtil.getColor(R.color.common_dark_black)));
            // 查看更多司机简历
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DriverResumeListActivity.class);
                    intent.putExtra("bean", bean);
                    ((BaseTitleActivity) context).startActivity(intent);
                }
            });
            // 展示时间
            if (!StringUtil.isEmpty(bean.resumes[0].start_date)
                    && !StringUtil.isEmpty(bean.resumes[0].end_date)) {
                tvTime.setText(bean.resumes[0].start_date + " 到 " + bean.resumes[0].end_date_display);
            }
            // 展示标签
            flShow.removeAllViews();
            for (int i = 0; i < bean.resumes[0].experience_list.length; i++) {
                TextView textStyle = new TextView(context);
                LinearLayout.LayoutParams bottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                bottom.setMargins(UIUtil.dip2px(5), UIUtil.dip2px(10), UIUtil.dip2px(5), 0);
                textStyle.setLayoutParams(bottom);
                textStyle.setPadding(UIUtil.dip2px(5), UIUtil.dip2px(2), UIUtil.dip2px(5), UIUtil.dip2px(2));
                textStyle.setText(bean.resumes[0].experience_list[i]);
                textStyle.setBackgroundColor(context.getResources().getColor(R.color.common_light_yellow));
                flShow.addView(textStyle);
            }
            // 展示司机简介
            if (!StringUtil.isEmpty(bean.resumes[0].summary)) {
                tvInfo.setText(bean.resumes[0].summary);
            }
        } else {
            // With no resumes, the bottom section and line are hidden, and "more" is set INVISIBLE
            // so that it keeps its space.
            tvNum.setText(UIUtil.getString(R.string.no_resume));
            llBottom.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tv_more.setVisibility(View.INVISIBLE);
        }

    }

    private void initCarImage(DriverInfo bean) {
        // Changes the label and clears its drawables only when all three vehicle images are empty.
        // Otherwise the layout's own text stays.
        if (StringUtil.isEmpty(bean.vehicle_inside_image) && StringUtil.isEmpty(bean.vehicle_positive_image)
                && StringUtil.isEmpty(bean.vehicle_side_image)) {
            mTextCarImage.setText("暂无车辆照片");
            mTextCarImage.setCompoundDrawables(null, null, null, null);
        }
    }

}
