/*
 * Shows a paged invoice list where pulling down reloads and pulling up loads the next page.
 * onCreate sets the layout, configures the list, creates the controller and page state, then
 * requests page 1. Each successful response appends its items to the shared mList and passes the
 * whole list to the adapter. The request's finishing callback undoes the page increment after a
 * failed load-more, ends the refresh animation and turns off pull-up once the loaded item count
 * equals the server's total.
 */
package com.nortevex.customer.mine.ui.module.invoice;

import android.app.Activity;
import android.os.Bundle;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.InvoiceControl;
import com.nortevex.customer.mine.data.bean.invoice.InvoiceItemBean;
import com.nortevex.customer.mine.data.bean.invoice.InvoiceListBean;
import com.nortevex.customer.mine.ui.adapter.InvoiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListActivity extends BaseTitleActivity implements PullToRefreshBase.OnRefreshListener2 {
    @Bind(R.id.lv_invoice_list)
    protected PullToRefreshListView mListView;

    private InvoiceControl mController;
    private int mPage;
    private List<InvoiceItemBean> mList;
    private InvoiceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);
        initViews();
        // Both init steps must run before requestData, which uses mController, mPage and mList.
        initDatas();
        requestData(this);
    }

    private void initDatas() {
        mController = new InvoiceControl();
        mPage = 1;
        mList = new ArrayList<InvoiceItemBean>();
    }

    private void initViews() {
        setTitle(R.string.invoice);
        mAdapter = new InvoiceAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(UIUtil.createListEmptyView(R.string.no_invoice, R.drawable.no_invoice));
        mListView.setOnRefreshListener(this);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * Items are appended, never replaced, so page 1 relies on the empty list created in initDatas
     * or onPullDownToRefresh.
     */
    private void refreshView(InvoiceListBean data) {
        mList.addAll(data.getList());
        mAdapter.refreshData(mList);
    }

    private void requestData(Activity activity) {
        // Keeps the page this request asked for, so onFinally can tell whether mPage has changed
        // since.
        final int page = mPage;
        mController.getInvoiceList(mPage, new NetListener<InvoiceListBean>(activity) {
            private boolean mResponseOk;

            @Override
            protected void onControlResponseOk(ResponseData<InvoiceListBean> responseData) {
                mResponseOk = true;
                if (null != responseData && null != responseData.getData()) {
                    refreshView(responseData.getData());
                }

            }

            @Override
            protected void onFinally(ResponseData<InvoiceListBean> responseData) {
                super.onFinally(responseData);
                // Undoes a failed load-more: if page 3 fails, mPage drops back to 2 and the next
                // pull-up asks for 3 again. Page 1 is never rolled back, and neither is a page
                // whose mPage a pull-down has already reset.
                if (!mResponseOk && page > 1 && mPage == page) {
                    mPage--;
                }
                mListView.onRefreshComplete();

                // With 20 items loaded and a count of 20, only pull-down stays on. A response
                // without data turns both directions back on.
                if (null != responseData && null != responseData.getData()
                        && mList.size() == responseData.getData().getCount()) {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mPage = 1;
        // A fresh list keeps the reloaded page 1 from being appended after the old items.
        mList = new ArrayList<InvoiceItemBean>();
        requestData(null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        mPage++;
        requestData(null);
    }

}
