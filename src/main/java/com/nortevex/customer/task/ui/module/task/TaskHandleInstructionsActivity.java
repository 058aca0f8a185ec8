/*
 * Lets the user edit the handling requirements of a transport and returns them to the caller.
 * onCreate reads a TransportInfo under "data_other", creating an empty one if it is absent, and an
 * OtherConfigBean under "data". It then wires the carry toggle to show or hide the extra-options
 * container and copies the info's flags into the toggles and the edit box. The right title button
 * hides the keyboard and runs confirm. confirm validates the input, writes the choices back into
 * the same TransportInfo and returns it under "data" with RESULT_OK.
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.ToggleButton;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.OtherConfigBean;
import com.nortevex.customer.task.data.bean.create.TransportInfo;

public class TaskHandleInstructionsActivity extends BaseTitleActivity {
    @Bind(R.id.tb_need_carry)
    ToggleButton mNeedCarryTb;

    @Bind(R.id.layout_need)
    ViewGroup mNeedLayout;

    @Bind(R.id.edit_instruction)
    EditText mInstructionEdit;

    @Bind(R.id.tb_need_go_upstairs)
    ToggleButton mNeedGoUpstairsTb;

    @Bind(R.id.tb_need_worker)
    ToggleButton mNeedWorkerTb;

    @Bind(R.id.tb_help_loading)
    ToggleButton mHelpLoadingTb;

    @Bind(R.id.tb_help_unloading)
    ToggleButton mHelpUnloadingTb;

    /**
     * The working copy that confirm edits in place and sends back as the result.
     */
    private TransportInfo mTransportInfo;

    /**
     * Supplies the handling_type options, of which confirm reads only the first and the last
     * entry.
     */
    private OtherConfigBean mHandleInstructionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_instructions);
        initData();
        initEvent();
        // initView comes last and reads mTransportInfo, which initData has already replaced with
        // an empty instance if none was passed.
        initView();
    }

    protected void initData() {
        mTransportInfo = (TransportInfo) getIntent()
                .getSerializableExtra("data_other");
        mHandleInstructionBean = (OtherConfigBean) getIntent()
                .getSerializableExtra("data");
        if (mTransportInfo == null) {
            mTransportInfo = new TransportInfo();
        }
    }

    private void initEvent() {
        mNeedCarryTb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isUserToggle) {
                mNeedLayout.setVisibility(isUserToggle ? View.VISIBLE : View.GONE);
            }

        });
    }

    protected void initView() {
        setTitle(R.string.tv_handling_instructions);
        setRightText(R.string.confirm);
        // Carry is on for any handling_type other than 1. The other four toggles are on only when
        // their flag equals 1.
        mNeedCarryTb.setToggle(mTransportInfo.handling_type.intValue() != 1);
        mNeedGoUpstairsTb.setToggle(mTransportInfo.is_need_go_upstairs.intValue() == 1);
        mNeedWorkerTb.setToggle(mTransportInfo.is_req_xiaogong.intValue() == 1);
        mHelpLoadingTb.setToggle(mTransportInfo.is_with_load.intValue() == 1);
        mHelpUnloadingTb.setToggle(mTransportInfo.is_with_unload.intValue() == 1);
        if (!StringUtil.isEmpty(mTransportInfo.other_handling_req)) {
            mInstructionEdit.setText(mTransportInfo.other_handling_req);
        }
    }

    @Override
    protected void onClickRight(View view) {
        // The keyboard is hidden before confirm, because confirm may finish the activity.
        hideInput();
        confirm();
    }

    @Override
    protected void onClickLeft(View view) {
        // The base handling runs first, then the keyboard is hidden for whichever view currently
        // has focus.
        super.onClickLeft(view);
        hideInput();
    }

    private void hideInput() {
        UIUtil.hideSoftInput(this, getCurrentFocus());
    }

    private void confirm() {
        boolean needCarry = mNeedCarryTb.isToggleOn();
        String instruction = mInstructionEdit.getText().toString().trim();
        // With carry on, an empty or whitespace-only instruction blocks saving with a toast and
        // keeps the screen open, because the text is trimmed before the check.
        if (needCarry && StringUtil.isEmpty(instruction)) {
            UIUtil.showToast(R.string.tv_handling_instructions_warning);
            return;
        }
        // Carry on takes the last handling_type option and carry off takes the first. With three
        // options, on selects index 2 and off selects index 0.
        int pos = needCarry ? (mHandleInstructionBean.handling_type.length - 1) : 0;
        mTransportInfo.handling_type = mHandleInstructionBean.handling_type[pos].value;
        mTransportInfo.handling_type_display = mHandleInstructionBean.handling_type[pos].desc;
        // Type 1 resets the extra services and the free-text request. is_need_go_upstairs is
        // reset in this branch as well.
        if (mTransportInfo.handling_type.intValue() == 1) {
            mTransportInfo.is_need_go_upstairs = 0;
            mTransportInfo.is_req_xiaogong = 0;
            mTransportInfo.is_with_load = 0;
            mTransportInfo.is_with_unload = 0;
            mTransportInfo.other_handling_req = "";
        } else {
            mTransportInfo.is_need_go_upstairs = mNeedGoUpstairsTb.isToggleOn() ? 1 : 0;
            mTransportInfo.is_req_xiaogong = mNeedWorkerTb.isToggleOn() ? 1 : 0;
            mTransportInfo.is_with_load = mHelpLoadingTb.isToggleOn() ? 1 : 0;
            mTransportInfo.is_with_unload = mHelpUnloadingTb.isToggleOn() ? 1 : 0;
            mTransportInfo.other_handling_req = instruction;
        }

        // The edited object goes back under "data", the key under which this screen received the
        // option config, not under "data_other", where the info was read from.
        Intent intent = new Intent();
        intent.putExtra("data", mTransportInfo);
        setResult(RESULT_OK, intent);
        finish();
    }
}
