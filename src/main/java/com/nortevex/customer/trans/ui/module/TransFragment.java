/*
 * Shows the logistics event list for the current warehouse and day. A calendar strip picks the
 * date, a status filter bar and a pop-up grid choose statuses, and a pull-to-refresh list shows
 * the paged results. Every query is held in mRequestParams, which updateStatus, resetParams and
 * the drawer screens rewrite before reloadData or loadMore sends it through requestListDate, whose
 * response handler merges pages into the adapter. The right drawer of MainActivity hosts filter
 * screens built as presenters; they receive the draft filter mFilterParams through onDataFetched,
 * and only EVENT_CONFIRM_SCREEN copies that draft back into mRequestParams.
 */
package com.nortevex.customer.trans.ui.module;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.utils.CurrentShowWarehouse;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.PullToRefreshViewUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;
import com.nortevex.customer.task.ui.module.task.CreateTaskStepActivity;
import com.nortevex.customer.trans.control.TransEventControl;
import com.nortevex.customer.trans.data.bean.CalendarParams;
import com.nortevex.customer.trans.data.bean.TransEventCountListBean;
import com.nortevex.customer.trans.data.bean.TransEventInfo;
import com.nortevex.customer.trans.data.bean.TransEventStatus;
import com.nortevex.customer.trans.ui.adapter.TransListAdapter;
import com.nortevex.customer.trans.ui.adapter.TransStatusGridAdapter;
import com.nortevex.customer.trans.ui.presenter.ListPickPresenter;
import com.nortevex.customer.trans.ui.presenter.TransFilterPresenter;
import com.nortevex.customer.trans.ui.widget.TransCalendar;
import com.nortevex.customer.trans.ui.widget.TransFilterView;
import com.nortevex.customer.trans.utils.TransEventUtil;
import com.nortevex.customer.workbench.data.bean.SwitchTransTag;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 物流发布列表
 */

public class TransFragment extends BaseTabFragment implements TransCalendar.OnCalendarClickListener,
        TransFilterView.OnFilterClickListener {
    // 事件常量
    public static final int EVENT_REFRESH_LIST = 0x1111;
    /**
     * Push message codes handled in onEvent: EVENT_REFRESH_LIST carries a row position whose page
     * is reloaded in place, and the other three close the drawer, apply its filter or clear it.
     */
    public static final int EVENT_CANCEL_SCREEN = 0x1113;
    public static final int EVENT_CONFIRM_SCREEN = 0x1114;
    public static final int EVENT_CLEAR_PARAMS = 0x1115;
    @Bind(R.id.calendar_trans_list)
    protected TransCalendar mViewCalendar;
    @Bind(R.id.view_trans_filter)
    protected TransFilterView mViewFilter;
    @Bind(R.id.ptrlv_trans_list)
    protected PullToRefreshListView mListView;
    @Bind(R.id.layout_trans_event_filter)
    protected LinearLayout mFilterLayout;
    @Bind(R.id.layout_trans_event_dropdown)
    protected LinearLayout mDropDownLayout;
    @Bind(R.id.gv_trans_event_filter_status)
    protected GridView mStatusGv;
    private TransListAdapter mAdapter;
    private TransEventControl mControl;
    private LineTaskControl mTaskLineControl;
    /**
     * The query the list is showing: date, status codes, page and page size. resetParams and
     * EVENT_CONFIRM_SCREEN swap in a new object, while paging and updateStatus change it in place.
     */
    private CalendarParams mRequestParams;
    /**
     * Copy of the filter bar's tags made each time the grid opens; grid clicks read tag names and
     * codes from it by position.
     */
    private List<TransEventStatus> mGridData;
    private TransStatusGridAdapter mGridAdapter;
    private DrawerLayout mDrawerLayout;
    private FrameLayout mDrawerContainer;
    /**
     * Screen currently shown in the drawer container; setDrawerPresenter releases the old one
     * before replacing it, and onDestroy releases the last one.
     */
    private BaseDataPresenter<Object, MainActivity> mDrawerPresenter;
    /**
     * Config loaded by requestConfigAndDrivers; while it is null, every opening of the drawer
     * fetches it again, and buildPresenter reads its cars for the plate list.
     */
    private ConfigInfo mConfigInfo;
    /**
     * Draft filter handed to drawer screens through onDataFetched; it starts as a copy of
     * mRequestParams and becomes the real query only on EVENT_CONFIRM_SCREEN.
     */
    private CalendarParams mFilterParams;
    private Drivers drivers;

    /**
     * Push code asking for a drawer screen; its tag is a ScreenFunction, and buildPresenter
     * switches on its targetPackerID.
     */
    public static final int SWITCH_DRAWER_FRAGMENT = 11; // 选择抽屉子页面


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Views must be bound before initViews and initDatas touch them; the PushUtil registration
        // made here is undone in onDestroy.
        View view = inflater.inflate(R.layout.fragment_trans_event, container, false);
        PushUtil.getInstance().register(this);
        ButterKnife.bind(this, view);
        initTitle();
        initViews();
        initDatas();
        return view;
    }

    @Override
    public void onDestroy() {
        // The drawer screen is released here because setDrawerPresenter only releases a screen
        // when it replaces it.
        if (mDrawerPresenter != null) {
            mDrawerPresenter.releaseData();
            mDrawerPresenter = null;
        }
        PushUtil.getInstance().unRegister(this);
        super.onDestroy();
    }

    private void initTitle() {
        refreshLeftTv();
        drawLeftTextRight(R.drawable.select_title_choose_warehouse);
        // 只有线路权限的才看到新建线路
        if (PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53d1\u5e03\u4e0e\u7ba1\u7406")) {
            setRightSecondMenu(R.string.trans_event_zsj);
        }
    }

    private void initViews() {
        mViewCalendar.setCalendarClickListener(this);
        mAdapter = new TransListAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mViewFilter.setFilterClick(this);
        // The list view inside the pull-to-refresh wrapper gets the same adapter, plus the empty
        // view that appears while the adapter has no rows.
        ListView listView = mListView.getRefreshableView();
        listView.setAdapter(mAdapter);
        listView.setEmptyView(UIUtil.createListEmptyView(R.string.arragement_list_nodata,
                R.drawable.icon_wyl));
        mGridAdapter = new TransStatusGridAdapter(getActivity());
        mStatusGv.setAdapter(mGridAdapter);
        mStatusGv.setOnItemClickListener(mGridItemClickListener);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                // firstVisibleItem is 0 only while the top row is on screen, so any scroll past it
                // hides the calendar and scrolling back up shows it again.
                if (firstVisibleItem < 1) {
                    mViewCalendar.showCalendar();
                } else {
                    mViewCalendar.hideCalendar();
                }
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down stamps the refresh time and restarts from page 1 with the list
                // cleared; pull-up asks for the next page, which is possible only while
                // requestListDate leaves the mode at BOTH.
                PullToRefreshViewUtil.setTime(mListView);
                reloadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
        initDrawer();
    }

    private void initDrawer() {
        // The drawer and its container belong to the host activity, so this fragment works only
        // inside MainActivity and shares that activity's drawer.
        mDrawerLayout = getMainActivity().getDrawerLayout();
        mDrawerContainer = getMainActivity().getDrawerContainer();
        mDrawerLayout.setFocusableInTouchMode(false);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // The status grid is hidden whenever the drawer opens or closes, so it is not left
                // open beneath the drawer.
                hideFilterLayout();

                // 打开抽屉时请求数据，成功之后切换抽屉页面
                requestConfigAndDrivers();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                hideFilterLayout();
                // 关闭时若抽屉停留在子页面，切回主抽屉
                if (mDrawerPresenter != null && mDrawerPresenter.getClass() != TransFilterPresenter.class) {
                    switchToMainDrawer();
                }
            }
        });
    }

    private void initDatas() {
        mControl = new TransEventControl();
        mTaskLineControl = new LineTaskControl();
        // These first params carry the device's current date for the calendar count request.
        // resetParams then replaces them with a fresh object for today; warehouse_id need not be
        // carried over because requestListDate fills it in on every request.
        mRequestParams = new CalendarParams();
        mRequestParams.warehouse_id = CurrentShowWarehouse.getInstance().getWarehouseId();
        mRequestParams.date = StringUtil.getCurrentDate();
        requestCalendarDate();
        // The same -2 call resets the filter in resetGridData and onCalendarClick; -2 is the code
        // that updateStatus expands into four statuses.
        mViewFilter.changeSelectStatus(-2);
        resetParams(TimeDateUtil.today());
        reloadData();
        // 获取配置信息，切换到主抽屉
        requestConfigAndDrivers();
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
    public boolean onBackPressed() {
        // While the right drawer is open, back is always consumed: the current drawer screen gets
        // it first, and the drawer is closed only when that screen returns false.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            if (mDrawerPresenter != null && !mDrawerPresenter.onBackPressed()) {
                closeDrawer();
            }
            return true;
        }
        return super.onBackPressed();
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
        UserBehaviorCollecter.collect("transevent_cretateTask");
        // The static bean on CreateTaskStepActivity is cleared before requestConfig runs.
        CreateTaskStepActivity.mCreateLineTaskBean = null;
        requestConfig();
    }

    @Override
    public void onItemClick(int position) {
        // Tapping a tag in the filter bar follows the same path as confirming the grid: status is
        // rebuilt from the selected tags, then the list reloads from page 1.
        updateStatus();

        // 正常就直接请求列表数据
        reloadData();
        // 搜集数据
        CollectBILogUtil.collectFilterTransState(mRequestParams.status_display);
    }

    @Override
    public void onSwitchClick(boolean selected) {
        // A selected switch closes the grid and an unselected one opens it; showFilterLayout and
        // hideFilterLayout then set the switch state to match.
        if (selected) {
            hideFilterLayout();
        } else {
            UserBehaviorCollecter.collect("transevent_moreStatus");
            showFilterLayout();
        }
    }

    @Override
    public void onCalendarClick(Date date) {
        // A new date starts from a fresh params object, so a status or drawer filter chosen
        // earlier is not carried over and the bar goes back to -2 to match; the calendar counts
        // and the first page are then reloaded.
        mViewFilter.changeSelectStatus(-2);
        hideFilterLayout();
        resetParams(date);
        requestCalendarDate();
        reloadData();
        // 搜集数据
        final String dateStr = new SimpleDateFormat("yyyyMMdd").format(date);
        CollectBILogUtil.collectTransEventDateLog(dateStr);
    }

    @OnClick({ R.id.layout_trans_event_filter, R.id.btn_trans_event_filter_reset,
            R.id.btn_trans_event_filter_confirm })
    protected void onClick(View view) {
        // Tapping the overlay only closes the grid, reset changes the tags without sending a
        // request, and confirm applies the tags and reloads the list.
        switch (view.getId()) {
            case R.id.layout_trans_event_filter:
                hideFilterLayout();
                break;
            case R.id.btn_trans_event_filter_reset:
                UserBehaviorCollecter.collect("transevent_moreStatus_reset");
                resetGridData();
                break;
            case R.id.btn_trans_event_filter_confirm:
                UserBehaviorCollecter.collect("transevent_moreStatus_ok");
                hideFilterLayout();
                confirmGridData();
                break;
            default:
                break;
        }
    }

    /*
     * 显示筛选弹层，展开筛选选择
     */
    private void showFilterLayout() {
        // The visibility check makes repeated calls harmless and shows the tab mask once per
        // opening; the grid gets a fresh copy of the bar's tags each time it opens.
        if (mFilterLayout.getVisibility() != View.VISIBLE) {
            mViewFilter.changeSwitchState(true);
            mGridData = TransEventUtil.copyList(mViewFilter.getTags());
            mGridAdapter.refreshData(mGridData);
            mFilterLayout.setVisibility(View.VISIBLE);
            // 显示筛选时mask层，防止点击tab页
            getMainActivity().showTabMaskView();
        }
    }

    /*
     * 隐藏筛选弹层
     */
    private void hideFilterLayout() {
        // Only an open grid is closed, so the mask is hidden once for each time showFilterLayout
        // showed it.
        if (mFilterLayout.getVisibility() == View.VISIBLE) {
            mViewFilter.changeSwitchState(false);
            mFilterLayout.setVisibility(View.GONE);
            // 关闭筛选时隐藏tab的mask层
            getMainActivity().hideTabMaskView();
        }
    }


    private void switchToMainDrawer() {
        MainActivity activity = getMainActivity();
        // The drawer can be switched after a network reply arrives, and by then the activity may
        // be gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TransFilterPresenter presenter = new TransFilterPresenter(activity);
        presenter.fillData(mConfigInfo);
        setDrawerPresenter(presenter);
    }

    /**
     * 设置抽屉条目
     */
    private void setDrawerPresenter(BaseDataPresenter<Object, MainActivity> presenter) {
        if (mDrawerPresenter != null) {
            mDrawerPresenter.releaseData();
        }
        mDrawerPresenter = presenter;
        // The container holds one screen at a time: the old views are removed before the new
        // presenter's view is added.
        mDrawerContainer.removeAllViews();
        mDrawerContainer.addView(mDrawerPresenter.getContentView());
    }

    private AdapterView.OnItemClickListener mGridItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // 搜集埋点信息---
            if (getString(R.string.trans_event_filter_available).equals(
                    mGridData.get(position).getName())) {
                UserBehaviorCollecter.collect("transevent_switchEffective");
            } else if (getString(R.string.all).equals(mGridData.get(position).getName())) {
                UserBehaviorCollecter.collect("transevent_switchAll");
            } else if (getString(R.string.not_sign).equals(mGridData.get(position).getName())) {
                UserBehaviorCollecter.collect("transevent_switchInplan");
            } else if (getString(R.string.event_type_check_in).equals(mGridData.get(position).getName())) {
                UserBehaviorCollecter.collect("transevent_switchCheckin");
            } else if (getString(R.string.trans_event_filter_leave_warehouse).equals(
                    mGridData.get(position).getName())) {
                UserBehaviorCollecter.collect("transevent_switchDepature");
            } else if (getString(R.string.trans_event_filter_complete).equals(
                    mGridData.get(position).getName())) {
                UserBehaviorCollecter.collect("transevent_switchComplete");
            } else if (getString(R.string.set_no_send).equals(mGridData.get(position).getName())) {
                UserBehaviorCollecter.collect("transevent_switchLeave");
            } else if (getString(R.string.trans_event_filter_leave).equals(mGridData.get(position).getName())) {
                UserBehaviorCollecter.collect("transevent_switchCancelTransport");
            } else if (getString(R.string.trans_event_filter_cancel).equals(mGridData.get(position).getName())) {
                UserBehaviorCollecter.collect("transevent_switchCancelComplete");
            }
            // The tapped item's code becomes the bar's selection, and the grid then shows the
            // bar's tags so it reflects that selection, while mGridData still supplies names and
            // codes by position.
            mViewFilter.changeSelectStatus(mGridData.get(position).getStatus());
            mGridAdapter.refreshData(mViewFilter.getTags());
            mGridAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 重置筛选弹层中的筛选
     */
    private void resetGridData() {
        // Only the tags change; mRequestParams and the list stay as they are until confirm.
        mViewFilter.changeSelectStatus(-2);
        mGridAdapter.refreshData(mViewFilter.getTags());
    }

    /**
     * 保存并请求筛选结果
     */
    private void confirmGridData() {
        updateStatus();

        // 正常就直接请求列表数据
        reloadData();
        // 搜集数据
        CollectBILogUtil.collectFilterTransState(mRequestParams.status_display);
    }

    /**
     * 根据选择器中的标签更新参数
     */
    private void updateStatus() {
        // Selecting the -2 tag gives status "100,400,800,900" with four matching names, and any
        // other tag adds just its own code and name. The trailing comma is removed at the end;
        // with nothing selected, both strings stay empty.
        StringBuilder values = new StringBuilder();
        StringBuilder displays = new StringBuilder();
        List<TransEventStatus> checkList = mViewFilter.getTags();
        for (TransEventStatus status : checkList) {
            if (status.isSelected()) {
                if (status.getStatus() == -2) {
                    // 有效状态展开为未签到、已签到、已出仓、已完成
                    values.append("100,");
                    values.append("400,");
                    values.append("800,");
                    values.append("900,");
                    displays.append(getString(R.string.not_sign) + ",");
                    displays.append(getString(R.string.event_type_check_in) + ",");
                    displays.append(getString(R.string.trans_event_filter_leave_warehouse) + ",");
                    displays.append(getString(R.string.trans_event_filter_complete) + ",");
                } else {
                    values.append(status.getStatus() + ",");
                    displays.append(status.getName() + ",");
                }
            }
        }
        // Both builders get a comma after every entry, so whenever values is non-empty, displays
        // is non-empty too, and each loses exactly its final comma.
        if (values.length() > 0) {
            values.deleteCharAt(values.length() - 1);
            displays.deleteCharAt(displays.length() - 1);
        }
        mRequestParams.status = values.toString();
        mRequestParams.status_display = displays.toString();
    }

    /**
     * 根据筛选参数中的状态刷新筛选弹层
     */
    private void refreshTagLayoutByParams(CalendarParams params) {
        // status is read as comma-separated integer codes, the form updateStatus writes, and each
        // code is selected on the bar in turn; the caller resets the bar to -2 first.
        List<String> stats = Arrays.asList(params.status.split(","));
        for (String status : stats) {
            mViewFilter.changeSelectStatus(Integer.valueOf(status));
        }
    }

    /**
     * 重置参数，即创建一个新的筛选参数
     */
    private void resetParams(Date date) {
        // The dashed yyyy-MM-dd text is what CalendarParams is built from, both here and in the
        // String overload.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        mRequestParams = new CalendarParams(format.format(date));
    }

    private void resetParams(String date) {
        mRequestParams = new CalendarParams(date);
    }

    /**
     * 重置数据，会清空列表，并请求第一页数据
     */
    private void reloadData() {
        requestPageData(1, true);
    }

    /**
     * 加载更多，会在原有列表基础上加载下一页
     */
    private void loadMore() {
        // The page is advanced before the request is sent; if nothing gets appended, onFinally in
        // requestListDate moves it back, so page 3 becomes 4 and returns to 3 on failure.
        requestPageData(mRequestParams.page + 1, false);
    }

    /**
     * 可单页请求数据，刷新指定position的数据
     */
    private void requestDataUpdatePage(int position) {
        int page = mRequestParams.page;
        // Integer division maps a row position to its 1-based page: with 20 per page, position 45
        // gives 45 / 20 + 1 = 3, the page that holds rows 40 to 59.
        int fetch = position / mRequestParams.perpage + 1;
        mRequestParams.page = fetch;
        // 这里不清空数据，根据page刷新，只更新指定页数
        requestListDate(getActivity(), false, fetch, mRequestParams);
        // The previous page is restored right after the call, so loadMore still continues from the
        // last page appended, not from the refreshed one.
        mRequestParams.page = page;
    }

    /**
     * Passing the current page as the page to update replaces that page's rows in place instead of
     * appending them.
     */
    @Override
    protected void requestData(Activity activity) {
        // 从mRequestParams中取页数参数请求，这里不清空数据，只更新该页
        requestListDate(null, false, mRequestParams.page, mRequestParams);
    }

    private void requestPageData(int page, boolean isClear) {
        // -1 marks a normal request, where isClear decides between replacing the list and
        // appending to it.
        mRequestParams.page = page;
        // 按指定页数请求，不做单页更新
        requestListDate(getActivity(), isClear, -1, mRequestParams);
    }

    private void openDrawer() {
        // The drawer sits on the right edge, the same side that onBackPressed checks.
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    private void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    private void requestCalendarDate() {
        // Counts are fetched for the current warehouse and for the date in mRequestParams;
        // onFinally sets the calendar's selected date even when the request fails.
        mControl.getEventCount(CurrentShowWarehouse.getInstance().getWarehouseId(),
                mRequestParams.date, new NetListener<TransEventCountListBean>(getActivity()) {

                    @Override
                    protected void onControlResponseOk(ResponseData<TransEventCountListBean> data) {
                        if (data != null && data.getData() != null) {
                            mViewCalendar.setDateList(data.getData().getList());
                        }
                    }

                    @Override
                    protected void onFinally(ResponseData<TransEventCountListBean> data) {
                        mViewCalendar.setCurrentDate(mRequestParams.date);
                    }
                });
    }

    /**
     * 请求列表数据
     */
    private void requestListDate(Activity activity, final boolean isClear,
            final int onlyUpdatePage, final CalendarParams params) {
        // The warehouse is read again for every request, so a warehouse change takes effect on the
        // next reload without rebuilding params.
        params.warehouse_id = CurrentShowWarehouse.getInstance().getWarehouseId();
        mControl.getCalendar(params, new NetListener<TransEventInfo>(activity) {
            public boolean mIsEnd = false;
            private boolean mLoaded = false;
            // mPage records the page this request was made for, which lets onFinally tell whether
            // paging has moved on since.
            private final int mPage = params.page;

            @Override
            protected void onControlResponseOk(ResponseData<TransEventInfo> data) {
                if (data != null && data.getData() != null) {
                    mLoaded = true;
                    final TransEventInfo info = data.getData();
                    // Rows are merged by mode: with no adapter data a new list is built, isClear
                    // replaces everything, and a page update overwrites the existing rows of that
                    // page (page 3 at 20 per page covers indices 40 to 59). Otherwise the page is
                    // appended.
                    List listData = mAdapter.getData();
                    if (null == listData) {
                        listData = new ArrayList<>();
                        listData.addAll(info.getList());
                    } else if (isClear) {
                        listData.clear();
                        listData.addAll(info.getList());
                    } else if (onlyUpdatePage != -1) {
                        int p = onlyUpdatePage - 1;
                        int start = params.perpage * p;
                        int end = start + params.perpage;
                        for (int i = start; i < end; i++) {
                            // Rows beyond the current list size are skipped, so an in-place
                            // refresh never makes the list longer.
                            if (i < listData.size()) {
                                listData.set(i, info.getList().get(i - start));
                            }
                        }
                    } else {
                        listData.addAll(info.getList());
                    }
                    mViewFilter.setCount(info.getStatistic());
                    mAdapter.refreshData(listData);
                    PreferenceUtil.putString("SP_ADDITION_MAX_LIMIT", info
                            .getAdditionMaxLimit());
                    // Once the loaded rows reach the server's total, pull-up is turned off: a
                    // total of 45 with 45 rows loaded leaves only pull-down, while 40 of 45 keeps
                    // both directions.
                    mIsEnd = (info.getTotalCount() == listData.size());
                    if (mIsEnd) {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
            }

            @Override
            protected void onFinally(ResponseData<TransEventInfo> data) {
                // The page rolls back only for a failed append, meaning neither a clear nor a page
                // update, and only when no other call has changed the page since this request
                // began.
                if (!mLoaded && !isClear && onlyUpdatePage == -1 && params.page == mPage) {
                    // The next page was not appended, so the page number goes back.
                    params.page = params.page - 1;
                }
                // The refresh spinner is stopped whatever the outcome.
                mListView.onRefreshComplete();
            }
        });
    }

    // 请求配置数据和司机数据，然后切换抽屉
    private void requestConfigAndDrivers() {
        // 如果有了就不需要刷新了
        if (mConfigInfo == null) {
            // Both requests run together. Drivers are also saved to preferences, an error from
            // either one closes the drawer, and the main drawer screen is shown once both have
            // ended.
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
                    },
                    new NetListener<Drivers>() {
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
                    },
                    new IMultiTaskListener() {
                        @Override
                        public void onTasksAllOver() {
                            switchToMainDrawer();
                        }
                    });
        } else {
            // 在切换抽屉之前需要先保存当前的筛选条件
            mFilterParams = TransEventUtil.copyParams(mRequestParams);
            // 通知子页面更新
            PushUtil.getInstance().postAll(PushConstant.REFRESH_PARAMS);
        }
    }

    @Override
    public Object onDataFetched(PushMsg msg) {
        // Drawer screens fetch the draft filter here. If none exists yet, it starts as a copy of
        // the current query, and later fetches get the same object until it is replaced.
        if (mFilterParams == null) {
            // 这里进行处理 派发进入抽屉页面的筛选数据
            mFilterParams = TransEventUtil.copyParams(mRequestParams);
        }
        return mFilterParams;
    }

    @Override
    public boolean onEvent(PushMsg msg) {
        switch (msg.what) {
            case PushConstant.NOTIFY_SWITCH_TO_TRANS_FROM_WORKBENCH: // 切换到指定日期和状态
                // A jump from the workbench sets a date and one status: the bar is reset to -2,
                // the tag's type is selected, status is rebuilt from the bar, and the list
                // reloads. Unlike the other handled cases, this message also goes on to the base
                // class.
                SwitchTransTag tag = (SwitchTransTag) msg.tag;
                resetParams(tag.date);
                requestCalendarDate();
                mViewFilter.changeSelectStatus(-2);
                mViewFilter.changeSelectStatus(Integer.valueOf(tag.type));
                updateStatus();
                reloadData();
                return super.onEvent(msg);
            case PushConstant.NOTIFY_MAIN_WAREHOUSE_CHANGE:
                // A warehouse change needs only the title and a reload, since requestListDate
                // reads the warehouse on each request.
                refreshLeftTv();
                reloadData();
                break;
            case SWITCH_DRAWER_FRAGMENT:
                setDrawerPresenter(buildPresenter((TransFilterPresenter.ScreenFunction) msg.tag));
                break;
            case EVENT_REFRESH_LIST:
                // The tag is the position of the changed row, and only the page holding it is
                // fetched again.
                requestDataUpdatePage((Integer) msg.tag);
                break;
            case EVENT_CANCEL_SCREEN:
                closeDrawer();
                break;
            case EVENT_CONFIRM_SCREEN:
                // The drawer's draft is copied, not shared, so later edits to mFilterParams leave
                // the query alone until the next confirm; the bar is reset and then reselected
                // from the copied status.
                mRequestParams = TransEventUtil.copyParams(mFilterParams);
                mViewFilter.changeSelectStatus(-2);
                refreshTagLayoutByParams(mRequestParams);
                closeDrawer();
                reloadData();
                break;
            case EVENT_CLEAR_PARAMS:
                // Clearing keeps only the current date, and REFRESH_PARAMS tells the drawer
                // screens that the draft has changed.
                mFilterParams = new CalendarParams(mRequestParams.date);
                PushUtil.getInstance().postAll(PushConstant.REFRESH_PARAMS);
                break;
            default:
                return super.onEvent(msg);
        }

        // The handled cases return false once their work is done; only the default case and the
        // workbench jump pass on the base class's answer.
        return false;
    }

    private BaseDataPresenter<Object, MainActivity> buildPresenter(TransFilterPresenter.ScreenFunction data) {
        BaseDataPresenter<Object, MainActivity> presenter = null;

        List<Object> listPlan;
        // Each id picks a screen and the data it lists, and an id outside 16 to 20 leaves
        // presenter null.
        switch (data.targetPackerID) {
            case 16:
                // 筛选页面
                presenter = new TransFilterPresenter(getMainActivity());
                presenter.fillData(mConfigInfo);
                break;
            case 17:
                // 线路状态
                presenter = new ListPickPresenter(getMainActivity(), data, false);
                presenter.fillData(TransEventUtil.listFilterStatus(getActivity()));
                break;
            case 18:
                // 任务类型
                presenter = new ListPickPresenter(getMainActivity(), data);
                presenter.fillData(TransEventUtil.listTaskType());
                break;
            case 19:
                // 车牌号、司机配置信息
                listPlan = new ArrayList<>();
                // The plate list puts an All entry with id -1 before the configured cars and reads
                // mConfigInfo, which is set once the config request has succeeded.
                Object[] cars = mConfigInfo.cars;
                List<Object> list = Arrays.asList(cars);
                listPlan.add(new ConfigNumberCommmonBean(-1, UIUtil.getString(R.string.all)));
                listPlan.addAll(list);
                presenter = new ListPickPresenter(getMainActivity(), data);
                presenter.fillData(listPlan);
                break;
            case 20:
                // sop状态
                presenter = new ListPickPresenter(getMainActivity(), data);
                presenter.fillData(TransEventUtil.listSOPStatus());
                break;
            default:
                break;
        }

        return presenter;
    }
}
