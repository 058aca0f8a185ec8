/*
 * Shows transfer and order counts for the current warehouse, for yesterday, today or tomorrow as
 * chosen on a three-tab view. onCreateView binds the views, registers with PushUtil and calls
 * requestData, which fetches transfer and order statistics together through WorkbenchController
 * and calls refreshView once both tasks end. refreshView and both click handlers read the same tab
 * index to pick the day, so the counts shown and the date passed on refer to the same day for tabs
 * 0 to 2. Pull-to-refresh and a warehouse-change message lead back into requestData, tab changes
 * into refreshView, and clicks either broadcast push messages or open OrderListActivity.
 */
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.calterel.android.netframework.control.IMultiTaskListener;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.data.bean.StatisticBean;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment;
import com.nortevex.customer.base.ui.view.AnimatedTabView;
import com.nortevex.customer.base.utils.CurrentShowWarehouse;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.order.ui.OrderListActivity;
import com.nortevex.customer.workbench.control.WorkbenchController;
import com.nortevex.customer.workbench.data.bean.OrderStatisticBean;
import com.nortevex.customer.workbench.data.bean.OrderStatisticInfo;
import com.nortevex.customer.workbench.data.bean.SwitchTransTag;
import com.nortevex.customer.workbench.data.bean.TransStatisticsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FWorkbenchFragment extends BaseTabFragment implements
        PullToRefreshBase.OnRefreshListener<ScrollView>, AnimatedTabView.AnimatedTabListener {

    /**
     * Created in initData before the first requestData call; requestData uses it without a null
     * check.
     */
    private WorkbenchController mController;
    /**
     * Keeps the last non-null order statistics, so a later response without data leaves the
     * previous counts on screen.
     */
    private OrderStatisticBean mOrderStatistic;
    /**
     * Holds all three days of transfer counts, which lets a tab change redraw without a new
     * request.
     */
    private TransStatisticsBean mTransStatistics;

    @Bind(R.id.ptrsv_workbench)
    protected PullToRefreshScrollView mScrollView;
    @Bind(R.id.atv_workbench_trans)
    protected AnimatedTabView mTabViewTrans;
    @Bind(R.id.tv_workbench_trans_count)
    protected TextView mTvTransCount;
    @Bind(R.id.view_workbench_trans_not_arrived)
    protected WorkBenchTransDataView mViewNotArrivedTrans;
    @Bind(R.id.view_workbench_trans_has_arrived)
    protected WorkBenchTransDataView mViewHasArrivedTrans;
    @Bind(R.id.view_workbench_trans_in_delivery)
    protected WorkBenchTransDataView mViewInDeliveryTrans;
    @Bind(R.id.view_workbench_trans_complete_delivery)
    protected WorkBenchTransDataView mViewCompleteDeliveryTrans;
    @Bind(R.id.layout_workbench_total_order)
    protected LinearLayout mLayoutTotalOrder;
    @Bind(R.id.tv_workbench_total_order)
    protected TextView mTvTotalOrder;
    @Bind(R.id.layout_workbench_deliver)
    protected LinearLayout mLayoutDeliver;
    @Bind(R.id.tv_workbench_deliver)
    protected TextView mTvDeliver;
    @Bind(R.id.layout_workbench_deliver_success)
    protected LinearLayout mLayoutSuccess;
    @Bind(R.id.tv_workbench_deliver_success)
    protected TextView mTvSuccess;
    @Bind(R.id.layout_workbench_deliver_fail)
    protected LinearLayout mLayoutFail;
    @Bind(R.id.tv_workbench_deliver_fail)
    protected TextView mTvFail;

    /**
     * Read from preferences once, when the fragment object is constructed, and not again when its
     * view is recreated.
     */
    protected CustomerInfo customerInfo = (CustomerInfo) PreferenceUtil.getObject("customer");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_workbench_fengzhuang, null);
        PushUtil.getInstance().register(this);
        // Binding has to come before initView, which uses mScrollView and mTabViewTrans, and
        // initData has to come before requestData, which goes through mController.
        ButterKnife.bind(this, view);
        initData();
        initView();
        initTitle();
        requestData(getActivity());
        return view;
    }

    private void initData() {
        mController = new WorkbenchController();
    }

    private void initView() {
        mScrollView.setOnRefreshListener(this);
        // PULL_FROM_START allows refreshing only by pulling at the top; onRefresh then requests
        // both statistics again.
        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mTabViewTrans.setTabListener(this);
        // The default tab is set only after the first global layout. The listener removes itself
        // first, so later layouts do not reset the user's choice back to index 1.
        mTabViewTrans.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTabViewTrans.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Index 1 is the day with no offset in the click handlers' date logic and the
                // today case in onTabChanged.
                mTabViewTrans.setCurrentIndex(1);
            }
        });
    }


    private void initTitle() {
        refreshLeftTv();
        drawLeftTextRight(R.drawable.select_title_choose_warehouse);
    }

    @Override
    protected String getTitle() {
        return null;
    }


    @Override
    protected boolean enableCommonTitle() {
        return true;
    }

    @Override
    protected void onClickLeft(View view) {
        super.onClickLeft(view);
        // mDialog is inherited; this handler only shows it and records the behaviour event.
        mDialog.show();
        UserBehaviorCollecter.collect("FZ_workbench_change_warehouse");
    }

    //刷新
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Passes null instead of an activity; the pull indicator is cleared in onTasksAllOver once
        // both requests finish.
        requestData(null);
    }

    //当前选中的tab改变时
    @Override
    public void onTabChanged(int position) {
        // A tab change makes no request: refreshView redraws from the statistics already held,
        // which cover all three days.
        refreshView();
        switch (position) {
            case 0:
                UserBehaviorCollecter.collect("FZ_workbench_yesterday_transevent");
                break;
            case 1:
                UserBehaviorCollecter.collect("FZ_workbench_today_transevent");
                break;
            case 2:
                UserBehaviorCollecter.collect("FZ_workbench_tomorrow_transevent");
                break;
            default:
                break;
        }
    }


    //数据分析动态状态
    @OnClick({R.id.view_workbench_trans_not_arrived, R.id.view_workbench_trans_has_arrived,
            R.id.view_workbench_trans_in_delivery, R.id.view_workbench_trans_complete_delivery})
    protected void onTransClick(View v) {
        // The switch event is posted at once, and this message with its status and date follows
        // 300 ms later through a Handler on the calling thread's looper, so receivers get them in
        // that order.
        final PushMsg msg = new PushMsg();
        msg.what = PushConstant.NOTIFY_SWITCH_TO_TRANS_FROM_WORKBENCH;
        // tag.type takes the same status codes that refreshView maps onto these four views, so the
        // filter sent matches the clicked view; an unexpected id leaves type unset.
        SwitchTransTag tag = new SwitchTransTag();
        switch (v.getId()) {
            case R.id.view_workbench_trans_not_arrived:
                //点击数据分析+未到货
                UserBehaviorCollecter.collect("FZ_workbench_inplan");
                tag.type = String.valueOf(100);
                break;
            case R.id.view_workbench_trans_has_arrived:
                //点击数据分析+已到货
                UserBehaviorCollecter.collect("FZ_workbench_checkin");
                tag.type = String.valueOf(400);
                break;
            case R.id.view_workbench_trans_in_delivery:
                //点击数据分析+配送中
                UserBehaviorCollecter.collect("FZ_workbench_depature");
                tag.type = String.valueOf(800);
                break;
            case R.id.view_workbench_trans_complete_delivery:
                //点击数据分析+汇总
                UserBehaviorCollecter.collect("FZ_workbench_complete");
                tag.type = String.valueOf(900);
                break;
            default:
                break;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        // Tab 0 moves the date back one day and tab 2 forward one, and any other index keeps
        // today. Calendar is lenient by default, so on the first of a month day 0 rolls back to
        // the last day of the previous month.
        switch (mTabViewTrans.getCurrentIndex()) {
            case 0:
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                break;
            case 2:
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                break;
            default:
                break;
        }
        tag.date = sdf.format(calendar.getTime());
        msg.tag = tag;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PushUtil.getInstance().postAll(msg);
            }
        }, 300L);
        PushUtil.getInstance().postAll(PushConstant.NOTIFY_SWITCH_TO_TRANS_EVENT);
    }

    @OnClick({R.id.layout_workbench_total_order, R.id.layout_workbench_deliver,
            R.id.layout_workbench_deliver_success, R.id.layout_workbench_deliver_fail})
    protected void onOrderClick(View v) {
        // position becomes the tab index opened in OrderListActivity: 0 for the total layout or
        // any unknown id, then 1, 2 and 3 for the deliver, success and fail layouts.
        int position = 0;
        switch (v.getId()) {
            case R.id.layout_workbench_total_order:
                //点击数据分析+订单汇总
                break;
            case R.id.layout_workbench_deliver:
                position = 1;
                //点击数据分析+派送中
                break;
            case R.id.layout_workbench_deliver_success:
                position = 2;
                //点击数据分析+派送成功
                break;
            case R.id.layout_workbench_deliver_fail:
                position = 3;
                //点击数据分析+派送失败
                break;
            default:
                break;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        // Same day choice as onTransClick: tab 0 is yesterday, tab 2 tomorrow and anything else
        // today, all formatted as yyyy-MM-dd.
        switch (mTabViewTrans.getCurrentIndex()) {
            case 0:
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                break;
            case 2:
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                break;
            default:
                break;
        }
        String date = sdf.format(calendar.getTime());
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("EXT_TAB_INDEX", position);
        intent.putExtra("ext_date", date);
        startActivity(intent);
    }

    @Override
    public boolean onEvent(PushMsg msg) {
        // Only the warehouse-change message is handled: it reloads the title text and the
        // statistics and returns false, while every other message returns true with no action.
        switch (msg.what) {
            case PushConstant.NOTIFY_MAIN_WAREHOUSE_CHANGE:
                //仓库改变，刷新页面
                refreshLeftTv();
                requestData(getActivity());
                return false;
            default:
                break;
        }
        return true;
    }


    @Override
    protected void requestData(Activity activity) {

        // The warehouse id is read when the request is made, so a reload after a warehouse change
        // uses the new id.
        int currentWarehouseId = CurrentShowWarehouse.getInstance().getWarehouseId();

        // The two NetListeners only store non-null data. The multi-task listener runs after both
        // tasks end and is the one place that stops the refresh indicator and redraws.
        mController.refreshFWorkbench(currentWarehouseId, new NetListener<TransStatisticsBean>() {
            @Override
            protected void onControlResponseOk(ResponseData<TransStatisticsBean> responseData) {
                if (responseData != null) {
                    if (responseData.getData() != null) {
                        mTransStatistics = responseData.getData();
                    }
                }
            }
        }, new NetListener<OrderStatisticBean>() {
            @Override
            protected void onControlResponseOk(ResponseData<OrderStatisticBean> responseData) {
                if (responseData != null) {
                    if (responseData.getData() != null) {
                        mOrderStatistic = responseData.getData();
                    }
                }
            }
        }, new IMultiTaskListener() {
            @Override
            public void onTasksAllOver() {
                mScrollView.onRefreshComplete();
                refreshView();
            }
        });

    }

    //刷新页面
    private void refreshView() {
        // Nothing is drawn until both statistics have arrived at least once; if either request has
        // never returned data, the views keep what the layout gave them.
        if (mTransStatistics != null && mOrderStatistic != null) {
            List<StatisticBean> statistic = new ArrayList<>();
            OrderStatisticInfo infoBean = null;
            // The tab index picks one day from each bean, and that day's status list is copied
            // into the local list used below.
            switch (mTabViewTrans.getCurrentIndex()) {
                case 0:
                    mTvTransCount.setText(getString(R.string.format_trans_count, mTransStatistics.getYesterday().getTotalCount()));
                    statistic.addAll(mTransStatistics.getYesterday().getStatistic());
                    infoBean = mOrderStatistic.getYesterday();
                    break;
                case 1:
                    mTvTransCount.setText(getString(R.string.format_trans_count, mTransStatistics.getToday().getTotalCount()));
                    statistic.addAll(mTransStatistics.getToday().getStatistic());
                    infoBean = mOrderStatistic.getToday();
                    break;
                case 2:
                    mTvTransCount.setText(getString(R.string.format_trans_count, mTransStatistics.getTomorrow().getTotalCount()));
                    statistic.addAll(mTransStatistics.getTomorrow().getStatistic());
                    infoBean = mOrderStatistic.getTomorrow();
                    break;
                default:
                    break;
            }
            // Each known status code writes its count into one view and unknown codes are skipped.
            // A code missing from the list leaves that view showing its previous value, and a
            // repeated code ends with its last count.
            for (StatisticBean bean : statistic) {
                switch (bean.getStatus()) {
                    case 100:
                        mViewNotArrivedTrans.setTransData(bean.getCount());
                        break;
                    case 400:
                        mViewHasArrivedTrans.setTransData(bean.getCount());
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
            // The four order counts come from the same day's OrderStatisticInfo as the transfer
            // counts above.
            mTvTotalOrder.setText(String.valueOf(infoBean.getTotalCount()));
            mTvDeliver.setText(String.valueOf(infoBean.getOnDeliver()));
            mTvSuccess.setText(String.valueOf(infoBean.getSigned()));
            mTvFail.setText(String.valueOf(infoBean.getUnsigned()));
        }
    }
}
