/*
 * Titled screen with two tappable entries that both open TaskServiceRuleActivity. The launches
 * differ only in EXT_FLAG_INDEX: 0 for the credit entry and 1 for the compensation entry. The two
 * handlers are wired by ButterKnife once initView has bound the layout.
 */
package com.nortevex.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.ui.activity.task.TaskServiceRuleActivity;

public class CreditCompensateActivity extends BaseTitleActivity {


    @Bind(R.id.tv_credit_terms)
    TextView        mTvCreditTerms;
    @Bind(R.id.tv_compensate_terms)
    TextView        mTvCompensateTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    /**
     * The layout must be set before ButterKnife.bind, because binding looks up the annotated views
     * in it.
     */
    protected void initView() {
        setContentView(R.layout.activity_credit_compensate);
        ButterKnife.bind(this);
    }

    @Override
    protected void customizeTitle(TitleBar titleBar) {
        // The passed title bar is unused; the text is set through setTitleText.
        setTitleText(getString(R.string.credit_compensate_title));
    }


    @OnClick(R.id.tv_credit_terms)
    public void onCreditTerms(){
        Intent intent = new Intent(CreditCompensateActivity.this, TaskServiceRuleActivity.class);
        startActivity(intent.putExtra("EXT_FLAG_INDEX", 0));
    }

    @OnClick(R.id.tv_compensate_terms)
    public void onCompensateTerms(){
        Intent intent = new Intent(CreditCompensateActivity.this, TaskServiceRuleActivity.class);
        startActivity(intent.putExtra("EXT_FLAG_INDEX", 1));
    }


}
