/*
 * Shows a menu of terms pages. The service and compensation rows open the same
 * TaskServiceRuleActivity with EXT_FLAG_INDEX 0 or 1, and the SOP row opens SOPTermsActivity. Each
 * tap also sends a provision log with the row's title.
 */
package com.nortevex.customer.mine.ui.module.terms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.task.ui.module.task.TaskServiceRuleActivity;

public class TermsActivity extends BaseTitleActivity {

    @Bind(R.id.tv_sop_terms)
    TextView mSOPTermsTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        setTitle(R.string.credit_compensate_terms);

        // The SOP row is made visible only when the stored "customer" object has a customer whose
        // have_sop converts to true; a missing object, a missing customer or a false flag leaves
        // the row at its layout visibility.
        CustomerInfo info = (CustomerInfo) PreferenceUtil.getObject("customer");
        if (info != null && info.customer != null && BaseBean.boolean2Bool(info.customer.have_sop)) {
            mSOPTermsTv.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.tv_service_terms)
    public void onCreditTerms() {
        // Index 0 here versus 1 in onCompensateTerms is the only difference between the two
        // launches.
        startActivity(new Intent(this, TaskServiceRuleActivity.class)
                        .putExtra("EXT_FLAG_INDEX", 0));

        CollectBILogUtil.collectProvisionLog(getString(R.string.terms_of_service));
    }

    @OnClick(R.id.tv_compensate_terms)
    public void onCompensateTerms() {
        startActivity(new Intent(this, TaskServiceRuleActivity.class)
                        .putExtra("EXT_FLAG_INDEX", 1));

        CollectBILogUtil.collectProvisionLog(getString(R.string.terms_of_compensate));
    }
	
    @OnClick(R.id.tv_sop_terms)
    public void onClickSOPTerms() {
        startActivity(new Intent(this, SOPTermsActivity.class));
        CollectBILogUtil.collectProvisionLog(getString(R.string.terms_of_sop));
    }
}
