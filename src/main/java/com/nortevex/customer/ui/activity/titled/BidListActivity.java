/*
 * Screen that lists the bids on one line task. onCreate takes the task either from the argument
 * bundle or by id; then it sets up the state bar, the sort check boxes, the pull-to-refresh list
 * and the right-hand filter drawer, and it starts bid and config requests through BidControl and
 * LineTaskControl. Every list load goes through requestData with the shared mBidParam, whose page,
 * sort_type and filters are changed by the check boxes, by pull gestures and by the drawer pages.
 * The drawer is filled by one BaseDataPacker at a time, and that packer calls back through
 * updateFromScreen. EventBus codes delivered to onEvent trigger full reloads, and the activity is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.nortevex.customer.ui.activity.titled;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.baseutils.TimeUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.LineTask;
import com.nortevex.customer.bean.bid.BidInfo;
import com.nortevex.customer.bean.createtask.ConfigInfo;
import com.nortevex.customer.bean.parambean.BidParams;
import com.nortevex.customer.ui.base.datapacker.BaseDataPacker;
import com.nortevex.customer.ui.base.datapacker.drawer.BidScreenPacker;
import com.nortevex.customer.ui.base.datapacker.drawer.ExpListPickPacker;
import com.nortevex.customer.ui.view.CountingDownText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import adapter.BidListAdapter;
import control.BidControl;
import control.LineTaskControl;
import event.BusEvent;
import event.EventBus;
import state.TaskState;
import utils.ConfigListProvider;
import utils.DataCache;
import utils.DialogUtils;
import utils.Logger;
import utils.RefreshUtils;
import utils.StringUtils;
import utils.ViewUtils;

/**
 * 投标公司界面.
 */
public class BidListActivity extends BaseTitledActivity implements AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener, PullToRefreshBase.OnRefreshListener2 {
    // 筛选状态
    public static final int REFRESH_SCREEN = 17;

    // 返回主界面
    public static final int BACK_TO_MAIN = 18;

    // 跳转到经验列表界面
    public static final int GOTO_EXP_LIST = 19;

    // 当前被选择的 item 的位置
    private int currentItem = ITEM_BID_TIME;

    @Bind(R.id.tv_advance_evaluating)
    TextView mTvAdvanceEvaluating;

    @Bind(R.id.tv_tender_state)
    TextView mTvTenderState;

    @Bind(R.id.tv_biding_driver)
    TextView mTvBidingDriver;

    @Bind(R.id.cdt_tender_counting)
    CountingDownText mCdtTenderCounting;

    @Bind(R.id.tv_detail)
    TextView mTvDetail;

    // 状态栏
    @Bind(R.id.rl_state_bar)
    RelativeLayout mRlStateBar;

    // 评价 button
    @Bind(R.id.cb_evaluation)
    CheckBox mCbEvaluation;

    // 出价 button
    @Bind(R.id.cb_price)
    CheckBox mCbPrice;

    // 投标时间
    @Bind(R.id.cb_bid_time)
    CheckBox mCbBidTime;

    @Bind(R.id.tv_more)
    TextView mTvMore;

    // 排序栏目
    @Bind(R.id.ll_rank_tag)
    LinearLayout mLlRankTag;

    // 司机信息
    @Bind(R.id.ptlv_driver_info)
    PullToRefreshListView mPtlvDriverInfo;

    // 筛选界面
    @Bind(R.id.fl_drawer)
    FrameLayout mFlDrawer;

    // drawer 父容器
    @Bind(R.id.dl_screen)
    DrawerLayout mDlScreen;

    /**
     * Used as the popup menu window; initPopupWindow builds it on the first call and only rebuilds
     * its items after that.
     */
    AddContactClickListener mPopMenu;

    /**
     * Comes from DataCache or from a LineTaskControl load. swichToExpListDrawerPage reads
     * other_config from it, so that page needs it to be non-null.
     */
    ConfigInfo mConfigInfo;

    /**
     * The drawer page currently shown; switchDrawer releases it before replacing it, and
     * onBackPressed gives it the first chance to consume back.
     */
    BaseDataPacker<Object, BidListActivity> mDrawerDataPacker;

    // 出价公司适配器
    private BidListAdapter mAdapter;


    BidControl mBidControl;


    // 投标列表参数
    public BidParams mBidParam;

    /**
     * Set to -1 when the argument bundle lacks "EXT_DATA_ID", to 0 when there are no arguments and
     * the intent extra is missing, and to trans_task_id once initTaskView runs.
     */
    int mTaskId;

    /**
     * 任务状态
     */
    TaskState mTaskState;

    LineTask mLineTask;

    /**
     * Given to the adapter by refreshListView.
     */
    ArrayList<BidInfo> mBidList = new ArrayList<BidInfo>();

    private ListView mLvPop;

    private ArrayAdapter<String> mArrayAdapter;

    private String[] items;

    /**
     * When true, refreshListView allows only pull-from-start, which turns off load-more.
     */
    boolean mIsEnd;

    /**
     * In onCreate this means the task must be fetched. initTaskView overwrites it to mean the task
     * has bidders (its state is not NoBidder).
     */
    private boolean mLoadEnable;

    public static final int ITEM_EVALUATION = 1;

    public static final int ITEM_PRICE = 2;

    public static final int ITEM_BID_TIME = 3;

    public static final int REFRESH_DATA = 11;

    public static final int REFRESH_DATA_BY_ALL_DISAPPROVE = 12;

    int mTotalBidCount;

    /**
     * Only the value 1 makes the advance-evaluating button visible in updateStateView.
     */
    int canAdvanceEvaluating = 0;

    /**
     * Null or empty gives a one-entry popup menu; otherwise it becomes the second entry.
     */
    String mSecondItem = null;

    /**
     * Request code that onActivityResult checks before reading the returned line name and delete
     * flag.
     */
    int REQ_CODE_TASKDETAIL = 100;

    /**
     * initialize
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class has already set the layout, bound the views and read arguments before
        // anything below uses them.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mBidControl = new BidControl();
        if (arguments != null) {
            // Three paths. If a task object is passed, initTaskView decides mLoadEnable from its
            // state. If only a valid id is passed, the list is loaded. If there are no arguments,
            // the id comes from the intent extra with default 0 and the list is loaded.
            mLineTask = (LineTask) arguments.getSerializable("EXT_TASK_OBJ");
            mTaskId = arguments.getInt("EXT_DATA_ID", -1);
            if (mLineTask != null) {
                initTaskView(mLineTask);
            }
            if (mTaskId != -1 && mLineTask == null) {
                mLoadEnable = true;
            }
        } else {
            mLoadEnable = true;
            mTaskId = getIntent().getIntExtra("EXT_DATA_ID", 0);
        }
        // Built only after every path has fixed mTaskId, because the params carry that id into
        // each request.
        mBidParam = new BidParams(mTaskId);

        // When a passed task had bidders, initTaskView has already set mLoadEnable, so this branch
        // also runs and mLineTask is replaced with an empty LineTask before the request. The
        // "time" sort matches the time check box, which is checked by default.
        if (mLoadEnable) {
            mLineTask = new LineTask();
            mBidParam.sort_type = "time";
            requestInitData();
        } else {
            // Only a passed task with no bidders reaches this branch, and it builds the popup menu
            // right away.
            initPopupWindow();
        }

        // The drawer and config are set up on every path, whether or not bids are loaded.
        initDrawerLayout();
        requestConfig();

    }

    /**
     * 筛选页面发出事件
     *
     * @param what
     */
    public void updateFromScreen(int what) {
        switch (what) {
            case REFRESH_SCREEN: // 筛选界面确定按钮
                closeDrawer();
                // Keeps the filters the drawer just set and reloads from page 1.
                requestCurrentData(1, true);
                break;
            case BACK_TO_MAIN: // 切换到主筛选页面
                swichToMainDrawerPage();
                break;
            case GOTO_EXP_LIST: // 切换到经验列表页面
                swichToExpListDrawerPage();
                break;
            default:
                break;
        }
    }

    /**
     * 请求配置信息
     */
    private void requestConfig() {
        // When the config is cached, the main filter page is shown right away; otherwise the
        // loader callback gets this activity.
        mConfigInfo = (ConfigInfo) DataCache.get("trans_event_select_config");
        if (mConfigInfo == null) {
            new LineTaskControl().loadConfig(new TitleRightClickListener(this));
        } else {
            swichToMainDrawerPage();
        }
    }

    /**
     * 切换到经验列表筛选
     */
    private void swichToExpListDrawerPage() {

        ExpListPickPacker packer = new ExpListPickPacker(this);

        // Copied into a new list, so the packer's list is separate from the config's array.
        ArrayList<String> expList = new ArrayList<String>(
                Arrays.asList(mConfigInfo.other_config.deliver_experience_type));

        packer.setItems(expList);

        switchDrawer(packer);
    }

    public void cancelScreen() {
        closeDrawer();
    }

    /**
     * 初始化筛选控件
     */
    private void initDrawerLayout() {
        mFlDrawer.setOnClickListener(new DrawerClickListener(this));
        // Focus in touch mode is turned off on the DrawerLayout itself.
        mDlScreen.setFocusableInTouchMode(false);
        mDlScreen.setDrawerListener(new CreditRuleClickableSpan(this));
    }

    final void refreshMainDrawerPage() {
        mDrawerDataPacker.handleEvent(291, 0);
    }

    final void swichToMainDrawerPage() {
        // Each switch builds a new packer around the current mBidParam instead of reusing the old
        // page.
        BidScreenPacker bsPacker = new BidScreenPacker(this);
        bsPacker.setParams(mBidParam);
        switchDrawer(bsPacker);
    }

    private void switchDrawer(BaseDataPacker<Object, BidListActivity> packer) {
        if (mDrawerDataPacker != null) {
            // The outgoing page is released before the field is overwritten, so it is no longer
            // reachable from here.
            mDrawerDataPacker.release();
        }

        mDrawerDataPacker = packer;
        View contentView = packer.createView();
        fillDrawer(contentView);
    }

    public void fillDrawer(View v) {
        // Old children are removed first, so the drawer holds only the current page's view.
        mFlDrawer.removeAllViews();
        mFlDrawer.addView(v);
    }

    private BaseDataPacker<Object, BidListActivity> buildPacker() {
        ArrayList<String> data = new ArrayList<String>();
        return null;
    }

    final void initTaskView(LineTask lt) {
        // Task fields are copied into mLineTask, and the id and state are taken from the result.
        ConfigListProvider.copy(mLineTask, lt);
        mTaskId = mLineTask.trans_task_id;
        mTaskState = TaskState.getState(lt.status);
        // A NoBidder task hides the list and the sort bar; any other state sets up the list only
        // if it is not yet set up.
        mLoadEnable = (mTaskState != TaskState.NoBidder);
        updateStateView();

        if (!mLoadEnable) { // 无投标公司，不展示 listview 和排序
            mLlRankTag.setVisibility(View.GONE);
            mPtlvDriverInfo.setVisibility(View.GONE);
        } else if (mAdapter == null) { // 首次进入时初始化列表
            mAdapter = new BidListAdapter(this, R.layout.item_driver_info);
            mPtlvDriverInfo.setAdapter(mAdapter);

            View emptyView = View.inflate(context, R.layout.common_empty_grey_view,
                    null);
            mPtlvDriverInfo.setEmptyView(emptyView);

            mPtlvDriverInfo.setOnRefreshListener(BidListActivity.this);
            mPtlvDriverInfo.setOnItemClickListener(BidListActivity.this);

            mPtlvDriverInfo.getRefreshableView().setSelector(
                    getResources().getDrawable(R.drawable.drawer_selector));

            // 默认选中时间
            mCbBidTime.setChecked(true);

            // Listeners are attached after the time box is checked, so that setChecked(true) does
            // not send a sort request.
            mCbBidTime.setOnCheckedChangeListener(BidListActivity.this);
            mCbEvaluation.setOnCheckedChangeListener(BidListActivity.this);
            mCbPrice.setOnCheckedChangeListener(BidListActivity.this);
        }
    }

    @Override
    public boolean onEvent(BusEvent event) {
        switch (event.code) {
            case REFRESH_DATA:
            // Code 2457 is handled the same way as REFRESH_DATA: a full reload with cleared
            // params.
            case 2457:
                requestInitData();
                break;
            case REFRESH_DATA_BY_ALL_DISAPPROVE:
                // The refused state is set and drawn before the reload, so the detail link appears
                // without waiting for the response.
                mTaskState = TaskState.CustomerRefuseChoose;
                updateStateView();
                requestInitData();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void updateStateView() {
        // The detail link and countdown are reset first; each branch below then shows only what
        // its state needs.
        ViewUtils.resetViews(mTvDetail, mCdtTenderCounting);

        mTvAdvanceEvaluating.setVisibility(canAdvanceEvaluating == 1 ? View.VISIBLE : View.GONE);
        if (mTaskState == TaskState.Evaluating) {
            mCdtTenderCounting.setVisibility(View.VISIBLE);

            // Remaining seconds are the end time in ms divided by 1000, minus the current time
            // divided by 1000. For example, an end of 90000 and a current time of 30000 give 90 −
            // 30 = 60.
            mCdtTenderCounting.setRemainTime(StringUtils.parseLong(
                    mLineTask.evaluating_bid_end_time) / 1000L - TimeUtils.getCurrentTime()
                    / 1000L, false, true);

            mTvBidingDriver.setVisibility(View.VISIBLE);

            // The count shown here is mTotalBidCount; refreshListView shows it again after each
            // load while this view is visible.
            Integer total = mTotalBidCount;
            int cnt = total != null ? total : 0;
            updateDriverCount(cnt);
        } else if (mTaskState == TaskState.Biding) {
            mCdtTenderCounting.setVisibility(View.VISIBLE);

            mCdtTenderCounting.setRemainTime(StringUtils.parseLong(mLineTask.receiving_bid_end_time)
                    / 1000L - TimeUtils.getCurrentTime() / 1000L, false, true);

            mTvBidingDriver.setVisibility(View.GONE);
        } else {
            mTvTenderState.setText(mLineTask.status_display);
            mCdtTenderCounting.setVisibility(View.GONE);
            mTvBidingDriver.setVisibility(View.GONE);

            // Only wasted and customer-refused tasks show the detail link with an arrow; other
            // finished states show just the status text.
            if (mTaskState == TaskState.Wasted
                    || mTaskState == TaskState.CustomerRefuseChoose) {
                mTvDetail.setVisibility(View.VISIBLE);
                mTvDetail.setText(R.string.bid_check_detail_reason);
                mTvDetail.setCompoundDrawablePadding(10);
                mTvDetail.setGravity(Gravity.CENTER);
                mTvDetail.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ViewUtils.getDrawable(R.drawable.selector_arrow), null);
            }
        }
    }

    private void updateDriverCount(int cnt) {
        // The count is put into the eval_tender_driver string resource and drawn in the
        // bid_driver_count color.
        mTvBidingDriver.setText(ViewUtils.colorize(StringUtils.format(R.string.eval_tender_driver,
                String.valueOf(cnt)), ViewUtils.getColor(R.color.bid_driver_count)));
    }

    /**
     * 第一次时初始化弹出菜单
     */
    final void initPopupWindow() {
        if (mPopMenu == null) {
            mLvPop = (ListView) View.inflate(this, R.layout.bid_menu_listview, null);
            mPopMenu = new AddContactClickListener(this, mLvPop,
                    getResources().getDimensionPixelSize(R.dimen.bid_menu_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // A ColorDrawable with color 0 is fully transparent.
            mPopMenu.setBackgroundDrawable(new ColorDrawable(0));
            // 防止虚拟软键盘被弹出菜单遮住
            mPopMenu.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            // 设置点击窗口外边窗口消失
            mPopMenu.setOutsideTouchable(true);
            // 设置此参数获得焦点，否则无法点击
            mPopMenu.setFocusable(true);
            // 当弹出输入法时，保证弹出菜单不被输入法遮住
            mPopMenu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // 第一项
            String firstItem = ViewUtils.getString(R.string.bid_menu_line);
            // 第二项

            if (StringUtils.isEmpty(mSecondItem)) {
                // Built with one entry when mSecondItem is empty and two otherwise.
                items = new String[] {
                        firstItem
                };
            } else {
                items = new String[] {
                        firstItem, mSecondItem
                };
            }
            updatePopList();
            // The item click listener is attached only on the first build; later calls change only
            // the adapter.
            mLvPop.setOnItemClickListener(new BackClickListener3(this));
        } else {
            if (StringUtils.isEmpty(mSecondItem)) {
                // Later calls use a literal first entry instead of the bid_menu_line string
                // resource.
                items = new String[] {
                        "线路任务详情"
                };
            } else {
                items = new String[] {
                        "线路任务详情", mSecondItem
                };
            }
            updatePopList();
            Logger.debug("====items----" + JSON.toJSON(items));
        }
    }

    private void updatePopList() {
        // A new adapter is made on each call, so the list always shows the current items array.
        mArrayAdapter = new ArrayAdapter<String>(this,
                R.layout.bid_menu_item, R.id.tv_bid_menu_item, items);
        mLvPop.setAdapter(mArrayAdapter);
    }

    final void showDialog() {
        DialogUtils.showConfirm(getString(R.string.bid_menu_disposal_warn), this, new CargoProtocolClickableSpan(this));
    }

    public void onPopShow() {
    }

    /**
     * 停止刷新
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (mPtlvDriverInfo != null) {
            // Ends any refresh animation still running when the screen is no longer visible.
            mPtlvDriverInfo.onRefreshComplete();
        }
    }

    /**
     * 请求数据
     */
    private void requestInitData() {
        // Filters and paging are cleared before the request, and init is true, unlike
        // requestCurrentData.
        mBidParam.clearParams();
        requestData(mBidParam, true, true);
    }

    /**
     * 请求当前数据，当前指筛选后的状态
     *
     * @param page 请求的页码
     * @param showLoading 显示 loading
     */
    private void requestCurrentData(int page, boolean showLoading) {
        mBidParam.page = page;
        requestData(mBidParam, showLoading, false);
    }

    private void requestData(BidParams param, boolean showLoading, boolean init) {
        // The callback is given this activity twice, together with the loading and init flags that
        // choose how it handles the response.
        mBidControl.request(param, new ConfigDataCallback(this, this, showLoading, init));
    }

    /**
     * update List
     */
    final void refreshListView() {
        // mAdapter is created only in initTaskView for tasks that have bidders, so this needs that
        // setup to have run.
        if (mIsEnd) {
            mPtlvDriverInfo.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            mPtlvDriverInfo.setMode(PullToRefreshBase.Mode.BOTH);
        }
        mAdapter.setData(mBidList);
        if (mTvBidingDriver.getVisibility() == View.VISIBLE) {
            updateDriverCount(mTotalBidCount);
        }
    }

    /**
     * get TitleSetting
     *
     * @return WarehouseTitleSetting
     */
    @Override
    public WarehouseTitleSetting getTitleSetting() {
        // The title is mLineTask's line_name, or the transport_way_line string when the task or
        // its name is null. initTitle calls this on each resume, so a name loaded later appears
        // then.
        return new WarehouseTitleSetting(mLineTask == null ? getString(
                R.string.transport_way_line) : mLineTask.line_name == null ? getString(
                R.string.transport_way_line) : mLineTask.line_name, true, true, null,
                new ExitDialogCallback(this));
    }

    /**
     * return layoutId
     *
     * @return layoutId
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_bid_list;
    }

    /**
     * 点击后跳转到司机详情界面.
     *
     * @param position 位置
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle data = new Bundle();
        // The item is looked up by the row id cast to int, not by position, then sent to the
        // driver detail screen under "EXT_DETAIL_ID_IMPL".
        data.putSerializable("EXT_DETAIL_ID_IMPL", (Serializable) mAdapter.getItem(
                (int) id));
        startActWithArgs(DriverDetailActivity.class, data);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        RefreshUtils.updateRefreshTime(mPtlvDriverInfo);

        // Pull-down always goes back to page 1 and keeps the current sort and filters.
        requestCurrentData(1, true);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is incremented before the call, for example from 1 to 2, and it stays advanced
        // whatever the response.
        requestCurrentData(++mBidParam.page, false);
    }

    final void completeRefresh() {
        if (mPtlvDriverInfo != null) {
            mPtlvDriverInfo.onRefreshComplete();
        }
    }

    /**
     * On Checked Changed
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The three boxes work like radio buttons. Checking one records it in currentItem,
        // unchecks the others and reloads page 1. Unchecking the recorded box checks it again,
        // which fires this method with true and reloads.
        int id = buttonView.getId();
        switch (id) {
            // I, 评价
            case R.id.cb_evaluation:
                if (isChecked) {
                    // 重新设置当前选中项
                    currentItem = ITEM_EVALUATION;

                    // II, 设置其他的 CheckBox 为 false
                    setUncheckedAll(id);

                    // III, 更新界面
                    mBidParam.sort_type = null;
                    // The evaluation sort sends no sort_type, while the other boxes send "price"
                    // or "time".
                    requestCurrentData(1, true);
                } else if (currentItem == ITEM_EVALUATION) {
                    // 如果前一次被选中项就是本项，则不让其变为 false
                    mCbEvaluation.setChecked(true);
                }
                break;
            // II, 出价
            case R.id.cb_price:
                if (isChecked) {
                    currentItem = ITEM_PRICE;

                    // 设置其他的 CheckBox 为 false
                    setUncheckedAll(id);

                    mBidParam.sort_type = "price";
                    requestCurrentData(1, true);
                } else if (currentItem == ITEM_PRICE) {
                    // 如果前一次被选中项就是本项，则不让其变为 false
                    mCbPrice.setChecked(true);
                }
                break;
            // III, 时间
            case R.id.cb_bid_time:
                if (isChecked) {
                    currentItem = ITEM_BID_TIME;

                    setUncheckedAll(id);

                    mBidParam.sort_type = "time";
                    requestCurrentData(1, true);
                } else if (currentItem == ITEM_BID_TIME) {
                    mCbBidTime.setChecked(true);
                }
                break;
            default:
                break;
        }

    }

    final void updateSelected() {
        // The more button is marked selected when the current params differ from fresh params for
        // the same task, which means a filter is active.
        boolean selected = !new BidParams(mTaskId).equals(mBidParam);
        mTvMore.setSelected(selected);
    }

    /**
     * 除一外，将其他设置为 false
     *
     * @param id CheckBox 的 Id
     */
    private void setUncheckedAll(int id) {
        CheckBox[] boxs = new CheckBox[] {
                mCbEvaluation, mCbPrice, mCbBidTime
        };

        for (CheckBox box : boxs) {
            if (id != box.getId()) {
                // Each call fires onCheckedChanged with false for that box. Because currentItem
                // already names the new box, the old one is not checked again.
                box.setChecked(false);
            }
        }
    }

    /**
     * 更多
     */
    @OnClick ( R.id.tv_more )
    public void moreClick() {
        openDrawer();
    }

    /**
     * 弹框显示详细原因
     */
    @OnClick ( R.id.tv_detail )
    public void detailReasonClick() {
        // Shows the task's text as the reason, with a single "know" button.
        DialogUtils.showConfirm(getString(R.string.check_detail),
                mLineTask.getText(), getString(R.string.know), this, new AreaClickListener(this));
    }

    /**
     * 点击弹出确认提前评标弹框
     */
    @OnClick ( R.id.tv_advance_evaluating )
    public void advanceEvaluateClick() {
        DialogUtils.showConfirm(getResources().getString(
                R.string.advance_evaluate), this, new EvaluateCallback(this));
    }

    /**
     * 收起筛选框
     */
    public void closeDrawer() {
        mDlScreen.closeDrawer(Gravity.RIGHT);
    }

    /**
     * 打开筛选框
     */
    private void openDrawer() {
        mDlScreen.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_TASKDETAIL) {
            // The returned line name is stored, and the title shows it on the next resume. A
            // non-empty "delete" extra closes this screen.
            mLineTask.line_name = data.getStringExtra("data");
            if (!StringUtils.isEmpty(data.getStringExtra("delete"))) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public ArrayList<String> getExpList() {
        ArrayList<String> expList = null;
        try {
            // If mLineTask is null the exception is caught and null is returned, the same as a
            // task with no experience list.
            expList = mLineTask.experience_list;
        } catch (Exception e) {
            expList = null;
        }
        return expList;
    }


    @Override
    public void onBackPressed() {
        // Back goes first to the drawer page, then closes an open drawer, and only then leaves the
        // screen.
        if (mDrawerDataPacker != null && mDrawerDataPacker.handleBack()) {
            return;
        }

        if (isDrawerOpened()) {
            closeDrawer();
            return;
        }
        super.onBackPressed();
    }

    final boolean isDrawerOpened() {
        return mDlScreen.isDrawerOpen(Gravity.RIGHT);
    }

}
