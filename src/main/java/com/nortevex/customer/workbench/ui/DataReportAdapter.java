/*
 * Binds the ReportIncomesBean rows of a data report list. Only business-type rows open
 * BillingDetailsActivity on tap, passing the bean and the report date. The date is read from the
 * adapter field at click time, so setDate must be called before any row is tapped, or the extra is
 * null.
 */
package com.nortevex.customer.workbench.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.workbench.data.bean.ReportIncomesBean;
import com.nortevex.customer.workbench.ui.report.BillingDetailsActivity;

/**
 * 数据报表
 *
 */
public class DataReportAdapter extends CommonAdapter<ReportIncomesBean> {

    private String mDate;

    public DataReportAdapter(Context context) {
        super(context, R.layout.item_data_report_list);
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    @Override
    public void convert(MyViewHolder holder, final ReportIncomesBean item) {

        // Name and description are joined with a dash only when the description is non-empty. For
        // example, "Line A" and "Night" give "Line A-Night", while "Line A" with a null or empty
        // description stays "Line A".
        holder.setText(R.id.tv_data_report_item_line_name,
                item.getDetailName() + (item.getDetailDesc() == null || item.getDetailDesc().isEmpty() ? "" : "-" + item.getDetailDesc()));
        holder.setText(R.id.tv_data_report_item_count, mContext.getString(R.string.format_count_colon, String.valueOf(item.getCount())));
        holder.setText(R.id.tv_data_report_item_price, mContext.getString(R.string.format_price, item.getChargePriceDisplay()));
        holder.setText(R.id.tv_data_report_item_cast, mContext.getString(R.string.format_cast, item.getActualAmountDisplay()));
        // Non-business rows hide the arrow and drop any click listener, so a row view that earlier
        // showed a business item cannot still open billing details. Business rows set the arrow
        // visible again because the same view may have hidden it.
        if (item.getIncomesType() != ReportIncomesBean.INCOMES_TYPE_BUSINESS) {
            holder.getView(R.id.iv_data_report_item_more).setVisibility(View.GONE);
            holder.getConvertView().setOnClickListener(null);
            return;
        } else {
            holder.getView(R.id.iv_data_report_item_more).setVisibility(View.VISIBLE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBehaviorCollecter.collect("FZ_workbench_chargeTranseventList");
                Intent intent = new Intent(mContext, BillingDetailsActivity.class);
                intent.putExtra("data", item);
                intent.putExtra("ext_date", mDate);
                mContext.startActivity(intent);
            }
        });
    }
}
