/*
 * Shows the expected freight total and its item list in a list that refreshes on pull-down.
 * initData builds the adapter and empty view and loads at once; initEvent then makes each
 * pull-down repeat the same request. Each successful response goes through showData, which writes
 * the total, refreshes the adapter and reveals the list header when there are items. onFinally
 * ends the refresh state of the list.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PullToRefreshViewUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.FinanceControl;
import com.nortevex.customer.mine.data.bean.finance.FreightExpectedList;
import com.nortevex.customer.mine.ui.adapter.FreightExpectedAdapter;

/**
 * 预计运费
 */

public class FreightExpectedActivity extends BaseTitleActivity {


    @Bind(R.id.tv_freight_expected_value)
    TextView mTvFreight;

    @Bind(R.id.pulltolistview)
    PullToRefreshListView    mPtrlv;

    private FreightExpectedAdapter   mAdapter;
    /**
     * Holds the latest response data and is overwritten on each successful load.
     */
    private FreightExpectedList      mList;
    private FinanceControl           mFinanceControl;
    @Bind(R.id.ll_freight_list_title)
    LinearLayout mLlFreightTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freight_expected);
        setTitle(R.string.title_freight_expected);
        initData();
        initEvent();

    }


    protected void initData() {
        // The list shows this view while its adapter is empty.
        mPtrlv.setEmptyView(UIUtil.createListEmptyView(R.string.no_event_in_5_days, R.drawable.icon_wyl));
        mFinanceControl = new FinanceControl();
        mAdapter = new FreightExpectedAdapter(this);
        mPtrlv.setAdapter(mAdapter);

        // Only pull-down is enabled, so the empty pull-up callback in initEvent does not come into
        // play.
        mPtrlv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The first load starts here, before initEvent attaches the refresh listener; it does not
        // depend on that listener.
        getDataFromNet();
    }

    protected void initEvent() {
        mPtrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullToRefreshViewUtil.setTime(mPtrlv);
                // Reloads the whole list with no paging, which matches the pull-down-only mode.
                getDataFromNet();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    private void showData(FreightExpectedList freight) {
        // A null payload leaves the previous total and list on screen.
        if (freight != null) {
            // The currency mark is joined to gmv_total exactly as received, with no number
            // formatting.
            mTvFreight.setText(getString(R.string.money_mark) + freight.gmv_total);

            mAdapter.refreshData(freight.list);
            // The header is only ever shown here, never hidden. Once a load with items reveals it,
            // it stays visible even if a later load reports a count of 0.
            if (freight.count > 0 && mLlFreightTitle.getVisibility() == View.GONE) {
                mLlFreightTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getDataFromNet() {
        mFinanceControl.getFreightExpected(new NetListener<FreightExpectedList>(this) {
            @Override
            protected void onControlResponseOk(
                    ResponseData<FreightExpectedList> responseData) {
                // Stored before display, so the field matches what is on screen.
                mList = responseData.getData();
                showData(mList);
            }

            @Override
            protected void onFinally(ResponseData<FreightExpectedList> responseData) {
                // Stops the pull-down indicator after each request, including the first load
                // started from initData.
                mPtrlv.onRefreshComplete();
            }
        });
    }
}
