/*
 * Shows the transport events for one calendar day, with a tag row and a drop-down status grid for
 * filtering by status, and a right-hand drawer for further filters. onCreateView binds the views,
 * builds the list and tag row, hooks listeners, asks for the first page, fetches config and driver
 * data, and then attaches to the activity's drawer. Every list request goes through requestData
 * with the shared mRequestParams, whose status string is rebuilt from the selected tags; each
 * response refills mDataList, the tag counts and the pull mode. Drawer presenters talk back
 * through push events handled in onEvent, and mFilterParams is the drawer's working copy of the
 * request parameters.
 */
package com.nortevex.customer.trans.ui.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.calterel.android.netframework.control.IMultiTaskListener;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.Drivers;
import com.nortevex.customer.base.data.interfaces.IDriverDetailId;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.utils.CurrentShowWarehouse;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.PullToRefreshViewUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.ui.module.DriverDetailActivity;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;
import com.nortevex.customer.task.ui.module.task.CreateTaskStepActivity;
import com.nortevex.customer.trans.control.TransEventControl;
import com.nortevex.customer.trans.data.bean.CalendarParams;
import com.nortevex.customer.trans.data.bean.TransEvent;
import com.nortevex.customer.trans.data.bean.TransEventInfo;
import com.nortevex.customer.trans.data.bean.TransEventStatus;
import com.nortevex.customer.trans.ui.adapter.TransEventListAdapter;
import com.nortevex.customer.trans.ui.adapter.TransStatusGridAdapter;
import com.nortevex.customer.trans.ui.presenter.ListPickPresenter;
import com.nortevex.customer.trans.ui.presenter.TransFilterPresenter;
import com.nortevex.customer.trans.ui.widget.HorizontalCalendar;
import com.nortevex.customer.trans.utils.TransEventUtil;
import com.nortevex.customer.workbench.data.bean.SwitchTransTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 老的运力日历
 *
 */
@Deprecated
public class TransEventListFragment extends BaseTabFragment {

    /**
     * Push message codes handled in onEvent; SWITCH_DRAWER_FRAGMENT carries a ScreenFunction tag
     * and EVENT_REFRESH_LIST carries an Integer list position.
     */
    public static final int SWITCH_DRAWER_FRAGMENT = 11;
    public static final int EVENT_REFRESH_LIST = 4369;
    public static final int EVENT_CANCEL_SCREEN = 4371;
    public static final int EVENT_CONFIRM_SCREEN = 4372;
    public static final int EVENT_CLEAR_PARAMS = 4373;
    @Bind(R.id.horizontal_calendar)
    HorizontalCalendar mHorizontalCalendar;
    @Bind(R.id.pulltolistview)
    PullToRefreshListView mPullRefreshListView;
    @Bind(R.id.tv_status)
    TextView mStatusTv;
    @Bind(R.id.hsv_tag)
    ViewGroup mTagHsv;
    @Bind(R.id.layout_tag)
    ViewGroup mTagLayout;
    @Bind(R.id.btn_switch)
    ImageButton mSwitchBtn;
    @Bind(R.id.layout_filter)
    ViewGroup mFilterLayout;
    @Bind(R.id.layout_dropdown)
    ViewGroup mDropDownLayout;
    @Bind(R.id.gv_status)
    GridView mStatusGv;

    /**
     * Working copy of mTagData shown in the drop-down grid; edits stay here until confirm copies
     * them back, so hiding the panel without confirming discards them.
     */
    private List<TransEventStatus> mGridData;
    private TransStatusGridAdapter mGridAdapter;

    /**
     * Set only by the success callback in requestConfigAndDrivers; while it is null, every drawer
     * open repeats the config and driver fetch.
     */
    private ConfigInfo mConfigInfo;
    private Drivers drivers;

    /**
     * mRequestParams drives every list request, while mFilterParams is the copy the drawer edits
     * and is copied back only on EVENT_CONFIRM_SCREEN.
     */
    private CalendarParams mRequestParams;
    private CalendarParams mFilterParams;
    private List<TransEvent> mDataList;

    /**
     * Tag row state, where index 0 acts as the aggregate entry; each TextView in mTagLayout
     * carries its index as its view tag so refreshTagLayout can find it again.
     */
    private List<TransEventStatus> mTagData;

    private TransEventListAdapter mAdapter;
    private TransEventControl mControl;
    private LineTaskControl mTaskLineControl;
    private DrawerLayout mDrawerLayout;
    private FrameLayout mDrawerContainer;
    private BaseDataPresenter<Object, MainActivity> mDrawerPresenter;
    /**
     * Read from preferences in initData and cleared in memory once the intro activity has been
     * launched for this instance.
     */
    private boolean showOperateIntro;

    private Activity mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trans_event_old, container, false);
        mContext = getActivity();
        PushUtil.getInstance().register(this);
        // Binding must come before initView, which reads the calendar date and sets adapters on
        // the bound views; initData follows and builds mRequestParams from that same date before
        // the first request.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initData();
        initDrawer();
        initTitle();

        return view;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.arrangment_title);
    }

    @Override
    protected boolean enableCommonTitle() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        boolean processed;
        // While the right drawer is open, back is always consumed: the presenter gets the first
        // chance, and the drawer is closed only if the presenter does not handle it.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            if (mDrawerPresenter != null && !mDrawerPresenter.onBackPressed()) {
                closeDrawer();
            }
            processed = true;
        } else {
            processed = super.onBackPressed();
        }

        return processed;
    }

    @Override
    public void onDestroy() {
        // The drawer presenter's data is released and the push registration removed before the
        // base teardown runs.
        if (mDrawerPresenter != null) {
            mDrawerPresenter.releaseData();
            mDrawerPresenter = null;
        }
        PushUtil.getInstance().unRegister(this);

        super.onDestroy();
    }

    @Override
    protected void onClickLeft(View view) {
        super.onClickLeft(view);
        mDialog.show();
    }

    @Override
    protected void onClickRight(View view) {
        openDrawer();
    }

    @Override
    protected void onClickSecond(View view) {
        CreateTaskStepActivity.mCreateLineTaskBean = null;
        requestConfig();
    }

    @OnClick({ R.id.btn_reset, R.id.btn_confirm, R.id.btn_switch, R.id.layout_filter })
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                resetGridData();
                break;
            case R.id.btn_confirm:
                confirmGridData();
                break;
            case R.id.btn_switch:
                // The switch's selected state mirrors whether the filter panel is open, because
                // show and hide set it, so a selected switch means close.
                if (!view.isSelected()) {
                    showFilterLayout();
                } else {
                    hideFilterLayout();
                }
                break;
            // A click that reaches the filter layout itself hides the panel and leaves any
            // mGridData edits unapplied.
            case R.id.layout_filter:
                hideFilterLayout();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mAdapter = new TransEventListAdapter(getActivity());
        // The list adapter starts with the calendar's current date; requestData later sets it to
        // the params date after each response.
        mAdapter.setFilterDate(mHorizontalCalendar.getSelectedDate());

        mGridAdapter = new TransStatusGridAdapter(getActivity());

        ListView listView = mPullRefreshListView.getRefreshableView();
        listView.setAdapter(mAdapter);
        listView.setEmptyView(UIUtil.createListEmptyView(R.string.arragement_list_nodata,
                R.drawable.icon_wyl));
        listView.setOnItemClickListener(mOnItemClickListener);

        mStatusGv.setAdapter(mGridAdapter);
        mStatusGv.setOnItemClickListener(mGridItemClickListener);

        // Tag views are inflated once here; later changes only restyle them through
        // refreshTagLayout.
        initTagLayout();
    }

    private void initTagLayout() {
        mTagData = TransEventUtil.listStatus(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        int size = mTagData.size();
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_trans_event_tag, mTagLayout, false);
            // The Integer index tag is how refreshTagLayout and mTagClickListener map a view back
            // to its position in mTagData.
            textView.setTag(i);
            textView.setOnClickListener(mTagClickListener);
            TransEventUtil.refreshTag(textView, mTagData.get(i));
            mTagLayout.addView(textView);
        }
    }

    private void refreshTagLayout() {
        int size = mTagData.size();
        for (int i = 0; i < size; i++) {
            // findViewWithTag matches on the boxed index, so mTagData has to keep the same size
            // and order as the views inflated in initTagLayout.
            TextView textView = (TextView) mTagLayout.findViewWithTag(i);
            TransEventUtil.refreshTag(textView, mTagData.get(i));
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mHorizontalCalendar.setOnDateSelectedListener(mOnDateSelectedListener);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down stamps the refresh time and reloads page 1 with the list cleared;
                // pull-up requests the next page and appends it.
                PullToRefreshViewUtil.setTime(mPullRefreshListView);
                reloadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mDataList = new ArrayList<>();
        mControl = new TransEventControl();
        mTaskLineControl = new LineTaskControl();
        // Defaults to true, so the intro opens after the first non-empty response unless the
        // stored flag is false.
        showOperateIntro = PreferenceUtil.getBoolean("show_trans_event_intro", true);
        // resetParams must run before reloadData, because requestPageData writes the page into
        // mRequestParams.
        resetParams();
        reloadData();
        requestConfigAndDrivers();
    }

    /**
     * 初始化侧边筛选栏
     */
    private void initDrawer() {
        mDrawerLayout = getMainActivity().getDrawerLayout();
        mDrawerContainer = getMainActivity().getDrawerContainer();
        mDrawerLayout.setFocusableInTouchMode(false);
        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer collapses the grid panel and then either fetches config and
                // drivers or, once config exists, refreshes mFilterParams and posts
                // REFRESH_PARAMS.
                hideFilterLayout();
                requestConfigAndDrivers();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                hideFilterLayout();
                // After the drawer closes, any sub-list presenter is replaced by a fresh main
                // filter presenter, so the next open starts at the top level.
                if (mDrawerPresenter != null
                        && mDrawerPresenter.getClass() != TransFilterPresenter.class) {
                    switchToMainDrawer();
                }
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        refreshLeftTv();
        drawLeftTextRight(R.drawable.select_title_choose_warehouse);
        // The second right menu is added only when this permission check passes.
        if (PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53d1\u5e03\u4e0e\u7ba1\u7406")) {
            setRightSecondMenu(R.string.trans_event_zsj);
        }

        setRightText(R.string.carrecordselect);
    }

    /**
     * 展开筛选菜单
     */
    private void showFilterLayout() {
        if (mFilterLayout.getVisibility() != View.VISIBLE) {
            mSwitchBtn.setSelected(true);

            // The grid edits a copy so that closing without confirming leaves mTagData untouched.
            mGridData = TransEventUtil.copyList(mTagData);
            mGridAdapter.refreshData(mGridData);

            mTagHsv.setVisibility(View.GONE);
            mStatusTv.setVisibility(View.VISIBLE);
            mFilterLayout.setVisibility(View.VISIBLE);
            getMainActivity().showTabMaskView();
        }
    }

    /**
     * 收起筛选菜单
     */
    private void hideFilterLayout() {
        // Guarded on visibility, so repeated calls from drawer open, drawer close or a date change
        // do nothing once the panel is hidden, and hideTabMaskView pairs with a single show.
        if (mFilterLayout.getVisibility() == View.VISIBLE) {
            mSwitchBtn.setSelected(false);

            mTagHsv.setVisibility(View.VISIBLE);
            mStatusTv.setVisibility(View.GONE);
            mFilterLayout.setVisibility(View.GONE);
            getMainActivity().hideTabMaskView();
        }
    }

    /**
     * 状态列表点击
     */
    private void updateDataByClick(List<TransEventStatus> dataList, int position) {
        final TransEventStatus data = dataList.get(position);
        // Index 0 is the aggregate entry: selecting it clears all others, and tapping it while it
        // is already selected does nothing, so it cannot be turned off directly.
        if (position == 0) {
            if (!data.isSelected()) {
                data.setSelected(true);
                int size = dataList.size();
                for (int i = 1; i < size; i++) {
                    TransEventStatus subData = dataList.get(i);
                    subData.setSelected(false);
                }
            }
        } else {
            // Other entries toggle. Turning one on deselects entry 0, and turning the last one off
            // reselects entry 0, so from a valid state at least one entry stays selected. Example:
            // with only entries 2 and 3 on, tapping 3 leaves 2 on; tapping 2 then finds none on
            // and selects 0.
            boolean isSelected = !data.isSelected();
            data.setSelected(isSelected);
            if (isSelected) {
                dataList.get(0).setSelected(false);
            } else {
                boolean isAllNotSelected = true;
                int size = dataList.size();
                for (int i = 1; i < size; i++) {
                    TransEventStatus subData = dataList.get(i);
                    if (subData.isSelected()) {
                        isAllNotSelected = false;
                        break;
                    }
                }
                if (isAllNotSelected) {
                    dataList.get(0).setSelected(true);
                }
            }
        }
    }

    /**
     * 更新各状态标签的数量
     */
    private void updateTagCount(List<TransEventStatus> listStatus) {
        // Each count is rebuilt from the server statistic. Entry 0 sums every statistic count,
        // other entries take the count of the first statistic with the same status, and a status
        // missing from the response stays 0. Example: statistics {1:3, 2:5} give entry 0 a count
        // of 8.
        int size = mTagData.size();
        for (int i = 0; i < size; i++) {
            TransEventStatus tagData = mTagData.get(i);
            tagData.setCount(0);

            if (listStatus != null && listStatus.size() > 0) {
                for (TransEventStatus statusData : listStatus) {
                    if (i == 0) {
                        int count = tagData.getCount() + statusData.getCount();
                        tagData.setCount(count);
                    } else {
                        if (tagData.getStatus() == statusData.getStatus()) {
                            tagData.setCount(statusData.getCount());
                            break;
                        }
                    }
                }
            }
        }

        refreshTagLayout();
        // An open grid is recopied so it shows the new counts, which also discards any unconfirmed
        // grid selections.
        if (mFilterLayout.getVisibility() == View.VISIBLE) {
            mGridData = TransEventUtil.copyList(mTagData);
            mGridAdapter.refreshData(mGridData);
        }
    }

    /**
     * 清除Grid 选择条件
     */
    private void resetGridData() {
        // Same result as tapping entry 0 in the grid: only the aggregate entry stays selected.
        mGridData.get(0).setSelected(true);
        int size = mGridData.size();
        for (int i = 1; i < size; i++) {
            TransEventStatus data = mGridData.get(i);
            data.setSelected(false);
        }
        mGridAdapter.notifyDataSetChanged();
    }

    /**
     * 应用Grid 选择条件并刷新列表
     */
    private void confirmGridData() {
        // Copying the grid back makes its selections the tag state. updateStatus must run before
        // reloadData so the request carries the new status list.
        mTagData = TransEventUtil.copyList(mGridData);
        refreshTagLayout();
        hideFilterLayout();
        updateStatus();
        reloadData();
        CollectBILogUtil.collectFilterTransState(mRequestParams.status_display);
    }

    private void updateStatus() {
        // Joins the status codes and names of the selected tags with commas, in tag order.
        // Example: tags with status 2 and 5 selected give status "2,5", and their names are joined
        // the same way.
        StringBuilder status = new StringBuilder();
        StringBuilder displayStatus = new StringBuilder();
        for (TransEventStatus data : mTagData) {
            if (data.isSelected()) {
                status.append(data.getStatus()).append(",");

                displayStatus.append(data.getName()).append(",");
            }
        }
        // Drops the trailing comma, and is skipped when nothing was selected so deleteCharAt never
        // runs on an empty builder.
        if (status.length() > 0) {
            status.deleteCharAt(status.length() - 1);

            displayStatus.deleteCharAt(displayStatus.length() - 1);
        }
        mRequestParams.status = status.toString();
        mRequestParams.status_display = displayStatus.toString();
    }

    private void refreshTagLayoutByParams(CalendarParams params) {
        // Reverses updateStatus: a tag is selected exactly when its status code appears in the
        // comma-split params.status. With "2,5", only tags with status 2 or 5 end up selected.
        List<String> asList = Arrays.asList(params.status.split(","));
        for (TransEventStatus data : mTagData) {
            data.setSelected(asList.contains(String.valueOf(data.getStatus())));
        }
        refreshTagLayout();
    }

    private void resetParams() {
        // Replaces the request params with a new object built only from the calendar date, so page
        // and status values set on the old object no longer apply.
        mRequestParams = new CalendarParams(mHorizontalCalendar.getSelectedDate());
    }

    /**
     * 第一页数据
     */
    private void reloadData() {
        requestPageData(1, true);
    }

    /**
     * 下一页数据
     */
    private void loadMore() {
        requestPageData(mRequestParams.page + 1, false);
    }

    /**
     * 请求指定页数数据
     */
    private void requestPageData(int page, boolean showProgress) {
        // The page is written into the shared params before the request, so loadMore advances the
        // cursor; requestData's error handler steps it back if the load fails.
        mRequestParams.page = page;
        requestData(showProgress, -1, mRequestParams);
    }

    private void requestDataUpdatePage(int position) {
        int page = mRequestParams.page;
        int count = mRequestParams.perpage;
        // Finds the page that holds a list position and refetches only that page. Example: with
        // perpage 20, position 45 gives 45/20+1 = page 3.
        int p = position / count + 1;
        mRequestParams.page = p;
        requestData(false, p, mRequestParams);
        // The cursor is restored at once so a later loadMore continues from the last loaded page;
        // the listener keeps its own page snapshot taken when the request was made.
        mRequestParams.page = page;
    }

    /**
     * 打开侧边筛选栏
     */
    private void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * 关闭侧边筛选栏
     */
    private void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * 侧边栏切换回主筛选内容
     */
    private void switchToMainDrawer() {
        MainActivity activity = getMainActivity();
        if (activity != null && !activity.isFinishing()) {
            TransFilterPresenter presenter = new TransFilterPresenter(activity);
            presenter.fillData(mConfigInfo);
            setDrawerPresenter(presenter);
        }
    }

    private void setDrawerPresenter(BaseDataPresenter<Object, MainActivity> presenter) {
        // The previous presenter is released before its view is removed, and the container then
        // holds only the new presenter's view.
        if (mDrawerPresenter != null) {
            mDrawerPresenter.releaseData();
        }
        mDrawerPresenter = presenter;
        mDrawerContainer.removeAllViews();
        mDrawerContainer.addView(presenter.getContentView());
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53f8\u673a\u7ba1\u7406")) {
                // The row id is cast to an adapter index, which relies on the adapter returning
                // each item's index as its id.
                DriverDetailActivity.launch(mContext,
                        (IDriverDetailId) mAdapter.getItem((int) id));
            }
        }
    };

    private AdapterView.OnItemClickListener mGridItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Grid taps only edit the working copy; nothing is requested until confirm.
            updateDataByClick(mGridData, position);
            mGridAdapter.notifyDataSetChanged();
        }
    };

    private HorizontalCalendar.OnDateSelectedListener mOnDateSelectedListener = new HorizontalCalendar.OnDateSelectedListener() {

        @Override
        public void onDateSelected(String date) {
            // A new date resets filtering: selecting entry 0 clears the other tags, resetParams
            // starts fresh params from the chosen date, and the list reloads from page 1.
            updateDataByClick(mTagData, 0);
            refreshTagLayout();
            mTagHsv.scrollTo(0, 0);
            hideFilterLayout();
            resetParams();
            reloadData();

            CollectBILogUtil.collectTransEventDateLog(date.replace("-", ""));
        }
    };

    private View.OnClickListener mTagClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Unlike the grid, a tag tap applies at once: the tag state changes, the status string
            // is rebuilt and page 1 is reloaded.
            int tag = (Integer) view.getTag();
            updateDataByClick(mTagData, tag);
            refreshTagLayout();
            updateStatus();
            reloadData();

            CollectBILogUtil.collectFilterTransState(mRequestParams.status_display);
        }
    };

    private void requestConfigAndDrivers() {
        // Both requests run together, and once all of them are over the drawer shows the main
        // filter presenter. If either request fails the drawer is closed, and because mConfigInfo
        // then stays null the next drawer open tries again.
        if (mConfigInfo == null) {
            mTaskLineControl.getTaskConfigAndDrivers(new NetListener<ConfigInfo>() {
                @Override
                protected void onControlResponseOk(ResponseData<ConfigInfo> data) {
                    mConfigInfo = data.getData();
                }

                @Override
                protected void onControlResponseError(ResponseData<ConfigInfo> data) {
                    super.onControlResponseError(data);
                    closeDrawer();
                }
            }, new NetListener<Drivers>() {
                @Override
                protected void onControlResponseOk(ResponseData<Drivers> data) {
                    drivers = data.getData();
                    PreferenceUtil.putObject("trans_event_select_drivers", drivers);
                }

                @Override
                protected void onControlResponseError(ResponseData<Drivers> data) {
                    super.onControlResponseError(data);
                    closeDrawer();
                }
            }, new IMultiTaskListener() {
                @Override
                public void onTasksAllOver() {
                    switchToMainDrawer();
                }
            });
        } else {
            // With config already loaded, the drawer's working params are reset to the current
            // request and presenters are told to reread them via REFRESH_PARAMS, which
            // onDataFetched serves.
            mFilterParams = TransEventUtil.copyParams(mRequestParams);
            PushUtil.getInstance().postAll(PushConstant.REFRESH_PARAMS);
        }
    }

    private void requestData(final boolean isClear, final int onlyUpdatePage, final CalendarParams params) {
        // Each request is stamped with the warehouse currently shown. isClear selects a full
        // reload, an onlyUpdatePage other than -1 selects an in-place page swap, and any other
        // call appends the next page.
        params.warehouse_id = CurrentShowWarehouse.getInstance().getWarehouseId();
        mControl.getCalendar(params, new NetListener<TransEventInfo>(getMainActivity()) {
            boolean mIsEnd = false;
            // Snapshot of the page at request time, so the error handler can tell whether the
            // shared params have moved on since then.
            final int mPage = params.page;

            @Override
            protected void onControlResponseError(ResponseData<TransEventInfo> data) {
                super.onControlResponseError(data);
                // A failed next-page load keeps the cursor on the last loaded page.
                if (!isClear && onlyUpdatePage == -1 && params.page == mPage) {
                    params.page = mPage - 1;
                }
            }

            @Override
            protected void onControlResponseOk(ResponseData<TransEventInfo> data) {
                TransEventInfo transEventInfo = data.getData();
                int currentSize = mDataList.size();
                if (isClear) {
                    mDataList.clear();
                    // Tag counts are refreshed only on a full reload; page loads leave them as
                    // they are.
                    updateTagCount(transEventInfo.getStatistic());
                } else if (onlyUpdatePage != -1) {
                    List<TransEvent> nextTwo = new ArrayList<>();
                    Set<TransEvent> result = new LinkedHashSet<>();
                    // Rebuilds the whole list with one page swapped in. Items before index and
                    // from index+perpage on are kept, and the slice between them is replaced by
                    // the fresh page up to its length. Only positions below the old size are
                    // visited. Example: perpage 20 and page 3 give index 40, so items 40 to 59 are
                    // replaced. The LinkedHashSet keeps the order and drops events that are equal.
                    int page = onlyUpdatePage - 1;
                    int index = params.perpage * page;
                    for (int i = 0; i < currentSize; i++) {
                        if (i < index) {
                            result.add(mDataList.get(i));
                        } else if (i < index + params.perpage) {
                            int j = i - index;
                            if (j < transEventInfo.getList().size()) {
                                result.add(transEventInfo.getList().get(j));
                            }
                        } else {
                            result.add(mDataList.get(i));
                        }
                    }
                    // The list is emptied and the rebuilt sequence is put into the response, so
                    // the shared addAll below reinserts it whole.
                    mDataList.clear();
                    for (TransEvent event : result) {
                        nextTwo.add(event);
                    }
                    transEventInfo.setList(nextTwo);
                }
                String addition = transEventInfo.getAdditionMaxLimit();
                PreferenceUtil.putString("SP_ADDITION_MAX_LIMIT", addition);

                mDataList.addAll(transEventInfo.getList());
                int newSize = mDataList.size();
                // Paging ends when the server total equals the number of items held. Example:
                // pages of 20, 20 and 5 with a total of 45 set mIsEnd.
                mIsEnd = transEventInfo.getTotalCount() == newSize;

                // 显示操作引导
                if (showOperateIntro && mDataList.size() > 0) {
                    showOperateIntro = false;
                    startActivity(new Intent(getActivity(), TransEventIntroActivity.class));
                }
            }

            @Override
            protected void onFinally(ResponseData<TransEventInfo> data) {
                // mIsEnd is set only on success, so after a failed response both pull directions
                // stay enabled.
                mPullRefreshListView.onRefreshComplete();
                mAdapter.setFilterDate(params.date);
                mAdapter.refreshData(mDataList);
                if (isClear) {
                    // A full reload jumps back to the top row.
                    mPullRefreshListView.getRefreshableView().setSelection(0);
                }
                if (mIsEnd) {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        });
    }

    /**
     * 提供筛选参数
     */
    @Override
    public Object onDataFetched(PushMsg msg) {
        // Lazily copies the request params so the drawer edits a copy rather than mRequestParams;
        // the copy lasts until requestConfigAndDrivers or EVENT_CLEAR_PARAMS replaces it.
        if (mFilterParams == null) {
            mFilterParams = TransEventUtil.copyParams(mRequestParams);
        }
        return mFilterParams;
    }

    @Override
    public boolean onEvent(PushMsg msg) {
        switch (msg.what) {
            case SWITCH_DRAWER_FRAGMENT:
                // A drawer presenter asks to swap in a sub-screen, and buildPresenter picks it by
                // the ScreenFunction's targetPackerID.
                setDrawerPresenter(buildPresenter((TransFilterPresenter.ScreenFunction) msg.tag));
                break;
            case PushConstant.NOTIFY_MAIN_WAREHOUSE_CHANGE:
                refreshLeftTv();
                reloadData();
                // Warehouse changes return false here and skip super.onEvent, unlike the other
                // cases.
                return false;
            case PushConstant.NOTIFY_SWITCH_TO_TRANS_FROM_WORKBENCH:
                SwitchTransTag switchTag = (SwitchTransTag) msg.tag;
                String target = switchTag.type;
                // The workbench sends a status name, which is matched by index against the
                // status-name array, so that array has to list statuses in the same order as
                // mTagData.
                String[] array = getActivity().getResources().getStringArray(R.array.trans_status_name_old);
                mHorizontalCalendar.setSelectedDate(switchTag.date);
                resetParams();
                // All tags are cleared first so the click on the matched index selects only that
                // entry; if nothing matches, no tag stays selected.
                for (TransEventStatus data : mTagData) {
                    data.setSelected(false);
                }
                for (int i = 0; i < array.length; i++) {
                    if (array[i].equals(target)) {
                        updateDataByClick(mTagData, i);
                        break;
                    }
                }
                refreshTagLayout();
                updateStatus();
                reloadData();
                break;
            case EVENT_REFRESH_LIST:
                // The tag is a list position; only the page that holds it is refetched and spliced
                // in.
                requestDataUpdatePage((Integer) msg.tag);
                break;
            case EVENT_CANCEL_SCREEN:
                closeDrawer();
                break;
            case EVENT_CONFIRM_SCREEN:
                // Confirmed drawer filters become the request params, and the tag row is resynced
                // from their status string before the reload.
                mRequestParams = TransEventUtil.copyParams(mFilterParams);
                refreshTagLayoutByParams(mRequestParams);
                closeDrawer();
                reloadData();
                break;
            case EVENT_CLEAR_PARAMS:
                // Resets only the drawer's working copy to the calendar date; the list is left
                // alone until confirm.
                mFilterParams = new CalendarParams(mHorizontalCalendar.getSelectedDate());
                PushUtil.getInstance().postAll(PushConstant.REFRESH_PARAMS);
                break;
            default:
                break;
        }
        return super.onEvent(msg);
    }

    private BaseDataPresenter<Object, MainActivity> buildPresenter(TransFilterPresenter.ScreenFunction screenFunction) {
        // Picks a presenter by targetPackerID from 16 to 20, and any other value returns null.
        // Case 16 rebuilds the main filter, case 19 lists the config's cars after an entry
        // labelled with the all string, and the other cases list fixed option sets.
        BaseDataPresenter<Object, MainActivity> presenter = null;
        List<Object> data = new ArrayList<>();
        switch (screenFunction.targetPackerID) {
            case 16:
                presenter = new TransFilterPresenter(getMainActivity());
                presenter.fillData(mConfigInfo);
                break;
            case 17:
                presenter = new ListPickPresenter(getMainActivity(), screenFunction, false);
                presenter.fillData(TransEventUtil.listFilterStatus(getActivity()));
                break;
            case 18:
                presenter = new ListPickPresenter(getMainActivity(), screenFunction);
                presenter.fillData(TransEventUtil.listTaskType());
                break;
            case 19:
                List<?> trunkList = Arrays.asList(mConfigInfo.cars);
                data.add(new ConfigNumberCommmonBean(-1, UIUtil.getString(R.string.all)));
                data.addAll(trunkList);
                presenter = new ListPickPresenter(getMainActivity(), screenFunction);
                presenter.fillData(data);
                break;
            case 20:
                presenter = new ListPickPresenter(getMainActivity(), screenFunction);
                presenter.fillData(TransEventUtil.listSOPStatus());
                break;
            default:
                break;
        }
        return presenter;
    }
}
