/*
 * Paged list of warehouses with pull-to-refresh in both directions and a hidden footer view. Pages
 * of ten are requested through WarehouseControl, and WarehousePageCallback handles each reply.
 * Refresh, item, footer and title-button clicks each go to their own listener class. Opening the
 * screen with extra "data" equal to 1100 sets isFromStep, which keeps the add-warehouse button in
 * the title hidden.
 */
package com.nortevex.customer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.WareHouseList;
import com.nortevex.customer.bean.Warehouse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.WarehouseAdapter;
import control.WarehouseControl;

public class WarehouseListActivity extends BaseTitleActivity {

    @Bind(R.id.listview)
    PullToRefreshListView mListView;
    /**
     * Collected warehouse rows; isClear tells a page reply whether to empty this list first.
     */
    List<Warehouse> mDataList;
    /**
     * Page number of the last request, stored before sending so the reply can tell which page it
     * answers.
     */
    int currentPage;
    boolean isClear = true;
    WareHouseList mWareHouseList;
    View mFooter;
    TextView mFooterText;
    WarehouseAdapter mWareHouseAdapter;
    WarehouseControl mWarehouseControl;
    /**
     * Request code that marks a result from the add-warehouse screen; only a RESULT_OK with this
     * code reloads the list.
     */
    int mAfterAddress = 10;
    boolean isFromStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    protected void initView() {
        setContentView(R.layout.activity_warehouse_list);
        // The footer starts hidden and is added after binding, because mListView is only set once
        // ButterKnife.bind has run.
        mFooter = View.inflate(this, R.layout.item_footer, null);
        mFooterText = (TextView) mFooter.findViewById(R.id.tv_hint);
        mFooter.setVisibility(View.GONE);
        ButterKnife.bind(this);
        mListView.getRefreshableView().addFooterView(mFooter);
        checkFrom();
    }

    @Override
    protected void customizeTitle(TitleBar mTitleBar) {
        mTvTitle.setText(getResources().getString(R.string.warehouse_title));
        // The right text is cleared of icons and shown only when the screen was not opened with
        // the 1100 marker.
        if (!isFromStep) {
            mTvRightText.setText(getResources().getString(R.string.add_warehouse));
            mTvRightText.setVisibility(View.VISIBLE);
            mTvRightText.setCompoundDrawables(null, null, null, null);
        }
    }

    protected void initData() {
        mDataList = new ArrayList<Warehouse>();
        mWarehouseControl = new WarehouseControl();
        mWareHouseAdapter = new WarehouseAdapter(this);
        mListView.setAdapter(mWareHouseAdapter);
        // Mode.BOTH enables pull-down and pull-up on the list, both handled by RefreshListener.
        mListView.setMode(Mode.BOTH);
        getDataFromNet(1);
    }

    protected void initEvent() {
        mListView.setOnRefreshListener(new RefreshListener(this));
        mListView.setOnItemClickListener(new ItemClickListener(this));
        mFooter.setOnClickListener(new FooterClickListener(this));
        // The listener is attached even when the right text stays hidden; it only fires while the
        // text is visible.
        mTvRightText.setOnClickListener(new RightTextClickListener(this));
    }

    final void getDataFromNet(int page) {
        currentPage = page;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        // Page size is fixed at 10. For example, page 3 asks for the warehouses after the first
        // 20.
        params.put("perpage", 10);
        mWarehouseControl.loadWarehouses(params, new WarehousePageCallback(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == mAfterAddress) {
            // isClear is set before reloading page 1, so the reply replaces the old rows instead
            // of being added after them.
            isClear = true;
            getDataFromNet(1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkFrom() {
        if (getIntent().getIntExtra("data", 0) == 1100) {
            isFromStep = true;
        }
    }

}
