/*
 * Binds car record rows showing warehouse, plate number, driver, price and icons, and opens
 * CarRecordDetailActivity when a row is tapped. The two display flags set on the adapter are not
 * used while binding; they are only passed to the detail screen as intent extras at click time.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.mine.data.bean.car_record.CarRecordInfo;
import com.nortevex.customer.mine.ui.module.car_record.CarRecordDetailActivity;

public class CarRecordListAdapter extends CommonAdapter<CarRecordInfo> {

    private boolean mHideSOPPriceForCustomer;
    private boolean mShowPriceDetail;

    public CarRecordListAdapter(Context context) {
        super(context, R.layout.item_car_record_list);
        this.mContext = context;
    }

    /**
     * Each setter stores its flag and calls notifyDataSetChanged; the value takes effect at the
     * next click, since convert reads it only inside the click listener.
     */
    public void setHideSOPPriceForCustomer(boolean isHide) {
        this.mHideSOPPriceForCustomer = isHide;
        notifyDataSetChanged();
    }

    public void setShowPriceDetail(boolean showPriceDetail) {
        mShowPriceDetail = showPriceDetail;
        notifyDataSetChanged();
    }

    @Override
    public void convert(final MyViewHolder holder, final CarRecordInfo item) {
        // item.warehouse and item.driver are read without null checks, so every record must carry
        // both.
        holder.setText(R.id.tv_warehouse_name, item.warehouse.name);
        holder.setText(R.id.tv_car_number, item.driver.car_num);
        holder.setText(R.id.tv_driver_name, item.driver.name);
        // When this check is true the divider before the money, the amount and the insurance icon
        // are all hidden; otherwise the amount is shown through the format_yuan1 string and the
        // insurance icon follows insurance_icon.
        if (AppUtil.isCustomerFengZhuang()) {
            holder.getView(R.id.line_before_money).setVisibility(View.GONE);
            holder.getView(R.id.tv_money).setVisibility(View.GONE);
            holder.getView(R.id.iv_insurance).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.line_before_money).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_money).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_money, getContext().getResources().getString(R.string.format_yuan1, item.total_cprice_display));
            holder.getView(R.id.iv_insurance).setVisibility(item.insurance_icon ? View.VISIBLE : View.GONE);
        }
        // 事件类型 300 显示救援图标
        holder.getView(R.id.iv_rescue).setVisibility(BaseBean.integer2Int(item.event_type) == 300 ? View.VISIBLE : View.GONE);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, CarRecordDetailActivity.class);
                // These extra keys must match the ones CarRecordDetailActivity reads; putExtra
                // with the record object compiles only because CarRecordInfo is Serializable or
                // Parcelable.
                mIntent.putExtra("carrecordinfo", item);
                mIntent.putExtra("hide_sop_price_for_customer", mHideSOPPriceForCustomer);
                mIntent.putExtra("show_price_detail", mShowPriceDetail);
                mContext.startActivity(mIntent);
                // The BI log is sent after startActivity, keyed by the record's trans_event_id.
                CollectBILogUtil.collectTransRecordDetailLog(item.trans_event_id);
            }
        });
    }

}
