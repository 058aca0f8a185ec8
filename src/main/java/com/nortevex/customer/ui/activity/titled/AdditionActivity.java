/*
 * Submits an addition for a trans event passed in the start arguments. It shows today's date, the
 * driver's name, a times count and a per-day price, checks the typed reason, and sends the request
 * through ArrangementController. The maximum count comes from a cached setting and falls back to
 * 3; both the info text and the timesClick list are built from it. The chosen count is kept in
 * times, which starts at 1.
 */
package com.nortevex.customer.ui.activity.titled;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.TransEvent;
import controller.ArrangementController;
import util.DataCache;
import util.DialogUtils;
import util.StringUtils;
import util.ViewUtils;

public class AdditionActivity extends BaseTitledActivity {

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

    private TransEvent transEvent;
    private ArrangementController mControl;

    int times = 1;
    private int maxTimes;

    @Override
    public WarehouseTitleSetting getTitleSetting() {
        return new WarehouseTitleSetting(getString(2131099684), false, true, null, null);
    }

    @Override
    public int getLayoutId() {
        return 2130968600;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Expects a TransEvent under EXT_TRANS_EVENT; the driver name and price below are read
        // from it.
        transEvent = (TransEvent) bundle.getSerializable("EXT_TRANS_EVENT");

        mTvAdditionDate.setText(StringUtils.getCurrentDate());
        mTvDriverName.setText(transEvent.driver.name);

        // With no cached value the limit stays 3; a cached string such as "5" makes it 5 through
        // StringUtils.parseInt.
        String limit = DataCache.getString("SP_ADDITION_MAX_LIMIT", null);
        maxTimes = 3;
        if (limit != null) {
            maxTimes = StringUtils.parseInt(limit);
        }

        mTvMaxAdditionInfo.setText(
                StringUtils.getFormattedString(2131099688, new String[] {String.valueOf(maxTimes)}));

        mTvAdditionTimes.setText(StringUtils.getFormattedString(2131099693, new String[] {String.valueOf(times)}));

        Object obj = transEvent.cprice_per_day_display;
        // A missing per-day price is shown as 0 instead of the text null.
        Object cPriceDay = (null == obj) ? Integer.valueOf(0) : obj;
        mTvAdditionPrice.setText(
                StringUtils.getFormattedString(2131099689, new String[] {String.valueOf(cPriceDay)}));
        mControl = new ArrangementController();
    }

    @OnClick(R.id.btn_submit)
    public void submitClick() {
        String reason = mEtReason.getText().toString().trim();
        // The trimmed reason must have at least 5 characters: "abcd" is refused with a toast and
        // nothing is sent.
        if (StringUtils.isEmpty(reason) || reason.length() < 5) {
            ViewUtils.showToast(2131100063);
        } else {
            mControl.submit(StringUtils.idToString(transEvent.trans_event_id), times, reason, new SopDateCallback(this, this));
        }
    }

    @OnClick(R.id.tv_addition_times)
    public void timesClick() {
        // Options run from 1 up to maxTimes; with maxTimes 3 the list is "1", "2", "3".
        String[] data = new String[maxTimes];
        for (int i = 0; i < maxTimes; i++) {
            data[i] = "" + (i + 1);
        }

        DialogUtils.showListDialog(this, "", data, new ReceiptToggleListener(this));
    }

}
