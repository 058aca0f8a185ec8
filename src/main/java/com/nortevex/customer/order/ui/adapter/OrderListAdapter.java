/*
 * Binds each order in the order list to one row view and makes the row open that order's detail
 * screen. `convert` fills the holder from an `OrderListItemBean`. It shows the order number and a
 * status label whose colour and time or reason lines depend on whether the status text matches the
 * app's delivered or failed string. It also shows the receiver's contact details, plus customer,
 * driver and route lines only when their values are non-empty. Tapping the row records a behaviour
 * event and starts `OrderDetailActivity` with the order's numeric id.
 */
package com.nortevex.customer.order.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.order.data.OrderListItemBean;
import com.nortevex.customer.order.ui.OrderDetailActivity;

public class OrderListAdapter extends CommonAdapter<OrderListItemBean> {

    public OrderListAdapter(Context context) {
        super(context, R.layout.item_order_list);
    }

    @Override
    public void convert(MyViewHolder holder, final OrderListItemBean item) {

        // Prefers the origin id when it is non-empty and falls back to the numeric id, so an item
        // with an empty origin id still shows a number: `getId()` of 1024 gives "1024".
        holder.setText(R.id.tv_order_list_id, mContext.getString(R.string.format_order_list_id,
                item != null && !item.getOriginId().isEmpty() ? item.getOriginId() : String.valueOf(item.getId())));

        // Status is matched by comparing the display text with the app's own string resources, so
        // these two branches fire only when the text equals that wording exactly. Any other
        // status, including null, takes the default branch and its colour.
        if (getString(R.string.deliver_success).equals(item.getOrderStatusDisplay())) {
            holder.setText(R.id.tv_order_list_status, getString(R.string.deliver_success));
            ((TextView) holder.getView(R.id.tv_order_list_status)).setTextColor(mContext.getResources().getColor(
                    R.color.trans_status_complete));
        } else if (getString(R.string.deliver_fail).equals(item.getOrderStatusDisplay())) {
            holder.setText(R.id.tv_order_list_status, getString(R.string.deliver_fail));
            ((TextView) holder.getView(R.id.tv_order_list_status)).setTextColor(mContext.getResources().getColor(
                    R.color.trans_status_unsigned));
        } else {
            holder.setText(R.id.tv_order_list_status, item.getOrderStatusDisplay());
            ((TextView) holder.getView(R.id.tv_order_list_status)).setTextColor(mContext.getResources().getColor(
                    R.color.trans_status_delivery));
        }

        // Each optional view has its visibility set in both branches, so whatever state the
        // holder's views were in before, this call leaves them matching this item.
        if (item.getCustomerName() != null && !item.getCustomerName().isEmpty()) {
            holder.getView(R.id.tv_order_list_customer).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_order_list_customer,
                    mContext.getString(R.string.format_order_list_customer, item.getCustomerName()));
        } else {
            holder.getView(R.id.tv_order_list_customer).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_order_list_customer_name,
                mContext.getString(R.string.format_order_list_receiver, item.getDpContactName()));
        holder.setText(R.id.tv_order_list_customer_mobile, item.getDpContactMobile());
        holder.setText(R.id.tv_order_list_customer_address,
                mContext.getString(R.string.format_order_list_address, item.getDpAddress()));

        // The driver name alone decides whether the whole driver block shows; the car number is
        // written only when it does.
        if (item.getDriverName() != null && !item.getDriverName().isEmpty()) {
            holder.getView(R.id.layout_order_layout_driver_info).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_order_list_driver_name,
                    mContext.getString(R.string.format_order_list_driver, item.getDriverName()));
            holder.setText(R.id.tv_order_list_car_num, item.getCarNum());
        } else {
            holder.getView(R.id.layout_order_layout_driver_info).setVisibility(View.GONE);
        }

        // 完成时间
        if (getString(R.string.deliver_success).equals(item.getOrderStatusDisplay())) {
            // 配送成功
            holder.getView(R.id.tv_order_list_complete_time).setVisibility(View.VISIBLE);
            // Delivered orders show only the completion time and hide the reason line.
            holder.getView(R.id.tv_order_list_reason).setVisibility(View.GONE);
            holder.setText(R.id.tv_order_list_complete_time,
                    mContext.getString(R.string.format_order_list_complete_time, item.getCompleteTime()));
        } else if (getString(R.string.deliver_fail).equals(item.getOrderStatusDisplay())) {
            // 拒载
            holder.getView(R.id.tv_order_list_complete_time).setVisibility(View.VISIBLE);
            // Failed orders reuse the same time view with the fail-time format and also show the
            // reject reason.
            holder.getView(R.id.tv_order_list_reason).setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_order_list_complete_time,
                    mContext.getString(R.string.format_order_list_fail_time, item.getCompleteTime()));
            holder.setText(R.id.tv_order_list_reason,
                    mContext.getString(R.string.format_order_list_fail_reason, item.getRejectReason()));
        } else {
            // Any other status hides both lines.
            holder.getView(R.id.tv_order_list_complete_time).setVisibility(View.GONE);
            holder.getView(R.id.tv_order_list_reason).setVisibility(View.GONE);
        }

        // 线路名称
        if (item.getTaskLineName() != null && !item.getTaskLineName().isEmpty()) {
            holder.getView(R.id.tv_order_list_line_name).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_order_list_line_name,
                    mContext.getString(R.string.format_trans_event_line_name, item.getTaskLineName()));
        } else {
            holder.getView(R.id.tv_order_list_line_name).setVisibility(View.GONE);
        }

        // The listener captures this call's item and replaces any earlier listener, so a tap opens
        // the order the row currently shows.
        holder.getView(R.id.layout_order_list_item).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserBehaviorCollecter.collect("date_OrderList_detail");

                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // The detail screen receives the numeric id, not the origin id shown in the row.
                intent.putExtra("EXT_DATA_ID", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
