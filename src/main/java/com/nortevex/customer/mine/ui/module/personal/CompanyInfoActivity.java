/*
 * Shows the enterprise information of the cached customer as key and value rows. onCreate reads
 * the CustomerInfo stored under "customer", passes it with the ll_main container to
 * InfoDataListPresenter, and fillData adds the rows; onDestroy releases the presenter.
 */
package com.nortevex.customer.mine.ui.module.personal;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;

public class CompanyInfoActivity extends BaseTitleActivity {

    private CustomerInfo mCustomer;
    private InfoDataListPresenter mPresenter;
    @Bind(R.id.ll_main)
    LinearLayout mLlMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_company_info);
        setTitle(R.string.my_enterprise_info);
        mCustomer = (CustomerInfo) PreferenceUtil.getObject("customer");
        mPresenter = new InfoDataListPresenter(this, mLlMain, mCustomer);
        mPresenter.fillData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset let releaseData run at most once for this presenter.
        if (mPresenter != null) {
            mPresenter.releaseData();
            mPresenter = null;
        }
    }
}
