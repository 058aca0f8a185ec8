/*
 * Titled screen that shows credit terms text. initData creates LineTaskControl and requests the
 * terms, and the success callback writes the returned string into the bound TextView.
 */
package com.nortevex.customer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;

import control.LineTaskControl;

public class CreditTermsActivity extends BaseTitleActivity{


    @Bind(2131558783)
    TextView mTvCreditTerms;

    private LineTaskControl mTaskLineControl;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        initView();

    }


    protected void initView() {
            // ButterKnife.bind must follow this call, since the numeric-id field is looked up in
            // this layout.
            super.setContentView(R.layout.activity_credit_terms);

            ButterKnife.bind(this);
    }

    @Override
    protected void customizeTitle(TitleBar titleBar) {
        // mTvTitle and mBack are inherited from the base title activity; back taps go through
        // onBackPressed.
        mTvTitle.setText(getResources().getString(R.string.lab_credit_terms));

        mBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The controller must exist before getDataFromNet, which makes its request through it.
     */
    protected void initData() {
        mTaskLineControl = new LineTaskControl();
        getDataFromNet();
    }

    protected void initEvent() {

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * 请求规则
     */
    private void getDataFromNet() {
        mTaskLineControl.getCreditTerms(new UiDataCallback<String>(this) {
            @Override
            public void success(String data) {
                mTvCreditTerms.setText(data);
            }

        });
    }


}
