/*
 * Shows the cached customer's company details. On create it reads the "customer" entry from
 * DataCache and passes it, with the bound ll_main container, to a CustomerInfoPacker, which fills
 * the layout when bindData is called.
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
 * 公司信息
 *
 */
public class CompanyInfoActivity extends BaseTitledActivity {

    // 主布局
    @Bind(R.id.ll_main)
    LinearLayout mLlMain;

    private CustomerInfo mCustomer;

    private CustomerInfoPacker mPacker;
    @Override
    public WarehouseTitleSetting getTitleSetting() {

        return new WarehouseTitleSetting(getString(R.string.title_company_info), false, true, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast lets null through but throws a ClassCastException if the value stored under
        // "customer" is any other type.
        mCustomer = (CustomerInfo) DataCache.get("customer");

        mPacker = new CustomerInfoPacker(context, mLlMain, mCustomer);
        mPacker.bindData();
    }

}
