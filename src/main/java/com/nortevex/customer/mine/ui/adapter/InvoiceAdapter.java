/*
 * Binds each InvoiceItemBean to one item_invoice_list row through the CommonAdapter convert
 * callback, filling the date and money texts. A tap on the row logs a behaviour event and opens
 * InvoiceDetailActivity with the bean attached.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.data.bean.invoice.InvoiceItemBean;
import com.nortevex.customer.mine.ui.module.invoice.InvoiceDetailActivity;

/**
 * 发票列表
 */
public class InvoiceAdapter extends CommonAdapter<InvoiceItemBean> {

    /**
     * Every row is inflated from item_invoice_list, so the view ids used in convert must exist in
     * that layout.
     */
    public InvoiceAdapter(Context context) {
        super(context, R.layout.item_invoice_list);
    }

    @Override
    public void convert(MyViewHolder holder, final InvoiceItemBean item) {
        holder.setText(R.id.tv_invoice_item_receipt_date,
                mContext.getString(R.string.format_billing_date, item.getReceiptDate()));
        holder.setText(R.id.tv_invoice_item_receipt_money,
                mContext.getString(R.string.format_money, String.valueOf(item.getReceiptMoneyDisplay())));
        // Each comma becomes "、\n", so the billing dates are drawn one per line; getBillDate must
        // not return null here.
        holder.setText(R.id.tv_invoice_item_bill_date,
                item.getBillDate().replace(",", "、\n"));
        // Passes the full sentence along with its yuan substring, so UIUtil.styleTaskList can
        // style just that part of the text.
        holder.setText(R.id.tv_invoice_item_bill_money,
                UIUtil.styleTaskList(mContext.getString(R.string.format_billing_money, item.getBillMoneyDisplay()),
                        new String[]{mContext.getString(R.string.format_yuan, item.getBillMoneyDisplay())}));
        // The listener is set again on every bind, because a recycled row must open the bean it
        // now shows and not the one it showed before.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserBehaviorCollecter.collect("Receipt_ReceiptDetail");
                Intent intent = new Intent(getContext(), InvoiceDetailActivity.class);
                // The whole bean is sent as the "data" extra, so the detail screen gets every
                // field without loading it again.
                intent.putExtra("data", item);
                mContext.startActivity(intent);
            }
        });
    }
}
