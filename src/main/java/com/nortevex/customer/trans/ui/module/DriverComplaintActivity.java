/*
 * Files a complaint that a driver did not carry a shipment. initData reads the event, an index,
 * the list position and a date from the intent. initView shows the date and driver name, and
 * initEvent creates the TransEventControl and hooks the submit button to postData. postData picks
 * which event id to complain about, checks the reason, sends both through complaintDriver, and on
 * success posts a PushMsg with the list position and closes. initData must run before initView,
 * which reads mEvent.
 */
package com.nortevex.customer.trans.ui.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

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
import com.nortevex.customer.trans.data.bean.TransEvent;

import java.util.HashMap;

/**
 * 投诉司机未承运
 * 
 */
public class DriverComplaintActivity extends BaseTitleActivity {
    private final static int NOT_ADDITION_EVENT = 0;
    private static final int FIVE = 5;
    @Bind(R.id.tv_complaint_time)
    protected TextView mCurrentTime;
    @Bind(R.id.tv_driver_name)
    protected TextView mDriverName;
    @Bind(R.id.other_reason)
    protected TextView mOtherReason;
    @Bind(R.id.et_reason)
    protected EditText mEditReason;
    @Bind(R.id.bt_submit)
    protected Button mSubmit;

    private TransEventControl mControl;
    private TransEvent mEvent;

    private String mDate;
    /**
     * 0 means the main event; a value n above 0 selects addition_events entry n - 1.
     */
    private int index = NOT_ADDITION_EVENT;
    private int pos;
    private static final int ZERO = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_complaint);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        Intent intent = getIntent();
        mEvent = (TransEvent) intent.getSerializableExtra("EXT_TRANS_EVENT");
        index = intent.getIntExtra("EXT_DATA_ID", 0);
        pos =intent.getIntExtra("EXT_FLAG_POSITION", ZERO);
        mDate = intent.getStringExtra("ext_date");
    }

    protected void initView() {
        setTitle(R.string.driver_drivercomplaint_title);
        mEditReason.setHint(R.string.driver_drivercomplaint_edit_showinfo);
        mOtherReason.setText(R.string.driver_drivercomplaint_othershow);
        mCurrentTime.setText(mDate);
        mDriverName.setText(mEvent.driver.name);
    }

    protected void initEvent() {
        mControl = new TransEventControl();
        mSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                postData();
            }
        });
    }

    private void postData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Example: index 2 sends addition_events.get(1).event_id, while index 0 sends the event's
        // own trans_event_id.
        if (index == NOT_ADDITION_EVENT) {
            params.put("trans_event_id", mEvent.trans_event_id);
        } else {
            params.put("trans_event_id", mEvent.addition_events.get(index - 1).event_id);
        }
        // Length is measured on the trimmed text, but the untrimmed text is sent. More than five
        // characters, so six or more, passes; empty input gets its own message, and one to five
        // characters get the short-reason message.
        if (mEditReason.getText().toString().trim().length() > FIVE) {
            params.put("what", mEditReason.getText().toString());
        } else if (mEditReason.getText().toString().trim().length() == 0) {
            UIUtil.showToast(R.string.driver_drivercomplaint_reason);
            return;
        } else {
            UIUtil.showToast(R.string.show_less_five);
            return;
        }

        mControl.complaintDriver(params, new NetListener<MsgCode>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<MsgCode> arg0) {
                UIUtil.showToast(R.string.driver_drivercomplaint_op);
                PushMsg msg = new PushMsg(4369, pos);
                PushUtil.getInstance().postAll(msg);
                finish();
            }


        });
        // The log always carries the main trans_event_id, even when an addition event was the one
        // complained about, and it runs before the reply arrives.
        CollectBILogUtil.collectTransEventLog("TransEvent_ComplainNotDeliver", StringUtil.string2Int(mEvent.trans_event_id));
    }
}
