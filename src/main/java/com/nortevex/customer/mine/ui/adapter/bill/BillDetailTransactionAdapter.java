/*
 * Fills the transaction-detail rows of a bill, with the layout and texts chosen by one event type
 * fixed in the constructor (100, 200, 300, 400 or 500). On each bind convert calls
 * changeVisibility first to show or hide views for that type, then sets the shared price and the
 * type-specific time and explain texts. For type 100 the route line comes from getLineName, which
 * makes the task id tappable so it opens the task detail screen. Driver details are written for
 * every type except 500, matching the driver block that changeVisibility hides for 500.
 */
package com.nortevex.customer.mine.ui.adapter.bill;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.data.bean.bill.BillDetailTransactionItemBean;
import com.nortevex.customer.task.ui.module.task.TaskDetailActivity;

/**
 * 账单详情-交易明细
 */
public class BillDetailTransactionAdapter extends CommonAdapter<BillDetailTransactionItemBean> {

    /**
     * Read by both changeVisibility and convert, so the two agree only while this value does not
     * change after construction.
     */
    private int mEventType;

    public BillDetailTransactionAdapter(Context context, int eventType) {
        super(context, R.layout.item_bill_detail_transaction_list);
        mEventType = eventType;
    }

    /**
     * Visible views per type: 100 shows complete time and line and hides explain; 300 shows work
     * time and explain; 400 adds accident time to those; 200 shows only explain; 500 shows type
     * and explain and hides the driver block. Other values show explain and the driver block only.
     */
    private void changeVisibility(MyViewHolder holder) {
        holder.getView(R.id.tv_bill_detail_transaction_item_work_time)
                .setVisibility((mEventType == 300
                        || mEventType == 400) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_bill_detail_transaction_item_accident_time)
                .setVisibility(
                        (mEventType == 400 ? View.VISIBLE : View.GONE));
        holder.getView(R.id.tv_bill_detail_transaction_item_complete_time)
                .setVisibility((mEventType == 100 ? View.VISIBLE : View.GONE));
        holder.getView(R.id.tv_bill_detail_transaction_item_line)
                .setVisibility((mEventType == 100 ? View.VISIBLE : View.GONE));
        holder.getView(R.id.layout_bill_detail_transaction_item_driver_info)
                .setVisibility((mEventType == 500 ? View.GONE : View.VISIBLE));
        holder.getView(R.id.tv_bill_detail_transaction_item_type)
                .setVisibility((mEventType == 500 ? View.VISIBLE : View.GONE));
        holder.getView(R.id.tv_bill_detail_transaction_item_explain)
                .setVisibility((mEventType == 100 ? View.GONE : View.VISIBLE));
    }

    /**
     * Builds "task id, warehouse, line" text in which the task id is coloured with brand_color and
     * linked to the task detail screen.
     */
    public SpannableStringBuilder getLineName(BillDetailTransactionItemBean item) {
        // A final copy, so the anonymous ClickableSpan below can capture the item.
        final BillDetailTransactionItemBean itemBean = item;
        String result = mContext.getString(R.string.format_task_id_warehouse_line_name,
                item.getTransTaskId(), item.getWarehouseName(), item.getTaskLineName());

        // UIUtil.styleTaskList is given the colour, the full text and the id string, so only the
        // id part is coloured.
        SpannableStringBuilder span = UIUtil.styleTaskList(R.color.brand_color, result,
                new String[]{String.valueOf(item.getTransTaskId())});
        // Finds the first place the id's digits appear. For id 12345 found at index 3, the span
        // covers 3 to 8. The format string must contain the id, because -1 here would give setSpan
        // a negative start.
        int start = result.indexOf(String.valueOf(item.getTransTaskId()));
        // The clickable span sits on top of the colour styling over the same range, so the id
        // looks like a link and responds to taps.
        span.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // 点击任务后，跳转到任务详情
                UserBehaviorCollecter.collect("BillDetail_TaskId");
                // The id is read from the captured bean when the tap happens, not when the span is
                // built.
                TaskDetailActivity.launchActivity(mContext, itemBean.getTransTaskId(), true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call keeps the span's default link colour and state; only the
                // underline is removed afterwards.
                super.updateDrawState(ds);
                // 去掉下边的下划线
                ds.setUnderlineText(false);
            }
        }, start, start + String.valueOf(item.getTransTaskId()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    @Override
    public void convert(MyViewHolder holder, BillDetailTransactionItemBean item) {
        // Must come before the texts, so a recycled row shows exactly the views for this type.
        changeVisibility(holder);
        // The price is written for every type, including unknown ones, because it sits outside the
        // switch.
        holder.setText(R.id.tv_bill_detail_transaction_item_price,
                mContext.getString(R.string.format_money, item.getEventMoneyDisplay()));
        switch (mEventType) {
            case 100: // 调车交易
                holder.setText(R.id.tv_bill_detail_transaction_item_time,
                        mContext.getString(R.string.format_on_work_time, item.getEventTime()));
                holder.setText(R.id.tv_bill_detail_transaction_item_complete_time,
                        mContext.getString(R.string.format_ask_complete_dispatch_time,
                                item.getEventCompleteTime()));
                // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan, so
                // the task id could not be opened.
                holder.setText(R.id.tv_bill_detail_transaction_item_line, getLineName(item));
                ((TextView) holder.getView(R.id.tv_bill_detail_transaction_item_line))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case 300: // 赔偿交易
                holder.setText(R.id.tv_bill_detail_transaction_item_time,
                        mContext.getString(R.string.format_compensate_time, item.getEventCompleteTime()));
                holder.setText(R.id.tv_bill_detail_transaction_item_work_time,
                        mContext.getString(R.string.format_on_work_time, item.getTransEventWorkTime()));
                holder.setText(R.id.tv_bill_detail_transaction_item_explain,
                        mContext.getString(R.string.format_compensate_reason, item.getEventExplain()));
                break;
            case 400: // 保险理赔
                holder.setText(R.id.tv_bill_detail_transaction_item_time,
                        mContext.getString(R.string.format_compensate_time, item.getEventCompleteTime()));
                holder.setText(R.id.tv_bill_detail_transaction_item_work_time,
                        mContext.getString(R.string.format_on_work_time, item.getTransEventWorkTime()));
                holder.setText(R.id.tv_bill_detail_transaction_item_accident_time,
                        mContext.getString(R.string.format_accident_time, item.getEventTime()));
                holder.setText(R.id.tv_bill_detail_transaction_item_explain,
                        mContext.getString(R.string.format_compensate_reason, item.getEventExplain()));
                break;
            case 200: // 提货费用
                holder.setText(R.id.tv_bill_detail_transaction_item_time,
                        mContext.getString(R.string.format_handout_time, item.getEventTime()));
                holder.setText(R.id.tv_bill_detail_transaction_item_explain,
                        mContext.getString(R.string.format_handout_reason, item.getEventExplain()));
                break;
            case 500: // 账单调整
                holder.setText(R.id.tv_bill_detail_transaction_item_time,
                        mContext.getString(R.string.format_change_time, item.getEventTime()));
                holder.setText(R.id.tv_bill_detail_transaction_item_type,
                        mContext.getString(R.string.format_change_type, item.getEventTypeDisplay()));
                holder.setText(R.id.tv_bill_detail_transaction_item_explain,
                        mContext.getString(R.string.format_change_reason, item.getEventExplain()));
                break;
            // An unknown type sets only price and driver details; its time and explain views keep
            // their old text.
            default:
                break;
        }
        // Type 500 is skipped because changeVisibility hides the driver layout for it; every other
        // type fills all four driver fields.
        if (mEventType != 500) {
            holder.setText(R.id.tv_bill_detail_transaction_item_car_num, item.getDriverCarNum());
            holder.setText(R.id.tv_bill_detail_transaction_item_driver_name, item.getDriverName());
            holder.setText(R.id.tv_bill_detail_transaction_item_car_type, item.getDriverCarType());
            holder.setText(R.id.tv_bill_detail_transaction_item_driver_phone, item.getDriverMobile());
        }
    }
}
