/*
 * Shows a paged list of line tasks, filtered by task status and by the current warehouse. A status
 * is chosen from a horizontal tab strip or from a dropdown grid of the same titles. onTabChange,
 * the tab callback registered in initData, sets the status and starts a request. Pulling down
 * reloads page 1 and replaces the list; pulling up asks for the next page and appends it.
 * requestData's callbacks fill mListData and then pass it to the list adapter. Push events can
 * switch the tab by title, or reload after a warehouse change or a full refresh. mPage, isClear,
 * mStatus and mParams are shared by all these paths.
 */
package com.nortevex.customer.task.ui.module;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment;
import com.nortevex.customer.base.ui.view.HorizontalScrollLayout;
import com.nortevex.customer.base.utils.CurrentShowWarehouse;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.PullToRefreshViewUtil;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.task.LineTask;
import com.nortevex.customer.task.data.bean.task.LineTaskList;
import com.nortevex.customer.task.ui.adapter.OldTaskListAdapter;
import com.nortevex.customer.task.ui.adapter.TaskListFilterAdapter;
import com.nortevex.customer.task.ui.module.task.CreateTaskStepActivity;
import com.nortevex.customer.task.ui.module.task.TaskSearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class TaskListFragment extends BaseTabFragment implements CompoundButton.OnCheckedChangeListener,
        HorizontalScrollLayout.OnTabChangeListener {

    /**
     * Whether the next response replaces mListData (true) or is appended to it (false). A
     * pull-down, a switch to another tab and a push refresh set it to true; a pull-up sets it to
     * false.
     */
    private boolean isClear = true;
    /**
     * The 1-based page number sent as "page". It is reset to 1 on a refresh and raised by one on
     * each pull-up.
     */
    private int mPage = 1;
    /**
     * The page size sent as "perpage". A response with fewer items than this is treated as the
     * last page.
     */
    private int mPerPage = 10;
    /**
     * The status value for the current tab, taken from mTaskTypes; 0 leaves out trans_task_status,
     * so tasks of every status are queried.
     */
    private int mStatus = 0;

    @Bind(R.id.top_title)
    HorizontalScrollLayout mHorizontalScrollLayout;
    @Bind(R.id.pulltolistview)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.cb_tasklist_select_icon)
    CheckBox mCbTaskListSelect;
    @Bind(R.id.tv_task_total_count)
    TextView mTvTaskTotalCount;
    @Bind(R.id.v_line_h)
    View mVLine;
    @Bind(R.id.ll_tasklist)
    LinearLayout mLlTaskList;
    @Bind(R.id.ll_tasklist_filter)
    LinearLayout mLlTaskListFilter;
    @Bind(R.id.gv_tasklist_dropdown)
    GridView mGvTaskListDropDown;
    @Bind(R.id.v_tasklist_dropdown)
    View mVTaskListDropDown;

    private OldTaskListAdapter mOldTaskListAdapter;
    private ConfigInfo mConfig;
    private LineTaskControl mTaskLineControl;

    /**
     * A single map that getParameter clears and refills for each request.
     */
    private HashMap<String, String> mParams;
    /**
     * Holds the tasks from every page loaded since the last replacing response.
     */
    private List<LineTask> mListData;
    TaskListFilterAdapter mAdapter;
    /**
     * Runs parallel to the title array: the tab at index i filters by mTaskTypes[i].
     */
    private int[] mTaskTypes;
    /**
     * The index of the tab last selected; it is shared by the tab strip, the dropdown and push
     * handling.
     */
    private int mCurrentIndex = 0;

    @Override
    public void onResume() {
        super.onResume();
        refreshLeftTv();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_task_list, null);
        PushUtil.getInstance().register(this);
        // Binding must come before initData and initEvent, because both use the bound views.
        ButterKnife.bind(this, view);
        PushUtil.getInstance().register(this);

        initData();
        initEvent();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the push registration made in onCreateView, so onEvent stops getting events once
        // the fragment is destroyed.
        PushUtil.getInstance().unRegister(this);
    }

    private void initData() {
        String[] titles = getActivity().getResources().getStringArray(R.array.line_task_type_name);
        mTaskTypes = getActivity().getResources().getIntArray(R.array.line_task_type_value);
        // Titles and status values must pair up one to one; for example, 5 titles with 4 values
        // throws here instead of failing later when a tab is picked.
        if (titles.length != mTaskTypes.length) {
            throw new ArrayIndexOutOfBoundsException("titles.length != mTaskTypes.length");
        }
        // listview
        mPullToRefreshListView.setEmptyView(UIUtil.createListEmptyView(R.string.current_no_tasks,
                R.drawable.icon_xlrw));
        mOldTaskListAdapter = new OldTaskListAdapter(getActivity());
        mPullToRefreshListView.setAdapter(mOldTaskListAdapter);

        // mHorizontalScrollLayout
        mHorizontalScrollLayout.initData(this, titles);

        // These objects are created before the initial tab selection below, because that selection
        // can lead to getParameter and requestData, which use them.
        mParams = new HashMap<String, String>();
        mListData = new ArrayList<LineTask>();
        mTaskLineControl = new LineTaskControl();

        // The filter grid starts with mCurrentIndex, which is 0 at this point, as its highlighted
        // entry.
        mAdapter = new TaskListFilterAdapter(getActivity(), mCurrentIndex);
        mAdapter.refreshData(Arrays.asList(titles));
        mGvTaskListDropDown.setAdapter(mAdapter);
        mGvTaskListDropDown.setOnItemClickListener(new ItemClickListener());

        // 刷新界面
        mHorizontalScrollLayout.onItemChecked(mCurrentIndex);
    }

    private void initEvent() {
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-up is turned back on, since the last-page check in requestData may have
                // limited the list to pull-from-start.
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                PullToRefreshViewUtil.setTime(mPullToRefreshListView);
                isClear = true;
                mPage = 1;
                requestData(getParameter());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up keeps the loaded tasks and asks for the next page, e.g. page 2 becomes
                // 3.
                isClear = false;
                mPage++;
                requestData(getParameter());
            }

        });

        mCbTaskListSelect.setOnCheckedChangeListener(this);

        mVTaskListDropDown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Tapping the dim area outside the dropdown unchecks the filter box;
                // onCheckedChanged then hides the filter panel.
                mCbTaskListSelect.setChecked(false);
            }

        });
    }

    private void initTitle() {
        refreshLeftTv();
        drawLeftTextRight(R.drawable.select_title_choose_warehouse);
        setRightText(R.string.search);

        // The create-task menu is shown only when PermissionManager grants this permission name.
        if (PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53d1\u5e03\u4e0e\u7ba1\u7406")) {
            setRightSecondMenu(R.string.trans_event_zsj);
        }
    }

    // 切换仓库
    @Override
    protected void onClickLeft(View v) {
        mDialog.show();
        UserBehaviorCollecter.collect("task_click_warehouse");
    }

    // 创建任务
    @Override
    protected void onClickSecond(View v) {
        // The static bean held by CreateTaskStepActivity is cleared before the config request.
        CreateTaskStepActivity.mCreateLineTaskBean = null;
        requestConfig();
        UserBehaviorCollecter.collect("task_create_task");
    }

    //搜索
    @Override
    protected void onClickRight(View v) {
        Intent intent = new Intent(getMainActivity(), TaskSearchActivity.class);
        startActivity(intent);
        StatisticsUtil.onEvent(getMainActivity(), "statistics_task_search");
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected boolean enableCommonTitle() {
        return false;
    }

    @Override
    public void onTabChange(int currentIndex) {
        // Pull-up is turned back on, because the new status may have more pages than the list just
        // shown.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Only a different tab starts again at page 1 and replaces the list; picking the same tab
        // keeps mPage and isClear as they are.
        if (currentIndex != mCurrentIndex) {
            isClear = true;
            mPage = 1;
            mCurrentIndex = currentIndex;
        }

        // currentIndex must lie within mTaskTypes, which initData made the same length as the
        // titles.
        mStatus = mTaskTypes[currentIndex];
        requestData(getParameter());

        // 切换
        mAdapter.setIndex(currentIndex);
        // 日志收集
        CollectBILogUtil.collectFilterTaskLog(mAdapter.getItem(currentIndex));
    }

    private HashMap getParameter() {
        mParams.clear();
        // A warehouse id of -1 leaves warehouse_id out of the request.
        if (CurrentShowWarehouse.getInstance().getWarehouseId() != -1) {
            mParams.put("warehouse_id",
                    String.valueOf(CurrentShowWarehouse.getInstance().getWarehouseId()));
        }
        // Example: warehouse 7, page 2, status 3 gives {warehouse_id=7, page=2, perpage=10,
        // trans_task_status=3}. The same map instance is returned each time.
        mParams.put("page", "" + mPage);
        mParams.put("perpage", "" + mPerPage);
        if (mStatus != 0) {// type 为0 查询全部
            mParams.put("trans_task_status", "" + mStatus);
        }
        return mParams;
    }

    private void requestData(final HashMap map) {
        mTaskLineControl.getTaskLineList(map, new NetListener<LineTaskList>(getMainActivity()) {

            @Override
            protected void onControlResponseOk(ResponseData<LineTaskList> response) {
                LineTaskList data = response.getData();
                // Only a replacing request drops the tasks already loaded; an append keeps them.
                if (isClear) {
                    mListData.clear();
                }
                setTotalCount(data.total_count);
                LineTask[] list = data.list;
                // A short or missing page means there is no more data. With mPerPage 10 and 4
                // items, the refresh ends and pull-up is disabled until a refresh sets the mode
                // back to BOTH.
                if (list == null || list.length < mPerPage) {
                    mPullToRefreshListView.onRefreshComplete();
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                if (list != null) {
                    mListData.addAll(Arrays.asList(list));
                }
            }

            @Override
            protected void onControlResponseError(ResponseData<LineTaskList> response) {
                super.onControlResponseError(response);
                // On error the count and divider are hidden; a replacing request also empties the
                // list, while an append keeps the pages already shown.
                setTotalCount(0);
                if (isClear) {
                    mListData.clear();
                }
            }

            @Override
            protected void onFinally(ResponseData<LineTaskList> response) {
                // Ends the refresh animation and hands mListData to the adapter after either the
                // success or the error handling.
                mPullToRefreshListView.onRefreshComplete();
                mOldTaskListAdapter.refreshData(mListData);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // 筛选框
            case R.id.cb_tasklist_select_icon:
                if (Globals.Debuggable) {
                    LogUtil.i("checkbox" + String.valueOf(isChecked));
                }
                // Checking the box swaps the tab strip for the filter grid and a plain title, and
                // masks the main activity's tabs; unchecking reverses each of these.
                if (isChecked) {
                    mLlTaskListFilter.setVisibility(View.VISIBLE);
                    mHorizontalScrollLayout.setVisibility(View.GONE);
                    mTvTopTitle.setVisibility(View.VISIBLE);
                    getMainActivity().showTabMaskView();
                    UserBehaviorCollecter.collect("task_morestatus");
                } else {
                    mLlTaskListFilter.setVisibility(View.GONE);
                    mHorizontalScrollLayout.setVisibility(View.VISIBLE);
                    mTvTopTitle.setVisibility(View.GONE);
                    getMainActivity().hideTabMaskView();
                }
                break;
            default:
                break;
        }
    }

    private void setTotalCount(int totalCount) {
        // Formats the total-count string and colors the number inside it; for example, 12 is drawn
        // in the dark-black color within the formatted text.
        SpannableStringBuilder style = UIUtil.drawAllStr(
                StringUtil.stringFormat(R.string.task_list_total_count, String.valueOf(totalCount)),
                String.valueOf(totalCount), UIUtil.getColor(R.color.common_dark_black));
        mTvTaskTotalCount.setText(style);
        // A count of 0, as set on an error, hides both the count text and its divider line.
        mTvTaskTotalCount.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
        mVLine.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onEvent(PushMsg event) {
        switch (event.what) {
            // 按名称切换任务状态标签
            case PushConstant.NOTIFY_SWITCH_TO_TASK_FROM_WORKBENCH:
                // The tag is expected to be a title string. It is matched against the status
                // titles; on a match the dropdown highlight is set, the filter closes, the tab is
                // selected and the index is recorded.
                String tag = (String) event.tag;
                String[] titles = getActivity().getResources().getStringArray(R.array.line_task_type_name);
                for (int i = 0; i < titles.length; i++) {
                    if (titles[i].equals(tag)) {
                        mAdapter.setIndex(i);
                        mCbTaskListSelect.setChecked(false);
                        mHorizontalScrollLayout.onItemChecked(i);
                        mCurrentIndex = i;
                        return true;
                    }
                }
                // An unmatched title changes nothing but still returns true, as a match does.
                return true;
            case PushConstant.NOTIFY_MAIN_WAREHOUSE_CHANGE:
                refreshLeftTv();
                // a warehouse switch reloads from page 1 as a full refresh does
            case PushConstant.NOTIFY_ALL_REFRESH:
                // A full refresh turns pull-up back on and reloads page 1 with the current
                // filters, replacing the list.
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                isClear = true;
                mPage = 1;
                requestData(getParameter());
                return false;
            default:
                break;
        }
        return true;
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 切换
            mAdapter.setIndex(position);
            // Closes the filter panel and selects the same position in the tab strip, so the grid
            // and the strip stay in step.
            mCbTaskListSelect.setChecked(false);
            mHorizontalScrollLayout.onItemChecked(position);
        }
    }
}
