/*
 * Lets the user request a price addition on a transport event passed in through the intent.
 * onCreate fills in the date, driver name, allowed maximum, current count and per-day price, and
 * creates the TransEventControl. timesClick picks a count from 1 to maxTimes into times.
 * submitClick sends the event id, times and a reason to setAddition, and on success posts a
 * PushMsg with the list position and closes.
 */
package com.nortevex.customer.trans.ui.module;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.MsgCode;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.DialogUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.trans.control.TransEventControl;
import com.nortevex.customer.trans.data.bean.TransEvent;

/**
 * 加价界面
 * 
 */
public class AdditionActivity extends BaseTitleActivity {

    @Bind(R.id.tv_addition_date)
    TextView mTvAdditionDate;
    @Bind(R.id.tv_max_addition_info)
    TextView mTvMaxAdditionInfo;
    @Bind(R.id.tv_driver_name)
    TextView mTvDriverName;
    @Bind(R.id.tv_addition_times)
    TextView mTvAdditionTimes;
    @Bind(R.id.tv_addition_price)
    TextView mTvAdditionPrice;
    @Bind(R.id.et_reason)
    EditText mEtReason;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    private TransEventControl mControl;

    private TransEvent transEvent;

    /**
     * Starts at 1 and changes only through the number picker in timesClick; it is sent as the
     * addition count.
     */
    private int times = 1;
    private int pos;

    /**
     * Upper bound of the picker choices: 3, unless a limit is stored under SP_ADDITION_MAX_LIMIT.
     */
    private int maxTimes;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition);
        setTitle(R.string.addition);

        Intent intent = getIntent();
        pos = intent.getIntExtra("EXT_FLAG_POSITION", 0);
        transEvent = (TransEvent) intent.getSerializableExtra("EXT_TRANS_EVENT");

        // Without an event nothing is populated and mControl stays null, so the screen closes at
        // once.
        if (transEvent == null) {
            finish();
        } else {
            mTvAdditionDate.setText(StringUtil.getCurrentDate());
            mTvDriverName.setText(transEvent.driver.name);
            // A stored limit such as "5" replaces the default 3, giving picker entries 1 through
            // 5.
            String num = PreferenceUtil.getString("SP_ADDITION_MAX_LIMIT", null);
            maxTimes =3;
            if (num != null) {
                maxTimes = StringUtil.string2Int(num);
            }
            mTvMaxAdditionInfo.setText(StringUtil.stringFormat(R.string.addition_instruction_warn, String.valueOf(maxTimes)));
            mTvAdditionTimes.setText(StringUtil.stringFormat(R.string.addition_times_display, String.valueOf(times)));
            Object cprice = transEvent.cprice_per_day_display;
            // A missing per-day price is shown as 0 instead of the text "null".
            mTvAdditionPrice.setText(StringUtil.stringFormat(R.string.addition_price_display, String.valueOf(cprice == null ? 0 : cprice)));
            mControl = new TransEventControl();
        }
    }

    @OnClick(R.id.btn_submit)
    public void submitClick() {
        String reason = mEtReason.getText().toString().trim();
        // The reason is trimmed first, so four characters padded with spaces are rejected while
        // exactly five characters are accepted.
        if (StringUtil.isEmpty(reason) || reason.length() < 5) {
            UIUtil.showToast(R.string.show_less_five);
            return;
        }

        mControl.setAddition(StringUtil.string2Int(transEvent.trans_event_id),
                times, reason, new NetListener<MsgCode>(this) {

                    @Override
                    protected void onControlResponseOk(ResponseData<MsgCode> arg0) {
                        UIUtil.showToast(R.string.submit_succ);

                        // 4369 is passed through as-is together with pos; the other screens in
                        // this package post the same pair after a successful submit.
                        PushMsg msg = new PushMsg(4369, pos);
                        PushUtil.getInstance().postAll(msg);

                        finish();
                    }

                    @Override
                    protected void onControlResponseError(ResponseData<MsgCode> arg0) {
                        UIUtil.showToast(arg0.getDataMsg());
                    }
                });
        // The log call runs right after the request is issued, whether or not the server later
        // accepts it.
        CollectBILogUtil.collectTransEventLog("TransEvent_AddRun", StringUtil.string2Int(transEvent.trans_event_id));
    }

    @OnClick(R.id.tv_addition_times)
    public void timesClick() {
        // For maxTimes 3 this builds {"1","2","3"}; entry i holds i + 1, so choices start at one.
        final String[] num = new String[maxTimes];
        for (int i = 0; i < maxTimes; i++) {
            num[i] = "" + (i + 1);
        }

        InfoDialog.DialogCallback callback = new InfoDialog.DialogCallback() {

            @Override
            public void confirmCallback(InfoDialog dialog) {
                // The chosen count is read back from the preference key "min" rather than from the
                // dialog object, then shown in the times label.
                times = StringUtil.string2Int(PreferenceUtil.getString("min", ""));
                mTvAdditionTimes.setText(StringUtil.stringFormat(R.string.addition_times_display,
                        String.valueOf(times)));
                dialog.dismiss();
            }

            @Override
            public void cancelCallback(InfoDialog dialog) {
                dialog.dismiss();
            }
        };

        DialogUtil.showNumberPickerDialog(this, "", num, callback);
    }
}
