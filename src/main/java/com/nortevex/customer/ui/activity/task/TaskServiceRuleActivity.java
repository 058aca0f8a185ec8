/*
 * Shows either service rules or compensation terms in a pull-to-refresh list, chosen by the
 * EXT_FLAG_INDEX extra (0 for rules, 1 for terms). onCreate runs initView, initData and initEvent
 * in order. initData picks the title, adapter and backing list for the mode, then calls
 * getDataFromNet, which puts page and perpage into the shared request map and asks LineTaskControl
 * for the matching data with a callback. Only rules mode allows pulling in both directions with a
 * refresh listener; terms mode turns pulling off.
 */
package com.nortevex.customer.ui.activity.task;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.CompensateTerm;
import com.nortevex.customer.bean.createtask.ServiceRule;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.CompensateTermAdapter;
import adapter.ServiceBaseAdapter;
import adapter.ServiceRuleAdapter;
import control.LineTaskControl;

/**
 * 服务规则与补偿条款
 *
 */
public class TaskServiceRuleActivity extends BaseTitleActivity {
    @Bind(R.id.ptrlv)
    PullToRefreshListView mPtrlvServiceRule;

    boolean isClear = true;

    ServiceBaseAdapter mAdapter;
    List<ServiceRule> mRuleList;
    /**
     * Page numbers start at 1; getDataFromNet sends whatever value this holds.
     */
    int mPage = 1;
    int mPerPage = 10;
    private int flag = 0;

    private LineTaskControl mTaskLineControl;
    private HashMap<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    protected void initView() {
        super.setContentView(R.layout.activity_task_service_rule);
        ButterKnife.bind(this);
    }

    @Override
    protected void customizeTitle(TitleBar titleBar) {
        mTvTitle.setText(getString(R.string.title_ruler));
        mBack.setOnClickListener(new ServiceRuleBackListener(this));
    }

    protected void initData() {
        flag = getIntent().getExtras().getInt("EXT_FLAG_INDEX", 0);
        mTaskLineControl = new LineTaskControl();
        // A flag other than 0 or 1 leaves mAdapter null, and getDataFromNet then sends no request.
        if (flag == 0) {
            mTvTitle.setText(getString(R.string.title_ruler));
            mAdapter = new ServiceRuleAdapter(this);
            mRuleList = new ArrayList<ServiceRule>();
        } else if (flag == 1) {
            mTvTitle.setText(getString(R.string.title_compensate_terms));
            mAdapter = new CompensateTermAdapter(this);
            mCompensateList = new ArrayList<CompensateTerm>();
        }
        mPtrlvServiceRule.setAdapter(mAdapter);
        // Must exist before getDataFromNet, which writes the paging values into it.
        map = new HashMap<String, String>();
        getDataFromNet();
    }

    protected void initEvent() {
        if (flag == 1) {
            mPtrlvServiceRule.setMode(Mode.DISABLED);
        } else {
            mPtrlvServiceRule.setMode(Mode.BOTH);
            mPtrlvServiceRule.setOnRefreshListener(new ServiceRuleRefreshListener(this));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    List<CompensateTerm> mCompensateList;

    final void getDataFromNet() {
        // The same map is reused for every request, so each call overwrites the previous page
        // values.
        map.put("page", "" + mPage);
        map.put("perpage", "" + mPerPage);
        if (flag == 0) {
            getServiceRule();
        } else if (flag == 1) {
            getCompensateTerm();
        }
    }

    private void getServiceRule() {
        mTaskLineControl.getServiceRules(map, new ServiceRuleCallback(this, this));
    }

    private void getCompensateTerm() {
        mTaskLineControl.getCompensateTerms(map, new CompensateTermCallback(this, this));
    }

}
