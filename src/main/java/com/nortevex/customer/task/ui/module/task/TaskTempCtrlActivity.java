/*
 * Lets the user switch temperature control on or off for the task being created, and shows a
 * notice and an alert range built from the cached config. The screen reads and writes the
 * CreateLineTaskBean held statically by CreateTaskStepActivity, so its edits reach that activity
 * without Intent extras. onCreate sets the title and confirm button, then showData fills the views
 * from the bean and the ConfigInfo stored under the "config" preference key. After that, initEvent
 * ties the toggle to the notice panel's visibility. Confirming copies the toggle state and start
 * date into the bean and finishes with RESULT_OK.
 */
package com.nortevex.customer.task.ui.module.task;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.ToggleButton;
import com.nortevex.customer.base.utils.MathUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.CreateLineTaskBean;

/**
 * @brief 温控设置界面
 */
public class TaskTempCtrlActivity extends BaseTitleActivity {

    @Bind(R.id.tb_temp_ctrl_switch)
    ToggleButton mTbTempCtrlSwitch;
    @Bind(R.id.v_temp_ctrl_desc_top)
    View mVTempCtrlDescTop;
    @Bind(R.id.tv_temp_ctrl_desc)
    TextView mTvTempCtrlDesc;
    @Bind(R.id.v_temp_ctrl_desc_bottom)
    View mVTempCtrlDescBottom;
    @Bind(R.id.rl_temp_warning_interval)
    RelativeLayout mRlTempWarningInterval;
    @Bind(R.id.tv_temp_warning_interval)
    TextView mTvTempWarningInterval;

    /**
     * Start date used in the notice and saved on confirm. It stays empty when no temperature
     * config is cached.
     */
    private String strBeginDate = "";
    private int day = 1;
    private String strTempCtrlDesc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_ctrl);
        setTitle(R.string.tv_temp_ctrl_service);
        setRightText(R.string.confirm);
        initData();
        initEvent();
    }

    // 获取数据
    protected void initData() {
        showData((ConfigInfo)PreferenceUtil.getObject("config"));
    }

    protected void initEvent() {


        // 面板开关按钮状态改变
        mTbTempCtrlSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // A toggle change only shows or hides the notice rows. The bean is updated only
                // when the user confirms.
                setTempCtrlDesc(on);
            }
        });
    }

    // 设置温控提醒面板的可见性
    private void setTempCtrlDesc(boolean on) {
        if (on) {
            // 显示温控提醒面板的的所有组件
            UIUtil.setVisible(mVTempCtrlDescTop, mTvTempCtrlDesc, mVTempCtrlDescBottom, mRlTempWarningInterval);
        } else {
            // 隐藏温控提醒面板的的所有组件
            UIUtil.setGone(mVTempCtrlDescTop, mTvTempCtrlDesc, mVTempCtrlDescBottom, mRlTempWarningInterval);
        }
    }

    @Override
    protected void onClickRight(View v) {
        // Stored as 1 or 0, which showData reads back through integer2Int the next time the screen
        // opens.
        mCreateLineTaskBean.have_temp_ctrl = mTbTempCtrlSwitch.isToggleOn() ? 1:0;
        mCreateLineTaskBean.temp_ctrl_begin_at = strBeginDate;
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A field initializer runs before onCreate, so the shared bean is already set when initData
     * calls showData.
     */
    CreateLineTaskBean mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;
    private void showData(ConfigInfo mConfigInfo) {
        boolean isHasTempCtrl = BaseBean.integer2Int(mCreateLineTaskBean.have_temp_ctrl) != 0;
        mTbTempCtrlSwitch.setToggle(isHasTempCtrl);
        // The toggle listener is attached later, in initEvent, so the panel visibility for the
        // restored state is set here directly.
        setTempCtrlDesc(mTbTempCtrlSwitch.isToggleOn());

        if (mConfigInfo != null && mConfigInfo.temperature_config != null) {

            if (StringUtil.isEmpty(mCreateLineTaskBean.temp_ctrl_begin_at)) {
                // With no saved date, the start is the server time plus begun_interval_days; with
                // 3 it is three days after the current server date. A date confirmed earlier is
                // kept as is.
                strBeginDate = StringUtil.getDateAfterDays(TimeDateUtil.getServerTimeByDiff(),
                        BaseBean.integer2Int(mConfigInfo.temperature_config.begun_interval_days));
            } else {
                strBeginDate = mCreateLineTaskBean.temp_ctrl_begin_at;
            }
            // 先按价格方式（百分比还是固定值）提示面板的文案
            if (BaseBean.integer2Int(mConfigInfo.temperature_config.price_mode) == 100) {
                // A price_mode of 100 selects the rate text, formatting charge_price_rate as a
                // percentage. Any other value uses the preformatted charge_price_display. Both
                // texts take the start date and the day derived from that date first.
                strTempCtrlDesc = String.format(UIUtil.getString(R.string.tv_detail_temp_ctrl_notice_with_rate), strBeginDate, TimeDateUtil.getDayOfDate(strBeginDate),
                        MathUtil.get2Percent(mConfigInfo.temperature_config.charge_price_rate.doubleValue(), false));
            } else {
                // 固定值方式
                strTempCtrlDesc = String.format(UIUtil.getString(R.string.tv_detail_temp_ctrl_notice_with_fixed), strBeginDate, TimeDateUtil.getDayOfDate(strBeginDate),
                        mConfigInfo.temperature_config.charge_price_display);
            }
            // 设置温控面板文案
            mTvTempCtrlDesc.setText(strTempCtrlDesc);
            // 温度区间提醒
            mTvTempWarningInterval.setText(String.format(UIUtil.getString(R.string.tv_temp_ctrl_interval_warning_value),
                    mConfigInfo.temperature_config.alert_min, mConfigInfo.temperature_config.alert_max));
        }
    }
}
