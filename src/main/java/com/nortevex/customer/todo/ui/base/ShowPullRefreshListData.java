/*
 * A contract for a pull-to-refresh list screen that adds setup, first-page and next-page loading,
 * and redraw hooks to the pull-down and pull-up callbacks of OnRefreshListener2.
 */
package com.nortevex.customer.todo.ui.base;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public interface ShowPullRefreshListData<T> extends PullToRefreshBase.OnRefreshListener2 {

    /**
     * 初始化调用
     */
    public void initListView();

    /**
     * 最新数据
     */
    public void requestLatest();

    public void requestMoreData();

    /**
     * 获取最后一条数据
     */
    public T getLastData();

    /**
     * 刷新数据列表
     */
    public void refreshListView(int item);

    /**
     * 完成刷新状态
     */
    public void completeRefresh();
}
