/*
 * Shows a paged, filterable list of tasks for the current warehouse. A top row of five status
 * radio buttons selects the filter, and the finding-driver status also shows a second, animated
 * row of four sub-tabs. Tab changes, pull gestures and push messages each set mStatus,
 * mHiringStatus or mPage and then call requestData. requestData asks LineTaskControl for one page
 * and merges the answer into mTaskItemList before passing it to the adapter. onCreateView must run
 * first: it registers for push messages, binds the views, builds the adapter and controller, and
 * requests page 1.
 */
package com.nortevex.customer.task.ui.module;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment;
import com.nortevex.customer.base.ui.view.AnimatedTabView;
import com.nortevex.customer.base.utils.CurrentShowWarehouse;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.task.TaskItemBean;
import com.nortevex.customer.task.data.bean.task.TaskListBean;
import com.nortevex.customer.task.ui.adapter.TaskListAdapter;
import com.nortevex.customer.task.ui.module.task.CreateTaskStepActivity;
import com.nortevex.customer.task.ui.module.task.TaskSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the pull-to-refresh listener of the list and as the listener of the animated sub-tab
 * row.
 */
public class TaskFragment extends BaseTabFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AnimatedTabView.AnimatedTabListener {

	/**
	 * Status values sent to the server as the list filter; the first four are sub-statuses of the
	 * finding-driver tab, and FINDING_DRIVER_ALL is also the top-level status of that tab.
	 */
	public static final String FINDING_DRIVER_ALL = "finding_driver_all";
	public static final String FINDING_DRIVER_HAVE_BIDS = "finding_driver_have_bids";
	public static final String FINDING_DRIVER_NO_BIDS = "finding_driver_no_bids";
	public static final String FINDING_DRIVER_DISPATCH = "finding_driver_dispatch";
	public static final String FOUND_DRIVER = "found_driver";
	public static final String NOT_FOUND_DRIVER = "not_found_driver";
	public static final String ABANDONED = "abandoned";
	public static final String DRIVER_ALL = "driver_all";

	/**
	 * One-based page of the next request; it is read again when the response arrives to decide
	 * where the received items go.
	 */
	private int mPage = 1;

	private LineTaskControl mController;
	/**
	 * All tasks received so far, in server order; replaced on page 1 and extended or overwritten
	 * in place on later pages.
	 */
	private List<TaskItemBean> mTaskItemList;

	@Bind(R.id.lv_task_fragment)
	protected PullToRefreshListView mListView;
	@Bind(R.id.rb_task_fragment_tab_all)
	protected RadioButton mRbtnAll;
	@Bind(R.id.rb_task_fragment_tab_hiring)
	protected RadioButton mRbtnHiring;
	@Bind(R.id.rb_task_fragment_tab_hired)
	protected RadioButton mRbtnHired;
	@Bind(R.id.rb_task_fragment_tab_not_hire)
	protected RadioButton mRbtnNotHire;
	@Bind(R.id.rb_task_fragment_tab_invalid)
	protected RadioButton mRbtnInvalid;
	@Bind(R.id.tab_task_fragment_hiring_driver)
	protected AnimatedTabView mTabHiring;

	private TaskListAdapter mAdapter;
	/**
	 * Top-level filter chosen by the radio buttons; starts on all tasks.
	 */
	private String mStatus = DRIVER_ALL;
	/**
	 * Sub-filter of the finding-driver tab; it is sent only while mStatus is FINDING_DRIVER_ALL.
	 */
	private String mHiringStatus = FINDING_DRIVER_ALL;

	/**
	 * 选项卡是否有动画.
	 */
	private boolean isAnim = false;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = View.inflate(getActivity(), R.layout.fragment_task, null);
		// ButterKnife.bind must precede initView, which reads the bound views, and initData comes
		// last because it creates the controller and list that requestData needs.
		PushUtil.getInstance().register(this);
		ButterKnife.bind(this, v);
		initView();
		initData();
		return v;
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		initTitle();
		mAdapter = new TaskListAdapter(getContext());
		mListView.setAdapter(mAdapter);
		mListView.setEmptyView(UIUtil.createListEmptyView(R.string.current_no_tasks, R.drawable.icon_xlrw));
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(this);
		mTabHiring.setTabListener(this);
		// Checks the radio button that matches the initial mStatus, so the tab row agrees with the
		// first request.
		refreshTab();
	}

	/**
	 * Sets the checked radio button from mStatus without requesting data. setChecked can fire
	 * onTabCheckedChanged, which returns early because mStatus already matches. For the
	 * finding-driver status it silently selects the sub-tab for mHiringStatus, for example index 2
	 * for FINDING_DRIVER_NO_BIDS; every other status hides the sub-tab row.
	 */
	private void refreshTab() {

		switch (mStatus) {
			case DRIVER_ALL:
				mRbtnAll.setChecked(true);
				mTabHiring.setVisibility(View.GONE);
				break;
			case FINDING_DRIVER_ALL:
				// This branch leaves the row's visibility unchanged; the push-message path in
				// onEvent makes the row visible before calling here.
				mRbtnHiring.setChecked(true);

				switch (mHiringStatus) {
					case FINDING_DRIVER_ALL:
						mTabHiring.setCurrentIndexNoListen(0);
						break;
					case FINDING_DRIVER_HAVE_BIDS:
						mTabHiring.setCurrentIndexNoListen(1);
						break;
					case FINDING_DRIVER_NO_BIDS:
						mTabHiring.setCurrentIndexNoListen(2);
						break;
					case FINDING_DRIVER_DISPATCH:
						mTabHiring.setCurrentIndexNoListen(3);
						break;
					default:
						break;
				}


				break;
			case FOUND_DRIVER:
				mRbtnHired.setChecked(true);
				mTabHiring.setVisibility(View.GONE);
				break;
			case NOT_FOUND_DRIVER:
				mRbtnNotHire.setChecked(true);
				mTabHiring.setVisibility(View.GONE);
				break;
			case ABANDONED:
				mRbtnInvalid.setChecked(true);
				mTabHiring.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	/**
	 * 加载数据
	 */
	private void initData() {
		// requestData uses mController and the pull-up handler reads mTaskItemList.size(), so both
		// must exist before the first request.
		mController = new LineTaskControl();
		mTaskItemList = new ArrayList<>();
		requestData(getActivity());
	}

	private void initTitle() {
		refreshLeftTv();
		drawLeftTextRight(R.drawable.select_title_choose_warehouse);
		setRightText(R.string.search);
		// The second right-hand menu, handled by onClickSecond, appears only when this permission
		// check passes.
		if (PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53d1\u5e03\u4e0e\u7ba1\u7406")) {
			setRightSecondMenu(R.string.trans_event_zsj);
		}
	}

	@Override
	protected String getTitle() {
		return "";
	}

	/**
	 * Reloads with the current filter and page; onEvent posts it after a delay when it switches
	 * tabs from a push message.
	 */
	private class FindingListener implements Runnable {
		@Override
		public void run() {
			TaskFragment.this.requestData(getActivity());
		}
	}

	@Override
	protected boolean enableCommonTitle() {
		return false;
	}

	@Override
	protected void onClickLeft(View v) {
		mDialog.show();
		UserBehaviorCollecter.collect("task_click_warehouse");
	}

	@Override
	protected void onClickSecond(View v) {
		CreateTaskStepActivity.mCreateLineTaskBean = null;

		//线路任务发布与管理
		requestConfig();

		//产品统计，新建任务.
		UserBehaviorCollecter.collect("task_create_task");
	}

	@Override
	protected void onClickRight(View v) {
		startActivity(new Intent(getMainActivity(), TaskSearchActivity.class));
		StatisticsUtil.onEvent(getMainActivity(), "statistics_task_search");
	}

	@OnCheckedChanged({R.id.rb_task_fragment_tab_all, R.id.rb_task_fragment_tab_hiring,
			R.id.rb_task_fragment_tab_hired, R.id.rb_task_fragment_tab_not_hire, R.id.rb_task_fragment_tab_invalid})
	protected void onTabCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecked events are ignored, so each switch is handled once, by the button that became
		// checked.
		if (isChecked) {
			String status = null;
			switch (buttonView.getId()) {
				case R.id.rb_task_fragment_tab_all:
					// 产品统计，查看全部任务.
					UserBehaviorCollecter.collect("taskList_switchAllTask");
					status = DRIVER_ALL;
					break;
				case R.id.rb_task_fragment_tab_hiring:
					// 产品统计，查看猜拍任务.
					UserBehaviorCollecter.collect("taskList_switchDeceivingbid");
					status = FINDING_DRIVER_ALL;
					break;
				case R.id.rb_task_fragment_tab_hired:
					// 产品统计，查看派车成功任务.
					UserBehaviorCollecter.collect("taskList_switchSuccessfulBid");
					status = FOUND_DRIVER;
					break;
				case R.id.rb_task_fragment_tab_not_hire:
					// 产品统计，查看派车失败任务.
					UserBehaviorCollecter.collect("taskList_switchFail");
					status = NOT_FOUND_DRIVER;
					break;
				case R.id.rb_task_fragment_tab_invalid:
					// 产品统计，查看作废任务.
					UserBehaviorCollecter.collect("taskList_switchCancelled");
					status = ABANDONED;
					break;
				default:
					break;
			}

			// 当状态没有切换的时候，无需重新加载数据
			if (mStatus != null && mStatus.equals(status)) {
				return;
			}
			// Shows the sub-tab row for the finding-driver tab and hides it for every other tab;
			// the call does nothing while an earlier animation is still running.
			changeAnimTabVisibility(FINDING_DRIVER_ALL.equals(status));

			// A new filter restarts at page 1, so the response replaces the held list.
			mPage = 1;
			mStatus = status;
			requestData(getActivity());
		}
	}

	@Override
	public void onTabChanged(int index) {

		// Starting from the current sub-status keeps it unchanged for an index outside 0 to 3.
		String status = mHiringStatus;

		switch (index) {
			case 0:
				status = FINDING_DRIVER_ALL;
				// 产品统计，查看全部猜拍任务.
				UserBehaviorCollecter.collect("taskList_allTask_all");
				break;
			case 1:
				status = FINDING_DRIVER_HAVE_BIDS;
				// 产品统计，查看已报价任务.
				UserBehaviorCollecter.collect("taskList_allTask_bidding");
				break;
			case 2:
				status = FINDING_DRIVER_NO_BIDS;
				// 产品统计，查看未报价任务.
				UserBehaviorCollecter.collect("taskList_allTask_nobidding");
				break;
			case 3:
				status = FINDING_DRIVER_DISPATCH;
				// 产品统计，查看抢单任务.
				UserBehaviorCollecter.collect("taskList_allTask_grabbing");
				break;
			default:
				break;
		}

		mHiringStatus = status;
		mPage = 1;
		requestData(getActivity());
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Page 1 makes the response replace the whole held list.
		mPage = 1;
		requestData(null);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// mPage is set to the page after the last full page held before the request, and the
		// response handler reads it to decide where the page goes.
		mPage = mTaskItemList.size() / 20 + 1;
		// For example, 45 held items give 45 / 20 + 1 = 3, so the partial third page is fetched
		// again and overwritten in place.
		requestData(null);
	}

	@Override
	public boolean onEvent(PushMsg msg) {
		// The two refresh messages return false; all others, including the switch message, return
		// true.
		switch (msg.what) {
			case PushConstant.NOTIFY_ALL_REFRESH:
				mPage = 1;
				requestData(getActivity());
				return false;
			case PushConstant.NOTIFY_MAIN_WAREHOUSE_CHANGE:
				refreshLeftTv();
				mPage = 1;
				requestData(getActivity());
				return false;
			case PushConstant.NOTIFY_SWITCH_TO_TASK_FROM_WORKBENCH: {
				// The tag carries the target status: DRIVER_ALL selects the all tab, and any other
				// value is treated as a finding-driver sub-status.
				String status = (String) msg.tag;
				mPage = 1;

				// The DRIVER_ALL branch only refreshes the tab row. For both branches the data is
				// loaded by the FindingListener posted 300 ms later, which reads mStatus,
				// mHiringStatus and mPage as they are when it runs.
				if (DRIVER_ALL.equals(status)) {
					mStatus = status;
					refreshTab();
				} else {
					mStatus = FINDING_DRIVER_ALL;
					mHiringStatus = status;

					// mStatus is already FINDING_DRIVER_ALL, so the checked-change handler fired
					// here returns early without requesting data or animating.
					mRbtnHiring.setChecked(true);
					mTabHiring.setVisibility(View.VISIBLE);

					// 获得选项卡的高度.
					ViewGroup.LayoutParams params = mTabHiring.getLayoutParams();
					// The row is measured with unspecified specs and given its height directly,
					// with no animation, because an earlier hide animation leaves its height at 0.
					mTabHiring.measure(View.MeasureSpec.makeMeasureSpec(
							0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
							0, View.MeasureSpec.UNSPECIFIED));
					params.height = mTabHiring.getMeasuredHeight();
					mTabHiring.setLayoutParams(params);

					// refreshTab runs once after the next layout pass and the listener then
					// removes itself, so the sub-tab index is applied after the row has been laid
					// out.
					mRbtnHiring.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							mRbtnHiring.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							refreshTab();
						}
					});

				}
				//延时加载数据.
				new Handler().postDelayed(new FindingListener(), 300);
				break;
			}
			default:
				break;
		}
		return true;
	}

	/**
	 * 改变TAB的显隐
	 *
	 * @param isShow
	 */
	private void changeAnimTabVisibility(boolean isShow) {
		// While isAnim is set, a new call is dropped entirely, including its visibility change.
		if (isAnim) {
			return;
		}
		isAnim = true;

		// Only the show case makes the row visible now; the hide case sets GONE when the animation
		// ends.
		if (isShow) {
			mTabHiring.setVisibility(View.VISIBLE);
		}

		final ViewGroup.LayoutParams params = mTabHiring.getLayoutParams();

		// Unspecified measure specs give the row's natural height even when its layout height is
		// currently 0.
		mTabHiring.measure(View.MeasureSpec.makeMeasureSpec(
				0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
				0, View.MeasureSpec.UNSPECIFIED));

		final int height = mTabHiring.getMeasuredHeight();

		ValueAnimator animator;
		if (isShow) {
			// Showing grows the row from 0 to its natural height and hiding shrinks it back to 0,
			// both over 200 ms.
			animator = ValueAnimator.ofInt(0, height);
		} else {
			animator = ValueAnimator.ofInt(height, 0);
		}
		animator.setDuration(200);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Each frame writes the animated height into the shared layout params and applies
				// them again.
				params.height = (int) animation.getAnimatedValue();
				mTabHiring.setLayoutParams(params);

				// The last frame reaches the end value. That clears isAnim and, for a hide, sets
				// GONE so the collapsed row takes no space.
				if ((int) animation.getAnimatedValue() == (isShow ? height : 0)) {
					isAnim = false;
					if (!isShow) {
						mTabHiring.setVisibility(View.GONE);
					}
				}
			}
		});
		animator.start();
	}

	private void refreshDatas(List<TaskItemBean> data) {
		mAdapter.refreshData(data);
	}

	@Override
	protected void requestData(Activity activity) {
		// While the finding-driver tab is selected the server gets mHiringStatus instead; for
		// example, mStatus FINDING_DRIVER_ALL with mHiringStatus FINDING_DRIVER_NO_BIDS sends
		// FINDING_DRIVER_NO_BIDS.
		mController.getTaskList(CurrentShowWarehouse.getInstance().getWarehouseId(), mPage,
				FINDING_DRIVER_ALL.equals(mStatus) ? mHiringStatus : mStatus,
				new NetListener<TaskListBean>(activity) {
					@Override
					protected void onControlResponseOk(ResponseData<TaskListBean> taskListBeanResponseData) {

						// A missing body or missing data leaves the list and the adapter
						// unchanged.
						if (taskListBeanResponseData == null || taskListBeanResponseData.getData() == null) {
							return;
						}

						List<TaskItemBean> list = taskListBeanResponseData.getData().getList();
						// Page 1 replaces the whole list. Later pages assume 20 items per page.
						// With mPage = 3, a held size of exactly 40 means the page is new, so it
						// is appended. Any other size overwrites from slot 40 with the list items,
						// appending those past the held size.
						if (mPage == 1) {
							mTaskItemList = new ArrayList<>();
							mTaskItemList.addAll(list);
						} else if (mTaskItemList.size() == (mPage - 1) * 20) {
							mTaskItemList.addAll(list);
						} else {
							// For example, mPage = 2 with 30 held items and 15 received: slots 20
							// to 29 are overwritten and 30 to 34 are appended, leaving 35 items.
							for (int i = (mPage - 1) * 20; i < (mPage - 1) * 20 + list.size(); i++) {
								if (i < mTaskItemList.size()) {
									mTaskItemList.set(i, list.get(i - (mPage - 1) * 20));
								} else {
									mTaskItemList.add(list.get(i - (mPage - 1) * 20));
								}
							}
						}

						refreshDatas(mTaskItemList);
						// Pull-up is turned off once the held count equals the server total and
						// turned back on otherwise.
						if (mTaskItemList.size() == taskListBeanResponseData.getData().getTotalCount()) {
							mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						} else {
							mListView.setMode(PullToRefreshBase.Mode.BOTH);
						}

						// 更新猜拍任务中各个状态的任务数.
						if (FINDING_DRIVER_ALL.equals(mStatus)) {
							// The four counts fill the sub-tab labels in index order 0 to 3, the
							// same order onTabChanged maps to sub-statuses.
							String[] tabContent = new String[]{
									getString(R.string.format_hiring_driver_all,
											taskListBeanResponseData.getData().getFindingDriverAllCount()),
									getString(R.string.format_hiring_driver_have_bids,
											taskListBeanResponseData.getData().getFindingDriverHaveBidsCount()),
									getString(R.string.format_hiring_driver_no_bids,
											taskListBeanResponseData.getData().getFindingDriverNoBidsCount()),
									getString(R.string.format_hiring_driver_dispatch,
											taskListBeanResponseData.getData().getFindingDriverDispatchCount())
							};

							mTabHiring.setTabContent(tabContent);
						}
					}

					@Override
					protected void onFinally(ResponseData<TaskListBean> responseData) {
						super.onFinally(responseData);
						// Ends the refresh after any answer, failed ones too.
						mListView.onRefreshComplete();
					}
				});
	}
}
