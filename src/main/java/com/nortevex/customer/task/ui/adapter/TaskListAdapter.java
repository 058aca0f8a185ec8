/*
 * Binds each TaskItemBean to a row of item_task_list. convert picks the type icon, match-type
 * label, time lines, driver panel and bid panel from the item's type, match type and status, then
 * wires two click listeners. The only adapter state is mActivityFrom, set once by the two-argument
 * constructor, which chooses the behavior-log key when a row is tapped. Row taps open
 * TaskDetailActivity and the pick-driver button opens BidListActivity, both keyed by the item's
 * trans task id.
 */
package com.nortevex.customer.task.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.task.TaskItemBean;
import com.nortevex.customer.task.ui.module.bid.BidListActivity;
import com.nortevex.customer.task.ui.module.task.TaskDetailActivity;

public class TaskListAdapter extends CommonAdapter<TaskItemBean> {

    /**
     * Values for mActivityFrom. If any other value is passed to the constructor, a row tap logs
     * nothing but still opens the detail screen.
     */
    public static final int FROM_TASK_FRAGMENT = 0;
    public static final int FROM_TASK_SEARCH_ACTIVITY = 1;

    private int mActivityFrom = FROM_TASK_FRAGMENT;

    public TaskListAdapter(Context context) {
        super(context, R.layout.item_task_list);
    }

    /**
     * Chains to the one-argument constructor for the layout, then replaces the default
     * FROM_TASK_FRAGMENT origin.
     */
    public TaskListAdapter(Context context, int from) {
        this(context);

        mActivityFrom = from;
    }

    /**
     * Statuses 2000, 3000 and 1200 each drive both the end-time switch and the bid-panel branch
     * below, so a change to one status must be made in both places.
     */
    @Override
    public void convert(MyViewHolder holder, final TaskItemBean item) {
        // 事件类型图标
        switch (item.getType()) {
        // Type 100, 200 and 300 pick the temp, main and contract driver icons. Other types set no
        // icon.
        case 100:
            holder.setImageResource(R.id.iv_task_list_item_type, R.drawable.icon_driver_temp);
            break;
        case 200:
            holder.setImageResource(R.id.iv_task_list_item_type, R.drawable.icon_driver_main);
            break;
        case 300:
            holder.setImageResource(R.id.iv_task_list_item_type, R.drawable.icon_driver_contract);
            break;
        default:
            break;
        }
        // 线路
        holder.setText(R.id.tv_task_list_item_line_name,
                mContext.getString(R.string.format_trans_event_line_name, item.getLineName()));
        // 任务状态
        holder.setText(R.id.tv_task_list_item_status, item.getTaskFirstStatusDisplay());
        // 招标类型，找车类型
        if (item.getMatchType() == 100) {
            // Match type 100 gets the bid background, label and text color. Match type 200 gets
            // the dispatch background and label with the brand color.
            holder.getView(R.id.tv_task_list_item_match_type).setBackgroundResource(R.drawable.bg_match_type_bid);
            holder.setText(R.id.tv_task_list_item_match_type, getString(R.string.match_type_bid));
            ((TextView) holder.getView(R.id.tv_task_list_item_match_type)).setTextColor(UIUtil.getColor(R.color.text_match_type_dispatch));
        } else if (item.getMatchType() == 200) {
            holder.getView(R.id.tv_task_list_item_match_type).setBackgroundResource(R.drawable.bg_match_type_dispatch);
            holder.setText(R.id.tv_task_list_item_match_type, getString(R.string.match_type_dispatch));
            ((TextView) holder.getView(R.id.tv_task_list_item_match_type)).setTextColor(UIUtil.getColor(R.color.brand_color));
        }

        // 是否有保险
        holder.getView(R.id.iv_task_list_item_have_insurance).setVisibility(item.isHasInsurance() ? View.VISIBLE : View.GONE);

        // 用车时间 发车时间
        String bidBeginTime = item.getOnBoardDate() + " " + item.getWorkBeginTime();
        // The begin-time line joins the on-board date and the work begin time with one space
        // before formatting.
        holder.setText(R.id.tv_task_list_item_begin_time, mContext.getString(R.string.format_task_item_work_begin_time, bidBeginTime));

        // 招标截止时间 派车截止时间
        switch (item.getStatus()) {
        // Only statuses 2000, 3000 and 1200 show an end time, each with its own format string and
        // deadline getter (receiving-bid, evaluating-bid, dispatch). The default hides the line.
        case 2000:
            holder.getView(R.id.tv_task_list_item_end_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_task_list_item_end_time, mContext.getString(R.string.format_task_item_bid_end_time, item.getReceivingBidEndTime()));
            break;
        case 3000:
            holder.getView(R.id.tv_task_list_item_end_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_task_list_item_end_time, mContext.getString(R.string.format_task_item_select_end_time, item.getEvaluatingBidEndTime()));
            break;
        case 1200:
            holder.getView(R.id.tv_task_list_item_end_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_task_list_item_end_time, mContext.getString(R.string.format_task_item_dispatch_end_time, item.getDispatchEndTime()));
            break;
        default:
            holder.getView(R.id.tv_task_list_item_end_time).setVisibility(View.GONE);
            break;
        }

        // 工作日期区间及次数
        if (item.getType() == 100) {
            holder.getView(R.id.tv_task_list_item_work_time).setVisibility(View.VISIBLE);
            // Drops everything up to the first '-', turns the remaining '-' into 月 and appends 日,
            // so a yyyy-MM-dd value becomes MM月dd日. With no '-', indexOf gives -1, so the whole
            // string is kept. The row then reads begin-end，N次, with N from getDaysNumber.
            String beginDate = item.getOnBoardDate().substring(item.getOnBoardDate().indexOf("-") + 1).replace("-", "月") + "日";
            String endDate = item.getEndDate().substring(item.getEndDate().indexOf("-") + 1).replace("-", "月") + "日";
            holder.setText(R.id.tv_task_list_item_work_time, beginDate + "-" + endDate + "，" + item.getDaysNumber() + "次");

        } else {
            holder.getView(R.id.tv_task_list_item_work_time).setVisibility(View.GONE);
        }

        // 司机状态下 司机详情
        if (item.getStatus() == 6000 || item.getStatus() == 2200) {
            // Statuses 6000 and 2200 read car number, name and car type from getDriver(), so the
            // driver must be non-null for those statuses.
            holder.getView(R.id.layout_task_list_item_driver_detail).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_task_list_item_car_num, item.getDriver().car_num);
            holder.setText(R.id.tv_task_list_item_driver_name, item.getDriver().name);
            holder.setText(R.id.tv_task_list_item_car_type, item.getDriver().car_display);
        } else {
            holder.getView(R.id.layout_task_list_item_driver_detail).setVisibility(View.GONE);
        }

        /**
         * 司机竞价信息：
         *     1.待招标、选择司机阶段，显示竞标人数；有竞标且有司机管理权限时显示最低投标价及选司机按钮
         *     2.派单中任务，显示当前派单用户数
         *     3.其他状态隐藏竞价部分
         */
        if (item.getStatus() == 2000 || item.getStatus() == 3000) {
            // For statuses 2000 and 3000, the pick-driver button appears only when there is at
            // least one bid and the user holds the 线路任务司机管理 permission.
            holder.getView(R.id.layout_task_list_item_bid_detail).setVisibility(View.VISIBLE);
            if (item.getTotalBidCount() == 0 || !PermissionManager.checkPermission("线路任务司机管理")) {
                holder.getView(R.id.tv_task_list_item_pick_driver).setVisibility(View.GONE);
                // With no bids or no permission, the no-bid format shows only the bid count. That
                // count is also the single entry in the array passed to styleTaskList with
                // common_red.
                holder.setText(R.id.tv_task_list_item_bid_info,
                        UIUtil.styleTaskList(R.color.common_red,
                                mContext.getString(R.string.format_task_item_no_bid_info, item.getTotalBidCount()),
                                new String[]{String.valueOf(item.getTotalBidCount())}));
            } else {
                // Otherwise the text carries both the bid count and the lowest tax-inclusive price
                // display, and both values go into the styleTaskList array.
                holder.getView(R.id.tv_task_list_item_pick_driver).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_task_list_item_bid_info,
                        UIUtil.styleTaskList(R.color.common_red,
                                mContext.getString(R.string.format_task_item_bid_info, item.getTotalBidCount(), item.getcPriceTotalWithTaxMinDisplay()),
                                new String[]{String.valueOf(item.getTotalBidCount()), item.getcPriceTotalWithTaxMinDisplay()}));
            }
        } else if (item.getStatus() == 1200) {
            // Status 1200 fills the panel with the getUv() count in the dispatch format and never
            // shows the pick-driver button.
            holder.getView(R.id.layout_task_list_item_bid_detail).setVisibility(View.VISIBLE);
            // 隐藏选司机按钮
            holder.getView(R.id.tv_task_list_item_pick_driver).setVisibility(View.GONE);
            holder.setText(R.id.tv_task_list_item_bid_info,
                    UIUtil.styleTaskList(R.color.common_red,
                            mContext.getString(R.string.format_task_item_dispatch_info, item.getUv()),
                            new String[]{String.valueOf(item.getUv())}));
        } else {
            holder.getView(R.id.layout_task_list_item_bid_detail).setVisibility(View.GONE);
        }

        // 任务item处理
        holder.getView(R.id.layout_task_list_item).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The log key depends on where the adapter was created. The detail screen
                        // opens in every case.
                        switch (mActivityFrom) {
                        case FROM_TASK_FRAGMENT:
                            UserBehaviorCollecter.collect("taskList_item");
                            break;
                        case FROM_TASK_SEARCH_ACTIVITY:
                            UserBehaviorCollecter.collect("taskList_queryResult_item");
                            break;
                        default:
                            break;
                        }
                        TaskDetailActivity.launchActivity(mContext, item.getTransTaskId(), true);
                    }
                }
        );

        // 选司机
        holder.getView(R.id.tv_task_list_item_pick_driver).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserBehaviorCollecter.collect("taskList_selectDriver");
                        // Casts mContext to Activity, so this adapter must be built with an
                        // Activity context or this tap throws ClassCastException.
                        BidListActivity.launch((Activity) mContext, item.getTransTaskId());
                    }
                }
        );
    }
}
