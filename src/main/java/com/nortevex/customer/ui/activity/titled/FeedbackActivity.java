/*
 * Collects free-text feedback and sends it through the feedback SDK's FeedbackAgent. btnClick
 * trims and checks the text, and if it is long enough shows a confirm dialog whose
 * FeedbackSubmitCallback is given this activity. postData adds the cached customer's name,
 * company, id and mobile to the agent's user info, adds the text as a user reply, and syncs with
 * this activity as the listener. The developer-reply callback clears the field, shows the success
 * toast and dismisses the progress dialog.
 */
package com.nortevex.customer.ui.activity.titled;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.CustomerInfo;

import java.util.List;
import java.util.Map;

import dialog.ConfirmDialog;
import util.DataCache;
import util.DialogUtils;
import util.Logger;
import util.StringUtils;
import util.ViewUtils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseTitledActivity implements SyncListener {

    // 意见描述
    @Bind(R.id.et_feedback)
    EditText mEtFeedback;

    // 提交按钮
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    // 反馈描述
    private String mFeedbackDesc;

    /**
     * Created in onCreate with this activity; postData uses its default conversation for both the
     * reply and the sync.
     */
    private FeedbackAgent mAgent;

    private ConfirmDialog mDialog;

    private ProgressDialog mProgressDialog;

    @Override
    public WarehouseTitleSetting getTitleSetting() {
        return new WarehouseTitleSetting(getString(R.string.title_feedback), false, true, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAgent = new FeedbackAgent(this);
    }


    @OnClick(R.id.btn_submit)
    public void btnClick() {

        // 去掉前后空格
        mFeedbackDesc = mEtFeedback.getText().toString().trim();

        if (StringUtils.isEmpty(mFeedbackDesc)) {
            ViewUtils.showToast(R.string.input_feedback_content_hint);
            return;
        }

        // Trimmed text of one to four characters gets the minimum-length toast. For example, "ok
        // " trims to 2 characters and is rejected, while five or more characters open the confirm
        // dialog.
        if (mFeedbackDesc.length() < 5) {
            ViewUtils.showToast(R.string.input_feedback_content_min_num_hint);
        } else {
            mDialog = DialogUtils.showConfirmDialog(getString(R.string.confirm_send_feedback), context, new FeedbackSubmitCallback(this));
        }

    }


    /**
     * 确认提交意见
     */
    final void postData() {

        // The progress dialog stays up until onReceiveDevReply dismisses it; nothing else here
        // closes it.
        mProgressDialog = DialogUtils.showProgressDialog(context);

        CustomerInfo customer = (CustomerInfo) DataCache.get("customer");
        //提交反馈内容
        UserInfo info = new UserInfo();
        Map<String, String> remark = info.getRemark();
        remark.put("name", customer.customer.name);
        remark.put("com_name", customer.customer.com_name);
        remark.put("cuid", String.valueOf(customer.customer.cuid));
        info.setRemark(remark);
        Map<String, String> contact = info.getContact();
        contact.put("phone", customer.customer.mobile);
        info.setContact(contact);
        mAgent.setUserInfo(info);

        mAgent.getDefaultConversation().addUserReply(mFeedbackDesc);
        mAgent.getDefaultConversation().sync(this);
    }

    @Override

    public void onReceiveDevReply(List<Reply> replies) {

        Logger.debug(replies.toString());
        mEtFeedback.setText("");
        // 提示提交意见成功
        ViewUtils.showToast(R.string.use_feedback_success_tips);
        // Skips the dismiss when no dialog was ever shown or when it is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }


    }

    @Override

    public void onSendUserReply(List<Reply> replies) {
        // Only logs the replies; the field, the toast and the dialog are handled in
        // onReceiveDevReply.
        Logger.debug(replies.toString());
    }
}
