/*
 * Binds each BillListItemBean to an item_bill_list row, showing code, dates and tax-inclusive
 * amount with the yuan part styled. The repayment and overdue block is shown only when the amount
 * still owed is not the text "0.00". Tapping a row logs an event and opens BillDetailActivity with
 * only the bill id.
 */
package com.nortevex.customer.mine.ui.adapter.bill;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.data.bean.bill.BillListItemBean;
import com.nortevex.customer.mine.ui.module.bill.BillDetailActivity;

/**
 * 账单列表
 */
public class BillListAdapter extends CommonAdapter<BillListItemBean> {

    /**
     * Every row comes from item_bill_list, so all ids used in convert must be in that layout.
     */
    public BillListAdapter(Context context) {
        super(context, R.layout.item_bill_list);
    }

    @Override
    public void convert(MyViewHolder holder, final BillListItemBean item) {
        holder.setText(R.id.tv_bill_list_code,
                mContext.getString(R.string.format_bill_code, item.getBillCode()));
        // replaceAll takes a regex, but "," has no special meaning, so each comma becomes "、\n"
        // and the dates go on separate lines; a null value would throw.
        holder.setText(R.id.tv_bill_list_date,
                mContext.getString(R.string.format_bill_date, item.getBillDateDisplay().replaceAll(",", "、\n")));
        // The whole sentence and its yuan substring are both built from getBillMoneyDisplay, so
        // the substring can be found inside it and styled.
        holder.setText(R.id.tv_bill_list_money_with_tax,
                UIUtil.styleTaskList(mContext.getString(R.string.format_bill_money_with_tax,
                        item.getBillMoneyDisplay(), item.getTaxRateDisplay()),
                        new String[]{mContext.getString(R.string
                                .format_yuan_s, item.getBillMoneyDisplay())}));
        // An exact text match: "0.00" hides the block, while "0", "0.0" or null show it with
        // whatever value is there.
        if ("0.00".equals(item.getNeedRepayMoneyDisplay())) {
            holder.getView(R.id.tv_bill_list_repay_money).setVisibility(View.GONE);
            holder.getView(R.id.layout_bill_list_delay).setVisibility(View.GONE);
        } else {
            // Both views are made visible again, because a recycled row may have hidden them for
            // an earlier bill with nothing owed.
            holder.getView(R.id.tv_bill_list_repay_money).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout_bill_list_delay).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_bill_list_repay_money,
                    mContext.getString(R.string.format_bill_delay_money, (item.getNeedRepayMoneyDisplay())));
            holder.setText(R.id.tv_bill_list_deadline,
                    mContext.getString(R.string.format_bill_deadline, (item.getDeadline())));
            // The delay status is shown as the bean's display text, without any formatting.
            holder.setText(R.id.tv_bill_list_delay_status, item.getDelayStatusDisplay());
        }

        // Set on every bind, so a recycled row opens the bill it currently shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserBehaviorCollecter.collect("Bill_BillDetail");
                Intent intent = new Intent(mContext, BillDetailActivity.class);
                // Only the id is sent as "EXT_DATA_ID", not the bean, so the detail screen must
                // fetch its data by that id.
                intent.putExtra("EXT_DATA_ID", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
