/*
 * Presenter whose content view is a pull-to-refresh list inflated from a fixed layout. fillData()
 * casts the root view to PullToRefreshListView, registers this presenter as its refresh listener
 * and attaches an inner adapter. refreshList, notifyAdapter, refreshComplete and getListView all
 * use fields set there, so they must be called after fillData. Subclasses supply the row layout
 * through getItemId, render each row through convert and override the empty pull handlers to load
 * data.
 */
package com.nortevex.customer.base.ui.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.baseutils.adapter.CommonAdapter;
import com.calterel.android.baseutils.adapter.ViewHolder;
import com.nortevex.customer.R;

import java.util.List;

/**
 * 带下拉刷新功能的BaseAdapter
 */
public abstract class BasePullListPresenter<T> extends BaseDataPresenter<T, Activity>
    implements PullToRefreshBase.OnRefreshListener2<ListView> {

    protected PullToRefreshListView mRefreshList;
    protected RefreshListAdapter mAdapter;

    public BasePullListPresenter(Activity context) {
        super(context, R.layout.v_pulllist_presenter);
    }

    @Override
    protected View fillData() {
        // The cast requires the root of the inflated layout to be a PullToRefreshListView,
        // otherwise it throws ClassCastException.
        mRefreshList = (PullToRefreshListView) mContentView;
        mRefreshList.setOnRefreshListener(this);
        mAdapter = new RefreshListAdapter();
        mRefreshList.setAdapter(mAdapter);
        return mContentView;
    }

    protected void refreshList(List<T> list) {
        mAdapter.refreshData(list);
    }

    protected void notifyAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    protected void refreshComplete() {
        mRefreshList.onRefreshComplete();
    }

    protected ListView getListView() {
        return mRefreshList.getRefreshableView();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    class RefreshListAdapter extends CommonAdapter<T> {

        public RefreshListAdapter() {
            // Runs inside fillData, while context is still set, and takes the row layout from the
            // subclass's getItemId.
            super(BasePullListPresenter.this.context, BasePullListPresenter.this.getItemId());
        }

        @Override
        public void convert(ViewHolder holder, T t) {
            // Forwards the row index from getPosition so subclasses can vary rows by position.
            BasePullListPresenter.this.convert(holder, t, getPosition());
        }

    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    /**
     * @return 列表项布局id
     */
    protected abstract int getItemId();
}
