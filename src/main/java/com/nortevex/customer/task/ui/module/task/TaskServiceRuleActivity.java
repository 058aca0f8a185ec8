/*
 * Shows either service terms or compensation terms in one pull-to-refresh list, chosen by the
 * integer extra EXT_FLAG_INDEX (0 or 1, default 0). onCreate calls initData, which picks the title
 * and adapter and sends the first request, and then initEvent, which turns on both pull gestures
 * for service terms only. Every request goes through getDataFromNet, which writes page and perpage
 * into the shared parameter map and calls the matching ProtocolControl method. Each response
 * clears or appends to the kept list according to isClear and sets noMoreData when a page is
 * short. In onFinally it stops the refresh indicator and hands the whole list to the adapter.
 */
package com.nortevex.customer.task.ui.module.task;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.utils.PullToRefreshViewUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.ProtocolControl;
import com.nortevex.customer.task.data.bean.create.CompensateList;
import com.nortevex.customer.task.data.bean.create.CompensateTerm;
import com.nortevex.customer.task.data.bean.create.ServiceRule;
import com.nortevex.customer.task.data.bean.create.ServiceRuleList;
import com.nortevex.customer.task.ui.adapter.TaskCompensateTermsAdapter;
import com.nortevex.customer.task.ui.adapter.TaskServiceRuleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TaskServiceRuleActivity extends BaseTitleActivity {

    @Bind(R.id.ptrlv_service_rule)
    PullToRefreshListView mPtrlvServiceRule;

    /**
     * Service-rule rows gathered across pages. The adapter is always given this whole list, not
     * just the latest page.
     */
    private List<ServiceRule> mRuleList = new ArrayList<ServiceRule>();

    /**
     * Compensation terms gathered the same way, except the response delivers them as a List
     * instead of an array.
     */
    private List<CompensateTerm> mCompensateList = new ArrayList<CompensateTerm>();
    private CommonAdapter mAdapter;

    private ProtocolControl mProtocolControl;

    /**
     * One map is reused for every request. Both keys are overwritten before each call, so the
     * values of an earlier page never carry over.
     */
    private HashMap<String, Object> mParamMap;

    // 是否清空集合数据
    private boolean isClear = true;
    // 是否已没有更多数据
    private boolean noMoreData = false;

    // 当前页码
    private int mPage = 1;
    // 每页显示的数量
    private int mPerPage = 10;

    private int flag = 0; // 0,服务条款 ; 1,赔偿条款 ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_service_rule);
        initData();
        initEvent();
    }

    protected void initData() {

        Bundle bd = getIntent().getExtras();
        // A missing extras bundle behaves like flag 0, the service-terms view.
        flag = bd != null ? bd.getInt("EXT_FLAG_INDEX", 0) : 0; // 上一个界面传过来的标记

        mProtocolControl = new ProtocolControl();

        if (flag == 0) {

            setTitle(getString(R.string.title_terms_of_service));
            mAdapter = new TaskServiceRuleAdapter(this);

        } else if (flag == 1) {
            setTitle(getString(R.string.title_terms_of_compensate));
            mAdapter = new TaskCompensateTermsAdapter(this);
        }

        // The adapter is attached before the first request, so the list already has it when
        // onFinally refreshes the data.
        mPtrlvServiceRule.setAdapter(mAdapter);
        mParamMap = new HashMap<String, Object>();
        getDataFromNet();

    }

    protected void initEvent() {

        if (flag == 1) { // 特殊处理 ,默认是0,如果赔偿协议,就不能刷新
            mPtrlvServiceRule.setMode(Mode.DISABLED);
        } else {

            mPtrlvServiceRule.setMode(Mode.BOTH);
            mPtrlvServiceRule.setOnRefreshListener(new OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                    PullToRefreshViewUtil.setTime(mPtrlvServiceRule);
                    // Restores both pull directions, because the response handler narrows them to
                    // PULL_FROM_START once the end has been reached.
                    mPtrlvServiceRule.setMode(Mode.BOTH);
                    isClear = true;
                    noMoreData = false;
                    mPage = 1;

                    getDataFromNet();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                    // After noMoreData is set the page number stops growing, so a further pull-up
                    // asks for the same page again. The response handler then discards the rows
                    // and only reports that loading is done.
                    isClear = false;
                    if (!noMoreData) {
                        mPage++;
                    }
                    getDataFromNet();
                }
            });
        }


    }


    private void getDataFromNet() {
        mParamMap.put("page", "" + mPage);
        // 获得分页信息
        mParamMap.put("perpage", "" + mPerPage);

        if (flag == 0) {
            getServiceRule();
        } else if (flag == 1) {
            getCompensateTerm();
        }

    }

    private void getServiceRule() {

        mProtocolControl.getServiceRule(mParamMap, new NetListener<ServiceRuleList>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<ServiceRuleList> responseData) {

                ServiceRuleList rule = responseData.getData();

                // A pull-down sets isClear, so page 1 replaces the list. A pull-up appends to it.
                if (isClear) {
                    mRuleList.clear();
                }

                // The end is already known, so this response adds nothing. It stops the indicator,
                // leaves only pull-down enabled and shows the load-complete toast.
                if (noMoreData) {
                    mPtrlvServiceRule.onRefreshComplete();
                    mPtrlvServiceRule.setMode(Mode.PULL_FROM_START);
                    UIUtil.showToast(R.string.load_data_success);
                } else {

                    // 如果返回条目不足默认10条,就代表没数据了
                    if (null == rule || null == rule.list || rule.list.length < mPerPage) {
                        // With mPerPage 10, a page of 7 rows, or a null list, marks the end. A
                        // full page of 10 does not, so exactly 10 remaining rows need one more
                        // request before the end is detected.
                        noMoreData = true;
                    }
                    if (null != rule && null != rule.list) {
                        // The array from the response is wrapped as a list and appended after any
                        // rows from earlier pages.
                        mRuleList.addAll(Arrays.asList(rule.list));
                    }
                }
            }

            @Override
            protected void onFinally(ResponseData<ServiceRuleList> responseData) {

                // The indicator is stopped here as well as in the no-more-data branch. The adapter
                // receives the accumulated list even when this response added no rows.
                mPtrlvServiceRule.onRefreshComplete();
                mAdapter.refreshData(mRuleList);
            }
        });
    }

    private void getCompensateTerm() {

        mProtocolControl.getCompensateTerm(mParamMap, new NetListener<CompensateList>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<CompensateList> responseData) {

                CompensateList terms = responseData.getData();

                if (isClear) {
                    mCompensateList.clear();
                }

                if (noMoreData) {
                    mPtrlvServiceRule.onRefreshComplete();
                    mPtrlvServiceRule.setMode(Mode.PULL_FROM_START);
                    UIUtil.showToast(R.string.load_data_success);
                } else {

                    // 如果返回条目不足默认10条,就代表没数据了
                    if (null == terms || null == terms.list || terms.list.size() < mPerPage) {
                        // Same end-of-data rule as for service rules, using the list size instead
                        // of an array length.
                        noMoreData = true;
                    }
                    if (null != terms && null != terms.list) {
                        mCompensateList.addAll(terms.list);
                    }
                }
            }

            @Override
            protected void onFinally(ResponseData<CompensateList> responseData) {

                mPtrlvServiceRule.onRefreshComplete();
                // The compensation adapter receives the whole accumulated term list each time.
                mAdapter.refreshData(mCompensateList);
            }
        });
    }
}
