/*
 * Shows a paged list of transaction items for one bill and one event type, read from the fragment
 * arguments; the activity builds five of these, one per tab. The first page is requested when the
 * view is created. Pulling down clears the list and reloads page 1, and pulling up asks for the
 * next page. Each response is appended to transactionList, which the adapter receives whole, and
 * the summary shows the server's count and total. Pull-up is turned off once the list holds the
 * server's count, and a failed page is rolled back so it can be retried.
 */
package com.nortevex.customer.mine.ui.module.bill;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.fragment.BaseFragment;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.BillControl;
import com.nortevex.customer.mine.data.bean.bill.BillDetailTransactionBean;
import com.nortevex.customer.mine.data.bean.bill.BillDetailTransactionItemBean;
import com.nortevex.customer.mine.ui.adapter.bill.BillDetailTransactionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单交易类型
 */
public class BillDetailTransactionFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

	// 总计摘要
	@Bind(R.id.tv_bill_detail_fragment_summary)
	protected TextView mTvSummary;
	// 列表
	@Bind(R.id.lv_bill_detail_fragment_list)
	protected PullToRefreshListView mListView;

	private View mView;

	// 页数
	private int mPage;
	// 当前选择tab
	private int mEventType;
	// 账单Id
	private int mBillId;

	/**
	 * Items from every page loaded since the last pull-down, in load order; it is passed whole to
	 * the adapter on each refresh.
	 */
	private List<BillDetailTransactionItemBean> transactionList;

	private BillDetailTransactionAdapter mAdapter;

	private BillControl mController;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_bill_detail, container, false);
		ButterKnife.bind(this, mView);
		if (getArguments() != null) {
			// Arguments win over the fields and fall back to their current values, so the ids
			// survive when the system re-creates the fragment with only its arguments restored.
			mEventType = getArguments().getInt("eventType", mEventType);
			mBillId = getArguments().getInt("billId", mBillId);
		}
		// initView runs first because the adapter is built with mEventType. initData must come
		// before requestData, which needs the controller, page 1 and the empty list.
		initView();
		initData();
		requestData(getActivity());
		return mView;
	}

	private void initData() {
		mController = new BillControl();
		mPage = 1;
		transactionList = new ArrayList<BillDetailTransactionItemBean>();
	}

	private void initView() {
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(this);
		mListView.setEmptyView(UIUtil.createListEmptyView(R.string.no_record, R.drawable.no_bill_record_temp));
		// The adapter keeps this event type, so each tab's list is laid out for its own type.
		mAdapter = new BillDetailTransactionAdapter(getContext(), mEventType);
		mListView.setAdapter(mAdapter);
	}

	/**
	 * eventType and billId are stored in fields and in the fragment arguments. The activity
	 * creates one instance per tab.
	 */
	public static Fragment newInstance(int eventType, int billId) {
		BillDetailTransactionFragment fragment = new BillDetailTransactionFragment();
		fragment.setEventType(eventType);
		fragment.setBillId(billId);
		Bundle args = new Bundle();
		args.putInt("eventType", eventType);
		args.putInt("billId", billId);
		fragment.setArguments(args);
		return fragment;
	}

	private void requestData(Activity context) {
		mController.getTransactionDetail(mEventType, mBillId, mPage, new NetListener<BillDetailTransactionBean>(context) {
			@Override
			protected void onControlResponseOk(ResponseData<BillDetailTransactionBean> responseData) {
				if (responseData != null && responseData.getData() != null) {
					refreshView(responseData.getData());
				}
			}

			@Override
			protected void onFinally(ResponseData<BillDetailTransactionBean> responseData) {
				super.onFinally(responseData);
				// The pull indicator is stopped on every outcome, whether or not data arrived.
				mListView.onRefreshComplete();
				if (responseData == null || responseData.getData() == null) {
					// A failed page above 1 is undone. For example, a failed page 2 leaves mPage
					// at 1, and the next pull-up asks for page 2 again.
					if (mPage > 1) {
						mPage--;
					}
					return;
				}
				int totalCount = responseData.getData().getCount();
				// The accumulated list is compared with the server's total. For example, with a
				// count of 40 and 40 items loaded, only pull-down remains; with 30 items, pull-up
				// stays available.
				if (transactionList.size() == totalCount) {
					mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					mListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
			}
		});
	}

	private void refreshView(BillDetailTransactionBean bean) {
		// Appends this page's items, so the list grows until a pull-down clears it.
		transactionList.addAll(bean.getList());
		mAdapter.refreshData(transactionList);

		// The summary shows this response's count and total rather than the local list size, and
		// it is hidden while the list is empty.
		if (transactionList.size() != 0) {
			mTvSummary.setVisibility(View.VISIBLE);
			// 汇总
			mTvSummary.setText(UIUtil.styleTaskList(getString(R.string.format_bill_detail_summary, bean.getCount(),
					bean.getSummaryDisplay()),
					new String[] { String.valueOf(bean.getCount()),
							getString(R.string.format_yuan_s, bean.getSummaryDisplay()) }));
		} else {
			mTvSummary.setVisibility(View.GONE);
		}

	}

	/**
	 * Clears the list and restarts from page 1, as the first load does.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		mPage = 1;
		transactionList.clear();
		requestData(null);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Raised before the request; onFinally lowers it again if this page fails to load.
		mPage = mPage + 1;
		requestData(null);
	}

	private void setEventType(int eventType) {
		this.mEventType = eventType;
	}

	private void setBillId(int billId) {
		this.mBillId = billId;
	}

}
