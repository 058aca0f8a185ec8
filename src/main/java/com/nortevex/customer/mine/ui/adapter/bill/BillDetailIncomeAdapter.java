/*
 * Fills the receivable-detail rows of a bill in one of two modes, chosen once by the event type
 * given to the constructor. In mode 100 a row shows report time, amount, name, description, unit
 * price and count. Any other value shows change time, change type and amount instead. convert
 * first sets visibility for the mode, then writes the texts that belong to that mode.
 */
package com.nortevex.customer.mine.ui.adapter.bill;

import android.content.Context;
import android.view.View;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.mine.data.bean.bill.BillDetailIncomeItemBean;

/**
 * 账单详情-应收明细
 */
public class BillDetailIncomeAdapter extends CommonAdapter<BillDetailIncomeItemBean> {

    /**
     * Fixed for the adapter's lifetime; only the value 100 is told apart, and every other value
     * takes the same change-record path.
     */
    private final int mEventType;

    public BillDetailIncomeAdapter(Context context, int eventType) {
        super(context, R.layout.item_bill_detail_income_list);
        mEventType = eventType;
    }

    @Override
    public void convert(MyViewHolder holder, BillDetailIncomeItemBean item) {

        // Visibility is set on every bind, so each row matches the mode whatever the layout's
        // default visibility is.
        holder.getView(R.id.tv_bill_detail_income_item_name)
                .setVisibility((mEventType == 100 ? View.VISIBLE : View.GONE));
        holder.getView(R.id.tv_bill_detail_income_item_desc)
                .setVisibility((mEventType == 100 ? View.VISIBLE : View.GONE));
        holder.getView(R.id.tv_bill_detail_income_item_unit_price)
                .setVisibility((mEventType == 100 ? View.VISIBLE : View.GONE));
        holder.getView(R.id.tv_bill_detail_income_item_count)
                .setVisibility((mEventType == 100 ? View.VISIBLE : View.GONE));
        // This is the reverse of the four lines above: with mode 100 the type view is hidden while
        // name, desc, unit price and count are shown, and with any other mode only type of these
        // five is shown.
        holder.getView(R.id.tv_bill_detail_income_item_type)
                .setVisibility((mEventType == 100 ? View.GONE : View.VISIBLE));

        // Time and price views are shared by both modes and are filled in both branches, but from
        // different bean getters.
        if (mEventType == 100) {
            holder.setText(R.id.tv_bill_detail_income_item_time,
                    mContext.getString(R.string.format_time, item.getReportDate()));
            holder.setText(R.id.tv_bill_detail_income_item_price,
                    mContext.getString(R.string.format_money, item.getActualAmount()));
            holder.setText(R.id.tv_bill_detail_income_item_name,
                    mContext.getString(R.string.format_billing_name, item.getDetailName()));
            holder.setText(R.id.tv_bill_detail_income_item_desc,
                    mContext.getString(R.string.format_billing_explain, item.getDetailDesc()));
            // The unit price goes into format_price_y and the count into format_count_colon, each
            // exactly as the bean returns it.
            holder.setText(R.id.tv_bill_detail_income_item_unit_price,
                    mContext.getString(R.string.format_price_y, item.getChargePrice()));
            holder.setText(R.id.tv_bill_detail_income_item_count,
                    mContext.getString(R.string.format_count_colon, item.getCount()));
        } else {
            // Non-100 rows read the display-ready getters (getCreatedAtDisplay, getOptTypeDisplay,
            // getAffectValueDisplay) and leave name, desc, unit price and count unwritten, since
            // those views are hidden.
            holder.setText(R.id.tv_bill_detail_income_item_time,
                    mContext.getString(R.string.format_change_time, item.getCreatedAtDisplay()));
            holder.setText(R.id.tv_bill_detail_income_item_type,
                    mContext.getString(R.string.format_change_type, item.getOptTypeDisplay()));
            holder.setText(R.id.tv_bill_detail_income_item_price,
                    mContext.getString(R.string.format_money, item.getAffectValueDisplay()));
        }
    }
}
