package com.nortevex.customer.todo.ui.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.fragment.BaseFragment;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.todo.control.ToDoControl;
import com.nortevex.customer.todo.data.bean.ToDo;
import com.nortevex.customer.todo.data.bean.ToDoList;
import com.nortevex.customer.todo.ui.adapter.ToDoAdapter;

import java.util.ArrayList;

public abstract class BaseToDoFragment extends BaseFragment implements ShowPullRefreshListData<ToDo> {

    private PullToRefreshListView mPtrlv;
    private ToDoAdapter mAdapter;
    /**
     * Holds every page loaded so far; the adapter is always given this whole list.
     */
    private ArrayList<ToDo> mTodoList = new ArrayList<ToDo>();

    /**
     * True once the held item count equals the server's total, which turns pull-up off.
     */
    private boolean mIsEnd;
    /**
     * 1-based page number; raised before a load-more request and lowered again if that request
     * fails.
     */
    private int currentPage;
    private ToDoControl mControl;

    private Activity context;

    private int currentType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_todo_list, container, false);

        mPtrlv = (PullToRefreshListView) view.findViewById(R.id.ptr_list_view);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PushUtil.getInstance().register(this);

        // Must exist before initListView, because the adapter is built with it.
        mControl = new ToDoControl();

        initListView();

        requestLatest();
    }

    @Override
    public void initListView() {
        mAdapter = new ToDoAdapter(context, R.layout.item_todo_list, mControl);
        mAdapter.setType(this);
        mPtrlv.setAdapter(mAdapter);
        mPtrlv.setDividerDrawable(new ColorDrawable(0x0000000));
        mPtrlv.setShowDividers(PullToRefreshListView.SHOW_DIVIDER_NONE);
        mPtrlv.setEmptyView(UIUtil.createListEmptyView(getEmptyTextId(), R.drawable.icon_wdb));
        // Dividers are cleared on both the wrapper and the inner ListView so none are drawn.
        mPtrlv.getRefreshableView().setDivider(null);
        mPtrlv.getRefreshableView().setDividerHeight(0);
        // As an OnRefreshListener2, pull-down reaches onPullDownToRefresh and pull-up reaches
        // onPullUpToRefresh below.
        mPtrlv.setOnRefreshListener(this);
    }

    /**
     * 获取无数据时要展示的提示
     */
    protected abstract int getEmptyTextId();

    @Override
    public boolean onEvent(PushMsg pushMsg) {
        // Only the global refresh message triggers a reload; this base returns false for every
        // message.
        switch (pushMsg.what) {
            case PushConstant.NOTIFY_ALL_REFRESH:
                requestLatest();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void requestLatest() {
        // Resetting to 1 lets the next requestMoreData continue from page 2.
        currentPage = 1;

        requestData(getToDoSt(), currentType, currentPage, true);
    }

    /**
     * 获取请求列表时使用的状态
     */
    protected abstract int getToDoSt();

    /**
     * 获取刷新标识
     */
    public abstract int getRefreshCode();

    /**
     * 网络请求
     */
    private void requestData(int type, int todoType, int nextPage, final boolean isRefresh) {

        mControl.getToDoList(type, todoType, nextPage, new NetListener<ToDoList>(context) {
            @Override
            public void onControlResponseOk(ResponseData<ToDoList> responseData) {
                ToDoList todoList = responseData.getData();
                if (isRefresh) {
                    // Clearing happens only on success, so a failed refresh keeps the old items on
                    // screen.
                    mTodoList.clear();
                }
                mTodoList.addAll(todoList.list);
                // If total_count is "25" and 25 items are held, the list is at its end; with 20
                // held, pull-up stays on.
                mIsEnd = StringUtil.string2Int(todoList.total_count) == mTodoList.size();
                updateTailRepeat();
            }

            @Override
            public void onControlResponseError(ResponseData<ToDoList> responseData) {
                super.onControlResponseError(responseData);
                // After any error the end flag is reset, so pull-up stays open for a retry.
                mIsEnd = false;
                // Only a failed load-more is rolled back, and only if no later request moved the
                // page: a failed page 3 returns to 2, so the next pull-up asks for 3 again.
                if (!isRefresh && currentPage == nextPage) {
                    currentPage--;
                }
            }

            @Override
            public void onFinally(ResponseData<ToDoList> responseData) {
                // Runs after success and error alike, so the spinner always stops; this
                // implementation ignores the argument.
                refreshListView(0);
            }
        });
    }

    @Override
    public void refreshListView(int todoType) {
        completeRefresh();
        if (mIsEnd) {
            mPtrlv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            mPtrlv.setMode(PullToRefreshBase.Mode.BOTH);
        }
        mAdapter.refreshData(mTodoList);

    }

    /**
     * 数据加载成功后调用，子类可覆盖
     */
    protected void updateTailRepeat() {
    }


    @Override
    public void completeRefresh() {
        // Guards calls made before onCreateView has set the list view.
        if (mPtrlv != null) {
            mPtrlv.onRefreshComplete();
        }

    }

    @Override
    public ToDo getLastData() {
        // Always null in this base.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated.
        PushUtil.getInstance().unRegister(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestLatest();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestMoreData();
    }

    @Override
    public void requestMoreData() {
        // Raised before the request; the error callback undoes it.
        currentPage++;

        requestData(getToDoSt(), currentType, currentPage, false);
    }

}
