/*
 * Lets the user give a reason for abandoning a line task and then sends it. btnClick turns the
 * checked boxes and the typed text into one comment string, checks that enough was given, and
 * opens a confirm dialog. abandonTask sends the task id and that comment through LineTaskControl,
 * and AbandonCallback handles the reply. The task comes from the bundle entry "data" read in
 * initView.
 */
package com.nortevex.customer.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.LineTask;

import java.util.ArrayList;
import java.util.HashMap;

import control.LineTaskControl;
import dialog.ConfirmDialog;
import util.DialogUtils;
import util.StringUtils;
import util.ViewUtils;

/**
 * 任务废弃页
 *
 */
public class TaskAbandonActivity extends BaseTitleActivity {

    @Bind(R.id.cb_ad_type_100)
    CheckBox mCbAdType100;
    @Bind(R.id.cb_ad_type_200)
    CheckBox mCbAdType200;
    @Bind(R.id.cb_ad_type_500)
    CheckBox mCbAdType500;
    @Bind(R.id.et_other_reason)
    EditText mEtOtherReason;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Codes of the checked boxes (100, 200, 500). The list is cleared on each submit, so it never
     * holds duplicates across presses.
     */
    private ArrayList<Integer> mAdType = new ArrayList<Integer>();
    private String mAdDesc;
    private ConfirmDialog mDialog;
    LineTaskControl mTaskLineControl;
    private LineTask mTask;
    /**
     * Comment built by the last accepted submit; abandonTask sends whatever is stored here.
     */
    private String mContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        super.setContentView(R.layout.abandon_layout);
        ButterKnife.bind(this);
        mTaskLineControl = new LineTaskControl();
        mTask = (LineTask) getBundleData().get("data");
    }

    @Override
    protected void customizeTitle(TitleBar mTitleBar) {
        mTvTitle.setText("废弃任务");
    }

    @OnClick(R.id.btn_submit)
    public void btnClick() {

        mAdType.clear();

        StringBuilder sb = new StringBuilder();
        if (mCbAdType100.isChecked()) {
            mAdType.add(100);
            sb.append(mCbAdType100.getText().toString()).append(",");
        }
        if (mCbAdType200.isChecked()) {
            mAdType.add(200);
            sb.append(mCbAdType200.getText().toString()).append(",");
        }
        if (mCbAdType500.isChecked()) {
            mAdType.add(500);
            sb.append(mCbAdType500.getText().toString()).append(",");
        }

        mAdDesc = mEtOtherReason.getText().toString().trim();
        // With no box checked, the typed text alone must be non-empty and at least five characters
        // after trimming. A four-character reason shows the too-short toast.
        if ((mAdType.size() <= 0) && (StringUtils.isEmpty(mAdDesc))) {
            ViewUtils.showToast(R.string.select_abandon_reasons);
        } else if ((mAdType.size() <= 0) && (mAdDesc.length() < 5)) {
            ViewUtils.showToast(R.string.toast_task_desc_short);
        } else {
            if (mAdDesc.length() > 0) {
                mContent = sb.append(mAdDesc).toString();
            } else {
                // This branch needs at least one checked box, because the empty-text case with no
                // box is rejected above. So sb is never empty here and cutting its last character
                // only removes the trailing comma.
                mContent = sb.substring(0, sb.length() - 1);
            }
            mDialog = DialogUtils.showConfirm(getString(R.string.abandon_title), this,
                    new AbandonConfirmListener(this));
        }

    }

    /**
     * Does nothing when no task was passed in. The comment sent is the one saved by the last
     * accepted btnClick.
     */
    final void abandonTask() {
        if (null != mTask) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("trans_task_id", mTask.trans_task_id);
            params.put("comment", mContent);
            mTaskLineControl.abandonTask(params, new AbandonCallback(this, this));
        }
    }
}
