/*
 * Screen where the shipper gives up a line task, which arrives as the serializable "data" extra.
 * btnClick collects reason codes 100, 200 and 500 from the checkboxes plus optional free text. It
 * checks them and builds mContent, then asks for confirmation in a dialog. Only a confirm runs
 * abandonTask, which sends the task id and mContent through LineTaskControl. On success the screen
 * shows the server message, closes, and posts a refresh to all listeners so task lists reload.
 */
package com.nortevex.customer.task.ui.module.task;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.task.LineTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 货主放弃货源界面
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

    /** 放弃理由类型 */
    private ArrayList<Integer> mAdType = new ArrayList<Integer>();
    /**
     * Free-text reason, trimmed, so whitespace-only input counts as empty.
     */
    private String mAdDesc;
    private LineTask mTask;
    /**
     * Checked-box labels joined by commas, followed by the free text when there is any. Built in
     * btnClick and read later by abandonTask.
     */
    private String mContent = "";

    /**
     * Created only when a task was passed in.
     */
    LineTaskControl mTaskLineControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_abandon);
        setTitle(R.string.abandon_task);
        mTask = (LineTask) getIntent().getSerializableExtra("data");
        // Without a task the screen closes at once and mTaskLineControl stays null.
        if (mTask == null) {
            finish();
        } else {
            mTaskLineControl = new LineTaskControl();
        }
    }

    @OnClick(R.id.btn_submit)
    public void btnClick() {
        // Cleared first so repeated submits do not pile up codes from earlier taps.
        mAdType.clear();
        // Collects each checked box's label followed by a comma, so it ends with a trailing comma
        // whenever any box is checked.
        StringBuilder sbAdTypeStr = new StringBuilder();
        if (mCbAdType100.isChecked()) {
            mAdType.add(100);
            sbAdTypeStr.append(mCbAdType100.getText().toString()).append(",");
        }
        if (mCbAdType200.isChecked()) {
            mAdType.add(200);
            sbAdTypeStr.append(mCbAdType200.getText().toString()).append(",");
        }
        if (mCbAdType500.isChecked()) {
            mAdType.add(500);
            sbAdTypeStr.append(mCbAdType500.getText().toString()).append(",");
        }
        mAdDesc = mEtOtherReason.getText().toString().trim();
        // With no box checked, text is required and must be at least 5 characters; any checked box
        // skips the length check. For example, no box with "abc" (length 3) gives the
        // five-character toast.
        if (mAdType.size() <= 0 && StringUtil.isEmpty(mAdDesc)) {
            UIUtil.showToast(R.string.please_offer_abandon_reason);
        } else if (mAdType.size() <= 0 && mAdDesc.length() < 5) {
            UIUtil.showToast(R.string.abandon_at_least_five_char);
        } else {
            // Text is appended after the labels: boxes A and B plus "late" gives "A,B,late".
            // Without text the trailing comma is cut, so "A,B," becomes "A,B". The else branch can
            // only be reached with at least one box checked, so the builder is not empty there.
            if (mAdDesc.length() > 0) {
                mContent = sbAdTypeStr.append(mAdDesc).toString();
            } else {
                mContent = sbAdTypeStr.substring(0, sbAdTypeStr.length() - 1);
            }
            // Only confirming the dialog sends the request; cancel just dismisses it.
            DialogStyleBuilder builder = new DialogStyleBuilder(this)
                    .content(R.string.sure_to_abandon).callback(new InfoDialog.DialogCallback() {
                        @Override
                        public void confirmCallback(InfoDialog dialog) {
                            abandonTask();
                        }

                        @Override
                        public void cancelCallback(InfoDialog dialog) {
                            dialog.dismiss();
                        }
                    });
            builder.buildAndShow();
        }
    }

    private void abandonTask() {

        if (mTask != null) {

            HashMap<String, Object> abandonParams = new HashMap<String, Object>();
            abandonParams.put("trans_task_id", mTask.trans_task_id);
            abandonParams.put("comment", mContent);

            // NetListener is tied to this activity, and only the success case is handled here.
            mTaskLineControl.abandonTask(abandonParams, new NetListener<BaseBean>(this) {

                @Override
                protected void onControlResponseOk(ResponseData<BaseBean> responseData) {
                    UIUtil.showLongToast(responseData.getDataMsg());
                    // finish does not end this method, so the refresh post below still runs after
                    // the screen is told to close.
                    finish();
                    // 任务列表数据有变化，通知刷新
                    PushUtil.getInstance().postAll(PushConstant.NOTIFY_ALL_REFRESH);
                }

            });

        }
    }
}
