/*
 * Shows one attendance record passed as the "carrecordinfo" serializable extra. onCreate sets the
 * layout and binds the views, then initData fills them from the record. The show_price_detail
 * extra shows or hides the base, SOP and insurance rows together and decides how the total is
 * drawn. hide_sop_price_for_customer is read and logged. Empty or all-zero timestamps leave their
 * views unset.
 */
package com.nortevex.customer.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.CarRecordInfo;

import util.Logger;
import util.StringUtils;
import util.ViewUtils;

/**
 * 出勤记录详情
 */
public class CarRecordDetailActivity extends BaseTitleActivity {
    @Bind(R.id.tv_cangname)
    TextView mCangName;
    @Bind(R.id.tv_linename)
    TextView mLineName;
    @Bind(R.id.tv_chuchetime)
    TextView mChuCheTime;
    @Bind(R.id.tv_drivername)
    TextView mDriverName;
    @Bind(R.id.tv_carnumber)
    TextView mCarNumber;
    @Bind(R.id.tv_tendertype)
    TextView mTenderType;
    @Bind(R.id.rl_counselor_fare)
    RelativeLayout mRlBasePrice;
    @Bind(R.id.tv_counselor_fare)
    TextView mBasePrice;
    @Bind(R.id.rl_sop_price)
    RelativeLayout mRlSopPrice;
    @Bind(R.id.tv_sop_price)
    TextView mSopPrice;
    @Bind(R.id.rl_insurance_price)
    RelativeLayout mRlInsurancePrice;
    @Bind(R.id.tv_insurance_price)
    TextView mInsurancePrice;
    @Bind(R.id.tv_people_price)
    TextView mPeoplePrice;
    @Bind(R.id.rl_price_explain)
    RelativeLayout mRlPriceExplain;
    @Bind(R.id.tv_price_explain)
    TextView mTvPriceExplain;
    @Bind(R.id.tv_addmore)
    TextView mAddMore;
    @Bind(R.id.tv_rq_arrive_time)
    TextView mRQArriveTime;
    @Bind(R.id.tv_rl_arrive_time)
    TextView mRLArriveTime;
    @Bind(R.id.tv_chuchetype)
    TextView mChuCheType;

    private CarRecordInfo mCarRecordInfo;
    private Boolean mHideSOPPriceForCustomer;
    private Boolean mShowPriceDetail;

    protected void initView() {
        // The base onCreate sets no layout, because getLayoutId returns -1. This call sets it and
        // finds the title views, and ButterKnife.bind must come after it.
        setContentView(2130968609);
        ButterKnife.bind(this);

    }


    @Override
    protected void customizeTitle(TitleBar holder) {
        setTitleText(getResources().getString(2131099758));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    protected void initData() {
        // Both boolean extras default to false when absent, so price details stay hidden unless
        // requested.
        mCarRecordInfo = (CarRecordInfo) getIntent().getSerializableExtra("carrecordinfo");
        mHideSOPPriceForCustomer = getIntent().getBooleanExtra("hide_sop_price_for_customer", false);
        mShowPriceDetail = getIntent().getBooleanExtra("show_price_detail", false);
        Logger.d("=====mHideSOPPriceForCustomer------" + mHideSOPPriceForCustomer);
        mCangName.setText(mCarRecordInfo.warehouse.name);
        mLineName.setText(mCarRecordInfo.task_line_name);
        // The all-zero timestamp is treated like an empty one, so the departure view keeps its
        // layout text.
        if (!StringUtils.isEmpty(mCarRecordInfo.work_time) &&
                !"0000-00-00 00:00:00".equals(mCarRecordInfo.work_time)) {
            mChuCheTime.setText(mCarRecordInfo.work_time);
            // For an addition record, only the first 10 characters are kept, so yyyy-MM-dd
            // HH:mm:ss becomes yyyy-MM-dd. Shorter strings keep the full text.
            if (mCarRecordInfo.is_addition == 1 && mCarRecordInfo.work_time.length() >= 10) {
                mChuCheTime.setText(mCarRecordInfo.work_time.substring(0, 10));
            }
        }

        mDriverName.setText(mCarRecordInfo.driver.name);
        mTenderType.setText(mCarRecordInfo.task_type_display);
        mCarNumber.setText(mCarRecordInfo.driver.car_num);
        // Every amount is prefixed with the same string resource.
        mBasePrice.setText(getString(2131099951) + mCarRecordInfo.cprice_display);
        mSopPrice.setText(getString(2131099951) + mCarRecordInfo.total_sprice_display);
        // Without an insurance display string, the insurance text view keeps its layout text.
        if (!StringUtils.isEmpty(mCarRecordInfo.cargo_insurance_price_with_tax_display)) {
            mInsurancePrice.setText(getString(2131099951) +
                    mCarRecordInfo.cargo_insurance_price_with_tax_display);
        }
        if (mShowPriceDetail) {
            ViewUtils.setVisible(mRlBasePrice, mRlSopPrice, mRlInsurancePrice);
        } else {
            ViewUtils.setGone(mRlBasePrice, mRlSopPrice, mRlInsurancePrice);
        }

        // The plain total is used when details are shown or when there is no total text. Otherwise
        // the total and its text are formatted together, and the part in full-width parentheses is
        // styled.
        if (mShowPriceDetail || StringUtils.isEmpty(mCarRecordInfo.total_cprice_text)) {
            mPeoplePrice.setText(getResources().getString(2131099951)
                    + mCarRecordInfo.total_cprice_display);

        } else {
            String totalMoney = String.format(getString(2131099952), mCarRecordInfo.total_cprice_display,
                    mCarRecordInfo.total_cprice_text);
            // start is the opening full-width parenthesis, and end is one past the closing one,
            // because setSpan takes an exclusive end. In "12（ab）", start is 2 and end is 6. Both
            // parentheses must appear in the formatted text for these indices to be valid.
            int start = totalMoney.indexOf("（");
            int end = totalMoney.indexOf("）") + 1;

            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(totalMoney);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(2131492898)),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The bracketed part is drawn at 80% of the surrounding size, in the color set just
            // above.
            style.setSpan(new RelativeSizeSpan(0.8f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPeoplePrice.setText(style);
        }

        mTvPriceExplain.setText(mCarRecordInfo.total_cprice_explain);
        // The explanation row shows only when there is explanation text.
        mRlPriceExplain.setVisibility(StringUtils.isEmpty(mCarRecordInfo.total_cprice_explain) ? View.GONE : View.VISIBLE);


        // is_addition 0 shows 否 (no), and any other value shows 是 (yes).
        mAddMore.setText(mCarRecordInfo.is_addition == 0 ? "否" : "是");
        mRQArriveTime.setText(mCarRecordInfo.task_work_begin_time);

        // Same rule as the departure time: an empty or all-zero check-in time leaves the actual
        // arrival view unset.
        if (!StringUtils.isEmpty(mCarRecordInfo.check_in_time) &&
                !"0000-00-00 00:00:00".equals(mCarRecordInfo.check_in_time)) {
            mRLArriveTime.setText(mCarRecordInfo.check_in_time);
        }

        mChuCheType.setText(mCarRecordInfo.status_display);
    }
}
