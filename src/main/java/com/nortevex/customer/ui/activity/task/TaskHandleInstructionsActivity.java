/*
 * Edits the shared task bean's handling instructions: three on/off toggles, one handling type
 * chosen from a list, and an optional free-text requirement. onCreate runs initView, which loads
 * the OtherConfigBean from the intent and calls initData to copy the bean's current values into
 * the toggles, list flags and text box. Only after that does initView pass the handling types to
 * the adapter, and then initEvent attaches the listeners. On back, goBack stores and checks the
 * text, and onBackPressed also keeps the screen open while the handling type is 0.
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
import com.nortevex.customer.ui.view.ToggleButton;

import adapter.HandleInstructionAdapter;
import util.StringUtils;
import util.ViewUtils;

import java.util.Arrays;
import java.util.List;

public class TaskHandleInstructionsActivity extends BaseTitleActivity {

    @Bind(R.id.lv_platform)
    ListView mListView;
    @Bind(R.id.tb_one)
    ToggleButton mOne;
    @Bind(R.id.tb_two)
    ToggleButton mTwo;
    @Bind(R.id.tb_three)
    ToggleButton mThree;
    @Bind(R.id.et_other)
    EditText mOtherReason;
    OtherConfigBean mHandleInstructionBean;
    HandleInstructionAdapter mAdapter;
    /**
     * This is the same object as CreateTaskStepActivity's static bean, so every change made here
     * reaches it.
     */
    CreateLineTaskBean mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;

    protected void initView() {
        super.setContentView(R.layout.handle_instruction);
        ButterKnife.bind(this);
        mHandleInstructionBean = (OtherConfigBean) getIntent().getSerializableExtra("data");
        mAdapter = new HandleInstructionAdapter(this);
        mListView.setAdapter(mAdapter);
        // Runs before setData so the adapter gets entries that already carry their selection
        // flags.
        initData();
        mAdapter.setData(Arrays.asList(mHandleInstructionBean.handling_type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    protected void initData() {
        // A flag value of 1 turns the toggle on, and any other value turns it off; the next two
        // flags follow the same rule.
        if (mCreateLineTaskBean.transport_info.is_req_xiaogong == 1) {
            mOne.setToggle(true);
        } else {
            mOne.setToggle(false);
        }
        if (mCreateLineTaskBean.transport_info.is_with_load == 1) {
            mTwo.setToggle(true);
        } else {
            mTwo.setToggle(false);
        }
        if (mCreateLineTaskBean.transport_info.is_with_unload == 1) {
            mThree.setToggle(true);
        } else {
            mThree.setToggle(false);
        }
        // Marks every handling type whose desc equals the saved display text. There is no break,
        // so if several entries share that text, all of them are marked.
        for (int i = 0; i < mHandleInstructionBean.handling_type.length; i++) {
            if (mCreateLineTaskBean.transport_info.handling_type_display.equals(mHandleInstructionBean.handling_type[i].desc)) {
                mHandleInstructionBean.handling_type[i].type = 1;
            }
        }
        // The text box is shown only when a requirement was already saved.
        if (!StringUtils.isEmpty(mCreateLineTaskBean.transport_info.other_handling_req)) {
            mOtherReason.setVisibility(View.VISIBLE);
            mOtherReason.setText(mCreateLineTaskBean.transport_info.other_handling_req);
        }
    }

    @Override
    protected void customizeTitle(TitleBar titleBar) {
        mTvTitle.setText(getResources().getString(R.string.handle_instruction));
        mBack.setOnClickListener(new LoginClickListener(this));
    }

    final boolean goBack() {
        boolean result = false;
        // Stored untrimmed and before the checks, so the bean keeps the text even when they fail.
        mCreateLineTaskBean.transport_info.other_handling_req = mOtherReason.getText().toString();
        // Text is required only when the chosen type differs from the first listed option's value,
        // and the tip names the chosen type through its display text.
        if (!mCreateLineTaskBean.transport_info.handling_type.equals(mHandleInstructionBean.handling_type[0].value)
                && StringUtils.isEmpty(mOtherReason.getText().toString())) {
            ViewUtils.showTip(String.format(getString(R.string.other_handling_reason_error), mCreateLineTaskBean.transport_info.handling_type_display));
        } else {
            // A 301-character entry shows the length toast, while 300 characters pass.
            if (mOtherReason.getText().toString().length() > 300) {
                ViewUtils.showToastRes(R.string.other_handling_length_error);
            } else {
                setResult(RESULT_OK);
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        if (goBack()) {
            // goBack has already set RESULT_OK here, but a type of 0 still keeps the screen open
            // and shows a prompt.
            if (mCreateLineTaskBean.transport_info.handling_type == 0) {
                ViewUtils.showTip("请选择搬运程度");
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Arrays.asList is backed by the array, so this resets the flags on the bean's own
     * handling_type elements.
     */
    final void initZero() {
        List
                <ConfigNumberCommmonBean> temp = Arrays.asList(mHandleInstructionBean.handling_type);
        for (int i = 0; i < temp.size(); i++) {
            temp.get(i).type = 0;
        }
    }

    protected void initEvent() {
        mListView.setOnItemClickListener(new LoginCallback(this));
        mOne.setOnToggleChanged(new DevDialogCallback(this));
        mTwo.setOnToggleChanged(new TabLayoutListener(this));
        mThree.setOnToggleChanged(new TabLayoutListenerAlt(this));
    }
}
