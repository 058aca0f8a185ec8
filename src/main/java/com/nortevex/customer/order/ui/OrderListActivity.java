/*
 * Shows one date's orders for the current warehouse in a pull-to-refresh list that pages through
 * results, filtered by delivery status across four tabs. The date and the starting tab come from
 * the intent. Each tab click, pull-down or pull-up sets mStatus and mPage and then calls
 * requestData, which asks OrderController for that page. A successful answer rebuilds the tab
 * titles with per-status counts, replaces or extends mOrderList, and sets whether pulling up is
 * allowed. mPage, mStatus and mTabIndex are shared between the handlers and the asynchronous
 * callback, so they must be set before each request.
 */
package com.nortevex.customer.order.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorlalor.animtabview.AnimTabScrollView;
import com.dorlalor.animtabview.OnTabClickListener;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.CurrentShowWarehouse;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.order.controller.OrderController;
import com.nortevex.customer.order.data.OrderListBean;
import com.nortevex.customer.order.data.OrderListItemBean;
import com.nortevex.customer.order.ui.adapter.OrderListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseTitleActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,
                         OnTabClickListener {


    private OrderController mController;


    @Bind(R.id.tab_order_list)
    protected AnimTabScrollView mTabView;

    @Bind(R.id.list_order_list)
    protected PullToRefreshListView mListView;

    private OrderListAdapter mAdapter;

    /**
     * The date from the "ext_date" extra, shown in the title and sent with every request.
     */
    private String mDate;

    /**
     * A 1-based page number for the latest request: page 1 replaces the list, and higher pages
     * append to it.
     */
    private int mPage = 1;

    /**
     * These are the status values sent to the server, and their order matches the tab index
     * constants below.
     */
    private static final String TAB_TOTAL = "all";
    private static final String TAB_DELIVER = "on_deliver";
    private static final String TAB_FINISH = "signed";
    private static final String TAB_FAIL = "unsigned";

    private static final int TAB_TOTAL_INDEX = 0;
    private static final int TAB_DELIVER_INDEX = 1;
    private static final int TAB_FINISH_INDEX = 2;
    private static final int TAB_FAIL_INDEX = 3;

    /**
     * The server status for the selected tab; it stays null when the intent's tab index is outside
     * 0 to 3.
     */
    private String mStatus;
    private int mTabIndex;

    /**
     * Holds the items of every page loaded so far, and the adapter is always given this whole
     * list.
     */
    private List<OrderListItemBean> mOrderList;

    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        initDatas();
        initViews();
    }

    private void initDatas() {
        mController = new OrderController();
        mDate = getIntent().getStringExtra("ext_date");
        // When the "EXT_TAB_INDEX" extra is missing, the all-orders tab is used.
        mTabIndex = getIntent().getIntExtra("EXT_TAB_INDEX", TAB_TOTAL_INDEX);
        switch (mTabIndex) {
            case TAB_TOTAL_INDEX:
                mStatus = TAB_TOTAL;
                break;
            case TAB_DELIVER_INDEX:
                mStatus = TAB_DELIVER;
                break;
            case TAB_FINISH_INDEX:
                mStatus = TAB_FINISH;
                break;
            case TAB_FAIL_INDEX:
                mStatus = TAB_FAIL;
                break;
            default:
                break;
        }
        mOrderList = new ArrayList<>();
    }

    private void initViews() {
        initTitle();
        // Both listeners are set before the first request so that the tabs and list can answer
        // user input as soon as data arrives.
        mTabView.setOnTabClickListener(this);
        mListView.setOnRefreshListener(this);
        mAdapter = new OrderListAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(UIUtil.createListEmptyView("", R.drawable.order_list_empty));

        // The first load uses page 1 and the status chosen in initDatas.
        requestData(this);

        refreshThread();
    }

    private void initTitle() {
        setTitle(getString(R.string.format_order_list_title, mDate));
    }

    @Override
    public void onTabClick(int position, String title) {
        // An unknown position still updates mTabIndex but keeps the previous mStatus.
        mTabIndex = position;
        switch (position) {
            case TAB_TOTAL_INDEX:
                UserBehaviorCollecter.collect("date_OrderList_all");
                mStatus = TAB_TOTAL;
                break;

            case TAB_DELIVER_INDEX:
                UserBehaviorCollecter.collect("date_OrderList_depature");
                mStatus = TAB_DELIVER;
                break;

            case TAB_FINISH_INDEX:
                UserBehaviorCollecter.collect("date_OrderList_succeed");
                mStatus = TAB_FINISH;
                break;

            case TAB_FAIL_INDEX:
                UserBehaviorCollecter.collect("date_OrderList_failed");
                mStatus = TAB_FAIL;
                break;

            default:
                break;
        }
        // a new tab starts again from the first page
        mPage = 1;
        requestData(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down reloads from page 1, so refreshList discards the old items.
        mPage = 1;
        requestData(this);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up moves to the next page before the request, and onFinally steps mPage back if
        // that page did not arrive.
        mPage++;
        requestData(this);
    }

    private void requestData(Activity activity) {
        // mPage, mDate and mStatus are read when the call is made, so callers set them beforehand.
        mController.getOrderList(CurrentShowWarehouse.getInstance().getWarehouseId(), mPage, mDate, mStatus,
                         new NetListener<OrderListBean>(activity) {

                             // Each call creates a new listener, so this flag covers exactly one
                             // request and tells onFinally whether its page arrived.
                             private boolean mLoaded;

                             @Override
                             protected void onControlResponseOk(ResponseData<OrderListBean> response) {
                                 // With no response data, none of the tab, list or mode updates
                                 // below run.
                                 if (response != null && response.getData() != null) {
                                     refreshTab(response.getData());
                                     refreshList(response.getData().getList());

                                     // On the last page only pull-down stays enabled. For example,
                                     // with 3 total pages, loading page 3 turns pull-up off, while
                                     // page 2 keeps BOTH.
                                     if (mPage == response.getData().getTotalPage()) {
                                         mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                     } else {
                                         mListView.setMode(PullToRefreshBase.Mode.BOTH);
                                     }
                                     mLoaded = true;
                                 }
                             }

                             @Override
                             protected void onFinally(ResponseData<OrderListBean> response) {
                                 super.onFinally(response);
                                 // Ends the refresh after any answer; a page that did not load is
                                 // asked for again by the next pull-up.
                                 mListView.onRefreshComplete();
                                 // For example, a failed pull-up from page 2 to page 3 brings
                                 // mPage back to 2, and page 1 is never decremented.
                                 if (!mLoaded && mPage > 1) {
                                     mPage--;
                                 }
                             }
                         });
    }

    /**
     * The tab titles are rebuilt on every successful answer so that the counts follow the latest
     * totals, and they are added in the order of the index constants.
     */
    private void refreshTab(OrderListBean data) {
        List<String> tabNames = new ArrayList<>();
        tabNames.add(getString(R.string.format_order_list_tab_total, data.getTotalCount()));
        tabNames.add(getString(R.string.format_order_list_tab_deliver, data.getOnDeliver()));
        tabNames.add(getString(R.string.format_order_list_tab_finish, data.getSigned()));
        tabNames.add(getString(R.string.format_order_list_tab_fail, data.getUnsigned()));
        mTabView.setTabList(tabNames);

        // select the current tab once after the new tabs are laid out, then stop listening
        mTabView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTabView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The listener reads mTabIndex when layout happens, so the highlighted tab is the
                // one selected most recently.
                mTabView.setCurrentPosition(mTabIndex);
            }
        });
    }

    private void refreshList(List<OrderListItemBean> orderList) {
        // Page 1 starts a fresh list instead of clearing the old one in place.
        if (mPage == 1) {
            mOrderList = new ArrayList<>();
        }

        // Later pages are added after the items already loaded.
        mOrderList.addAll(orderList);
        mAdapter.refreshData(mOrderList);
    }

    private void refreshThread() {
    }

}
