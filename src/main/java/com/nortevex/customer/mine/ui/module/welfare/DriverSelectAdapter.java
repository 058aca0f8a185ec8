/*
 * Fills each row's tv_driver_select_info with item_driver_info, formatted from the driver's name,
 * mobile and an empty third value. Any row layout passed to the constructor must contain that id.
 */
package com.nortevex.customer.mine.ui.module.welfare;

import android.content.Context;

import com.calterel.android.baseutils.adapter.CommonAdapter;
import com.calterel.android.baseutils.adapter.ViewHolder;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.DriverOnduty;

/**
 * desc: 司机适配器
 */
public class DriverSelectAdapter extends CommonAdapter<DriverOnduty> {

    public DriverSelectAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder helper, DriverOnduty item) {
        helper.setText(R.id.tv_driver_select_info, String.format(getString(R.string.item_driver_info),
                item.name, item.mobile, ""));
    }
}
