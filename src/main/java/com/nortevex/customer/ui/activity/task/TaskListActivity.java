/*
 * Shows the user's tasks in a paged pull-to-refresh list. initView sets up the empty view and the
 * adapter, then immediately requests page 1. After that, initEvent allows pulling from both ends
 * and attaches the refresh and item-click listeners. getDataFromNet sends the page number and page
 * size through LineTaskControl, with a callback built from this activity.
 */
package com.nortevex.customer.ui.activity.task;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.LineTask;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;

import adapter.ListTaskAdapter;
import control.LineTaskControl;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskListActivity extends BaseTitleActivity {

    List<LineTask> mList;
    ListTaskAdapter mAdapter;
    @Bind(R.id.lv_task)
    PullToRefreshListView mPullToRefreshListView;
    /** 当前页 */
    int currentPage = 1;
    /**
     * Page size sent as perpage with every request, whatever page is asked for.
     */
    private final int PERPAGE = 10;

    protected void initView() {
        super.setContentView(R.layout.task_list);
        ButterKnife.bind(this);
        // Shown by the list when its adapter has no rows.
        mPullToRefreshListView.setEmptyView(ViewUtils.createEmptyView(
                R.string.page_no_data_content,
                R.drawable.img_task));
        mList = new ArrayList<LineTask>();
        mAdapter = new ListTaskAdapter(this);
        mAdapter.setShowStatus(true);
        mPullToRefreshListView.setAdapter(mAdapter);
        // This first request is sent before initEvent installs the refresh listener.
        getDataFromNet(currentPage);
    }

    @Override
    protected void customizeTitle(TitleBar titleBar) {
        mTvTitle.setText(getString(R.string.task));
        mBack.setOnClickListener(new ConfigCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    protected void initEvent() {
        // BOTH allows both pull-down and pull-up gestures on the list.
        mPullToRefreshListView.setMode(Mode.BOTH);
        mPullToRefreshListView.setOnRefreshListener(new ConfigCallbackAlt(this));
        mPullToRefreshListView.setOnItemClickListener(new ConfigCallbackSecond(this));
    }

    final void getDataFromNet(int page) {
        // A raw map that holds the boxed page and perpage values.
        HashMap params = new HashMap();
        params.put("page", page);
        params.put("perpage", PERPAGE);
        LineTaskControl control = new LineTaskControl();
        control.requestTaskList(params, new MarkReadCallback(this, this));
    }
}
