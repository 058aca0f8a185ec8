/*
 * Lets the user search drivers by name or mobile and returns the chosen driver to the caller.
 * Typing goes through searchDrivers, which either empties and hides the list or schedules
 * requestDrivers after a 300 ms pause. Pull gestures call requestDrivers directly, with mPage
 * reset to 1 or advanced by one. Each response replaces or extends mDriverList and sets the pull
 * mode, and a row tap finishes the activity with that driver as the result. Every request reads
 * inputInfo and mPage, so both must be set before requestDrivers runs.
 */
package com.nortevex.customer.mine.ui.module.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.DriverOnduty;
import com.nortevex.customer.base.data.bean.Drivers;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.SearchView;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.WelfareControl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * desc: 选择期望司机界面
 */
public class DriverSelectActivity extends BaseTitleActivity {

    @Bind(R.id.search_driver_select_driver)
    protected SearchView mDriverSearch;
    @Bind(R.id.lv_driver_select_driver)
    protected PullToRefreshListView mDriverLv;
    /**
     * The last pull mode chosen by a successful response. It stays null until one arrives and is
     * applied again after every later request, whether that request fails or not.
     */
    private PullToRefreshBase.Mode mRefreshMode;

    private SearchView.SearchListener mSearchListener = new SearchView.SearchListener() {

        @Override
        public void onTextChanged(String text) {
            searchDrivers(text);
        }

        @Override
        public void onSearch(String text) {
            searchDrivers(text);
        }
    };

    //刷新
    private PullToRefreshBase.OnRefreshListener2 mOnRefreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Pull-down restarts from the first page with the box's current text, so the reload
            // matches what the user sees.
            mPage = 1;
            inputInfo = mDriverSearch.getKeyword();
            requestDrivers();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Pull-up asks for the next page; onFinally steps mPage back if that page does not
            // load.
            mPage++;
            requestDrivers();
        }
    };

    private DriverSelectAdapter mAdapter;
    private WelfareControl mControl;
    private String inputInfo;
    private List<DriverOnduty> mDriverList;
    /**
     * searchDrivers posts this with a 300 ms delay and cancels it on each new keystroke, so only
     * the last text in a burst of typing is requested.
     */
    private Runnable mRefreshCompleteThread = new Runnable() {
        @Override
        public void run() {
            requestDrivers();
        }
    };
    private Handler mHandler = new Handler();
    private static final long POST_DELAY = 300;
    private int mPage = 1;

    private AdapterView.OnItemClickListener mOnDriverPickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows are read one position back: position p selects driver p - 1, and the check
            // ignores taps past the last driver.
            if(position -1 < mDriverList.size()) {
                hideInput();
                Intent intent = new Intent();
                intent.putExtra("data_other", (Serializable) mDriverList.get(position-1));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_select);
        initDatas();
        initViews();
        // A null query takes the empty branch, so the screen opens with the list hidden and
        // pulling disabled until text is entered.
        searchDrivers(null);
    }

    private void initDatas() {
        mControl = new WelfareControl();
        mDriverList = new ArrayList<DriverOnduty>();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        setTitle(R.string.pick_driver);

        mDriverSearch.setSearchListener(mSearchListener);
        mDriverSearch.setHint(R.string.please_input_driver_name_mobile);
        mAdapter = new DriverSelectAdapter(this, R.layout.item_driver_select_list);
        mDriverLv.setAdapter(mAdapter);
        mDriverLv.setOnRefreshListener(mOnRefreshListener);
        mDriverLv.setOnItemClickListener(mOnDriverPickListener);
        mDriverLv.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_driver_select_empty, null));
        mDriverLv.setVisibility(View.GONE);
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        hideInput();
    }

    private void hideInput() {
        UIUtil.hideSoftInput(this, this.getCurrentFocus());
    }

    private void searchDrivers(String info) {
        if(info == null || info.isEmpty()) {
            mDriverLv.setVisibility(View.GONE);
            mDriverLv.setMode(PullToRefreshBase.Mode.DISABLED);
            mDriverList = new ArrayList<DriverOnduty>();
            // Cancelling the pending request stops an earlier keystroke from refilling the list
            // that was just cleared.
            mHandler.removeCallbacks(mRefreshCompleteThread);
            mAdapter.refreshData(mDriverList);
        } else {
            // A new query always restarts at page 1, so its first response replaces the old
            // results instead of adding to them.
            mPage = 1;
            inputInfo = info;
            mHandler.removeCallbacks(mRefreshCompleteThread);
            mHandler.postDelayed(mRefreshCompleteThread, POST_DELAY);
        }
    }

    /**
     * 请求司机信息列表
     */
    private void requestDrivers() {
        mControl.getDriverSuggest(inputInfo, mPage, 20,
                new NetListener<Drivers>() {

                    // Set per request, and only when a driver list was added. onFinally reads it
                    // to decide whether to roll back the page counter.
                    private boolean mLoaded;

                    @Override
                    protected void onControlResponseOk(ResponseData<Drivers> data) {
                        if(data != null && data.getData() != null) {
                            Drivers result = data.getData();
                            mDriverLv.setVisibility(View.VISIBLE);
                            if(result.drivers != null) {
                                if(mPage == 1) {
                                    mDriverList.clear();
                                }
                                mDriverList.addAll(result.drivers);
                                // Pull-up is turned off once every result is held. Example: with
                                // totalCount 45 and 20 per page, the list holds 20, then 40 (both
                                // pull directions), then 45 after page 3 (pull from start only).
                                if(mDriverList.size() == result.totalCount) {
                                    mRefreshMode = PullToRefreshBase.Mode.PULL_FROM_START;
                                } else {
                                    mRefreshMode = PullToRefreshBase.Mode.BOTH;
                                }
                                mAdapter.refreshData(mDriverList);
                                mLoaded = true;
                            }
                        }
                    }

                    @Override
                    protected void onFinally(ResponseData<Drivers> data) {
                        super.onFinally(data);
                        mDriverLv.onRefreshComplete();
                        // Undoes the pull-up step when a later page fails: mPage goes from 2 to 3
                        // and back to 2, so the next pull-up asks for page 3 again.
                        if (!mLoaded && mPage > 1) {
                            mPage--;
                        }
                        if (mRefreshMode != null) {
                            mDriverLv.setMode(mRefreshMode);
                        }
                    }
                });
    }
}
