package com.nortevex.customer.workbench.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.calterel.android.netframework.control.IMultiTaskListener;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.StatisticBean;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment;
import com.nortevex.customer.base.ui.view.AnimatedTabView;
import com.nortevex.customer.base.utils.CurrentShowWarehouse;
import com.nortevex.customer.task.ui.module.task.CreateTaskStepActivity;
import com.nortevex.customer.todo.ui.module.TodoActivity;
import com.nortevex.customer.workbench.control.WorkbenchController;
import com.nortevex.customer.workbench.data.bean.SwitchTransTag;
import com.nortevex.customer.workbench.data.bean.TaskStatisticBean;
import com.nortevex.customer.workbench.data.bean.TransStatisticsBean;
import com.nortevex.customer.workbench.data.bean.WorkbenchFastEntryBean;
import com.nortevex.customer.workbench.data.bean.WorkbenchTodo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @ClassName WorkbenchFragment.java
 * @desp 工作台页面
 */
public class WorkbenchFragment extends BaseTabFragment implements PullToRefreshBase.OnRefreshListener<ScrollView>,
        AnimatedTabView.AnimatedTabListener {

	/**
	 * Filled by ButterKnife.bind in onCreateView, so none of these views can be used before that
	 * call.
	 */
	@Bind(R.id.ptrsv_workbench)
	protected PullToRefreshScrollView mScrollView;

    @Bind(R.id.atv_workbench_trans)
	protected AnimatedTabView mTabViewTrans;

    @Bind(R.id.view_workbench_trans_not_arrived)
    protected WorkBenchTransDataView mViewNotArrivedTrans;

    @Bind(R.id.view_workbench_trans_has_arrived)
    protected WorkBenchTransDataView mViewHasArrivedTrans;

    @Bind(R.id.view_workbench_trans_in_delivery)
    protected WorkBenchTransDataView mViewInDeliveryTrans;

    @Bind(R.id.view_workbench_trans_complete_delivery)
    protected WorkBenchTransDataView mViewCompleteDeliveryTrans;

    @Bind(R.id.view_workbench_trans_ask_for_leave)
    protected WorkBenchTransDataView mViewAskForLeaveTrans;

    @Bind(R.id.view_workbench_trans_set_no_send)
    protected WorkBenchTransDataView mViewSetNoSendTrans;

    @Bind(R.id.layout_workbench_todo)
    protected LinearLayout mLayoutTodo;

    @Bind(R.id.tv_workbench_todo_total)
    protected TextView mTvTodoTotal;

    @Bind(R.id.tv_workbench_todo_detail_1)
    protected TextView mTvTodoDetail1;

    @Bind(R.id.tv_workbench_todo_detail_2)
    protected TextView mTvTodoDetail2;

    @Bind(R.id.iv_workbench_todo_no_data)
    protected ImageView mIvTodoNoData;

    @Bind(R.id.gv_workbench_fast_entry)
    protected GridView mGvFastEntry;

	/** 控制类 */
	private WorkbenchController mController;

    /** 统计数据，全部列表 */
    private TransStatisticsBean mTransStatistics;

    /** 快捷入口列表*/
    private ArrayList<WorkbenchFastEntryBean> mFastEntryList;

    /** 快捷入口adapter */
    private WorkbenchFastEntryAdapter mFastEntryAdapter;


	/**
	 * Passes null as the listener context, where onResume passes the activity. Either way, the
	 * header is closed in onTasksAllOver once all three requests finish.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // 下拉刷新
        requestData(null);
	}

    @Override
    public void onTabChanged(int index) {
        // Redraws the six counts from the cached mTransStatistics without a network request.
        // Indices 0, 1 and 2 mean yesterday, today and tomorrow, matching initTransView and the
        // label order in initTabView. Any other index logs no event.
        initTransView();
        switch (index) {
            case 0:
                UserBehaviorCollecter.collect("workbench_yesterday_transevent");
                break;
            case 1:
                UserBehaviorCollecter.collect("workbench_today_transevent");
                break;
            case 2:
                UserBehaviorCollecter.collect("workbench_tomorrow_transevent");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent; the view is attached by the caller of onCreateView.
        View view = View.inflate(getActivity(), R.layout.fragment_workbench, null);
        // 注册推送
        PushUtil.getInstance().register(this);
        // The bind call has to come before initView and initTitle, which use bound fields.
        // initData must run before onResume calls requestData, which needs mController.
        ButterKnife.bind(this, view);
        initData();
        initView();
        initTitle();
        return view;
    }

    @Override
    public void onResume() {
        // Refreshes on every resume, so returning from another screen reloads all three sections
        // for the current warehouse.
        super.onResume();
        // 刷新左侧标题
        refreshLeftTv();
        // 请求网络
        requestData(getActivity());
    }


	private void initData() {
		mController = new WorkbenchController();
        // Starts empty, matching the adapter created in initView, so the grid has no items to
        // click before the first statistics response.
        mFastEntryList = new ArrayList<>();
	}

	private void initView() {
        mScrollView.setOnRefreshListener(this);// 设置刷新监听器
        // Only pull-down from the top triggers onRefresh; there is no pull-up loading.
        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 设置下拉刷新

        mTabViewTrans.setTabListener(this);
        // The listener removes itself on the first layout pass, so today (index 1) is selected
        // only once. Later tab choices are not reset by relayouts.
        mTabViewTrans.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 布局全部加载完成时删除监听器
                mTabViewTrans.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mTabViewTrans.setCurrentIndex(1);
            }
        });

        // The adapter starts empty and receives its list from refreshFastEntry after each task
        // statistics response.
        mFastEntryAdapter = new WorkbenchFastEntryAdapter(getContext());
        mGvFastEntry.setAdapter(mFastEntryAdapter);
	}

    private void initTitle() {
        refreshLeftTv();
        drawLeftTextRight(R.drawable.select_title_choose_warehouse);
        // The same permission string gates the order entry in refreshFastEntry, so the right title
        // text and the grid's order shortcut appear together or not at all.
        if (PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53d1\u5e03\u4e0e\u7ba1\u7406")) {
            setRightText(R.string.trans_event_zsj);
        }
    }

    @Override
	protected String getTitle() {
		// Returns null because the title area uses the warehouse text on the left instead of a
		// centered title, while enableCommonTitle keeps the shared title bar.
		return null;
	}

	@Override
	protected boolean enableCommonTitle() {
		return true;
	}

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);//选择仓库的弹窗
        // mDialog comes from the base class and is shown only after the super call.
        mDialog.show();
        //埋点：切换仓库（工作台）
        UserBehaviorCollecter.collect("workbench_change_warehouse");
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);//进入下单
        // Clears the static mCreateLineTaskBean before requestConfig, so an earlier line-task bean
        // is not carried into the new order flow; onFastEntryClick does the same.
        CreateTaskStepActivity.mCreateLineTaskBean = null;
        requestConfig();
        //埋点：下单事件
        UserBehaviorCollecter.collect("workbench_navigationbar_create_task");
    }

    @OnClick({R.id.view_workbench_trans_not_arrived, R.id.view_workbench_trans_has_arrived, R.id.view_workbench_trans_in_delivery, R.id.
            view_workbench_trans_complete_delivery, R.id.view_workbench_trans_ask_for_leave, R.id.view_workbench_trans_set_no_send})
    protected void onTransClick(View view) {
        PushMsg msg = new PushMsg();
        msg.what = PushConstant.NOTIFY_SWITCH_TO_TRANS_FROM_WORKBENCH;
        SwitchTransTag tag = new SwitchTransTag();
        // Maps each status view to the status code that initTransView reads for it: 100 not
        // arrived, 400 arrived, 800 in delivery, 900 completed, 600 leave, 700 no send. An unknown
        // id leaves tag.type unset.
        switch (view.getId()) {
            case R.id.view_workbench_trans_not_arrived:
                UserBehaviorCollecter.collect("workbench_inplan");
                tag.type = String.valueOf(100);
                break;
            case R.id.view_workbench_trans_has_arrived:
                UserBehaviorCollecter.collect("workbench_checkin");
                tag.type = String.valueOf(400);
                break;
            case R.id.view_workbench_trans_in_delivery:
                UserBehaviorCollecter.collect("workbench_depature");
                tag.type = String.valueOf(800);
                break;
            case R.id.view_workbench_trans_complete_delivery:
                UserBehaviorCollecter.collect("workbench_complete");
                tag.type = String.valueOf(900);
                break;
            case R.id.view_workbench_trans_ask_for_leave:
                UserBehaviorCollecter.collect("workbench_leave");
                tag.type = String.valueOf(600);
                break;
            case R.id.view_workbench_trans_set_no_send:
                UserBehaviorCollecter.collect("workbench_canceltransport");
                tag.type = String.valueOf(700);
                break;
            default:
                break;
        }
        // Builds the date for the selected tab as yyyy-MM-dd. Tab 0 subtracts one day and tab 2
        // adds one. Calendar is lenient by default, so on the 1st, day 1 - 1 = 0 rolls back to the
        // last day of the previous month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        switch (mTabViewTrans.getCurrentIndex()) {
            case 0:
                c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 1); // 昨天
                break;
            case 1:
                break;
            case 2:
                c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 1); // 明天
                break;
            default:
                break;
        }
        String selectDate = sdf.format(c.getTime());
        tag.date = selectDate;
        msg.tag = tag;
        // 延时发送
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                PushUtil.getInstance().postAll(msg);
            }
        }, 300);
        PushUtil.getInstance().postAll(PushConstant.NOTIFY_SWITCH_TO_TRANS_EVENT);
    }

    @OnClick({R.id.layout_workbench_todo})
    protected void onTodoClick(View view) {
        // 切换到todo页面
        startActivity(new Intent(getActivity(), TodoActivity.class));
        //埋点：todo
        UserBehaviorCollecter.collect("workbench_todo");
    }

    @OnItemClick({R.id.gv_workbench_fast_entry})
    protected void onFastEntryClick(int position) {
        // Relies on position indexing the same list the adapter shows, since refreshFastEntry
        // hands both the same list. Entries are told apart by display name, not by position,
        // because the order entry is present only with permission.
        String tagName = mFastEntryList.get(position).getName();
        if (getString(R.string.trans_event_zsj).equals(tagName)) {
            // 下单
            CreateTaskStepActivity.mCreateLineTaskBean = null;
            requestConfig();
            //埋点：下单（工作台）
            UserBehaviorCollecter.collect("workbench_create_task");
        } else {
            PushMsg msg = new PushMsg();
            msg.what = PushConstant.NOTIFY_SWITCH_TO_TASK_FROM_WORKBENCH;
            // Each name maps to a fixed task-list filter tag. A name matching none of these still
            // sends both messages, but msg.tag is left unset.
            if (getString(R.string.not_choose_driver).equals(tagName)) {
                // 未选车
                //埋点：未选司机（工作台）
                UserBehaviorCollecter.collect("workbench_evaluating_bid");
                msg.tag = "finding_driver_all";
            } else if (getString(R.string.have_driver_bind).equals(tagName)) {
                // 已绑车待承运
                //埋点：已绑车待承运（工作台）
                UserBehaviorCollecter.collect("workbench_bidding");
                msg.tag = "finding_driver_have_bids";
            } else if (getString(R.string.no_driver_bind).equals(tagName)) {
                // 未绑车待售卖
                //埋点：未绑车待售卖（工作台）
                UserBehaviorCollecter.collect("workbench_nobidding");
                msg.tag = "finding_driver_no_bids";
            } else if (getString(R.string.driver_dispatching).equals(tagName)) {
                // 司机抢单中
                //埋点：司机抢单中（工作台）
                UserBehaviorCollecter.collect("workbench_grabbing");
                msg.tag = "finding_driver_dispatch";
            } else if (getString(R.string.all_task).equals(tagName)) {
                // 司机所有任务
                //埋点：所有任务（工作台）
                UserBehaviorCollecter.collect("workbench_all_task");
                msg.tag = "driver_all";
            }
            // 延时发送切换消息
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    PushUtil.getInstance().postAll(msg);
                }
            }, 300);
            PushUtil.getInstance().postAll(PushConstant.NOTIFY_SWITCH_TO_TASK_LIST);
        }
    }

    @Override
    public boolean onEvent(PushMsg msg) {
        // Only a warehouse change is handled here; it reloads the title and all data and returns
        // false. Every other message returns true.
        switch (msg.what) {
            case PushConstant.NOTIFY_MAIN_WAREHOUSE_CHANGE:
                // 重新刷新标题和数据
                refreshLeftTv();
                requestData(getActivity());
                return false;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void requestData(final Activity context) {
        // Read at each request, so after a warehouse change the new id is used without any cached
        // state.
        final int id = CurrentShowWarehouse.getInstance().getWarehouseId();// 仓库ID
        mController.refreshWorkbench(id, new NetListener<TransStatisticsBean>(context) {

            @Override
            protected void onControlResponseOk(ResponseData<TransStatisticsBean> response) {
                // A null response or null data leaves the cached statistics and the current views
                // unchanged. initTabView has to run before initTransView only for the labels; both
                // read the new cache.
                if (response != null && response.getData() != null) {
                    mTransStatistics = response.getData();
                    initTabView();
                    initTransView();
                }
            }
        }, new NetListener<WorkbenchTodo>(context) {

            @Override
            protected void onControlResponseOk(ResponseData<WorkbenchTodo> response) {
                if (response != null && response.getData() != null) {
                    WorkbenchTodo todo = response.getData();
                    // initTodoView relies on the list holding at least as many entries as it
                    // shows, up to two.
                    initTodoView(todo);
                }
            }
        }, new NetListener<TaskStatisticBean>(context) {

            @Override
            protected void onControlResponseOk(ResponseData<TaskStatisticBean> response) {
                if (response != null && response.getData() != null) {
                    TaskStatisticBean statistics = response.getData();
                    // Rebuilds the shortcut list from scratch, so the counts always come from the
                    // latest response.
                    refreshFastEntry(statistics);
                }
            }
        }, new IMultiTaskListener() {
            @Override
            public void onTasksAllOver() {
                // Called once all three requests have finished, whether or not their data was
                // usable, so the pull-to-refresh header always closes.
                mScrollView.onRefreshComplete(); // 任务完成后，刷新完成
            }
        });
    }

    private void initTransView() {
        // Nothing is drawn until the first transport response fills the cache. After that, only
        // statuses present in the selected day's list are updated, and views whose status is
        // missing keep their previous count.
        if (null != mTransStatistics) {
            //初始化头部数据
            List<StatisticBean> transList = new ArrayList<>();
            switch (mTabViewTrans.getCurrentIndex()) {
                case 0:
                    transList.addAll(mTransStatistics.getYesterday().getStatistic());
                    break;
                case 1:
                    transList.addAll(mTransStatistics.getToday().getStatistic());
                    break;
                case 2:
                    transList.addAll(mTransStatistics.getTomorrow().getStatistic());
                    break;
                default:
                    break;
            }
            for (StatisticBean bean : transList) {
                switch (bean.getStatus()) {
                    case 100:
                        mViewNotArrivedTrans.setTransData(bean.getCount());
                        break;
                    case 400:
                        mViewHasArrivedTrans.setTransData(bean.getCount());
                        break;
                    case 600:
                        mViewAskForLeaveTrans.setTransData(bean.getCount());
                        break;
                    case 700:
                        mViewSetNoSendTrans.setTransData(bean.getCount());
                        break;
                    case 800:
                        mViewInDeliveryTrans.setTransData(bean.getCount());
                        break;
                    case 900:
                        mViewCompleteDeliveryTrans.setTransData(bean.getCount());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void initTabView() {
        // The labels embed each day's total count. Their order must stay yesterday, today,
        // tomorrow to match the index checks in onTabChanged, onTransClick and initTransView.
        String[] tabs = {getString(R.string.format_yesterday_trans, mTransStatistics.getYesterday().getTotalCount()),
                getString(R.string.format_today_trans, mTransStatistics.getToday().getTotalCount()),
                getString(R.string.format_tomorrow_trans, mTransStatistics.getTomorrow().getTotalCount())};
        mTabViewTrans.setTabContent(tabs);
    }

    private void initTodoView(WorkbenchTodo todo) {
        mTvTodoTotal.setText(getString(R.string.format_todo_details, todo.getCount()));
        // The visible lines come from getCount, not from the list size. For count 0 only the
        // placeholder image shows. For 1 only the first detail line shows. For 2 or more exactly
        // two lines show, reading list entries 0 and 1.
        if (todo.getCount() == 0) {
            mIvTodoNoData.setVisibility(View.VISIBLE);
            mTvTodoDetail1.setVisibility(View.GONE);
            mTvTodoDetail2.setVisibility(View.GONE);
        } else {
            mIvTodoNoData.setVisibility(View.GONE);
            mTvTodoDetail1.setText((CharSequence) todo.getList().get(0));
            mTvTodoDetail1.setVisibility(View.VISIBLE);
            if (todo.getCount() > 1) {
                mTvTodoDetail2.setText((CharSequence) todo.getList().get(1));
                mTvTodoDetail2.setVisibility(View.VISIBLE);
            } else {
                mTvTodoDetail2.setVisibility(View.GONE);
            }
        }
    }

    private void refreshFastEntry(TaskStatisticBean statistics) {
        // A new list is built on each response, then handed to the adapter. onFastEntryClick
        // indexes this same field, so both see identical positions. With permission, position 0 is
        // the order entry; without it, position 0 is the bound-driver entry.
        mFastEntryList = new ArrayList<>();
        if (PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53d1\u5e03\u4e0e\u7ba1\u7406")) {
            // 下单
            mFastEntryList.add(new WorkbenchFastEntryBean(getString(R.string.trans_event_zsj), 0));
        }
        // 已绑车待承运
        mFastEntryList.add(new WorkbenchFastEntryBean(getString(R.string.have_driver_bind), statistics.getDeceivingHasBid()));
        // 未绑车待售卖
        mFastEntryList.add(new WorkbenchFastEntryBean(getString(R.string.no_driver_bind), statistics.getDeceivingHasNoBid()));
        // 司机抢单中
        mFastEntryList.add(new WorkbenchFastEntryBean(getString(R.string.driver_dispatching), statistics.getDispatching()));
        // 全部任务
        mFastEntryList.add(new WorkbenchFastEntryBean(getString(R.string.all_task), 0));
        // The order and all-tasks entries always carry count 0. Only the three middle entries show
        // counts from the statistics.
        mFastEntryAdapter.refreshData(mFastEntryList);
    }

}
