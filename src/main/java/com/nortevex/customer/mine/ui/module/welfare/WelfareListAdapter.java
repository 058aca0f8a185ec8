/*
 * Fills one row of the welfare list: three format strings build the number, driver and money lines
 * from a WelfareBean, and five text views in item_welfare_list receive them along with the
 * creation time and reason.
 */
package com.nortevex.customer.mine.ui.module.welfare;

import android.content.Context;

import com.calterel.android.baseutils.adapter.CommonAdapter;
import com.calterel.android.baseutils.adapter.ViewHolder;
import com.nortevex.customer.R;
import com.nortevex.customer.mine.data.bean.welfare.WelfareBean;

/**
 * 福利订单列表 Adapter
 */
public class WelfareListAdapter extends CommonAdapter<WelfareBean> {

    public WelfareListAdapter(Context context) {
        // The base adapter receives only the context and the row layout to inflate for each item.
        super(context, R.layout.item_welfare_list);
    }

    @Override
    public void convert(ViewHolder viewHolder, WelfareBean welfare) {
        // 福利单号
        String no = String.format(getString(R.string.format_welfare_number), welfare.getWelfareId());
        // 司机信息
        String driverInfo = String.format(getString(R.string.item_driver_info), welfare.getDriverName(),
                welfare.getDriverMobile(), welfare.getCarNum());
        // 运费信息
        String money = String.format(getString(R.string.format_welfare_money), welfare.getTotalWelfareMoney(),
                welfare.getMoney(), welfare.getTax());

        // The format calls above pass their arguments in a fixed order (for money: total welfare
        // money, then money, then tax), and the placeholders in the string resources must follow
        // that order.
        viewHolder.setText(R.id.tv_welfare_id, no);
        viewHolder.setText(R.id.tv_welfare_time, welfare.getCreatedAt());
        viewHolder.setText(R.id.tv_welfare_driver_info, driverInfo);
        viewHolder.setText(R.id.tv_welfare_price_info, money);
        viewHolder.setText(R.id.tv_welfare_reason, welfare.getReason());
    }
}
