/*
 * Paged list of a driver's evaluations or praise for the DriverDetail in EXT_DRIVER_DETAIL_OBJ,
 * chosen by the EXT_PRAISE_OR_EVA extra. Both modes fill the shared mEvaList through DriverControl
 * and push it to the adapter in refreshListView. Evaluations page by number, ten per page. Praise
 * pages by time, sending the create time of the last loaded entry as the next start. Pull-down
 * resets paging and replaces the list, pull-up appends to it, and once a load marks the end only
 * pull-down stays enabled.
 */
package com.nortevex.customer.driver.ui.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.baseutils.ArrayUtils;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PullToRefreshViewUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.control.DriverControl;
import com.nortevex.customer.driver.data.bean.DriverDetail;
import com.nortevex.customer.driver.data.bean.EvaList;
import com.nortevex.customer.driver.data.bean.FeedbackList;
import com.nortevex.customer.driver.data.interfaces.IFeedbackContent;
import com.nortevex.customer.driver.ui.adapter.DriverEvaluationAdapter;

import java.util.ArrayList;

/**
 * 司机评论列表-详情页面
 */
public class DriverEvaluationActivity extends BaseTitleActivity implements PullToRefreshBase.OnRefreshListener2 {

	/**
	 * Values for EXT_PRAISE_OR_EVA; any value other than TYPE_EVA takes the praise path.
	 */
	public static final int TYPE_PRAISE = 1;
	public static final int TYPE_EVA = 2;
	/**
	 * Page size for evaluation requests; a shorter page marks the end. Praise requests do not send
	 * it.
	 */
	private static final int COUNT_PER_PAGE = 10;

	@Bind(R.id.cb_bid_time)
	CheckBox mCbBidTime;

	@Bind(R.id.cb_more)
	CheckBox mCbMore;

	@Bind(R.id.ll_rank_tag)
	LinearLayout mLlRankTag;

	@Bind(R.id.ptrl_evaluation)
	PullToRefreshListView mPtrlEvaluation;

	private DriverEvaluationAdapter mAdapter;

	/**
	 * Set when a load finds no more data, which limits the list to pull-from-start; pull-down
	 * clears it.
	 */
	private boolean mIsEnd;
	private DriverDetail mDetail;
	/**
	 * Holds both kinds of entry through IFeedbackContent, and the same list is handed to the
	 * adapter on every refresh.
	 */
	private ArrayList<IFeedbackContent> mEvaList = new ArrayList<>();
	private DriverControl mDriverControl;
	private int mShowType;
	/**
	 * 1-based evaluation page. It is raised before a pull-up request and stepped back if that
	 * request loads nothing.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_evaluation);

		Intent intent = getIntent();
		mDetail = (DriverDetail) intent.getSerializableExtra("EXT_DRIVER_DETAIL_OBJ");
		mShowType = intent.getIntExtra("EXT_PRAISE_OR_EVA", TYPE_PRAISE);
		// Without a detail the activity finishes before the adapter or control is set up, so no
		// request is ever sent.
		if (mDetail == null) {
			finish();
		} else {
			setTitle(mShowType == TYPE_EVA ? getString(R.string.comment) : getString(R.string.praise));

			mDriverControl = new DriverControl();

			mAdapter = new DriverEvaluationAdapter(this, R.layout.item_driver_evaluation);
			mPtrlEvaluation.setAdapter(mAdapter);
			// Both directions start enabled; refreshListView narrows this once the end is reached.
			mPtrlEvaluation.setMode(PullToRefreshBase.Mode.BOTH);
			mPtrlEvaluation.setOnRefreshListener(this);

			requestInitData(false);
		}
	}

	private void requestInitData(final boolean clear) {
		// Sends -1 for both time bounds, as the first load and every pull-down do.
		requestInitData(clear, -1L, -1L);
	}

	private void requestInitData(final boolean clear, long timeStart, long timeEnd) {
		// Only the evaluation path uses page. The praise path uses the time bounds instead, and in
		// this class the timeEnd it receives is always -1.
		if (mShowType == TYPE_EVA) {
            mDriverControl.getDriverEvaluation(StringUtil.string2Int(mDetail.getDriverInfo().did), page, COUNT_PER_PAGE, new NetListener<EvaList>(DriverEvaluationActivity.this) {

                // Per-request flag that stays false unless onControlResponseOk ran, so onFinally
                // can undo a page step that loaded nothing.
                private boolean mLoaded;

                @Override
                public void onControlResponseOk(ResponseData<EvaList> responseData) {
                    EvaList data = responseData.getData();
                    // With clear set, as on pull-down, the fresh page replaces the list instead of
                    // appending.
                    if (clear) {
                        mEvaList.clear();
                    }
                    // A page of 7 rows is below 10 and marks the end. A full page of 10 keeps
                    // pull-up open, and if nothing remains the next request returns 0 rows and
                    // ends it.
                    if (data.list.size() < COUNT_PER_PAGE) {
                        UIUtil.showToast("已经加载全部数据");
                        mIsEnd = true;
                    }
                    mEvaList.addAll(data.list);
                    refreshListView();
                    mLoaded = true;
                }

                @Override
                protected void onFinally(ResponseData<EvaList> responseData) {
                    super.onFinally(responseData);
                    // A failed load ends the refresh too, and the next pull-up asks for its page
                    // again.
                    mPtrlEvaluation.onRefreshComplete();
                    // A pull-up that raised page from 2 to 3 and failed drops it back to 2; the
                    // page > 1 check keeps it from going below 1.
                    if (!mLoaded && page > 1) {
                        page--;
                    }
                }
            });
		} else if (mDetail != null && mDetail.getDriverInfo() != null) {
            mDriverControl.getDriverFeedbacks(StringUtil.string2Int(mDetail.getDriverInfo().did), timeStart, timeEnd, new NetListener<FeedbackList>(DriverEvaluationActivity.this) {
                @Override
                public void onControlResponseOk(ResponseData<FeedbackList> responseData) {
                    FeedbackList data = responseData.getData();
                    if (clear) {
                        mEvaList.clear();
                    }
                    // No page size is sent for praise, so only an empty response marks the end,
                    // one request after the last rows arrive.
                    if (data.list.size() == 0) {
                        UIUtil.showToast("已经加载全部数据");
                        mIsEnd = true;
                    } else {
                        mEvaList.addAll(data.list);
                    }
                    refreshListView();
                }

                @Override
                protected void onFinally(ResponseData<FeedbackList> responseData) {
                    super.onFinally(responseData);
                    // A failed load ends the refresh too.
                    mPtrlEvaluation.onRefreshComplete();
                }
            });
		}
	}

	private void refreshListView() {
		mAdapter.refreshData(mEvaList);
		// The refresh is completed before the mode changes; each onFinally completes it again
		// after the request.
		mPtrlEvaluation.onRefreshComplete();
		// The mode is set from mIsEnd on every refresh, so after a pull-down clears mIsEnd,
		// pull-up is enabled again once its data arrives.
		if (mIsEnd) {
			mPtrlEvaluation.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			mPtrlEvaluation.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		PullToRefreshViewUtil.setTime(mPtrlEvaluation);
		// Resetting page and mIsEnd fetches the first page again and lets the end be found anew;
		// clear=true replaces the list.
		page = 1;
		mIsEnd = false;
		requestInitData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// page matters only in evaluation mode; in praise mode the next batch starts at the last
		// entry's create time.
		page++;
		requestInitData(false, getLastEva(), -1L);
	}

	public long getLastEva() {
		// An empty list gives -1, the same start value the first load sends.
		return ArrayUtils.isCollectionEmpty(mEvaList) ? -1L : mEvaList.get(mEvaList.size() - 1).getCreateTime();
	}

	/**
	 * These keys match those read in onCreate; a showType other than TYPE_EVA opens the praise
	 * list.
	 */
	public static void launch(Activity activity, DriverDetail detail, int showType) {
		Intent intent = new Intent(activity, DriverEvaluationActivity.class);
		intent.putExtra("EXT_DRIVER_DETAIL_OBJ", detail);
		intent.putExtra("EXT_PRAISE_OR_EVA", showType);
		activity.startActivity(intent);
	}
}
