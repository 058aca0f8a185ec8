/*
 * Shows a paged, pull-to-refresh list of shipping records loaded through TransEventControl, with a
 * filter screen and a summary screen reached from it. All requests share one hashMap of query
 * parameters. initData seeds the status filter and fires the first load, the refresh listener
 * resets or advances mPage, and onActivityResult rewrites the filter keys before reloading.
 * getDataFromNet adds paging and the optional "before" cursor, and its callback replaces or
 * extends mList before it refreshes the header and the adapter. mCarRecord holds the latest
 * successful response, and that response is what the summary screen receives.
 */
package com.nortevex.customer.mine.ui.module.car_record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.PullToRefreshViewUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.data.bean.car_record.CarRecord;
import com.nortevex.customer.mine.data.bean.car_record.CarRecordInfo;
import com.nortevex.customer.mine.data.bean.car_record.CarSelectCode;
import com.nortevex.customer.mine.ui.adapter.CarRecordListAdapter;
import com.nortevex.customer.trans.control.TransEventControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 运货记录
 */
public class CarRecordListActivity extends BaseTitleActivity {

    @Bind(R.id.lv_show_records)
    PullToRefreshListView mPullRefreshListView;

    @Bind(R.id.layout_info_filter)
    View mFilterInfoLayout;

    @Bind(R.id.tv_show_record_count_info)
    TextView mCountTv;

    @Bind(R.id.tv_list_total)
    TextView mDateFilterCountTv;

    @Bind(R.id.tv_list_summary_detail)
    TextView mSummaryDetailTv;

    /**
     * 筛选条件的bean
     */
    private CarSelectCode mCarSelectCode;

    /**
     * 记录表
     */
    private CarRecord mCarRecord;

    /**
     * listview的适配器
     */
    private CarRecordListAdapter mAdapter;

    /**
     * Http请求管理类
     */
    private TransEventControl mTransEventControl;

    /**
     * 数据集合
     */
    private List<CarRecordInfo> mList;

    /**
     * 网络请求的map
     */
    HashMap<String, Object> hashMap = new HashMap<String, Object>();

    /**
     * 筛选条件
     */
    public static final String APPBEAN = "appbean";

    /**
     * 筛选请求码
     */
    private int RC = 100;

    /**
     * 刷新标志
     */
    private int NORMOL = 0;

    /**
     * 加载更多标志
     */
    private int BEFORE = 1;

    /**
     * 当前页码
     */
    private int mPage = 1;

    /**
     * 每页显示数
     */
    private int mPerPage = 8;

    /**
     * 是否清除数据
     */
    private boolean isClear = true;

    /**
     * The init steps run in this order because initView and initData use the views of the layout
     * set here, and the listener from initEvent calls getDataFromNet, which needs the control and
     * adapter created in initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_record);
        initView();
        initData();
        initEvent();
    }

    protected void initView() {
        setTitle(R.string.car_record);
        // The right-hand title icon comes from the base class and is shown here with the filter
        // image.
        mRightIv.setImageResource(R.drawable.icon_ssx);
        mRightIv.setVisibility(View.VISIBLE);
        // BOTH allows pull-down to reload page 1 and pull-up to load the next page; a short page
        // later narrows this to PULL_FROM_START.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        mPullRefreshListView.setEmptyView(UIUtil.createListEmptyView(R.string.no_car_record, R.drawable.icon_wjl));
    }

    protected void initData() {
        mList = new ArrayList<CarRecordInfo>();
        mCarSelectCode = new CarSelectCode();
        // 默认的状态筛选条件
        mCarSelectCode.event_type = "900";
        mTransEventControl = new TransEventControl();
        mAdapter = new CarRecordListAdapter(this);
        mPullRefreshListView.setAdapter(mAdapter);
        // 从网络获取数据
        hashMap.put("status", mCarSelectCode.event_type);
        // The first request runs with isClear true and mPage 1, so it fills the empty list with
        // page 1 under the default status filter.
        getDataFromNet(NORMOL, hashMap);
    }

    protected void initEvent() {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restoring BOTH turns pull-up back on after a short page had switched it off.
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                PullToRefreshViewUtil.setTime(mPullRefreshListView);
                isClear = true;
                mPage = 1;
                // Page 1 is requested without any cursor left by an earlier load-more.
                if (hashMap.containsKey("before")) {
                    hashMap.remove("before");
                }
                getDataFromNet(NORMOL, hashMap);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullToRefreshViewUtil.setTime(mPullRefreshListView);
                isClear = false;
                // mPage advances before the request; if the request does not succeed, onFinally
                // steps it back.
                mPage++;
                // The old cursor is dropped so getDataFromNet can set a fresh one from the latest
                // response, or none when that response was empty.
                if (hashMap.containsKey("before")) {
                    hashMap.remove("before");
                }
                getDataFromNet(BEFORE, hashMap);
            }
        });
    }

    /**
     * 查看统计，跳转运货统计界面
     */
    @OnClick(R.id.tv_list_summary_detail)
    public void onClickSummary(View v) {
        // mCarRecord is null until the first successful response, so a tap before then sends no
        // summary, and that screen fills nothing.
        Intent intent = new Intent(this, CarRecordSummaryActivity.class);
        intent.putExtra("EXT_CAR_RECORD_SUMMARY", mCarRecord);
        startActivity(intent);
    }

    @Override
    protected void onClickRight(View v) {
        // 运货记录筛选
        Intent intent = new Intent(this, CarRecordFilterActivity.class);
        // Passes the current filter bean; the result comes back to onActivityResult under request
        // code RC (100).
        intent.putExtra("EXT_INTENT_DATA", mCarSelectCode);
        startActivityForResult(intent, RC);
    }

    /**
     * 从网络上获取数据
     */
    private void getDataFromNet(int getMore, HashMap<String, Object> hashMap) {
        // Only a load-more uses the cursor: the ts of the last record in the previous response is
        // sent as "before", together with the already incremented page.
        if (getMore == BEFORE && mCarRecord != null) {
            List<CarRecordInfo> list = Arrays.asList(mCarRecord.list);
            if (list.size() > 0) {
                hashMap.put("before", list.get(list.size() - 1).ts);
            }
        }
        // Paging values go out as strings, e.g. "2" and "8" on the first load-more.
        hashMap.put("page", "" + mPage);
        hashMap.put("perpage", "" + mPerPage);
        mTransEventControl.getCarRecordList(hashMap, new NetListener<CarRecord>(this) {

            // Each call creates a new listener, so mLoaded is per request, and onFinally sees only
            // whether this request's success callback ran.
            private boolean mLoaded;

            @Override
            protected void onControlResponseOk(ResponseData<CarRecord> carRecordResponseData) {
                // A reload (isClear true) replaces the list, while a load-more appends to it.
                if (isClear) {
                    mList.clear();
                }
                mCarRecord = carRecordResponseData.getData();
                CarRecordInfo[] temp = mCarRecord.list;
                // A response with fewer than mPerPage items, or none, marks the last page. With 8
                // per page, 5 records show the toast and turn pull-up off until a pull-down or a
                // new filter restores BOTH.
                if (temp == null || temp.length < mPerPage) {
                    UIUtil.showToast(R.string.load_data_success);
                    mPullRefreshListView.onRefreshComplete();
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

                if (temp != null) {
                    mList.addAll(Arrays.asList(temp));
                }
                // The header counts come from the response's total_count, not from the size of
                // mList.
                updateInfoLayout(mCarRecord);

                // Both adapter flags are taken from every response, so they follow the most recent
                // page.
                mAdapter.setHideSOPPriceForCustomer(mCarRecord.hide_sop_price_for_customer);
                mAdapter.setShowPriceDetail(mCarRecord.show_price_detail);
                // The adapter always gets the whole accumulated list, not just the new page.
                mAdapter.refreshData(mList);
                mLoaded = true;
            }

            @Override
            protected void onFinally(ResponseData<CarRecord> responseData) {
                // Stops the pull indicator. If the success callback did not run for a page above
                // 1, it steps mPage back; for example, a failed load of page 3 returns it to 2, so
                // the next pull-up asks for page 3 again.
                mPullRefreshListView.onRefreshComplete();
                if (!mLoaded && mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * 更新信息显示布局，比如是否显示日期过滤信息，是否显示总数信息
     *
     * @param record 记录表
     */
    private void updateInfoLayout(CarRecord record) {
        // The date-filter header needs both completion dates; with only one or none, the plain
        // count line is shown and the filter layout is hidden.
        if (!StringUtil.isEmpty(mCarSelectCode.complete_start_date) && !StringUtil.isEmpty(mCarSelectCode.complete_end_date)) {
            //说明有日期过滤信息
            mDateFilterCountTv.setText(UIUtil.styleTaskList(
                    getString(R.string.car_record_list_total, record.total_count),
                    new String[]{String.valueOf(record.total_count)}));
            mCountTv.setVisibility(View.GONE);
            mFilterInfoLayout.setVisibility(View.VISIBLE);
            //丰庄客户隐藏查看统计
            if (AppUtil.isCustomerFengZhuang()) {
                mSummaryDetailTv.setVisibility(View.GONE);
            }
        } else {
            // The total count is passed to styleTaskList as the part of the sentence to style.
            mCountTv.setText(UIUtil.styleTaskList(
                    getString(R.string.carrecord_count, record.total_count),
                    new String[]{String.valueOf(record.total_count)}));
            mCountTv.setVisibility(View.VISIBLE);
            mFilterInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed filter (RESULT_OK) resets the paging state and reloads; backing out
        // keeps the list and its paging as they were.
        if (requestCode == RC && resultCode == RESULT_OK) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            isClear = true;
            mPage = 1;
            if (hashMap.containsKey("before")) {
                hashMap.remove("before");
            }
            try {
                // Any exception while reading the result, such as a null data intent, lands in the
                // catch below, and no request is sent.
                mCarSelectCode = (CarSelectCode) data.getSerializableExtra(APPBEAN);
                // Every filter key is written first and removed afterwards if unset, so a filter
                // cleared in the filter screen stops reaching the server. A value of -1 for
                // driver_id or warehouse_id, or an empty string for the others, means no filter.
                hashMap.put("driver_id", mCarSelectCode.driver_id);
                hashMap.put("warehouse_id", mCarSelectCode.warehouse_id);
                hashMap.put("task_type", mCarSelectCode.task_type);
                hashMap.put("is_addition", mCarSelectCode.is_addition);
                hashMap.put("is_rescue", mCarSelectCode.isRescue);

                // event_type replaces the default status from initData; if it is empty, "status"
                // is dropped altogether.
                hashMap.put("status", mCarSelectCode.event_type);
                hashMap.put("complete_date_start", mCarSelectCode.complete_start_date);
                hashMap.put("complete_date_end", mCarSelectCode.complete_end_date);
                hashMap.put("work_date_start", mCarSelectCode.work_start_date);
                hashMap.put("work_date_end", mCarSelectCode.work_end_date);

                if (mCarSelectCode.driver_id == -1) {
                    hashMap.remove("driver_id");
                }
                if (mCarSelectCode.warehouse_id == -1) {
                    hashMap.remove("warehouse_id");
                }

                if (StringUtil.isEmpty(mCarSelectCode.task_type)) {
                    hashMap.remove("task_type");
                }
                if (StringUtil.isEmpty(mCarSelectCode.is_addition)) {
                    hashMap.remove("is_addition");
                }
                if (StringUtil.isEmpty(mCarSelectCode.isRescue)) {
                    hashMap.remove("is_rescue");
                }
                if (StringUtil.isEmpty(mCarSelectCode.event_type)) {
                    hashMap.remove("status");
                }
                if (StringUtil.isEmpty(mCarSelectCode.complete_start_date)) {
                    hashMap.remove("complete_date_start");
                }
                if (StringUtil.isEmpty(mCarSelectCode.complete_end_date)) {
                    hashMap.remove("complete_date_end");
                }
                if (StringUtil.isEmpty(mCarSelectCode.work_start_date)) {
                    hashMap.remove("work_date_start");
                }
                if (StringUtil.isEmpty(mCarSelectCode.work_end_date)) {
                    hashMap.remove("work_date_end");
                }
                // getDataFromNet overwrites "page" and "perpage", so this reload asks for page 1.
                getDataFromNet(NORMOL, hashMap);
            } catch (Exception e) {
                //do nothing
            }
        }
        // The base class gets every result, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
