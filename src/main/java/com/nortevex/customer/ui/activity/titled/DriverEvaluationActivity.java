/*
 * Lists customer comments or praise for one driver in a pull-to-refresh list. onCreate reads the
 * driver detail and the mode flag from the arguments, sets up the adapter and requests the first
 * page. Pull-down requests again from the current time, while pull-up sends the last loaded item's
 * createTime as a cursor. Results arrive through PraiseListCallback or EvaluationListCallback,
 * which are given this activity. refreshListView then pushes mEvaList into the adapter and turns
 * off pull-up once mIsEnd is true.
 */
package com.nortevex.customer.ui.activity.titled;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.baseutils.CollectionUtils;
import com.calterel.android.baseutils.TimeUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.interfaces.IDriverDetail;
import com.nortevex.customer.bean.interfaces.IFeedbackContent;

import java.util.ArrayList;

import adapter.DriverEvaluationAdapter;
import control.DriverDetailApi;
import util.PullToRefreshUtils;
import util.StringUtils;

/**
 * 车辆评论(司机得分和评论)
 *
 */
public class DriverEvaluationActivity extends BaseTitledActivity implements OnRefreshListener2 {

    // 车辆排名标签
    @Bind(R.id.ll_rank_tag)
    LinearLayout mLlRankTag;

    @Bind(R.id.cb_bidTime)
    CheckBox mCbBidTime;

    @Bind(R.id.cb_more)
    CheckBox mCbMore;

    // 车辆评论列表
    @Bind(R.id.ptrl_evaluation)
    PullToRefreshListView mPtrlEvaluation;

    // 2表示显示好评，其他表示显示客户评论
    private int mShowWhat;

    private DriverEvaluationAdapter mAdapter;

    // 司机详情
    private IDriverDetail mDetail;


    /**
     * When true, refreshListView limits the list to pull-from-start, so the user cannot ask for
     * more pages.
     */
    boolean mIsEnd;

    // 评论列表
    ArrayList<IFeedbackContent> mEvaList = new ArrayList<IFeedbackContent>();

    @Override
    public WarehouseTitleSetting getTitleSetting() {
        // Mode 2 uses the praise title; any other value uses the evaluation title.
        return new WarehouseTitleSetting(mShowWhat == 2 ? getString(R.string.title_driver_praise) : getString(R.string.title_evaluation), false, true, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_one_driver;
    }

    private DriverDetailApi mDriverControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDetail = (IDriverDetail) getArguments().get("EXT_DRIVER_DETAIL_OBJ");

        mShowWhat = getArguments().getInt("EXT_PRAISE_OR_EVA");

        mDriverControl = new DriverDetailApi();

        mAdapter = new DriverEvaluationAdapter(context, R.layout.item_driver_evaluation);
        mPtrlEvaluation.setAdapter(mAdapter);
        // BOTH allows both pull-down refresh and pull-up paging; refreshListView narrows it once
        // mIsEnd is set.
        mPtrlEvaluation.setMode(Mode.BOTH);
        mPtrlEvaluation.setOnRefreshListener(this);

        requestInitData(false);
    }

    private void requestInitData(boolean isRefresh) {

        // A first load or a refresh uses TimeUtils.now() as the cursor, the same parameter that
        // pull-up paging fills with the last item's createTime.
        requestInitData(isRefresh, TimeUtils.now());
    }

    private void requestInitData(boolean isRefresh, long lastTime) {

        // Both branches send the driver's did as a string and the same lastTime; only the API call
        // and the callback type differ, and isRefresh goes to the callback.
        if (mShowWhat == 2) {

            // 请求车辆好评
            mDriverControl.requestPraiseList(StringUtils.valueOf(mDetail.getDriverInfo().did),
                    lastTime,
                    new PraiseListCallback(this, context, isRefresh));
        } else {
            // 请求常规客户评论
            mDriverControl.requestEvaluationList(StringUtils.valueOf(mDetail.getDriverInfo().did),
                    lastTime,
                    new EvaluationListCallback(this, context, isRefresh));
        }
    }

    /**
     * 刷新列表
     */
    final void refreshListView() {
        mAdapter.setData(mEvaList);

        mPtrlEvaluation.onRefreshComplete();

        if (mIsEnd) {

            mPtrlEvaluation.setMode(Mode.PULL_FROM_START);
        } else {
            mPtrlEvaluation.setMode(Mode.BOTH);
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        PullToRefreshUtils.updateLabel(mPtrlEvaluation);
        // 下拉刷新
        requestInitData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        // 上拉加载,使用最后一个的createTime作为游标
        IFeedbackContent lastEva = getLastEva();
        // With no items loaded there is no cursor, so paging falls back to a fresh load from the
        // current time. For example, with three items loaded, the third item's createTime is sent.
        if (lastEva == null) {
            requestInitData(false);
        } else {
            requestInitData(false, lastEva.getCreateTime());
        }
    }


    public IFeedbackContent getLastEva() {

        // Returns null when CollectionUtils reports the list as empty; otherwise returns the item
        // at index size minus one.
        return CollectionUtils.isEmpty(mEvaList) ? null : mEvaList.get(mEvaList.size() - 1);
    }
}
