/*
 * Screen for marking a day off or undoing one, chosen by the EXT_FLAG_INDEX intent extra. A value
 * of 1 selects the day-off mode; any other value, including a missing extra that reads as 0,
 * selects the undo mode. initView reads the intent and the CalendarParams fetched from the
 * EventBus, then sets the warning visibility, labels, hint and action string from that one flag.
 * customizeTitle, run from onStart, picks the title the same way, and initEvent attaches the
 * submit listener.
 */
package com.nortevex.customer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.parambean.CalendarParams;
import com.nortevex.customer.ui.fragment.ScreenFragment;

import controller.ArrangementController;
import event.BusEvent;
import event.EventBus;

public class ArrangementNotSetting extends BaseTitleActivity {

    private FrameLayout mFlWarning;
    private Button mSubmit;
    private TextView mShowTimeKey;
    private TextView mReasonKey;

    private boolean notSend;
    int mEventId;
    private int mLid;
    private TextView mShowTimeValue;
    private String mTime;
    private int flag;
    EditText mContent;
    String mAction;

    ArrangementController mControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    protected void initView() {
        // getLayoutId is not overridden, so the base onCreate sets no layout. This call sets it,
        // and through BaseTitleActivity.setContentView it also finds the title views.
        setContentView(2130968605);
        mEventId = getIntent().getIntExtra("EXT_DATA_ID", 0);
        flag = getIntent().getIntExtra("EXT_FLAG_INDEX", 0);
        // Asks the EventBus for data under ScreenFragment's simple name, using a fresh BusEvent,
        // and casts the result to CalendarParams. Its date becomes the shown time value.
        CalendarParams bean = (CalendarParams) EventBus.getInstance().fetchData(new BusEvent(),
                ScreenFragment.class.getSimpleName());
        mTime = bean.date;
        mLid = getIntent().getIntExtra("lid", 0);
        mFlWarning = (FrameLayout) findViewById(R.id.fl_warming);
        mContent = (EditText) findViewById(R.id.et_content);
        mSubmit = (Button) findViewById(R.id.btn_submit);
        mShowTimeKey = (TextView) findViewById(R.id.tv_show_time_key);
        mShowTimeValue = (TextView) findViewById(R.id.tv_show_time_value);

        // Every label, hint and the action string below depend on this one boolean.
        notSend = flag == 1 ? true : false;

        mFlWarning.setVisibility(notSend ? View.VISIBLE : View.GONE);

        mReasonKey = (TextView) findViewById(R.id.tv_reason_key);

        mShowTimeKey.setText(notSend ? 2131099973 : 2131100044);
        mShowTimeValue.setText(mTime);

        mReasonKey.setText(notSend ? 2131099974 : 2131100047);

        mContent.setHint(notSend ? 2131099975 : 2131100048);

        mAction = notSend ? "day_off" : "undo_day_off";
    }

    @Override
    protected void customizeTitle(TitleBar holder) {
        // Runs from BaseTitleActivity.onStart, after onCreate has set notSend, so the title
        // matches the chosen mode.
        setTitleText(getResources().getString(notSend ? 2131100054 : 2131100057));
    }

    protected void initEvent() {
        mControl = new ArrangementController();
        // mControl is created before the listener is attached, so it exists before any click. The
        // listener is constructed with this activity.
        mSubmit.setOnClickListener(new SubmitClickListener(this));
    }

}
