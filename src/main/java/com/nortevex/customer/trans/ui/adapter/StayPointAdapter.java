/*
 * Lists stay points in item_stay_point rows. Each row is numbered as mPosition + 1 and shows the
 * stay duration, start time, end time and location.
 */
package com.nortevex.customer.trans.ui.adapter;

import android.content.Context;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.trans.data.bean.StayPointInfo;

import java.util.ArrayList;
import java.util.List;

public class StayPointAdapter extends CommonAdapter<StayPointInfo> {

    public StayPointAdapter(Context context) {
        super(context, R.layout.item_stay_point);
    }

    @Override
    public void refreshData(List<StayPointInfo> datas) {
        super.refreshData(datas);

        if (datas == null || datas.size() == 0) {
            mDatas = new ArrayList<StayPointInfo>();
        }

        notifyDataSetChanged();
    }

    @Override
    public void convert(MyViewHolder holder, StayPointInfo item) {
        // format_stay_point receives the position counted from 1, so mPosition 0 is shown as
        // number 1.
        holder.setText(R.id.tv_stay_point_item_id, mContext.getString(R.string.format_stay_point, mPosition + 1));
        holder.setText(R.id.tv_stay_point_item_time, item.getStayDuration());
        holder.setText(R.id.tv_stay_point_item_begin, item.getStayStartTime());
        holder.setText(R.id.tv_stay_point_item_end, item.getStayEndTime());
        holder.setText(R.id.tv_stay_point_item_location, item.getLocation());
    }
}
