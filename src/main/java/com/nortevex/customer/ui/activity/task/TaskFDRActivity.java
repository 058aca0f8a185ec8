/*
 * Lets the user pick a reason from a configured list plus a free-text "other" entry added at the
 * end, and writes the choice into the shared task bean. onCreate builds the list from the intent's
 * OtherConfigBean. Then initData preselects the entry that matches the bean's current reason, and
 * only after that is the item listener attached. On back, goBack checks the input, and the screen
 * closes only when a listed reason was kept or the typed text has at least five characters.
 */
package com.nortevex.customer.ui.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.ConfigNumberCommmonBean;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.bean.createtask.OtherConfigBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;

import adapter.ReasonAdapter;
import util.StringUtils;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskFDRActivity extends BaseTitleActivity {

    @Bind(R.id.lv_industry)
    ListView mListView;
    List<ConfigNumberCommmonBean> mList;
    @Bind(R.id.et_other)
    EditText mEditOther;
    OtherConfigBean mBean;
    ReasonAdapter mAdapter;
    /**
     * This is the same object as CreateTaskStepActivity's static bean, so any write here is seen
     * through that static reference.
     */
    CreateLineTaskBean mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;
    /**
     * Holds the matched listed reason. It stays empty when the saved reason matched no entry, and
     * goBack uses that to require typed text instead.
     */
    String mReason = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    protected void initView() {
        super.setContentView(R.layout.fire_driver);
        ButterKnife.bind(this);
        mBean = (OtherConfigBean) getIntent().getSerializableExtra("data");
        mAdapter = new ReasonAdapter(this);
        mListView.setAdapter(mAdapter);
        mList = new ArrayList<ConfigNumberCommmonBean>();
        mList.addAll(Arrays.asList(mBean.create_trans_task_reason));
        // Added last, so the final index checked in initData always refers to this free-text
        // option.
        ConfigNumberCommmonBean bean = new ConfigNumberCommmonBean();
        bean.desc = "其他原因";
        mList.add(bean);
        mAdapter.setData(mList);
    }

    protected void initEvent() {
        mListView.setOnItemClickListener(new FireDriverCallback(this));
    }

    protected void initData() {
        for (int i = 0; i < mList.size(); i++) {
            // The first entry whose desc appears in the saved reason is marked and the loop stops.
            // Example: with three configured entries and a saved reason that matches none, i
            // reaches 3, the added entry is marked and the text box shows the reason, while
            // mReason stays empty.
            if (mCreateLineTaskBean.reason.trim().contains(mList.get(i).desc)) {
                mList.get(i).type = 1;
                mReason = mCreateLineTaskBean.reason.trim();
                break;
            } else if (mCreateLineTaskBean.reason.trim().length() > 0
                        && (i == mList.size() - 1)) {
                mList.get(i).type = 1;
                mEditOther.setVisibility(View.VISIBLE);
                mEditOther.setText(mCreateLineTaskBean.reason.trim());
            }
        }
    }

    /**
     * Clears the selection flag on every entry, including the added one.
     */
    final void initD() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).type = 0;
        }
    }

    @Override
    protected void customizeTitle(TitleBar titleBar) {
        mTvTitle.setText(getResources().getString(R.string.other));
        mBack.setOnClickListener(new LoginTextWatcher(this));
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when goBack accepted the input, and goBack has already set
        // RESULT_OK at that point.
        if (goBack()) {
            super.onBackPressed();
        }
    }

    final boolean goBack() {
        boolean result = false;
        // The reason is assigned before the check, so the bean holds mReason plus the trimmed text
        // even when closing is refused.
        mCreateLineTaskBean.reason = mReason + mEditOther.getText().toString().trim();
        // With no listed reason, four typed characters show the toast and return false, while five
        // or more pass.
        if (StringUtils.isEmpty(mReason) && mEditOther.getText().toString().trim().length() < 5) {
            ViewUtils.showToast("其他原因说明至少5个字");
        } else {
            setResult(RESULT_OK);
            result = true;
        }
        return result;
    }
}
