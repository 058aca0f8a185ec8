/*
 * Shows one bill. It reads the bill id from the intent, builds a tab bar and one list fragment per
 * tab, then requests the bill detail. While the server reports that the bill still needs
 * refreshing, a waiting layout is shown and the request is re-posted on a Handler every 30
 * seconds. Once the bill no longer needs refreshing, the header fields are filled and the first
 * tab's fragment is attached. Tab clicks swap the visible fragment in one container by hiding and
 * showing, and record an analytics event.
 */
package com.nortevex.customer.mine.ui.module.bill;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.calterel.android.netframework.ResponseData;
import com.calterel.android.netframework.control.SingleProgressDialog;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.BillControl;
import com.nortevex.customer.mine.data.bean.bill.BillDetailBean;
import com.nortevex.customer.mine.ui.widget.TabView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单详情
 */
public class BillDetailActivity extends BaseTitleActivity implements TabView.OnTabClickListener {

	// 单号
	@Bind(R.id.tv_bill_detail_code)
	protected TextView mTvCode;
	// 日期
	@Bind(R.id.tv_bill_detail_date)
	protected TextView mTvDate;
	// 金额
	@Bind(R.id.tv_bill_detail_price)
	protected TextView mTvPrice;
	// 更新时间
	@Bind(R.id.tv_bill_detail_update_time)
	protected TextView mTvUpdateTime;
	// 界面切换tab
	@Bind(R.id.tab_bill_detail)
	protected TabView mTabView;
	// 等待状态布局
	@Bind(R.id.layout_bill_detail_waiting)
	protected RelativeLayout mLayoutWaiting;

	// 账单详情id
	private int mBillId;
	/**
	 * Shared by the polling loop and onDestroy, which cancels its tasks.
	 */
	private BillControl mController;
	/**
	 * Posts the delayed polling retries; it is set to null in onDestroy so that looperRequest
	 * stops scheduling.
	 */
	private Handler mHandler;

	// fragment
	private List<Fragment> mFragmentList;
	/**
	 * The fragment last passed to switchFragment, which is hidden when another one is shown; it is
	 * null until the first switch.
	 */
	private Fragment currentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_detail);
		// initDatas must run before initViews because initFragments reads mBillId when it builds
		// the fragments.
		initDatas();
		initViews();

		requestData();
		// The dialog opened here is closed only in the response callback, once a response with
		// bill data arrives.
		SingleProgressDialog.showInThis(this);
	}

	/**
	 * Drops any pending polling retry and the request in flight, so that neither requestData nor
	 * its callback runs after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mController.cancelAllTasks();
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}

	private void initDatas() {
		mHandler = new Handler();
		mController = new BillControl();
		// Defaults to -1 when the intent carries no id, and that value is still passed to every
		// fragment.
		mBillId = getIntent().getIntExtra("EXT_DATA_ID", -1);
	}

	private void initViews() {
		setTitle(R.string.bill_detail);
		mTabView.setOnTabClickListener(this);
		List<String> list = new ArrayList<>();
		// Tab titles and fragments are chosen by the same isCustomerFengZhuang check, and
		// onTabClick looks up the fragment at the clicked tab's position. Each array's length
		// should therefore match the fragment count built below, which is two or five.
		String[] billDetailTab = getResources().getStringArray(
				AppUtil.isCustomerFengZhuang() ? R.array.bill_detail_income_tab : R.array.bill_detail_transaction_tab);
		for (String item : billDetailTab) {
			list.add(item);
		}
		mTabView.setTabList(list);
		initFragments();
	}

	private void initFragments() {
		mFragmentList = new ArrayList<Fragment>();
		// 根据app区分显示界面tab
		if (AppUtil.isCustomerFengZhuang()) {
			// Each fragment gets its own event type (100, 200, and so on) and the same bill id,
			// and loads its own list once it is attached.
			mFragmentList.add(BillDetailIncomeFragment.newInstance(100, mBillId));
			mFragmentList.add(BillDetailIncomeFragment.newInstance(200, mBillId));
		} else {
			mFragmentList.add(BillDetailTransactionFragment.newInstance(100,
					mBillId));
			mFragmentList.add(BillDetailTransactionFragment.newInstance(200,
					mBillId));
			mFragmentList.add(BillDetailTransactionFragment.newInstance(300,
					mBillId));
			mFragmentList.add(BillDetailTransactionFragment.newInstance(400,
					mBillId));
			mFragmentList.add(BillDetailTransactionFragment.newInstance(500,
					mBillId));
		}
	}

	/**
	 * Reached only when the bill no longer needs refreshing; this is where the first tab's
	 * fragment is first attached.
	 */
	private void refreshViews(BillDetailBean bill) {
		// 单号
		mTvCode.setText(getString(R.string.format_bill_code, bill.getBillCode()));
		// 日期
		mTvDate.setText(getString(R.string.format_bill_date, bill.getBillDateDisplay()));
		// The price line is formatted from the money and the tax rate; the yuan-formatted amount
		// is passed to styleTaskList as a separate string.
		mTvPrice.setText(UIUtil.styleTaskList(getString(R.string.format_bill_money_with_tax,
				bill.getBillMoneyDisplay(), bill.getTaxRateDisplay()),
				new String[] { getString(R.string.format_yuan_s, bill.getBillMoneyDisplay()) }));
		// 更新时间
		mTvUpdateTime.setText(getString(R.string.format_bill_update_date, bill.getUpdatedDate()));
		switchFragment(mFragmentList.get(0)).commit();
	}

	/**
	 * Schedules one more requestData after 30000 ms (30 s). The callback calls this again each
	 * time the bill still needs refreshing, so polling goes on until it does not, a response lacks
	 * data, or onDestroy clears the handler.
	 */
	private void looperRequest() {
		if (mHandler != null) {
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					requestData();
				}
			}, 30000L);
		}
	}

	private void requestData() {
		mController.getBillDetail(mBillId, new NetListener<BillDetailBean>() {
			@Override
			protected void onControlResponseOk(ResponseData<BillDetailBean> responseData) {
				// A null response, or one without data, schedules no retry and leaves the dialog
				// and the waiting layout as they are.
				if (responseData != null && responseData.getData() != null) {
					BillDetailBean bill = responseData.getData();
					SingleProgressDialog.dismissInThis();
					if (bill.isNeedRefresh()) {
						mLayoutWaiting.setVisibility(View.VISIBLE);
						looperRequest();
					} else {
						mLayoutWaiting.setVisibility(View.GONE);
						refreshViews(bill);
					}
				}
			}
		});
	}

	@Override
	public void onTabClick(int index, String title) {
		// The index from the tab bar selects the fragment at the same position; cases 2 to 4 below
		// can only be reached in the five-tab layout.
		switchFragment(mFragmentList.get(index)).commit();

		// 收集打点
		switch (index) {
			case 0:
				UserBehaviorCollecter.collect(AppUtil.isCustomerFengZhuang() ? "BillDetail_CostTab"
						: "BillDetail_DispatchTab");
				break;

			case 1:
				UserBehaviorCollecter
						.collect(AppUtil.isCustomerFengZhuang() ? "BillDetail_FZ_BillAdjustTab"
								: "BillDetail_WelfareTab");
				break;

			case 2:
				UserBehaviorCollecter.collect("BillDetail_RepayDriverTab");
				break;

			case 3:
				UserBehaviorCollecter.collect("BillDetail_AccidentRepayTab");
				break;

			case 4:
				UserBehaviorCollecter.collect("BillDetail_ZZ_BillAdjustTab");
				break;

			default:
				break;
		}
	}

	/**
	 * Builds the transaction but does not commit it; callers commit it. A fragment not yet added
	 * goes into the container, tagged with its class name, and the current one is hidden if there
	 * is one. An already added fragment is shown and the current one hidden.
	 */
	private FragmentTransaction switchFragment(Fragment to) {
		FragmentTransaction transacton = getSupportFragmentManager().beginTransaction();
		if (!to.isAdded()) { // 先判断是否被add过
			if (currentFragment != null) {
				transacton.hide(currentFragment); // 隐藏当前的fragment，add下一个到Activity中
			}
			transacton.add(R.id.layout_bill_detail_fragment, to, to.getClass().getName());
		} else {
			transacton.hide(currentFragment).show(to); // 隐藏当前的fragment，显示下一个
		}
		// Updated before the caller commits, so the next switch hides this fragment.
		currentFragment = to;

		return transacton;
	}
}
