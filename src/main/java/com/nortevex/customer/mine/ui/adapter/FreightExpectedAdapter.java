/*
 * Fills each expected-freight row with a work time cut to at most ten characters, the driver name,
 * and the total price passed through BaseBean.double2D and shown as text.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.mine.data.bean.finance.FreightExpected;

/**
 * 预计运费界面adapter
 */
public class FreightExpectedAdapter extends CommonAdapter<FreightExpected>{
    
    public FreightExpectedAdapter(Context context) {
        super(context, R.layout.item_freight_expected);
    }
    
    @Override
    public void convert(MyViewHolder holder, FreightExpected t) {
        TextView tvFreightTime = (TextView) holder.getView(R.id.tv_freight_time);
        TextView tvFreightDriver = (TextView) holder.getView(R.id.tv_freight_driver);
        TextView tvFreightMoney = (TextView) holder.getView(R.id.tv_freight_money);
        // substring(0, 10) would throw on a shorter string, so null values or values of up to 10
        // characters are shown unchanged; a 19-character value keeps just its first 10.
        if (t.work_time == null || t.work_time.length() <= 10) {
            tvFreightTime.setText(t.work_time);
        } else {
            tvFreightTime.setText(t.work_time.substring(0, 10));
        }
        tvFreightDriver.setText(t.driver_name);
        tvFreightMoney.setText(String.valueOf(BaseBean.double2D(t.cprice_total)));
        
    }

}
