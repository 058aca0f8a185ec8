/*
 * Shows a paged, pull-to-refresh list of tasks filtered by status. The status can be picked from a
 * horizontal tab strip or from a drop-down grid that appears when the top checkbox is checked.
 * onFilterSelected maps the chosen index to a status code and builds the shared query map from
 * page, perPage and that code. It then asks LineTaskControl to fetch the tasks, with a callback
 * that holds this fragment. Views must be bound and initList must have run before any filter or
 * event arrives, because both paths use the adapters, the query map and the control created there.
 */
package com.nortevex.customer.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.LineTask;
import com.nortevex.customer.bean.createtask.ConfigInfo;
import com.nortevex.customer.ui.view.HorizontalScrollLayout;
import com.nortevex.customer.ui.view.HorizontalTabListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import event.BusEvent;
import event.EventBus;
import adapter.DropDownAdapter;
import adapter.ListTaskAdapter;
import control.LineTaskControl;
import base.BaseFragment;
import util.AppMetaUtil;
import util.DataCache;
import util.Logger;
import util.StringUtils;
import util.ViewUtils;

public class TaskListFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, HorizontalTabListener {
    @Bind(R.id.create_task)
    TextView mCreateTask;
    @Bind(R.id.horiso_scroll_layout_head_item)
    HorizontalScrollLayout mHorizontalScrollLayout;

    @Bind(R.id.task_list)
    PullToRefreshListView mPullToRefreshListView;

    /**
     * 顶部title
     */
    @Bind(R.id.task_list_top_title)
    TextView mTvTopTitle;

    /**
     * 顶部切换筛选视图的checkbox
     */
    @Bind(R.id.task_list_select)
    CheckBox mCbTaskListSelect;
    @Bind(R.id.task_list_total_count)
    TextView mTvTaskTotalCount;

    /**
     * task_list布局
     */
    @Bind(R.id.task_list_layout)
    LinearLayout mLlTaskList;
    @Bind(R.id.task_list_filter)
    LinearLayout mLlTaskListFilter;
    @Bind(R.id.task_list_drop_down)
    GridView mGvTaskListDropDown;
    @Bind(R.id.task_list_layout_select)
    View mVTaskListDropDown;
    @Bind(R.id.search)
    ImageView mSearch;

    ListTaskAdapter taskAdapter;

    /**
     * 任务列表视图里面的筛选下拉adapter
     */
    DropDownAdapter dropDownAdapter;

    List<LineTask> taskList;
    /**
     * 标识任务是否需要刷新
     */
    boolean needReload = true;

    /**
     * 页码
     */
    int page = 1;
    /**
     * 每页数据
     */
    int perPage = 10;

    /**
     * 状态过滤条件传给后台
     */
    private int transStatus = 0;

    /**
     * Index of the last chosen tab, compared in onFilterSelected to tell a new filter from a
     * repeat of the same one.
     */
    private int selectedIndex = 0;

    private boolean isLoading;

    private LineTaskControl taskApi;

    ConfigInfo configInfo;

    /**
     * One map is reused for every request: buildParams clears and refills it, so a map passed
     * earlier changes with the next call.
     */
    private HashMap<String, String> queryParams;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_tasks, null);
        ButterKnife.bind(this, view);
        mSearch.setVisibility(View.VISIBLE);
        // Registered here and unregistered in onDestroyView, so the bus event code is handled only
        // while the view exists.
        EventBus.getDefault().register(this);
        initList();
        initListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initList() {
        mPullToRefreshListView.setEmptyView(ViewUtils.createEmptyView(R.string.empty_hint, R.mipmap.ic_all_order));
        taskAdapter = new ListTaskAdapter(getActivity());
        mPullToRefreshListView.setAdapter(taskAdapter);
        String[] items = getActivity().getResources().getStringArray(R.array.drop_down_status);
        mHorizontalScrollLayout.setup(this, items);
        queryParams = new HashMap<String, String>();
        taskList = new ArrayList<LineTask>();
        taskApi = new LineTaskControl();
        // Receives the current selectedIndex, which is still 0 at this point.
        dropDownAdapter = new DropDownAdapter(getActivity(), selectedIndex);
        // 设置任务过滤状态值
        dropDownAdapter.setItems(Arrays.asList(items));
        mGvTaskListDropDown.setAdapter(dropDownAdapter);
        mGvTaskListDropDown.setOnItemClickListener(new TitleRightClickListener(this));
        // Runs last, once the drop-down adapter, the query map and the control exist, because
        // onFilterSelected uses all three.
        mHorizontalScrollLayout.selectTab(0);
    }

    private void initListeners() {
        mPullToRefreshListView.setMode(Mode.BOTH);
        mPullToRefreshListView.setOnRefreshListener(new OneDataDialogCallback(this));
        mCbTaskListSelect.setOnCheckedChangeListener(this);
        mVTaskListDropDown.setOnClickListener(new DateSetCallback(this));
        // 搜索
        mSearch.setOnClickListener(new TimeSetCallback(this));
    }

    @Override
    protected void setupTitleView(TextView title) {
        title.setVisibility(View.VISIBLE);
        title.setOnClickListener(new TimePickCallback(this));
    }

    @Override
    protected String getTitle() {
        return getActivity().getString(R.string.tasks);
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    /**
     * tab过滤
     */
    @Override
    public void onFilterSelected(int item) {
        mPullToRefreshListView.setMode(Mode.BOTH);
        // 当tab过滤条件不同时
        if (item != selectedIndex) {
            needReload = true;
            page = 1;
            selectedIndex = item;
        }
        // Tabs 1 to 5 map to status index times 100, so tab 2 gives 200. Tab 0 gives 0, which
        // sends no status filter, and any other index keeps the previous status.
        switch (item) {
        // 全部
            case 0:
                transStatus = 0;
                break;
            case 1:
                transStatus = 100;
                break;
            case 2:
                transStatus = 200;
                break;
            case 3:
                transStatus = 300;
                break;
            case 4:
                transStatus = 400;
                break;
            case 5:
                transStatus = 500;
                break;
        }
        // The drop-down selection is synced after the load starts, so both filter views mark the
        // same status.
        loadTasks(buildParams());
        dropDownAdapter.setSelected(item);
    }

    /**
     * tab header过滤参数
     */
    final HashMap buildParams() {
        // Clearing first removes a trans_task_status left from an earlier status when the new
        // status is 0.
        queryParams.clear();
        // Example: page 1, perPage 10 and status 300 give page=1, perpage=10,
        // trans_task_status=300; with status 0, only page and perpage are sent.
        queryParams.put("page", page + "");
        queryParams.put("perpage", perPage + "");
        if (transStatus != 0) {
            queryParams.put("trans_task_status", transStatus + "");
        }
        return queryParams;
    }

    /**
     * 获取任务信息
     */
    private void loadTasks(HashMap params) {
        taskApi.fetchTasks(params, new OnePickItemCallback(this, getAppContext()));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.task_list_select:
                Logger.debug("checkbox" + String.valueOf(isChecked));
                // Checked shows the filter panel and the top title and hides the tab strip;
                // unchecked does the reverse, so only one of the two filter views is visible at a
                // time.
                if (isChecked) {
                    mLlTaskListFilter.setVisibility(View.VISIBLE);
                    mHorizontalScrollLayout.setVisibility(View.GONE);
                    mTvTopTitle.setVisibility(View.VISIBLE);
                } else {
                    mLlTaskListFilter.setVisibility(View.GONE);
                    mHorizontalScrollLayout.setVisibility(View.VISIBLE);
                    mTvTopTitle.setVisibility(View.GONE);
                }
                break;
        }

    }

    final void showTotalCount(int total) {
        // Example: a total of 25 fills the task_list_top_title format with "25", then passes "25"
        // and the orange_traffic color to ViewUtils.highlight.
        SpannableStringBuilder style = ViewUtils.highlight(StringUtils.format(R.string.task_list_top_title, String.valueOf(total)), String.valueOf(total),
                getResources().getColor(R.color.orange_traffic));
        mTvTaskTotalCount.setText(style);
    }

    /**
     * 收到对应事件时重新加载任务列表
     */
    @Override
    public boolean onEvent(BusEvent event) {
        // Code 2457 reloads with the current page and status and returns false; other codes return
        // true.
        switch (event.code) {
            case 2457:
                loadTasks(buildParams());
                return false;
            default:
                return true;
        }
    }

    final void checkConfigAndLoad() {
        // The cache is read only while no config is held, and the network fetch happens only when
        // the cache is empty as well.
        if (configInfo == null) {
            configInfo = (ConfigInfo) DataCache.get("config");
        }
        if (configInfo == null) {
            taskApi.fetchConfig(new TaskConfigCallback(this, getAppContext()));
        } else {
            // With a config present, the create-task screen opens at once, with -1 for all three
            // arguments.
            AppMetaUtil.startCreateTask(getAppContext(), -1, -1, -1);
        }
    }

}
