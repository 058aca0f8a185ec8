/*
 * Lists tasks and returns the one the user confirms to the caller. Data comes from LineTaskControl
 * in two modes. Paged loading is driven by reload and loadMore through the shared mPage counter
 * and the pull-to-refresh gestures. Keyword search fetches one large page and turns pulling off.
 * Tapping a row opens a confirmation dialog, and confirming finishes the activity with that task's
 * trans_task_id as the result.
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.SearchView;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.task.LineTask;
import com.nortevex.customer.task.data.bean.task.LineTaskList;
import com.nortevex.customer.task.ui.adapter.OldTaskListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TaskListActivity extends BaseTitleActivity {

    /**
     * Page size for paged loading; a page shorter than this marks the end of the list.
     */
    private static final int COUNT_PER_PAGE = 10;

    @Bind(R.id.search_view)
    protected SearchView mSearchView;

    @Bind(R.id.pulltolistview)
    PullToRefreshListView mPullToRefreshListView;

    private OldTaskListAdapter mAdapter;

    private List<LineTask> mDataList;

    private LineTaskControl mLineTaskControl;

    /**
     * A 1-based page index shared by reload, loadMore and loadData's callback. The callback clears
     * the accumulated rows when it sees page 1.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        initData();
        initView();
        initEvent();
        // The first load runs after initView has attached the adapter and initEvent has set the
        // listeners.
        reload();
    }

    @Override
    public void onBackPressed() {
        mSearchView.getKeywordEdit().clearFocus();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLineTaskControl.cancelAllTasks();
    }

    private void initData() {
        mLineTaskControl = new LineTaskControl();
        mDataList = new ArrayList<LineTask>();
        mAdapter = new OldTaskListAdapter(this);
        mAdapter.setIsCopyTask(true);
    }

    protected void initView() {
        setTitle(R.string.task_list);
        mSearchView.setHint(R.string.hint_task_search);
        // BOTH allows a pull-down reload and a pull-up for the next page. loadData later narrows
        // this to PULL_FROM_START once a short page arrives.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setEmptyView(UIUtil.createListEmptyView(R.string.current_no_tasks,
                R.drawable.icon_xlrw));
        mPullToRefreshListView.setAdapter(mAdapter);
    }

    protected void initEvent() {
        mSearchView.setSearchListener(mSearchListener);
        mPullToRefreshListView.setOnRefreshListener(mOnRefreshListener);
        mPullToRefreshListView.setOnItemClickListener(mOnItemClickListener);
    }

    private SearchView.SearchListener mSearchListener = new SearchView.SearchListener() {

        @Override
        public void onTextChanged(String text) {
        }

        @Override
        public void onSearch(String hint) {
            // A blank or whitespace-only query returns to paged mode and reloads from page 1. Any
            // other text runs a search.
            if (TextUtils.isEmpty(hint.trim())) {
                // reset to paging list
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                reload();
            } else {
                search(hint);
            }
        }

    };

    private PullToRefreshBase.OnRefreshListener2<ListView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            reload();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            loadMore();
        }
    };

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item is looked up in the adapter by the row id cast to int, rather than by
            // position or from mDataList.
            showConfirmDialog((LineTask) mAdapter.getItem((int) id));
        }
    };

    private void showConfirmDialog(LineTask task) {
        new DialogStyleBuilder(this)
         .title(R.string.inform)
         .content(R.string.create_task_by_copy_notification)
         .buttons(R.string.cancel, R.string.confirm)
         .callback(new InfoDialog.DialogCallback() {

            @Override
            public void confirmCallback(InfoDialog baseDialog) {
                Intent intent = new Intent();
                // The caller receives only the chosen task's trans_task_id, under EXT_DATA_ID.
                intent.putExtra("EXT_DATA_ID", task.trans_task_id);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void cancelCallback(InfoDialog baseDialog) {
            }
        }).buildAndShow();
    }

    private void reload() {
        mPage = 1;
        loadData();
    }

    private void loadMore() {
        // Advances the page before loading. A pull-up while on page 1 requests page 2, whose rows
        // are appended.
        mPage++;
        loadData();
    }

    private void search(String hint) {
        // Pulling is disabled while search results are shown, so neither gesture replaces them
        // until a blank search restores BOTH.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        doSearch(hint.trim());
        // 记录日志
        CollectBILogUtil.collectSearchLog("Create_Task_FromCopy_Search",
                hint.trim());
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("keyword", hint);
        UserBehaviorCollecter.collectWithParams("selecttask_query", param);
    }

    /**
     * 分页查询
     */
    private void loadData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", mPage);
        params.put("perpage", COUNT_PER_PAGE);

        mLineTaskControl.getTaskLineList(params, new NetListener<LineTaskList>(this) {

            // Starts true, so a response whose list is null leaves only pull-down enabled.
            private boolean isOver = true;

            @Override
            protected void onControlResponseOk(ResponseData<LineTaskList> data) {
                LineTaskList taskList = data.getData();
                // Page 1 replaces the accumulated rows; later pages append to them.
                if (mPage == 1) {
                    mDataList.clear();
                }

                if (taskList.list != null) {
                    // A short page ends paging. With 10 rows, isOver is false and the mode stays
                    // BOTH. With 7 rows, isOver is true and the mode switches to PULL_FROM_START.
                    isOver = taskList.list.length < COUNT_PER_PAGE;
                    mDataList.addAll(Arrays.asList(taskList.list));
                }
                mAdapter.refreshData(mDataList);
            }

            @Override
            protected void onFinally(ResponseData<LineTaskList> responseData) {
                // Ends the refresh indicator first, then sets the mode from isOver.
                mPullToRefreshListView.onRefreshComplete();
                mPullToRefreshListView
                        .setMode(isOver ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
            }

        });
    }

    private void doSearch(String keyWord) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", 1);
        params.put("perpage", 100);
        // An all-digit keyword is sent as trans_task_id and any other keyword as line_name.
        // Results are capped at one page of 100 and are shown directly, without going through
        // mDataList.
        if (keyWord.matches("^\\d+$")) {
            params.put("trans_task_id", keyWord);
        } else {
            params.put("line_name", keyWord);
        }
        mLineTaskControl.getTaskLineList(params, new NetListener<LineTaskList>(this) {

            @Override
            protected void onControlResponseOk(ResponseData<LineTaskList> data) {
                LineTaskList taskList = data.getData();
                if (taskList.list != null && taskList.list.length > 0) {
                    mAdapter.refreshData(Arrays.asList(taskList.list));
                } else {
                    // With no matches the adapter is given null, and a toast reports the empty
                    // result.
                    mAdapter.refreshData(null);
                    UIUtil.showToast(R.string.msg_no_search_results);
                }
            }

        });

    }
}
