/*
 * Shows totals for the shipping records, taken from the CarRecordSummary that the list screen
 * passes in the "EXT_CAR_RECORD_SUMMARY" extra. onCreate sets the layout and title, then initData
 * writes the completed count and eleven money amounts into the bound text views, each through the
 * format_money string. A negative total is recolored, and when show_price_detail does not convert
 * to true, five fee rows are hidden. If the extra is absent, every view keeps its layout text.
 */
package com.nortevex.customer.mine.ui.module.car_record;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.data.bean.car_record.CarRecordSummary;

public class CarRecordSummaryActivity extends BaseTitleActivity {

    @Bind(R.id.tv_summary_complete_count)
    TextView mTvCompleteCount;

    @Bind(R.id.tv_summary_dprice_total)
    TextView mTvDpriceTotal;

    @Bind(R.id.tv_summary_welfare_money)
    TextView mTvWelfareMoney;

    @Bind(R.id.tv_summary_cprice_per_day)
    TextView mTvCpricePerDay;

    @Bind(R.id.rl_summary_cprice_per_day)
    RelativeLayout mRlCpricePerDay;

    @Bind(R.id.rl_summary_sop_price)
    RelativeLayout mRlSopPrice;

    @Bind(R.id.rl_summary_customer_bonus_charge)
    RelativeLayout mRlCustomerBonusCharge;

    @Bind(R.id.rl_summary_bonus_sop_charge)
    RelativeLayout mRlBonusSopCharge;

    @Bind(R.id.rl_summary_cargo_insurance)
    RelativeLayout mRlCargoInsurance;

    @Bind(R.id.tv_summary_sop_price)
    TextView mTvSopPrice;

    @Bind(R.id.tv_summary_customer_bonus_charge)
    TextView mTvCustomerBonusCharge;

    @Bind(R.id.tv_summary_bonus_sop_charge)
    TextView mTvBonusSopCharge;

    @Bind(R.id.tv_summary_cargo_insurance)
    TextView mTvCargoInsurance;

    @Bind(R.id.tv_summary_customer_punish)
    TextView mTvCustomerPunish;

    @Bind(R.id.tv_summary_temp_ctrl)
    TextView mTvTempCtrl;

    @Bind(R.id.tv_summary_accident_payment)
    TextView mTvAccidentPayment;

    @Bind(R.id.tv_summary_total_price)
    TextView mTvTotalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initData because initData writes into its bound views.
        setContentView(R.layout.activity_car_record_summary);
        // 初始化View
        setTitle(R.string.car_record_list_summary_detail);
        // 初始化数据
        initData();
    }

    protected void initData() {
        // This is null when the list screen had no response yet, and then the whole fill below is
        // skipped.
        CarRecordSummary summary = (CarRecordSummary) getIntent().getSerializableExtra("EXT_CAR_RECORD_SUMMARY");

        if (summary != null) {
            // The format resource is read once and applied with String.format to each display
            // string as received; only the total is ever parsed as a number.
            String moneyFormat = getString(R.string.format_money);
            mTvCompleteCount.setText(String.valueOf(summary.complete_count));
            mTvDpriceTotal.setText(String.format(moneyFormat, summary.dprice_total_with_tax_sum_display));
            mTvWelfareMoney.setText(String.format(moneyFormat, summary.welfare_money_with_tax_sum_display));
            mTvCpricePerDay.setText(String.format(moneyFormat, summary.cprice_per_day_with_tax_sum_display));
            mTvSopPrice.setText(String.format(moneyFormat, summary.sop_price_with_tax_sum_display));
            mTvCustomerBonusCharge.setText(String.format(moneyFormat, summary.customer_bonus_charge_with_tax_sum_display));
            mTvBonusSopCharge.setText(String.format(moneyFormat, summary.bonus_sop_charge_with_tax_sum_display));
            mTvCargoInsurance.setText(String.format(moneyFormat, summary.cargo_insurance_price_with_tax_sum_display));
            mTvCustomerPunish.setText(String.format(moneyFormat, summary.customer_punish_sum_display));
            mTvTempCtrl.setText(String.format(moneyFormat, summary.temp_ctrl_price_with_tax_sum_display));
            mTvAccidentPayment.setText(String.format(moneyFormat, summary.accident_payment_sum_display));
            mTvTotalPrice.setText(String.format(moneyFormat, summary.cprice_total_with_tax_sum_display));
            //显示总费用小于0的时候，显示成绿色
            if (StringUtil.string2Double(summary.cprice_total_with_tax_sum_display) < 0) {
                mTvTotalPrice.setTextColor(UIUtil.getColor(R.color.common_text_green));
            }
            //如果不显示价格细节，则隐藏UI
            if (!BaseBean.boolean2Bool(summary.show_price_detail)) {
                // Only these five rows are hidden; the other amounts, such as the completed count
                // and the total, stay visible.
                UIUtil.setGone(mRlCpricePerDay, mRlCustomerBonusCharge, mRlBonusSopCharge, mRlSopPrice, mRlCargoInsurance);
            }
        }
    }
}
