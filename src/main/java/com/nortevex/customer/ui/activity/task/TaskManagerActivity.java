/*
 * Lets the user choose a bid manager and copies the choice into the shared task bean. initView
 * reads the ManagerBean and a preselected name from the intent, marks the managers that match, and
 * passes the manager array to the adapter as a list. Pressing back always calls getBack first. It
 * writes the adapter's selected name and id into the bean and sets RESULT_OK before the screen
 * closes.
 */
package com.nortevex.customer.ui.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.BidManagerBean;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.bean.createtask.ManagerBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;

import adapter.BidManagerAdapter;
import util.StringUtils;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskManagerActivity extends BaseTitleActivity {

    ManagerBean mBean;
    @Bind(R.id.tv_top)
    View mViewTop;
    @Bind(R.id.rl_expressage)
    RelativeLayout mRlNeedSendExp;
    @Bind(R.id.tv_bottom)
    View mViewBottom;
    @Bind(R.id.lv_manager)
    ListView mListView;
    BidManagerAdapter mAdapter;
    List<BidManagerBean> mList;
    /**
     * This is the same object as CreateTaskStepActivity's static bean, so what getBack writes is
     * seen there.
     */
    CreateLineTaskBean mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;
    String mPostName;

    protected void initView() {
        super.setContentView(R.layout.manager);
        ButterKnife.bind(this);
        mListView.setVisibility(View.VISIBLE);
        ViewUtils.updateViews(mViewTop, mRlNeedSendExp, mViewBottom);
        mBean = (ManagerBean) getIntent().getSerializableExtra("data");
        mPostName = getIntent().getStringExtra("data_other");
        // Runs only when a name was passed. Every manager whose nick equals it is marked, and
        // bid_mgr_id ends up holding the id of the last match.
        if (!StringUtils.isEmpty(mPostName)) {
            for (int i = 0; i < mBean.bid_mgrs.length; i++) {
                if (mBean.bid_mgrs[i].nick.equals(mPostName)) {
                    mBean.bid_mgrs[i].type = 1;
                    mCreateLineTaskBean.bid_mgr_id = mBean.bid_mgrs[i]._id;
                }
            }
        }
        mAdapter = new BidManagerAdapter(this);
        mListView.setAdapter(mAdapter);
        // The new list holds the same bean objects as the array, including the flags set above.
        mList = new ArrayList<BidManagerBean>();
        mList.addAll(Arrays.asList(mBean.bid_mgrs));
        mAdapter.setData(mList);
    }

    @Override
    protected void customizeTitle(TitleBar titleBar) {
        mTvTitle.setText(getResources().getString(R.string.business_manager));
        mBack.setOnClickListener(new RefreshListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Overwrites both name and id with the adapter's current selection, which replaces any id set
     * in initView.
     */
    final void getBack() {
        mCreateLineTaskBean.bid_mgr_name = mAdapter.getSelectedName();
        mCreateLineTaskBean.bid_mgr_id = mAdapter.getSelectedId();
        setResult(RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        // No check here can stop the close, so the result is always RESULT_OK.
        getBack();
        super.onBackPressed();
    }
}
