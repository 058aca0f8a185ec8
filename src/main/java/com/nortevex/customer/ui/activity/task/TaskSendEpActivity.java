/*
 * Lets the user pick delivery experience options for the task being created and writes the choice
 * into the shared CreateLineTaskBean. onCreate runs initView, initData and initEvent in that
 * order: initView gives the adapter an empty list, and initData fills it with the configured
 * types, sets aside the "no experience" option and sets the toggle from the bean's current
 * deliver_experience string. postData turns the toggle and the selected items into a bracketed
 * code string and a display string. back stores the first in the bean and returns the second as
 * the "data" result. Leaving with no selection shows a warning dialog instead.
 */
package com.nortevex.customer.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calterel.android.baseutils.DialogBuilder;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.ConfigNumberCommmonBean;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.bean.createtask.OtherConfigBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;
import com.nortevex.customer.ui.view.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import adapter.SendExpAdapter;
import utils.Logger;
import utils.StringUtils;
import utils.ViewUtils;

/**
 * 配送经验
 *
 */
public class TaskSendEpActivity extends BaseTitleActivity {

    @Bind(R.id.tb_is_need_send_exp)
    ToggleButton mTbIsNeedSendExp;
    @Bind(R.id.v_line_horizontal)
    View vLineHorizontal;
    @Bind(R.id.lv_send_experience)
    ListView mListView;

    OtherConfigBean mBean;
    SendExpAdapter mAdapter;
    private List<ConfigNumberCommmonBean> mList;
    private ConfigNumberCommmonBean mNoSendExp;
    private boolean mNeedSendExp = false;
    /**
     * Code of the option meaning no delivery experience; it is kept out of the list and used only
     * when the toggle is off.
     */
    private static final int NO_SEND_EXPERIENCE = 305;
    /**
     * Read once when the activity object is built, so it shares the creation screen's bean.
     */
    CreateLineTaskBean mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;

    protected void initView() {
        super.setContentView(R.layout.activity_task_detail_send_experience);
        ButterKnife.bind(this);
        mBean = (OtherConfigBean) getIntent().getSerializableExtra("data");
        mAdapter = new SendExpAdapter(this);
        mListView.setAdapter(mAdapter);
        mList = new ArrayList<ConfigNumberCommmonBean>();
        mAdapter.setList(mList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    protected void initData() {
        for (int i = 0; i < mBean.deliver_experience_type.length; i++) {
            if (mBean.deliver_experience_type[i].value == NO_SEND_EXPERIENCE) {
                mNoSendExp = mBean.deliver_experience_type[i];
            } else {
                mList.add(mBean.deliver_experience_type[i]);
            }
        }

        // A substring check on the stored string: "[305]" contains "305", so the toggle starts
        // off.
        if (mCreateLineTaskBean.deliver_experience.contains(String.valueOf(NO_SEND_EXPERIENCE))) {
            mNeedSendExp = false;
        } else {
            for (int i = 0; i < mBean.deliver_experience_type.length; i++) {
                if (mCreateLineTaskBean.deliver_experience.contains(String.valueOf(mBean.deliver_experience_type[i].value))) {
                    // The list holds the same objects as this array, so type = 1 also marks the
                    // list item as preselected for postData.
                    mBean.deliver_experience_type[i].type = 1;
                    mNeedSendExp = true;
                }
            }
        }

        // The divider and list are visible only while the toggle is on.
        mTbIsNeedSendExp.setToggle(mNeedSendExp);
        if (mNeedSendExp) {
            ViewUtils.showViews(vLineHorizontal, mListView);
        } else {
            ViewUtils.hideViews(new View[]{vLineHorizontal, mListView});
        }
    }

    protected void initEvent() {
        mTbIsNeedSendExp.setOnToggleChanged(new BackClickListener(this));
    }

    @Override
    protected void customizeTitle(TitleBar titleBar) {
        mTvTitle.setText(getResources().getString(R.string.send_experience));
        mBack.setOnClickListener(new SendEpBackListener(this));
    }

    @Override
    public void onBackPressed() {

        // An empty code string means the toggle is on with nothing selected, so the dialog is
        // shown and the screen stays open.
        if (StringUtils.isEmpty(postData()[0])) {

            showWarning();

        } else {
            back();
            super.onBackPressed();
        }
    }

    private void show() {
        back();
    }

    final void showWarning() {
        new DialogBuilder(this).setTitle(R.string.send_experience)
                .setMessage(R.string.pls_send_exp).setPositiveButton(R.string.determine).show();
    }

    final void back() {
        Logger.error("==back====" + postData()[0]);
        Logger.error("==back====" + postData()[1]);
        mCreateLineTaskBean.deliver_experience = postData()[0];
        Intent intent = new Intent();
        intent.putExtra("data", postData()[1]);
        setResult(Activity.RESULT_OK, intent);
    }

    final String[] postData() {

        String[] values = new String[2];
        // Toggle off gives "[305]" with that option's description, whatever is checked in the
        // list.
        if (!mTbIsNeedSendExp.isChecked()) {
            values[0] = "[" + mNoSendExp.value + "]";
            values[1] = mNoSendExp.desc;
        } else {
            StringBuffer buffer = new StringBuffer();
            StringBuffer showBuffer = new StringBuffer();
            List<ConfigNumberCommmonBean> checkedItems = mAdapter.getCheckedItems();
            for (int i = 0; i < mList.size(); i++) {
                // Adds preselected items (type 1) that the adapter does not already report as
                // checked, so earlier choices carry over.
                if (mList.get(i).type == 1 && !checkedItems.contains(mList.get(i))) {
                    checkedItems.add(mList.get(i));
                }
            }
            String str = "";
            // With no items both strings stay empty, which onBackPressed treats as no selection.
            if (checkedItems.size() > 0) {
                buffer.append("[");
                for (int i = 0; i < checkedItems.size(); i++) {
                    buffer.append(checkedItems.get(i).value);
                    buffer.append(",");
                    showBuffer.append(checkedItems.get(i).desc);
                    showBuffer.append(",");
                }

                // Drops the trailing commas: items with values 1 and 2 give "[1,2]" and their
                // descriptions joined by one comma.
                str = showBuffer.toString().substring(0, showBuffer.toString().length() - 1);
                buffer.deleteCharAt(buffer.toString().length() - 1);
                buffer.append("]");
            }
            values[0] = buffer.toString();
            values[1] = str;
        }
        return values;
    }
}
