/*
 * Shows a driver's resume entries: the DriverInfo passed as the "bean" extra is read, and its
 * resumes array is handed to DriverResumeAdapter for the list under a fixed title.
 */
package com.nortevex.customer.ui.activity.task;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.DriverInfo;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;

import adapter.DriverResumeAdapter;

import java.util.Arrays;
import java.util.List;

public class DriverResumeListActivity extends BaseTitleActivity {

    /**
     * 简历适配器
     */
    private DriverResumeAdapter mDriverResumeAdapter;

    @Bind(R.id.lv_resume)
    ListView mListView;

    /**
     * 司机信息
     */
    private DriverInfo mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        super.setContentView(R.layout.activity_driverresume);
        ButterKnife.bind(this);

        mDriverResumeAdapter = new DriverResumeAdapter(this);
        mListView.setAdapter(mDriverResumeAdapter);

        // The code assumes the extra is present, since mBean.resumes is read immediately.
        // Arrays.asList returns a fixed-size view of that array.
        mBean = (DriverInfo) getIntent().getSerializableExtra("bean");
        List list = Arrays.asList(mBean.resumes);

        mDriverResumeAdapter.setData(list);
    }

    @Override
    protected void customizeTitle(TitleBar titlebar) {
        setTitleText("司机简历");

    }

}
