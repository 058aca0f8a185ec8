/*
 * Shows a paged, filterable list of welfare records under a header that sums their amounts.
 * onCreate sets up the title, list and drawer, creates a default filter, registers on EventBus and
 * loads page 1. Pulling down reloads from page 1 and pulling up asks for the next page; each
 * response is merged into the shared mWelfares before the header and adapter are redrawn. A filter
 * posted on the bus replaces mFilter, closes the right drawer and reloads, and the registration
 * made in initDatas is undone in onDestroy.
 */
package com.nortevex.customer.mine.ui.module.welfare;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.WelfareControl;
import com.nortevex.customer.mine.data.bean.welfare.WelfareListFilterBean;
import com.nortevex.customer.mine.data.bean.welfare.Welfares;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareListActivity extends BaseTitleActivity {

    @Bind(R.id.drawer_welfare_list)
    protected DrawerLayout mDrawerLayout;
    @Bind(R.id.tv_welfare_list_head)
    protected TextView mHeadTv;
    @Bind(R.id.lv_welfare_list)
    protected PullToRefreshListView mWelfareLv;

    private WelfareListAdapter mAdapter;

    private WelfareControl mControl;
    /**
     * Accumulates every page loaded since the last refresh; it stays null until the first
     * successful response, which is stored as it is.
     */
    private Welfares mWelfares;
    /**
     * Query criteria for each request; it starts as a fresh bean and each filter event replaces it
     * whole.
     */
    private WelfareListFilterBean mFilter;

    /**
     * 当前页号
     */
    private int mPage;

    /**
     * Runs on the main thread, so it can touch the drawer and list directly; the scroll call is
     * skipped when the adapter holds no rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(WelfareListFilterBean filter) {
        mFilter = filter;
        mDrawerLayout.closeDrawer(Gravity.RIGHT);

        if (mAdapter.getCount() > 0) {
            final ListView listView = mWelfareLv.getRefreshableView();
            listView.smoothScrollByOffset(0);
        }

        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_list);

        initTitle();
        initViews();
        initDatas();
    }

    @Override
    public void onBackPressed() {
        // With the right drawer open, back only closes it; the activity finishes only when the
        // drawer is already closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            this.finish();
        }
    }

    private void initTitle() {
        setTitle(R.string.history_record);
        setRightText(R.string.carrecordselect);
    }

    private void initViews() {
        mAdapter = new WelfareListAdapter(this);
        mWelfareLv.setAdapter(mAdapter);

        mWelfareLv.setMode(PullToRefreshBase.Mode.BOTH);
        mWelfareLv.setOnRefreshListener(mOnRefreshListener);

        mWelfareLv.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_welfare_list_empty, null));
        // Locked closed so a swipe cannot open the filter drawer; onClickRight opens it in code
        // instead.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void initDatas() {
        mControl = new WelfareControl();
        mFilter = new WelfareListFilterBean();

        EventBus.getDefault().register(this);

        refresh();
    }

    private void initHeadView() {
        // The header is hidden when there is no data or no rows; otherwise it shows money, tax and
        // total welfare money from getTotalMoney in the welfare_total_price_info format, and the
        // same three values go to UIUtil.styleTaskList with that text.
        if (mWelfares == null || mWelfares.getList() == null || mWelfares.getList().size() == 0) {
            mHeadTv.setVisibility(View.GONE);
        } else {
            mHeadTv.setVisibility(View.VISIBLE);

            String totalStr = getString(R.string.welfare_total_price_info, mWelfares.getTotalMoney().getMoney(),
                    mWelfares.getTotalMoney().getTax(), mWelfares.getTotalMoney().getTotalWelfareMoney());

            mHeadTv.setText(UIUtil.styleTaskList(totalStr, new String[] { mWelfares.getTotalMoney().getMoney(),
                    mWelfares.getTotalMoney().getTax(), mWelfares.getTotalMoney().getTotalWelfareMoney() }));
        }
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        UIUtil.hideSoftInput(this, getCurrentFocus());
    }

    private void refresh() {
        // Empties the held list instead of dropping mWelfares, so the next response's rows are
        // appended onto an empty list and in effect replace the old rows; on the first load
        // mWelfares is still null and the response is kept directly.
        mPage = 1;

        if (mWelfares != null) {
            mWelfares.setList(new ArrayList<>());
        }

        requestData();
    }

    private void refreshView() {
        initHeadView();
        mAdapter.refreshData(mWelfares.getList());
    }

    private void requestData() {

        // Asks for page mPage with 20 rows per page using the filter's did, start and end time;
        // each request gets a new listener, so mLoaded starts false every time.
        mControl.getWelfares(mFilter.getDid(), mFilter.getStartTime(), mFilter.getEndTime(), mPage,
                20, new NetListener<Welfares>(this) {

                    // Set only when a response carried data, which lets onFinally tell a failed
                    // page load from a successful one.
                    private boolean mLoaded;

                    @Override
                    protected void onControlResponseOk(ResponseData<Welfares> responseData) {
                        if (responseData != null && responseData.getData() != null) {
                            Welfares welfares = responseData.getData();

                            if (mWelfares == null) {
                                mWelfares = welfares;
                            } else {
                                // Later pages append their rows and take the newest total money
                                // and count, so the count checked in onFinally is the overall
                                // total, not the page's.
                                if (welfares.getList() != null) {
                                    mWelfares.getList().addAll(welfares.getList());
                                    mWelfares.setTotalMoney(welfares.getTotalMoney());
                                    mWelfares.setTotalCount(welfares.getTotalCount());
                                } else {
                                    mWelfares.setList(welfares.getList());
                                    mWelfares.setTotalMoney(welfares.getTotalMoney());
                                    mWelfares.setTotalCount(welfares.getTotalCount());
                                }
                            }

                            refreshView();
                            mLoaded = true;

                        }
                    }

                    @Override
                    protected void onFinally(ResponseData<Welfares> responseData) {
                        super.onFinally(responseData);
                        mWelfareLv.onRefreshComplete();
                        // A failed pull-up gives back its page number: if page 3 fails, mPage
                        // returns to 2 and the next pull-up asks for 3 again. Page 1 is never
                        // decremented.
                        if (!mLoaded && mPage > 1) {
                            mPage--;
                        }
                        // Once the loaded row count equals the server's total count, or no list
                        // is held, only pull-down stays enabled. For example, 40 of 40 loaded
                        // disables pull-up, and 20 of 45 keeps both.
                        if (mWelfares == null || mWelfares.getList() == null
                                || mWelfares.getTotalCount() == mWelfares.getList().size()) {
                            mWelfareLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            mWelfareLv.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    }

                });
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pull-down restarts from page 1, whereas pull-up advances mPage before requesting and
            // relies on onFinally to undo the step if that page fails.
            refresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            mPage++;
            requestData();
        }
    };

}
