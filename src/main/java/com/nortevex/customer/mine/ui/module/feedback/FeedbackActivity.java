/*
 * Runs the feedback form: the user picks a type on FeedbackTypeActivity, types text while a live
 * length counter updates, and submits from the title bar's right button. Submit checks the type,
 * then non-empty content, then a minimum of 15 characters. It asks for confirmation in a dialog
 * and, only on confirm, posts contact, mobile, type code and content through CustomerControl. The
 * chosen Type is the state shared between the picker round trip and the post. A successful
 * response shows the server message and closes the screen.
 */
package com.nortevex.customer.mine.ui.module.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.CustomerControl;
import com.nortevex.customer.mine.data.bean.Type;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseTitleActivity {

    /**
     * Request code for the type picker; onActivityResult accepts any RESULT_OK without comparing
     * it.
     */
    private static final int RC_TYPE = 1;

    @Bind(R.id.edit_contact)
    protected EditText mContactEdit;
    @Bind(R.id.edit_mobile)
    protected EditText mMobileEdit;
    @Bind(R.id.tv_type)
    TextView mTypeTv;
    @Bind(R.id.edit_text)
    EditText mEditText;
    @Bind(R.id.tv_count)
    TextView mCountTv;

    /**
     * Null until the picker returns a type; submit stops with a toast while it is null.
     */
    private Type mType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so backing out of the picker keeps the previous type and
        // label.
        if (resultCode == RESULT_OK) {
            // The picker returns its chosen item under "data", the same key used to send the
            // current type in.
            mType = (Type) data.getSerializableExtra("data");
            if (mType != null) {
                mTypeTv.setText(mType.getName());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        setTitle(R.string.feedback);
        setRightText(R.string.submit);

        // From here on, every edit refreshes the count label through afterTextChanged.
        mEditText.addTextChangedListener(mTextWatcher);

        // Starts the counter at zero because afterTextChanged has not fired yet.
        mCountTv.setText(getString(R.string.format_feedback_count, 0));
    }

    @Override
    protected void onClickRight(View view) {
        submit();
    }

    @OnClick(R.id.layout_type)
    protected void selectType(View view) {
        Intent intent = new Intent(this, FeedbackTypeActivity.class);
        // Sends the current type, possibly null, so the picker can mark it as selected.
        intent.putExtra("data", mType);
        startActivityForResult(intent, RC_TYPE);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts raw characters including whitespace, while submit trims before checking. For
            // example, 16 shown characters with two trailing spaces trim to 14 and fail the
            // 15-character minimum.
            mCountTv.setText(getString(R.string.format_feedback_count, s.length()));
        }

    };

    private void submit() {

        // The checks run in this order and stop at the first failure, each with its own toast.
        if (mType == null) {
            UIUtil.showToast(R.string.toast_feedback_type_empty);
            return;
        }

        final String content = mEditText.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            UIUtil.showToast(R.string.toast_feedback_content_empty);
            return;
        }

        // Length is measured after trim: 14 characters are rejected and 15 pass.
        if (content.length() < 15) {
            UIUtil.showToast(R.string.toast_feedback_content_short);
            return;
        }

        // content is final so the dialog callback can capture it; postData runs only when the user
        // confirms.
        new DialogStyleBuilder(this).content(R.string.sure_to_submit)
                .callback(new InfoDialog.DialogCallback() {

                    @Override
                    public void confirmCallback(InfoDialog infoDialog) {
                        postData(content);
                    }

                    @Override
                    public void cancelCallback(InfoDialog infoDialog) {
                        // Cancelling just closes the dialog and leaves the form as typed.
                        infoDialog.dismiss();
                    }
                }).buildAndShow();

    }

    private void postData(String content) {
        // Contact and mobile are sent trimmed, and they are sent even when empty, since neither is
        // checked.
        String contact = mContactEdit.getText().toString().trim();
        String mobile = mMobileEdit.getText().toString().trim();
        // mType is non-null here because submit returns early otherwise.
        new CustomerControl().feedback(contact, mobile, mType.getCode(), content,
                new NetListener<Void>(this) {
                    @Override
                    protected void onControlResponseOk(ResponseData<Void> data) {
                        UIUtil.showToast(data.getDataMsg());
                        finish();
                    }
                });
    }

}
