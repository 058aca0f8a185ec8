/*
 * Sends a disapprove-all request for a task along with the reasons the user gives. onCreate reads
 * a LineTask from the intent and closes at once if it is missing. btnClick gathers the checked
 * reason labels and any typed text into mReasonType, validates them and asks for confirmation in a
 * dialog. On confirm, postData sends the task id and reasons through BidControl. A successful
 * reply shows a toast, closes the screen and posts two push messages.
 */
package com.nortevex.customer.task.ui.module.bid;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.control.BidControl;
import com.nortevex.customer.task.data.bean.task.LineTask;

import java.util.ArrayList;

/**
 * 全部不同意
 */
public class AllDisapproveActivity extends BaseTitleActivity {

    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    private BidControl mBidControl;
    @Bind(R.id.cb_reason_300)
    CheckBox mCbReason300;
    @Bind(R.id.cb_reason_800)
    CheckBox mCbReason800;
    @Bind(R.id.cb_reason_200)
    CheckBox mCbReason200;
    @Bind(R.id.cb_reason_100)
    CheckBox mCbReason100;
    @Bind(R.id.cb_reason_500)
    CheckBox mCbReason500;
    @Bind(R.id.cb_reason_600)
    CheckBox mCbReason600;
    @Bind(R.id.cb_reason_700)
    CheckBox mCbReason700;

    /**
     * Rebuilt on every submit tap; holds the fixed label of each checked box in box order, with
     * the typed reason appended last when it is long enough.
     */
    private ArrayList<String> mReasonType = new ArrayList<String>();
    private String mOtherReasonDesc;
    @Bind(R.id.et_other_reason)
    EditText mEtOtherReason;

    private LineTask lineTask;
    private InfoDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_disapprove);
        setTitle(R.string.all_disapprove);

        // The caller must pass the task under the extra key EXT_TASK_OBJ; without it the screen
        // finishes and mBidControl stays null.
        lineTask = (LineTask) getIntent().getSerializableExtra("EXT_TASK_OBJ");
        if (lineTask == null) {
            finish();
        } else {
            mBidControl = new BidControl();
        }

    }

    @OnClick(R.id.btn_submit)
    public void btnClick() {
        // Cleared first so labels from an earlier tap, such as one whose dialog was cancelled, are
        // not sent twice.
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

        // With no box checked, typed text is required and must be at least five characters: empty
        // text shows one toast, and text of one to four characters shows another. When any box is
        // checked, both checks are skipped.
        if (mReasonType.size() <= 0 && StringUtil.isEmpty(mOtherReasonDesc)) {
            UIUtil.showToast(R.string.please_enter_disapprove_reason);
            return;
        } else if (mReasonType.size() <= 0 && mOtherReasonDesc.length() < 5) {
            UIUtil.showToast(R.string.please_disapprove_reason_longer_five);
            return;
        }

        //除此之外的原因，只有在长度大于3的情况下才能添加
        if (mOtherReasonDesc.length() > 3) {
            mReasonType.add(mOtherReasonDesc);
        }

        // Kept in mDialog so the success callback can dismiss it; cancelling only dismisses the
        // dialog and sends nothing.
        mDialog = new DialogStyleBuilder(this).content(R.string.sure_to_exclude_all)
                .callback(new InfoDialog.DialogCallback() {
                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        postData();
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {
                        dialog.dismiss();
                    }
                }).buildAndShow();
    }

    private void postData() {
        mBidControl.disapproveAll(lineTask.trans_task_id, mReasonType,
                new NetListener<BaseBean>(this) {
                    @Override
                    protected void onControlResponseOk(ResponseData<BaseBean> response) {
                        UIUtil.showToast(R.string.submit_succ);
                        finish();
                        PushUtil.getInstance().postAll(new PushMsg(12));
                        PushUtil.getInstance().postAll(new PushMsg(2457));

                        mDialog.dismiss();

                    }
                });
    }

}
