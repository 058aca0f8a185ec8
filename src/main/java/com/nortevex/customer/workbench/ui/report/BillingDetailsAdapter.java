/*
 * Draws one billing row per BillingDetailsItemBean. Each row has a driver icon chosen by task
 * type, a line name, a status whose text colour follows the status code, vehicle and driver
 * details, and three times placed into format strings. Tapping a row opens TransDetailActivity for
 * that item's id. The adapter adds no fields of its own and fills each row from the bean and the
 * context alone.
 */
package com.nortevex.customer.workbench.ui.report;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.trans.ui.module.TransDetailActivity;
import com.nortevex.customer.workbench.data.bean.BillingDetailsItemBean;

/**
 * 账单明细
 *
 */
public class BillingDetailsAdapter extends CommonAdapter<BillingDetailsItemBean> {

    public BillingDetailsAdapter(Context context) {
        super(context, R.layout.item_billing_detail_item);
    }

    @Override
    public void convert(MyViewHolder holder, final BillingDetailsItemBean item) {

        // task type selects the driver icon; other types leave the icon unchanged
        switch (item.getTaskType()) {
            case 100:
                holder.setImageResource(R.id.iv_billing_detail_item_driver_type, R.drawable.icon_driver_temp);
                break;
            case 200:
                holder.setImageResource(R.id.iv_billing_detail_item_driver_type, R.drawable.icon_driver_main);
                break;
            case 300:
                holder.setImageResource(R.id.iv_billing_detail_item_driver_type, R.drawable.icon_driver_contract);
                break;
        }
        // The line name and the three times are wrapped in string resources, so the labels come
        // from resources and the bean supplies only the values.
        holder.setText(R.id.tv_billing_detail_item_line_name,
                mContext.getString(R.string.format_trans_event_line_name, item.getTaskLineName()));
        // The status text is statusDisplay as sent; only its colour is worked out here, from the
        // numeric status.
        holder.setText(R.id.tv_billing_detail_item_status, item.getStatusDisplay());

        // Status 100, 400, 800 and 900 each pick a trans_status colour, and the default branch
        // sets text_gray_67. Every bind therefore sets a colour, unlike the icon switch above.
        switch (item.getStatus()) {
            case 100:
                ((TextView) holder.getView(R.id.tv_billing_detail_item_status)).setTextColor(ContextCompat.getColor(mContext, R.color.trans_status_unsigned));
                break;
            case 400:
                ((TextView) holder.getView(R.id.tv_billing_detail_item_status)).setTextColor(ContextCompat.getColor(mContext, R.color.trans_status_signed));
                break;
            case 800:
                ((TextView) holder.getView(R.id.tv_billing_detail_item_status)).setTextColor(ContextCompat.getColor(mContext, R.color.trans_status_delivery));
                break;
            case 900:
                ((TextView) holder.getView(R.id.tv_billing_detail_item_status)).setTextColor(ContextCompat.getColor(mContext, R.color.trans_status_complete));
                break;
            default:
                ((TextView) holder.getView(R.id.tv_billing_detail_item_status)).setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_67));
                break;
        }


        holder.setText(R.id.tv_billing_detail_item_car_num, item.getCarNum());
        holder.setText(R.id.tv_billing_detail_item_driver_name, item.getDriverName());
        holder.setText(R.id.tv_billing_detail_item_car_type, item.getCarTypeDisplay());
        holder.setText(R.id.tv_billing_detail_item_arrive_time,
                mContext.getString(R.string.format_trans_event_arrive_time, item.getWorkTime()));
        holder.setText(R.id.tv_billing_detail_item_sign_time,
                mContext.getString(R.string.format_check_in_time, item.getCheckInTime()));
        holder.setText(R.id.tv_billing_detail_item_complete_time,
                mContext.getString(R.string.format_ask_complete_dispatch_time, item.getCompleteTime()));


        // A new listener is set on each bind and captures this item, so a tap opens details for
        // the item the row is showing now. The listener sends the item's id under the EXT_DATA_ID
        // key.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserBehaviorCollecter.collect("ChargeTranseventList_item");

                Intent intent = new Intent(mContext, TransDetailActivity.class);
                intent.putExtra("EXT_DATA_ID", item.getId());

                mContext.startActivity(intent);
            }

        });
    }
}
