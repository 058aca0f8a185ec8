/*
 * Shows SOP details for the cached customer. It uses the same company-info layout and
 * CustomerInfoPacker as the company screen; the only difference is that it sets paramsType to 4 on
 * the customer before the packer binds it.
 */
package com.nortevex.customer.ui.activity.titled;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.CustomerInfo;
import com.nortevex.customer.ui.base.datapacker.CustomerInfoPacker;

import util.DataCache;

/**
 * SOP信息
 *
 */
public class SopInfoActivity extends BaseTitledActivity {
    // 主布局
    @Bind(R.id.ll_main)
    LinearLayout mLlMain;

    private CustomerInfo mCustomer;

    private CustomerInfoPacker mPacker;

    @Override
    public WarehouseTitleSetting getTitleSetting() {

        return new WarehouseTitleSetting(getString(R.string.title_sop_info), false, true, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCustomer = (CustomerInfo) DataCache.get("customer");
        // paramsType is set before the packer is built, so bindData sees the value 4.
        mCustomer.paramsType = 4;
        mPacker = new CustomerInfoPacker(context, mLlMain, mCustomer);
        mPacker.bindData();
    }
}
