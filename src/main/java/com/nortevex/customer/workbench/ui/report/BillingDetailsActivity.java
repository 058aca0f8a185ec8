/*
 * Shows the billing rows behind one report income line. The header repeats the line's name, count,
 * price and amount as passed in by DataReportAdapter, and a pull-to-refresh list loads rows from
 * WorkbenchController page by page. onCreate runs initData, then initView, then the first request.
 * Pull-down resets to page 1 and reloads, and pull-up moves to the next page. Every response
 * appends to mBillingList, and the list mode then decides whether further pull-up loading is
 * offered.
 */
package com.nortevex.customer.workbench.ui.report;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.workbench.control.WorkbenchController;
import com.nortevex.customer.workbench.data.bean.BillingDetailsInfo;
import com.nortevex.customer.workbench.data.bean.BillingDetailsItemBean;
import com.nortevex.customer.workbench.data.bean.ReportIncomesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单明细
 *
 */
public class BillingDetailsActivity extends BaseTitleActivity implements PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.tv_billing_detail_date)
    protected TextView mTvDate;

    @Bind(R.id.tv_billing_detail_type)
    protected TextView mTvType;

    @Bind(R.id.tv_billing_detail_count)
    protected TextView mTvCount;

    @Bind(R.id.tv_billing_detail_price)
    protected TextView mTvPrice;

    @Bind(R.id.tv_billing_detail_cast)
    protected TextView mTvCast;


    @Bind(R.id.lv_billing_detail)
    protected PullToRefreshListView mListView;

    /**
     * Collects rows across pages and is the single list handed to the adapter after each response;
     * only pull-down empties it.
     */
    private List<BillingDetailsItemBean> mBillingList;

    private BillingDetailsAdapter mAdapter;

    private ReportIncomesBean mReportIncomes;
    private String mDate;

    /**
     * Page numbers start at 1. The page is moved before a request is sent and moved back in
     * onFinally when that request loads nothing.
     */
    private int mPage = 1;
    private WorkbenchController mController;

    /**
     * Must run before initView, which reads mReportIncomes and mDate. The "data" and "ext_date"
     * keys match the ones DataReportAdapter puts in the Intent.
     */
    private void initData() {

        mController = new WorkbenchController();
        mReportIncomes = (ReportIncomesBean) getIntent().getSerializableExtra("data");
        mDate = getIntent().getStringExtra("ext_date");

        mBillingList = new ArrayList<>();

    }

    /**
     * 初始化视图
     */
    private void initView() {
        setTitle(R.string.billing_details);

        mTvDate.setText(mDate);

        mTvType.setText(mReportIncomes.getDetailName() + (mReportIncomes.getDetailDesc() == null || mReportIncomes.getDetailDesc().isEmpty() ? "" : "-" + mReportIncomes.getDetailDesc()));
        mTvCount.setText(getString(R.string.format_count_colon, String.valueOf(mReportIncomes.getCount())));
        mTvPrice.setText(getString(R.string.format_price, mReportIncomes.getChargePriceDisplay()));
        mTvCast.setText(getString(R.string.format_cast, mReportIncomes.getActualAmountDisplay()));

        mAdapter = new BillingDetailsAdapter(this);
        mListView.setAdapter(mAdapter);

        mListView.setMode(Mode.BOTH);

        mListView.setOnRefreshListener(this);
    }


    private void requestData(final Activity activity) {

        mController.getBillingDetails(mDate, mReportIncomes.getDetailId(), mPage, new NetListener<BillingDetailsInfo>(activity) {

            // Each request gets its own listener, so this flag only tells whether this request's
            // response carried data.
            private boolean mLoaded;

            @Override
            protected void onControlResponseOk(ResponseData<BillingDetailsInfo> data) {
                if (data != null && data.getData() != null) {
                    mBillingList.addAll(data.getData().getList());
                    mAdapter.refreshData(mBillingList);

                    // When the collected size equals the server's total count, pull-up is switched
                    // off. For example, with a total count of 25, once the appended pages bring
                    // the list to 25 rows only pull-down remains. A smaller size turns pull-up
                    // back on.
                    if (mBillingList.size() == data.getData().getCount()) {
                        mListView.setMode(Mode.PULL_FROM_START);
                    } else {
                        mListView.setMode(Mode.BOTH);
                    }
                    mLoaded = true;
                }
            }

            @Override
            protected void onFinally(ResponseData<BillingDetailsInfo> response) {
                super.onFinally(response);
                mListView.onRefreshComplete();
                // Rolls back the page taken by pull-up if this request loaded nothing. A failed
                // page 3 leaves mPage at 2, so the next pull-up asks for page 3 again. Page 1 is
                // never decremented.
                if (!mLoaded && mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_details);
        initData();
        initView();

        requestData(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mBillingList.clear();
        mPage = 1;
        requestData(this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        // With nothing loaded yet there is no next page to ask for, so mPage stays unchanged.
        if (mBillingList == null || mBillingList.size() == 0) {
            return;
        }

        mPage++;

        requestData(this);
    }
}
