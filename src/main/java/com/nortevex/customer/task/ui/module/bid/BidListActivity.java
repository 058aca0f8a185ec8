/*
 * Shows the bids that drivers placed on one line task, lets the user sort and filter them, and
 * lets the user pick a driver. onCreate reads the task id, builds the shared BidParams and
 * requests both the bid list and the task config. Each list response stores the task, redraws the
 * status bar and countdown and, for statuses that show bids, creates the adapter and listeners
 * once. Sort boxes, pull gestures and the right-hand filter drawer all rewrite mBidParam and
 * reload through requestData. The drawer shows one presenter at a time, and presenters swap it
 * through updateFromScreen codes. Picking a driver checks recharge info, asks for confirmation,
 * submits, then broadcasts a refresh after one second that reloads this screen.
 */
package com.nortevex.customer.task.ui.module.bid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.TimeDateUtils;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.WeakRefHandler;
import com.nortevex.customer.base.constants.AppConstant;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.MsgCode;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.ui.view.CountingDownText;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.PullToRefreshViewUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.control.DriverControl;
import com.nortevex.customer.driver.data.bean.BidInfo;
import com.nortevex.customer.driver.data.bean.RechargeInfo;
import com.nortevex.customer.driver.ui.module.DriverDetailActivity;
import com.nortevex.customer.task.control.BidControl;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.bid.BidList;
import com.nortevex.customer.task.data.bean.bid.BidParams;
import com.nortevex.customer.task.data.bean.create.CarBean;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;
import com.nortevex.customer.task.data.bean.task.LineTask;
import com.nortevex.customer.task.ui.adapter.BidListAdapter;
import com.nortevex.customer.task.ui.module.task.TaskDetailActivity;
import com.nortevex.customer.task.ui.presenter.BidListPickPresenter;
import com.nortevex.customer.task.ui.presenter.BidScreenPresenter;
import com.nortevex.customer.task.ui.presenter.ExpListPickPresenter;
import com.nortevex.customer.task.util.BidUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BidListActivity extends BaseTitleActivity {

    /****************msg******************/
    private static final int MSG_REFRESH = 11;
    /**
     * onEvent handles this push code by forcing status 4320 and reloading; it shares the same
     * switch as MSG_REFRESH (11), so the two values must stay distinct.
     */
    public static final int REFRESH_DATA_BY_ALL_DISAPPROVE = 12;

    /***************msg end***************/

    /**************request code***********/
    private static int REQ_CODE_TASKDETAIL = 100;
    /***************end*******************/

    public static final int ITEM_EVALUATION = 1;
    /**
     * ITEM_EVALUATION, ITEM_PRICE and ITEM_BID_TIME identify which sort box is active, held in
     * currentItem.
     */
    public static final int ITEM_PRICE = 2;
    public static final int ITEM_BID_TIME = 3;

    /**
     * Codes from REFRESH_SCREEN through GOTO_CAR_NUM_LIST are passed by drawer presenters into
     * updateFromScreen, either to apply the filter or to swap the drawer page.
     */
    public static final int REFRESH_SCREEN = 17;
    public static final int BACK_TO_MAIN = 18;
    public static final int GOTO_EXP_LIST = 19;
    public static final int GOTO_CAR_TYPE_LIST = 20;
    public static final int GOTO_CAR_NUM_LIST = 21;

    /*************VIEW***********************/
    @Bind(R.id.rl_state_bar)
    RelativeLayout mRlStateBar;
    @Bind(R.id.tv_cd_label)
    TextView mCdLabel;
    @Bind(R.id.cdt_tender_counting)
    CountingDownText mCdtTenderCounting;
    @Bind(R.id.tv_tender_state)
    TextView mStatusTv;
    @Bind(R.id.tv_detail)
    TextView mDetailTv;
    @Bind(R.id.tv_select_none)
    TextView mSelectNoneTv;
    @Bind(R.id.cb_evaluation)
    CheckBox mCbEvaluation;
    @Bind(R.id.cb_price)
    CheckBox mCbPrice;
    @Bind(R.id.cb_bid_time)
    CheckBox mCbBidTime;
    @Bind(R.id.tv_filter)
    TextView mFilterTv;
    @Bind(R.id.ll_rank_tag)
    LinearLayout mLlRankTag;
    @Bind(R.id.tv_no_bidder)
    TextView mNoBidderTv;
    @Bind(R.id.ptlv_driver_info)
    PullToRefreshListView mPtrListView;
    @Bind(R.id.fl_drawer)
    FrameLayout mFlDrawer;
    @Bind(R.id.dl_screen)
    DrawerLayout mDrawerLayout;

    /************END OF VIEW*****************/

    private BidListAdapter mAdapter;
    /**
     * MsgHandler holds the activity through WeakRefHandler and runs the delayed refresh after a
     * driver is picked.
     */
    private MsgHandler mHandler;
    private BidControl mBidControl;
    private DriverControl mDriverControl;
    private LineTask mLineTask;
    /**
     * Starts as the intent extra and is replaced by trans_task_id from each list response in
     * setTaskData.
     */
    private int mTaskId;
    private int mTaskStatus;

    /**
     * The presenter currently shown in the drawer: BidScreenPresenter is the main filter page and
     * the others are pick lists. It stays null until the config is available.
     */
    private BaseDataPresenter<Object, BidListActivity> mDrawerDataPacker;

    /**
     * A single request object shared by paging, sorting and filtering; updateSelected compares it
     * with a fresh BidParams for the same task.
     */
    public BidParams mBidParam;

    private PullToRefreshBase.OnRefreshListener2<ListView> mOnRefreshListener =
            new PullToRefreshBase.OnRefreshListener2<ListView>() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Updates the last-refresh time label before a pull-down reload.
                    PullToRefreshViewUtil.setTime(mPtrListView);
                    // A pull-down always returns to page 1 with isRefresh true, so the accumulated
                    // rows are replaced rather than appended.
                    requestCurrentData(1, true);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // The shared page counter is advanced before the request is made; isRefresh
                    // false makes the response append to mBidList.
                    requestCurrentData(++mBidParam.page, false);
                }

            };
    /**
     * 点击进入司机详情
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Driver details open only when this permission check passes; otherwise a tap on a row
            // does nothing.
            if (PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53f8\u673a\u7ba1\u7406")) {
                // The adapter item is looked up by the row id cast to int, and then the current
                // task id is stamped on the bid so the details screen receives it.
                BidInfo info = (BidInfo) mAdapter.getItem((int) id);
                info.trans_task_id = String.valueOf(mTaskId);
                DriverDetailActivity.launch(BidListActivity.this, info);
                UserBehaviorCollecter.collect("taskselectdriver_driverinfo");
            }
        }
    };

    /**
     * Makes the three sort boxes behave like a radio group: checking one records it in
     * currentItem, unchecks the others, sets sort_type and reloads page 1.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            // The box's visible label is sent as the category in the BI sort log.
            String category = buttonView.getText().toString();
            switch (id) {
            case R.id.cb_evaluation:
                if (isChecked) {
                    currentItem = ITEM_EVALUATION;
                    // Unchecking the other boxes calls this listener again with isChecked false;
                    // those calls do nothing because currentItem already names the new box.
                    setUncheckedAll(id);
                    mBidParam.sort_type = "score";
                    requestCurrentData(1, true);
                    CollectBILogUtil.collectSortBidDriver(category);
                    UserBehaviorCollecter.collect("taskselectdriver_scoresort");
                } else {
                    // Tapping the active box to uncheck it is undone by re-checking it. That
                    // re-check fires this listener with isChecked true, so the same sort is
                    // requested again.
                    if (currentItem == ITEM_EVALUATION) {
                        mCbEvaluation.setChecked(true);
                    }
                }
                break;
            case R.id.cb_price:
                if (isChecked) {
                    currentItem = ITEM_PRICE;
                    setUncheckedAll(id);
                    mBidParam.sort_type = "price";
                    requestCurrentData(1, true);
                    CollectBILogUtil.collectSortBidDriver(category);
                    UserBehaviorCollecter.collect("taskselectdriver_pricesort");
                } else {

                    if (currentItem == ITEM_PRICE) {
                        mCbPrice.setChecked(true);
                    }
                }
                break;

            case R.id.cb_bid_time:
                if (isChecked) {
                    currentItem = ITEM_BID_TIME;
                    setUncheckedAll(id);
                    mBidParam.sort_type = "time";
                    requestCurrentData(1, true);
                    CollectBILogUtil.collectSortBidDriver(category);
                    UserBehaviorCollecter.collect("taskselectdriver_timesort");
                } else {

                    if (currentItem == ITEM_BID_TIME) {
                        mCbBidTime.setChecked(true);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * The adapter calls this when a row's choose action is used; a null bid is ignored, and any
     * other bid starts the recharge check before the confirmation dialog.
     */
    private BidListAdapter.BidItemListener mBidItemListener = new BidListAdapter.BidItemListener() {

        @Override
        public void chooseDriver(BidInfo info) {
            if (info != null) {
                checkRechargeInfo(info);
            }
        }

    };

    private DrawerLayout.SimpleDrawerListener mDrawerListener = new DrawerLayout.SimpleDrawerListener() {

        @Override
        public void onDrawerStateChanged(int newState) {
            if (mDrawerDataPacker != null) {
                // On every drawer state change while the drawer is not reported open, and only
                // while the main filter page is showing, that page is asked to reload its data.
                if (!isDrawerOpened()) {
                    if (mDrawerDataPacker.getClass() == BidScreenPresenter.class) {
                        refreshMainDrawerPage();
                    }
                }
            }
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            if (mDrawerDataPacker != null) {
                // When the drawer closes on a pick-list page, it is reset to a fresh main page
                // built from mBidParam. The filter tab's highlight is then refreshed either way.
                if (mDrawerDataPacker.getClass() != BidScreenPresenter.class) {
                    switchToMain();
                }
                updateSelected();
            }
        }
    };
    /**
     * Created when a pick succeeds and dismissed and nulled by MsgHandler when the delayed refresh
     * fires.
     */
    private ProgressDialog mProgressDialog = null;
    /**
     * Rows collected across pages; a refresh clears it first, and onFinally passes it to the
     * adapter.
     */
    private ArrayList<BidInfo> mBidList = new ArrayList<BidInfo>();
    /**
     * Bid time is the sort that starts as current before any box is touched.
     */
    private int currentItem = ITEM_BID_TIME;
    private ConfigInfo mConfigInfo;
    private int canAdvanceEvaluating = 0;// 是否可以进入评标
    /**
     * Set from each response when button_name is non-empty; it controls the select-none button
     * during status 3000.
     */
    private boolean enableSelectNone = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only a RESULT_OK from the task detail screen is handled. A non-empty "data" extra
        // renames the line and the title, and a non-empty "delete" extra closes this screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE_TASKDETAIL) {
                String adjustTime = data.getStringExtra("data");
                if (!StringUtil.isEmpty(adjustTime) && mLineTask != null) {
                    mLineTask.line_name = adjustTime;
                    setTitle(adjustTime);
                }
                // 删除
                String delete = data.getStringExtra("delete");
                if (!StringUtil.isEmpty(delete)) {
                    finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_list);
        // A missing or non-positive id finishes at once with nothing else set up; onDestroy copes
        // with this because it null-checks the presenter and the handler.
        mTaskId = getIntent().getIntExtra("EXT_DATA_ID", -1);
        if (mTaskId <= 0) {
            finish();
        } else {
            // The cached config lets initDrawerLayout build the main drawer page immediately;
            // requestConfig replaces it when the network answers.
            mConfigInfo = (ConfigInfo) PreferenceUtil.getObject("config");
            setTitle(R.string.preview);
            setRightText(R.string.line_task_detail);
            // Registration lets onEvent receive refresh codes; onDestroy unregisters.
            PushUtil.getInstance().register(this);
            mBidControl = new BidControl();
            mDriverControl = new DriverControl();
            mHandler = new MsgHandler(this);
            // mBidParam must exist before requestInitData and initDrawerLayout, since both the
            // request and switchToMain read it.
            mBidParam = new BidParams(mTaskId);
            requestInitData();
            initDrawerLayout();
            requestConfig();
            CollectBILogUtil.collectTaskLog("Task_Bid_List", mTaskId);
        }

    }

    @Override
    protected void onClickRight(View view) {
        toTaskDetail();
        UserBehaviorCollecter.collect("taskselectdriver_taskinfo");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 收起刷新头
        if (mPtrListView != null) {
            // Collapses the refresh header so it is not left showing when the screen stops
            // mid-request.
            mPtrListView.onRefreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDrawerDataPacker != null) {
            mDrawerDataPacker.releaseData();
            mDrawerDataPacker = null;
        }
        if (mHandler != null) {
            // Drops a pending delayed refresh so it does not fire after the screen is destroyed.
            mHandler.removeMessages(MSG_REFRESH);
        }
        PushUtil.getInstance().unRegister(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the drawer presenter first. If the presenter does not consume it, an open
        // drawer is closed; otherwise normal back handling runs.
        if (mDrawerDataPacker == null || !mDrawerDataPacker.onBackPressed()) {
            if (isDrawerOpened()) {
                closeDrawer();
            } else {
                super.onBackPressed();
            }
        }
    }

    private void initDrawerLayout() {
        // The empty listener makes the drawer container clickable, so taps inside it are consumed
        // instead of reaching the list underneath.
        mFlDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mDrawerLayout.setFocusableInTouchMode(false);
        // The drawer starts locked closed; setTaskData unlocks it only for statuses that show the
        // bid list.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(mDrawerListener);
        if (mConfigInfo != null) {
            // Without a cached config, the main page is built later when requestConfig succeeds.
            switchToMain();
        }
    }

    /**
     * 进入任务详情
     */
    private void toTaskDetail() {
        if (mLineTask != null) {
            TaskDetailActivity.launchActivityForResult(this, mLineTask, true, REQ_CODE_TASKDETAIL);
        }
    }

    /**
     * Called by drawer presenters with one of the codes above. It does nothing until a response
     * has set mLineTask, because the car lists read from it.
     */
    public void updateFromScreen(int requesetCode) {
        if (mLineTask != null) {
            switch (requesetCode) {
            case REFRESH_SCREEN:
                // Applying the filter closes the drawer and reloads page 1 with the current
                // mBidParam.
                closeDrawer();
                requestCurrentData(1, true);
                break;
            case BACK_TO_MAIN:
                switchToMain();
                break;
            case GOTO_EXP_LIST:
                switchToExp();
                break;
            case GOTO_CAR_TYPE_LIST:
                switchToCarType();
                break;
            case GOTO_CAR_NUM_LIST:
                switchToCarNum();
                break;
            default:
                break;
            }
        }
    }

    private void switchToMain() {
        // A new main page is built each time and filled from the shared params, so it shows the
        // current filter.
        BidScreenPresenter filer = new BidScreenPresenter(this);
        filer.fillData(mBidParam);
        switchDrawer(filer);
    }

    private void switchToExp() {
        ExpListPickPresenter exp = new ExpListPickPresenter(this);
        // The experience types are read from mConfigInfo.other_config, so the config must already
        // be loaded; the array is copied into an ArrayList for the presenter.
        ConfigNumberCommmonBean[] s = mConfigInfo.other_config.deliver_experience_type;
        ArrayList<ConfigNumberCommmonBean> t = new ArrayList<ConfigNumberCommmonBean>(Arrays.asList(s));
        exp.fillData(t);
        switchDrawer(exp);
    }

    private void switchToCarType() {
        // One presenter class serves both car lists and is told which one it is by the GOTO code.
        BidListPickPresenter present = new BidListPickPresenter(this, GOTO_CAR_TYPE_LIST);
        present.fillData(getCarTypeList(mLineTask.cars_id));
        switchDrawer(present);
    }

    private void switchToCarNum() {
        BidListPickPresenter present = new BidListPickPresenter(this, GOTO_CAR_NUM_LIST);
        present.fillData(getCarNumList(mLineTask.car_num_keys));
        switchDrawer(present);
    }

    /**
     * The old presenter releases its data before being replaced, so only the presenter on screen
     * holds data; its view then replaces the container's content.
     */
    private void switchDrawer(BaseDataPresenter<Object, BidListActivity> presenter) {
        if (mDrawerDataPacker != null) {
            mDrawerDataPacker.releaseData();
        }
        mDrawerDataPacker = presenter;
        fillDrawer(presenter.getContentView());
    }

    public void fillDrawer(View view) {
        // The container is emptied before adding, so it always holds exactly one page.
        mFlDrawer.removeAllViews();
        mFlDrawer.addView(view);
    }

    /**
     * The result starts with a "全部" entry keyed -1, then lists the config cars whose ctid matches
     * one of the task's type ids, in config order. For example, types [3, 5] and cars with ctid 5,
     * 3, 7 give [全部, car 5, car 3].
     */
    private List<IIntKeyValue> getCarTypeList(List<Integer> typeList) {
        int type = -1;
        String name = "全部";
        List<IIntKeyValue> result = new ArrayList<IIntKeyValue>();
        result.add(new ConfigNumberCommmonBean(type, name));
        if (typeList == null || typeList.size() == 0) {
            return result;
        }
        if (mConfigInfo == null) {
            // Falls back to the cached config when no config has loaded yet; the code below then
            // reads mConfigInfo.cars directly.
            mConfigInfo = (ConfigInfo) PreferenceUtil.getObject("config");
        }
        if (mConfigInfo.cars != null) {
            CarBean[] cars = mConfigInfo.cars;

            int clen = cars.length;
            int tlen = typeList.size();
            for (int j = 0; j < clen; j++) {
                for (int i = 0; i < tlen; i++) {
                    if (typeList.get(i) == BaseBean.integer2Int(cars[j].ctid)) {
                        result.add(cars[j]);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Each plate is keyed by its list position after the "全部" entry keyed -1; for example ["A",
     * "B"] gives (-1, 全部), (0, A), (1, B).
     */
    private List<IIntKeyValue> getCarNumList(List<String> carNumList) {
        List<IIntKeyValue> result = new ArrayList<IIntKeyValue>();
        int type = -1;
        String name = "全部";
        result.add(new ConfigNumberCommmonBean(type, name));
        if (carNumList == null || carNumList.size() == 0) {
            return result;
        }
        int len = carNumList.size();
        for (int i = 0; i < len; ++i) {
            result.add(new ConfigNumberCommmonBean(i, carNumList.get(i)));
        }
        return result;
    }

    /**
     * Returns null while mLineTask is unset, because the exception from the null dereference is
     * caught and ignored.
     */
    public ArrayList<String> getExpList() {
        ArrayList<String> list = null;
        try {
            list = this.mLineTask.experience_list;
        } catch (Exception e) {
        }
        return list;
    }

    public void cancelScreen() {
        closeDrawer();
    }

    /**
     * Every drawer call uses Gravity.RIGHT, so opening, closing and the open check all refer to
     * the same edge drawer.
     */
    private void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    private void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    private boolean isDrawerOpened() {
        return mDrawerLayout.isDrawerOpen(Gravity.RIGHT);
    }

    private void refreshMainDrawerPage() {
        // Asks the main filter page to reload; it is only called when that page is the current
        // presenter.
        mDrawerDataPacker.requestFromId(PushConstant.REFRESH_LIST, 0);
    }

    /**
     * A null task is ignored. The fields are set before updateStatusView because that method reads
     * mLineTask and mTaskStatus.
     */
    private void setTaskData(LineTask task) {
        if (task != null) {
            setTitle(task.line_name);
            mLineTask = task;
            mTaskId = mLineTask.trans_task_id;
            mTaskStatus = BaseBean.integer2Int(task.status);
            updateStatusView();

            // 这些状态下不展示竞标列表
            if (mTaskStatus == 4200
                    || mTaskStatus == 4100
                    || mTaskStatus == 3210
                    || mTaskStatus == 4210
                    || mTaskStatus == 4220) {
                // For the statuses listed above, the rank tabs and list are hidden, the no-bidder
                // text is shown and the drawer stays locked. No adapter is created on this path,
                // so onFinally skips refreshData.
                mLlRankTag.setVisibility(View.GONE);
                mPtrListView.setVisibility(View.GONE);
                mNoBidderTv.setVisibility(View.VISIBLE);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                // The rank tabs are hidden when the task's match type is dispatching.
                mLlRankTag.setVisibility(task.match_type == AppConstant.MATCH_TYPE_DISPATCHING ? View.GONE
                        : View.VISIBLE);
                mNoBidderTv.setVisibility(View.GONE);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                // The adapter, list listeners and sort listeners are set up once, on the first
                // response with a list-showing status, so sort boxes have no effect before then.
                if (mAdapter == null) {
                    mAdapter = new BidListAdapter(this, mBidItemListener);
                    mPtrListView.setAdapter(mAdapter);

                    View emptyView = View.inflate(this, R.layout.v_bid_list_empty, null);
                    mPtrListView.setEmptyView(emptyView);
                    mPtrListView.setOnRefreshListener(mOnRefreshListener);
                    mPtrListView.setOnItemClickListener(mOnItemClickListener);
                    mPtrListView.getRefreshableView().setSelector(
                            getResources().getDrawable(R.drawable.select_common_list_item));
                    mCbBidTime.setOnCheckedChangeListener(mOnCheckedChangeListener);
                    mCbEvaluation.setOnCheckedChangeListener(mOnCheckedChangeListener);
                    mCbPrice.setOnCheckedChangeListener(mOnCheckedChangeListener);
                }
            }
        }

    }

    /**
     * Holds the activity weakly so a pending delayed message does not keep a finished screen in
     * memory.
     */
    private static class MsgHandler extends WeakRefHandler<BidListActivity> {

        private MsgHandler(BidListActivity t) {
            super(t);
        }

        @Override
        protected void handleMessage(final BidListActivity t, final Message msg) {
            if (msg.what == MSG_REFRESH) {
                // Dismisses the progress dialog from pickThisDriver, then posts
                // NOTIFY_ALL_REFRESH, which onEvent here handles by reloading.
                t.mProgressDialog.dismiss();
                t.mProgressDialog = null;
                PushUtil.getInstance().postAll(PushConstant.NOTIFY_ALL_REFRESH);
            }
        }

    }

    @Override
    public boolean onEvent(PushMsg event) {
        switch (event.what) {
        // Both refresh codes reload from page 1 through requestInitData, which clears mBidParam
        // and replaces the rows.
        case MSG_REFRESH:
        case PushConstant.NOTIFY_ALL_REFRESH:
            requestInitData();
            break;
        case REFRESH_DATA_BY_ALL_DISAPPROVE: // 全部不竞标成功，刷新当前页面
            // The status is set to 4320 before the reload so the status view updates at once; the
            // response then overwrites mTaskStatus.
            mTaskStatus = 4320;
            updateStatusView();
            requestInitData();
            break;
        default:
            break;
        }
        return true;
    }

    private void updateStatusView() {
        // All optional status views are hidden first, and each branch below shows only the ones it
        // needs.
        UIUtil.setGone(mDetailTv, mCdLabel, mCdtTenderCounting, mSelectNoneTv);

        if (mTaskStatus == 3000) {// 评标
            mCdLabel.setText(R.string.label_cd_evaluating_bid);
            mCdLabel.setVisibility(View.VISIBLE);
            mCdtTenderCounting.setVisibility(View.VISIBLE);
            // The remaining time is end-time seconds minus current seconds; for example, an end of
            // 1,000,300,000 ms and now of 1,000,030,000 ms give 1,000,300 − 1,000,030 = 270
            // seconds.
            mCdtTenderCounting.setRemainTime(StringUtil.date2Millis(mLineTask.evaluating_bid_end_time) / 1000
                    - TimeDateUtils.getCurrentMillis() / 1000, false, true);
            // Select-none is shown only when the response supplied a button name and the
            // permission check passes.
            mSelectNoneTv
                    .setVisibility(enableSelectNone && PermissionManager
                            .checkPermission("\u7ebf\u8def\u4efb\u52a1\u53f8\u673a\u7ba1\u7406") ? View.VISIBLE
                            : View.GONE);
        } else if (mTaskStatus == 2000) {// 竞标中
            mCdLabel.setText(R.string.label_cd_receiving_bid);
            mCdLabel.setVisibility(View.VISIBLE);
            mCdtTenderCounting.setVisibility(View.VISIBLE);
            mCdtTenderCounting.setRemainTime(
                    StringUtil.date2Millis(mLineTask.receiving_bid_end_time) / 1000
                            - TimeDateUtils.getCurrentMillis() / 1000, false, true);
        } else if (mTaskStatus == 1200) {// 调度中
            mCdLabel.setText(R.string.label_cd_dispatching);
            mCdLabel.setVisibility(View.VISIBLE);
            long tenderRemainTenderTime =
                    StringUtil.date2Millis(mLineTask.dispatch_end_time) / 1000
                            - TimeDateUtils.getCurrentMillis() / 1000;
            mCdtTenderCounting.setRemainTime(tenderRemainTenderTime, false, true);
            mCdtTenderCounting.setVisibility(View.VISIBLE);
        } else {// 其他状态
            // Other statuses show the server's display text; codes 4200, 4320 and 3210 also show a
            // details arrow that opens the reason dialog.
            mStatusTv.setText(mLineTask.status_display);
            if (mTaskStatus == 4200
                    || mTaskStatus == 4320
                    || mTaskStatus == 3210) {
                mDetailTv.setVisibility(View.VISIBLE);
                mDetailTv.setText(R.string.empty);
                mDetailTv.setCompoundDrawablePadding(10);
                mDetailTv.setGravity(Gravity.CENTER);
                mDetailTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        UIUtil.getDrawable(R.drawable.icon_xq_hui), null);
            }
        }
    }

    private void updateSelected() {
        // The filter tab is marked selected when mBidParam differs from a default BidParams for
        // this task, as decided by BidParams.equals; isSame is true when they differ.
        BidParams defaultParam = new BidParams(mTaskId);
        boolean isSame = !defaultParam.equals(mBidParam);
        mFilterTv.setSelected(isSame);
    }

    private void setUncheckedAll(int exceptId) {
        // Every box except exceptId is unchecked; each of those changes also runs the
        // checked-change listener.
        CheckBox[] all = { mCbEvaluation, mCbPrice, mCbBidTime };
        for (CheckBox cb : all) {
            if (exceptId != cb.getId()) {
                cb.setChecked(false);
            }
        }
    }

    @OnClick(R.id.tv_filter)
    public void onClickFilter() {
        openDrawer();
        UserBehaviorCollecter.collect("taskselectdriver_filter");
    }

    @OnClick(R.id.tv_detail)
    public void detailReasonClick() {
        // Shows mLineTask.getText() as the reason in a single-button dialog whose callbacks do
        // nothing.
        new DialogStyleBuilder(BidListActivity.this)
                .content(mLineTask.getText())
                .title(R.string.reason)
                .singleButton(R.string.confirm)
                .callback(new InfoDialog.DialogCallback() {
                    @Override
                    public void confirmCallback(InfoDialog dialog) {

                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {

                    }
                })
                .buildAndShow();
    }

    @OnClick(R.id.tv_select_none)
    protected void selectNone() {
        // The task object travels to AllDisapproveActivity under the EXT_TASK_OBJ extra.
        Intent intent = new Intent(this, AllDisapproveActivity.class);
        intent.putExtra("EXT_TASK_OBJ", mLineTask);
        startActivity(intent);
    }

    private void showChooseDriverDialog(final BidInfo bidInfo) {
        InfoDialog.DialogCallback callback = new InfoDialog.DialogCallback() {

            @Override
            public void confirmCallback(InfoDialog dialog) {
                pickThisDriver(bidInfo);
                dialog.dismiss();
                UserBehaviorCollecter.collect("taskselectdriver_select");
            }

            @Override
            public void cancelCallback(InfoDialog dialog) {
                dialog.dismiss();
            }
        };
        // BidUtil builds the dialog using the current task status; confirming submits the pick,
        // and both buttons dismiss the dialog.
        BidUtil.showDriverSelectDialog(this, bidInfo, mTaskStatus, callback);
    }


    private void requestInitData() {
        // A full reload clears the params and runs a blocking request that replaces the list.
        mBidParam.clearParams();
        requestData(mBidParam, true, true);
    }

    private void requestCurrentData(int page, boolean isRefresh) {
        // Writes the page into the shared params so later paging continues from it.
        mBidParam.page = page;
        requestData(mBidParam, isRefresh, false);
    }

    private void requestData(BidParams bidParam, final boolean isRefresh, boolean isBlock) {
        mBidControl.getBidList(bidParam, new NetListener<BidList>(this) {

            // Each request gets its own hasMore flag. It starts true, so if no successful response
            // sets it, onFinally leaves pull-up enabled.
            boolean hasMore = true;

            @Override
            public void onControlResponseOk(ResponseData<BidList> result) {
                BidList list = result.getData();

                // Copied from each successful response into the activity field.
                canAdvanceEvaluating = list.can_advance_evaluating_bid;
                if (Globals.Debuggable) {
                    LogUtil.d("====请求新数据成功----canAdvanceEvaluating----" + canAdvanceEvaluating);
                }
                if (isRefresh) {
                    // A refresh replaces the rows; a page load appends to them.
                    mBidList.clear();
                }
                hasMore = !list.is_end;
                mSelectNoneTv.setText(list.button_name);
                // An empty button name turns select-none off for the next updateStatusView.
                enableSelectNone = !TextUtils.isEmpty(list.button_name);
                mBidList.addAll(list.list);
                // The task is applied after the rows are added, so the first response can create
                // the adapter before onFinally hands it the rows.
                setTaskData(list.task);
            }

            @Override
            public void onFinally(ResponseData<BidList> result) {
                super.onFinally(result);
                // Stops the refresh animation, then allows pull-up only while the server reports
                // more pages: is_end true leaves only pull-down.
                mPtrListView.onRefreshComplete();
                mPtrListView.setMode(hasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
                // 列表隐藏的状态下不会创建适配器
                if (mAdapter != null) {
                    mAdapter.refreshData(mBidList);
                }
            }

        });
    }

    private void requestConfig() {
        // 请求任务配置
        new LineTaskControl().getTaskConfigList(new NetListener<ConfigInfo>() {

            @Override
            protected void onControlResponseOk(ResponseData<ConfigInfo> result) {
                mConfigInfo = result.getData();
                // The main drawer page is built here only if the cached-config path did not build
                // one already.
                if (mDrawerDataPacker == null) {
                    switchToMain();
                }
            }

            @Override
            protected void onControlResponseError(ResponseData<ConfigInfo> result) {
                super.onControlResponseError(result);
                // When the config request fails, the drawer is closed.
                closeDrawer();
            }

        });
    }

    private void checkRechargeInfo(final BidInfo bidInfo) {
        int bid_id = bidInfo.getBidId();
        int trans_task_id = bidInfo.getTaskId();
        // The driver id arrives as a string and is converted to int for the request.
        int did = StringUtil.string2Int(bidInfo.getDriverInfo().did);
        mDriverControl.getRechargeInfo(bid_id, trans_task_id, did, new NetListener<RechargeInfo>(
                this) {

            @Override
            protected void onControlResponseOk(ResponseData<RechargeInfo> result) {
                RechargeInfo info = result.getData();
                double recharge_money = StringUtil.string2Double(info.recharge_money);
                // A recharge amount of zero or less goes to the confirmation dialog; a positive
                // amount shows the recharge dialog instead and does not pick. For example, "0.00"
                // confirms and "15.5" asks for a recharge.
                if (recharge_money <= 0) {
                    showChooseDriverDialog(bidInfo);
                } else {
                    BidUtil.showRechargeDialog(BidListActivity.this, info);
                }
            }

        });
    }

    private void pickThisDriver(BidInfo bidInfo) {
        int bid_id = bidInfo.getBidId();
        int trans_task_id = bidInfo.getTaskId();
        int did = StringUtil.string2Int(bidInfo.getDriverInfo().did);
        mDriverControl.pickDriver(bid_id, trans_task_id, did, -1, new NetListener<MsgCode>(this) {

            @Override
            public void onControlResponseOk(ResponseData<MsgCode> result) {
                UIUtil.showToast(R.string.submit_succ);

                // 显示加载中，延迟后刷新
                mProgressDialog = new DialogStyleBuilder(BidListActivity.this)
                        .buildShowProgressDialog(false);
                // The reload is delayed by 1000 ms through MsgHandler, which then dismisses the
                // dialog and broadcasts the refresh.
                mHandler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
            }

        });
    }

    /**
     * The id goes into EXT_DATA_ID; onCreate finishes straight away when it is missing or not
     * positive.
     */
    public static void launch(Activity activity, int trans_task_id) {
        Intent i = new Intent(activity, BidListActivity.class);
        i.putExtra("EXT_DATA_ID", trans_task_id);
        activity.startActivity(i);
    }
}
