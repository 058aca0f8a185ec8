/*
 * Sets or undoes a no-delivery day for one transport event. initData reads the event id, mode
 * flag, list position, task type and date from the intent, and derives notSend and the action
 * string. initView then picks the title, labels, hint and warning visibility for that mode.
 * Tapping the title bar's right text calls submit, which checks the reason, sends it with the
 * action through setEventStatus, and on success posts a PushMsg with the list position and closes.
 * initData must run before initView because every label choice reads notSend.
 */
package com.nortevex.customer.trans.ui.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.MsgCode;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.trans.control.TransEventControl;

/**
 * 设置、取消不配送
 * 
 */
public class ArrangementNotSetting extends BaseTitleActivity {

    private FrameLayout mFlWarning;
    private EditText mContent;
    private TextView mShowTimeValue;
    private TextView mWarningTv;

    private TransEventControl mControl;

    /**
     * Event id from EXT_DATA_ID, defaulting to 0 when absent.
     */
    private int mEventId;
    /**
     * Either "day_off" or "undo_day_off"; chosen once in initData and sent unchanged with the
     * request.
     */
    private String mAction;

    private TextView mReasonKey;

    private boolean notSend;

    private TextView mShowTimeKey;

    private int pos;
    private int mTaskType;

    /**
     * 为 1 时表示设置不配送
     */
    private int flag;
    private String mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrangmentnotsetting);
        initData();
        initView();
    }

    private void initData() {
        mControl = new TransEventControl();
        Intent intent = getIntent();
        mEventId = intent.getIntExtra("EXT_DATA_ID", 0);
        flag = intent.getIntExtra("EXT_FLAG_INDEX", 0);
        pos = intent.getIntExtra("EXT_FLAG_POSITION", 0);
        mTaskType = intent.getIntExtra("EXT_DRIVER_TYPE", 0);
        mTime = intent.getStringExtra("ext_date");
        // Any flag other than 1, including the default 0, selects the undo mode.
        notSend = (flag == 1);
        mAction = notSend ? "day_off" : "undo_day_off";
    }

    protected void initView() {
        setTitle(notSend ? R.string.set_no_send : R.string.setsend);
        setRightText(R.string.submit);

        mFlWarning = (FrameLayout) findViewById(R.id.fl_not_send_warning);
        mContent = (EditText) findViewById(R.id.et_content_notset);
        mShowTimeKey = (TextView) findViewById(R.id.tv_showtime_key);
        mShowTimeValue = (TextView) findViewById(R.id.tv_showtime_value);

        mWarningTv = (TextView) findViewById(R.id.tv_warning);

        //任务类型为 300 时使用合同类提示
        if (mTaskType == 300) {
            mWarningTv.setText(R.string.not_send_warnning_contract);
        }

        // The warning block is shown only when setting a day off.
        mFlWarning.setVisibility(notSend ? View.VISIBLE : View.GONE);

        mReasonKey = (TextView) findViewById(R.id.tv_reason_key);

        mShowTimeKey.setText( notSend ? R.string.not_send_date : R.string.send_date);
        mShowTimeValue.setText(mTime);
        mReasonKey.setText( notSend ? R.string.not_send_reason : R.string.send_reason);
        mContent.setHint(notSend ? R.string.not_send_reason_hint : R.string.send_reason_hint);
    }

    @Override
    protected void onClickRight(View v) {
        submit();
    }

    private void submit() {
        String content = mContent.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            UIUtil.showToast(notSend ? R.string.write_reason_not_send : R.string.write_reason_send);
            return;
        } else if (content.length() <= 5) {
            UIUtil.showToast(R.string.show_less_five);
            return;
        }

        mControl.setEventStatus(mEventId, content, mAction, new NetListener<MsgCode>(this) {

            @Override
            protected void onControlResponseOk(ResponseData<MsgCode> arg0) {
                UIUtil.showToast(R.string.submit_succ);
                PushMsg msg = new PushMsg(4369, pos);
                PushUtil.getInstance().postAll(msg);
                finish();
            }

            @Override
            protected void onControlResponseError(ResponseData<MsgCode> arg0) {
                UIUtil.showToast(arg0.getDataMsg());
            }
        });
        // Logged once per submit that passes validation, under an event name chosen by mode,
        // before the server reply arrives.
        CollectBILogUtil.collectTransEventLog(
                (notSend ? "TransEvent_SetDayOff" : "TransEvent_UndoDayOff"),mEventId);
    }
}
