/*
 * Screen with a single distance input box under a title bar. onCreate sets the layout and binds
 * the EditText; customizeTitle sets the title text and hooks the back button to BackClickListener.
 */
package com.nortevex.customer.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class SendDistanceActivity extends BaseTitleActivity {

    @Bind(R.id.et_distance)
    EditText mEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    protected void initView() {

        // The layout must be in place before ButterKnife.bind, which looks up et_distance within
        // it.
        super.setContentView(R.layout.activity_send_distance);
        ButterKnife.bind(this);
    }

    @Override
    protected void customizeTitle(TitleBar mTitleBar) {
        mTvTitle.setText(getResources().getString(R.string.send_distance_title));
        mBack.setOnClickListener(new BackClickListener(this));
    }

}
