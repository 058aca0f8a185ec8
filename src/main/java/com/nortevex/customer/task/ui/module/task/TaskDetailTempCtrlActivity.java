/*
 * Shows a read-only summary of temperature-control settings passed in through the launching
 * intent. onCreate inflates the layout and sets the title, then calls initData. initData reads a
 * TempCtrlInfo under the key "data" and hands it to showData only when it is present, so with no
 * extra the text views keep their layout text. showData turns coded fields into a range label, a
 * shortened start date and a fee line, and fills each formatted string resource with the info's
 * min and max bounds.
 */
package com.nortevex.customer.task.ui.module.task;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.MathUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.TempCtrlInfo;

public class TaskDetailTempCtrlActivity extends BaseTitleActivity {

    @Bind(R.id.tv_detail_temp_ctrl_start_date)
    TextView mTvTempCtrlStartDate;

    @Bind(R.id.tv_detail_temp_ctrl_fee)
    TextView mTvTempCtrlFee;

    @Bind(R.id.tv_detail_temp_ctrl_interval_normal)
    TextView mTvTempIntervalNormal;

    @Bind(R.id.tv_detail_temp_ctrl_interval_notice)
    TextView mTvTempIntervalNotice;

    @Bind(R.id.tv_detail_temp_ctrl_interval_warning)
    TextView mTvTempIntervalWarning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_temp_ctrl);
        setTitle(R.string.title_detail_temp_ctrl);
        // Called after setContentView so the layout views exist before showData writes to them.
        initData();
    }

    protected void initData() {
        TempCtrlInfo tempCtrlInfo = (TempCtrlInfo) getIntent().getSerializableExtra(
                "data");
        if (tempCtrlInfo != null) {
            showData(tempCtrlInfo);
        }
    }

    private void showData(TempCtrlInfo tempCtrlInfo) {
        String strTemperatureRange = "";
        // Codes 100, 200 and 300 each pick a fixed label. Any other code leaves the label as the
        // empty string, and the three interval lines are formatted with that empty string in its
        // place.
        switch (BaseBean.integer2Int(tempCtrlInfo.warning_range_type)) {
            case 100:
                strTemperatureRange = "\u4fdd\u9c9c";
                break;
            case 200:
                strTemperatureRange = "\u51b7\u85cf";
                break;
            case 300:
                strTemperatureRange = "\u51b7\u51bb";
                break;
            default:
                break;
        }
        String strTempCtrlStartDate = tempCtrlInfo.temp_ctrl_begin_at;
        // Keeps only the first 10 characters, so a 19-character value is cut to 10. Empty values
        // and values of 10 characters or fewer pass through unchanged.
        if (!StringUtil.isEmpty(strTempCtrlStartDate) && strTempCtrlStartDate.length() > 10) {
            strTempCtrlStartDate = strTempCtrlStartDate.substring(0, 10);
        }
        mTvTempCtrlStartDate.setText(String.format(
                UIUtil.getString(R.string.tv_detail_temp_ctrl_start_date_value),
                strTempCtrlStartDate));
        // Price mode 100 shows the rate as the percentage string built by MathUtil.get2Percent.
        // Every other mode shows the info's temp_ctrl_price_display text unchanged, through a
        // different template.
        if (BaseBean.integer2Int(tempCtrlInfo.temp_ctrl_price_mode) == 100) {
            String strTempCtrl = MathUtil.get2Percent(tempCtrlInfo.temp_ctrl_price_rate, true);
            mTvTempCtrlFee.setText(String.format(
                    UIUtil.getString(R.string.tv_detail_temp_ctrl_fee_rate), strTempCtrl));
        } else {
            mTvTempCtrlFee.setText(String.format(
                    UIUtil.getString(R.string.tv_detail_temp_ctrl_fee_value),
                    tempCtrlInfo.temp_ctrl_price_display));
        }
        mTvTempIntervalNormal.setText(String.format(
                UIUtil.getString(R.string.tv_detail_temp_ctrl_interval_normal_value),
                strTemperatureRange, tempCtrlInfo.normal_min, tempCtrlInfo.normal_max));
        // The notice template takes five arguments in this order: the label, the left min and max,
        // then the right min and max. The resource's placeholders must follow the same order.
        mTvTempIntervalNotice.setText(String.format(
                UIUtil.getString(R.string.tv_detail_temp_ctrl_interval_notice_value),
                strTemperatureRange, tempCtrlInfo.warning_left_min, tempCtrlInfo.warning_left_max,
                tempCtrlInfo.warning_right_min, tempCtrlInfo.warning_right_max));
        mTvTempIntervalWarning.setText(String.format(
                UIUtil.getString(R.string.tv_detail_temp_ctrl_interval_warning_value),
                strTemperatureRange, tempCtrlInfo.alert_min, tempCtrlInfo.alert_max));
    }

}
