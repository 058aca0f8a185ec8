/*
 * Abstract fragment base for pull-to-refresh lists. onCreateView inflates the layout, enables both
 * pull directions and installs an inner adapter. That adapter takes its row layout from the
 * subclass's getItemId and hands each row to the subclass's convert along with its position.
 * Subclasses supply data through refreshList and notifyAdapter and stop the indicator with
 * refreshComplete. Those helpers depend on fields set in onCreateView, so they work only after it
 * has run.
 */
package com.nortevex.customer.mine.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.baseutils.adapter.CommonAdapter;
import com.calterel.android.baseutils.adapter.ViewHolder;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.fragment.BaseFragment;

import java.util.List;

public abstract class BaseRefreshListFragment<T> extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    protected PullToRefreshListView mPtrListView;
    protected RefreshListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pull_refresh, container, false);
        mPtrListView = (PullToRefreshListView) rootView.findViewById(R.id.ptr_list_view);
        // The fragment receives both callbacks: pulling down calls onPullDownToRefresh and pulling
        // up calls onPullUpToRefresh.
        mPtrListView.setOnRefreshListener(this);
        // 设置上下拉加载
        mPtrListView.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置adapter
        mAdapter = new RefreshListAdapter();
        // The adapter is built here using getActivity() and getItemId(), so getItemId must not
        // depend on state that a subclass sets after view creation.
        mPtrListView.setAdapter(mAdapter);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void refreshList(List<T> list) {
        mAdapter.refreshData(list);
    }

    protected void notifyAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    protected void refreshComplete() {
        mPtrListView.onRefreshComplete();
    }

    protected ListView getListView() {
        return mPtrListView.getRefreshableView();
    }

    /**
     * listAdapter
     */
    class RefreshListAdapter extends CommonAdapter<T> {
        public RefreshListAdapter() {
            super(BaseRefreshListFragment.this.getActivity(), BaseRefreshListFragment.this.getItemId());
        }

        @Override
        public void convert(ViewHolder holder, T item) {
            // Passes along the position reported by the base adapter, so subclass binding can vary
            // by row index.
            BaseRefreshListFragment.this.convert(holder, item, getPosition());
        }
    }

    protected abstract int getItemId();

    protected abstract void convert(ViewHolder holder, T item, int position);

    /**
     * Both pull handlers do nothing by default. A subclass that overrides them must call
     * refreshComplete when loading ends, or the refresh indicator keeps showing.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
