/*
 * Shows a paged bill list under a summary header, loaded through BillControl. onCreate sets up the
 * list view and adapter, the page counter and the item list, then requests page 1. Pulling down
 * resets to page 1 and clears the items; pulling up asks for the next page. Each response appends
 * its items and redraws the adapter and header. The request then ends the refresh and chooses the
 * pull mode by comparing the loaded items with the server's total.
 */
package com.nortevex.customer.mine.ui.module.bill;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.BillControl;
import com.nortevex.customer.mine.data.bean.bill.BillListBean;
import com.nortevex.customer.mine.data.bean.bill.BillListItemBean;
import com.nortevex.customer.mine.ui.adapter.bill.BillListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BaseTitleActivity implements PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.tv_bill_head)
    protected TextView     mTvHead;

    @Bind(R.id.lv_bill_list)
    protected PullToRefreshListView mListView;

    private BillListAdapter mAdapter;
    private BillControl     mController;

    /**
     * Holds every item loaded since the last reset; its size is compared with the server count to
     * tell whether more pages remain.
     */
    private List<BillListItemBean> mList;

    /**
     * The 1-based page number sent with the next request; it is raised before a load-more and
     * rolled back if that load brings nothing.
     */
    private int           mPage;

    private void initDatas() {
        mList = new ArrayList<BillListItemBean>();
        mPage = 1;
        mController = new BillControl();
    }

    private void initViews() {
        setTitle(R.string.bill);

        mAdapter = new BillListAdapter(this);
        mListView.setAdapter(mAdapter);

        mListView.setEmptyView(UIUtil.createListEmptyView(R.string.no_car_record, R.drawable.no_bill_record));
        mListView.setOnRefreshListener(this);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void refreshView(BillListBean bean) {


        // Appends rather than replaces, so page 2 items follow page 1's; a full reload depends on
        // onPullDownToRefresh clearing mList first.
        mList.addAll(bean.getList());
        mAdapter.refreshData(mList);

        String head = getString(R.string.format_bill_list_head, bean.getBillSumDisplay(), bean.getNeedRepaySumDisplay(), bean.getLiquidatedDamages());
        mTvHead.setText(UIUtil.styleTaskList(head, new String[]{getString(R.string.format_yuan_s, bean.getBillSumDisplay()),
                getString(R.string.format_yuan_s, bean.getNeedRepaySumDisplay()), getString(R.string.format_yuan_s, bean.getLiquidatedDamages())}));
    }

    private void request(Activity context) {
        mController.getBillList(mPage, new NetListener<BillListBean>(context) {

            // Set only when this request delivered data; each request builds a new listener, so
            // the flag never carries over from an earlier load.
            private boolean mLoaded;

            @Override
            protected void onControlResponseOk(ResponseData<BillListBean> responseData) {
                if ((responseData != null) && (responseData.getData() != null)) {

                    refreshView(responseData.getData());
                    mLoaded = true;

                }
            }

            @Override
            protected void onFinally(ResponseData<BillListBean> responseData) {
                super.onFinally(responseData);
                mListView.onRefreshComplete();
                // Undoes the increment from onPullUpToRefresh when that page brought no data, so
                // the next pull up asks for the same page again; page 1 is never lowered.
                if (!mLoaded && mPage > 1) {
                    mPage--;
                }
                // Example: with a server count of 25 and pages of 10, mList grows to 10, 20, then
                // 25; only at 25 is pull-up turned off, leaving pull-down to reload.
                if (responseData != null && responseData.getData() != null
                        && responseData.getData().getCount() == mList.size()) {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        initViews();
        initDatas();
        request(this);
    }

    // pull down to refresh
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mPage = 1;
        mList.clear();
        request(this);
    }

    // pull up to load more
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        mPage++;
        request(this);
    }

}
