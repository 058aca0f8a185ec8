/*
 * Shows the value added service information of the cached customer, reusing the company info
 * layout and InfoDataListPresenter.
 */
package com.nortevex.customer.mine.ui.module.personal;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;

public class SopInfoActivity extends BaseTitleActivity {

    private CustomerInfo mCustomer;
    private InfoDataListPresenter mPresenter;
    @Bind(R.id.ll_main)
    LinearLayout mLlMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_company_info);
        setTitle(R.string.value_added_service);
        mCustomer = (CustomerInfo) PreferenceUtil.getObject("customer");
        // paramsType is set to 4 before the presenter is made, so the CustomerInfo it reads
        // already carries that value; CompanyInfoActivity does not set it.
        mCustomer.paramsType = 4;
        mPresenter = new InfoDataListPresenter(this, mLlMain, mCustomer);
        mPresenter.fillData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter at most once and drops the reference.
        if (mPresenter != null) {
            mPresenter.releaseData();
            mPresenter = null;
        }
    }
}
