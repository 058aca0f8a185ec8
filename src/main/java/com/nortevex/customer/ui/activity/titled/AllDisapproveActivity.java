/*
 * Collects the reasons a customer rejects all bids on a line task and sends them through
 * BidController. Each checked box adds a fixed reason text to mReasonType, and the trimmed free
 * text is checked and may be appended. A confirm dialog is then shown, and postData sends the
 * collected list with the task's trans_task_id. mReasonType is cleared at the start of each submit
 * click, so repeated clicks do not pile up entries.
 */
package com.nortevex.customer.ui.activity.titled;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.Evaluation;
import com.nortevex.customer.bean.LineTask;
import dialog.ConfirmDialog;
import adapter.ReasonAdapter;
import controller.BidController;
import util.DialogUtils;
import util.StringUtils;
import util.ViewUtils;

import java.util.ArrayList;

public class AllDisapproveActivity extends BaseTitledActivity {

    @Bind(R.id.cb_reason_1)
    CheckBox mCbReason100;

    @Bind(R.id.cb_reason_2)
    CheckBox mCbReason200;

    @Bind(R.id.cb_reason_3)
    CheckBox mCbReason300;

    @Bind(R.id.cb_reason_5)
    CheckBox mCbReason500;

    @Bind(R.id.cb_reason_6)
    CheckBox mCbReason600;

    @Bind(R.id.cb_reason_7)
    CheckBox mCbReason700;

    @Bind(R.id.cb_reason_8)
    CheckBox mCbReason800;

    @Bind(R.id.et_other_reason)
    EditText mEtOtherReason;

    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    private ArrayList<Evaluation> mEvaList = new ArrayList<>();
    private ArrayList<String> mReasonType = new ArrayList<>();
    private ReasonAdapter mAdapter;
    private LineTask lineTask;
    private BidController mBidControl;
    private String mOtherReasonDesc;

    @Override
    public WarehouseTitleSetting getTitleSetting() {
        return new WarehouseTitleSetting(getString(2131099698), false, true, null, null);
    }

    @Override
    public int getLayoutId() {
        return 2130968601;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The line task is read from the start arguments under EXT_TASK_OBJ.
        lineTask = (LineTask) bundle.get("EXT_TASK_OBJ");

        mBidControl = new BidController();
    }

    @OnClick(R.id.btn_submit)
    public void btnClick() {
        mReasonType.clear();
        if (mCbReason100.isChecked()) {
            mReasonType.add("用车需求取消");
        }
        if (mCbReason200.isChecked()) {
            mReasonType.add("已经找到司机");
        }
        if (mCbReason300.isChecked()) {
            mReasonType.add("司机报价太高");
        }
        if (mCbReason500.isChecked()) {
            mReasonType.add("报价人数太少");
        }
        if (mCbReason600.isChecked()) {
            mReasonType.add("标书信息有误");
        }
        if (mCbReason700.isChecked()) {
            mReasonType.add("没有配送经验");
        }
        if (mCbReason800.isChecked()) {
            mReasonType.add("司机住的地方距离仓库太远了");
        }

        mOtherReasonDesc = mEtOtherReason.getText().toString().trim();
        // There are three outcomes. No box and no text gives one toast. No box and text under 5
        // characters gives another. Anything else is accepted. Example: no box with "late" (4
        // characters) is refused, but one box with "late" passes.
        if (mReasonType.size() <= 0 && StringUtils.isEmpty(mOtherReasonDesc)) {
            ViewUtils.showToast(2131100001);
        } else if (mReasonType.size() <= 0 && mOtherReasonDesc.length() < 5) {
            ViewUtils.showToast(2131100000);
        } else {
            // Free text longer than 3 characters is added as its own reason after the fixed ones;
            // with a box checked, a 2-character text is dropped and only the box reasons remain.
            if (mOtherReasonDesc.length() > 3) {
                mReasonType.add(mOtherReasonDesc);
            }
            // Nothing is sent here; this step only shows the confirm dialog and keeps it in
            // mDialog.
            mDialog = DialogUtils.showConfirmDialog(getString(2131100081), context, new ReceiptViewCallback(this));
        }
    }

    ConfirmDialog mDialog;

    /**
     * 提交全部不通过的原因
     */
    final void postData() {
        // Sends mReasonType as it stands, so the list reflects the latest btnClick; before any
        // click it is empty.
        mBidControl.disapprove(lineTask.trans_task_id, mReasonType, new OneDataDialogCallback(this, context));
    }

}
