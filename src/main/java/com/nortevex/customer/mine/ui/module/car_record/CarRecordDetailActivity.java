/*
 * Shows the full details of one car record on a read-only screen. onCreate sets the layout, then
 * initData reads the record, the stored configuration and two boolean options, and initView fills
 * every bound view from them. initView copies record fields into text views and decides which
 * price rows are visible, using record values, AppUtil.isCustomerFengZhuang() and the
 * show-price-detail option. getCarDisplayById turns the driver's car id into a car type name
 * through the stored configuration. initData must run before initView, because initView
 * dereferences the record on its first statement.
 */
package com.nortevex.customer.mine.ui.module.car_record;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.data.bean.car_record.CarRecordInfo;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;

/**
 * 描述:历史记录的详情页
 */
public class CarRecordDetailActivity extends BaseTitleActivity {

    /**
     * The generated binder sets each annotated field to the view with the same id. The rl_ ids are
     * row containers that are toggled as a whole, and the tv_ ids are the texts inside them.
     */
    @Bind(R.id.tv_cangname)
    TextView mWarehouseName;

    @Bind(R.id.tv_linename)
    TextView mLineName;

    @Bind(R.id.tv_time_chuche)
    TextView mChuCheTime;

    @Bind(R.id.tv_drivername)
    TextView mDriverName;

    @Bind(R.id.tv_driver_mobile)
    TextView mTvDriverMobile;

    @Bind(R.id.tv_car_type)
    TextView mTvCarType;

    @Bind(R.id.tv_carnumber)
    TextView mCarNumber;

    @Bind(R.id.rl_event_type)
    RelativeLayout mRlEventType;

    @Bind(R.id.tv_tendertype)
    TextView mTenderType;

    @Bind(R.id.rl_base_price)
    RelativeLayout mRlBasePrice;

    @Bind(R.id.tv_base_price)
    TextView mBasePrice;

    @Bind(R.id.rl_customer_bonus_charge)
    RelativeLayout mRlCustomerBonusCharge;

    @Bind(R.id.tv_customer_bonus_charge)
    TextView mTvCustomerBonusCharge;

    @Bind(R.id.rl_bonus_sop_charge)
    RelativeLayout mRlBonusSopCharge;

    @Bind(R.id.tv_bonus_sop_charge)
    TextView mTvBonusSopCharge;

    @Bind(R.id.rl_sop_price)
    RelativeLayout mRlSopPrice;

    @Bind(R.id.tv_sop_price)
    TextView mSopPrice;

    @Bind(R.id.rl_insurance_price)
    RelativeLayout mRlInsurancePrice;

    @Bind(R.id.tv_insurance_price)
    TextView mInsurancePrice;

    @Bind(R.id.rl_temp_ctrl_price)
    RelativeLayout mRlTempPrice;

    @Bind(R.id.tv_temp_ctrl_price)
    TextView mTvTempPrice;

    @Bind(R.id.rl_people_price)
    RelativeLayout mRlPeoplePrice;

    @Bind(R.id.tv_people_price)
    TextView mPeoplePrice;

    @Bind(R.id.rl_price_explain)
    RelativeLayout mRlPriceExplain;

    @Bind(R.id.tv_price_explain)
    TextView mTvPriceExplain;

    @Bind(R.id.rl_bonus_distribution_count_total)
    RelativeLayout mRlBonusDistributionCountTotal;

    @Bind(R.id.tv_bonus_distribution_count_total)
    TextView mTvBonusDistributionCountTotal;

    @Bind(R.id.rl_bonus_distribution_count)
    RelativeLayout mRlBonusDistributionCount;

    @Bind(R.id.tv_bonus_distribution_count)
    TextView mTvBonusDistributionCount;

    @Bind(R.id.rl_bonus_per_one_point)
    RelativeLayout mRlBonusPerOnePoint;

    @Bind(R.id.tv_bonus_per_one_point)
    TextView mTvBonusPerOnePoint;

    @Bind(R.id.tv_isaddmore)
    TextView mAddMore;

    @Bind(R.id.tv_rescue)
    TextView mRescueTv;

    @Bind(R.id.tv_arrivetime_rl)
    TextView mRLArriveTime;

    @Bind(R.id.tv_departure_time)
    TextView mTvDepartureTime;

    @Bind(R.id.tv_chuche_type)
    TextView mChuCheType;

    @Bind(R.id.tv_complete_time)
    TextView mCompleteTime;

    /**
     * This is the record being shown. It is read from the intent extra "carrecordinfo" and
     * dereferenced throughout initView without a null check, so the launching intent must always
     * carry it.
     */
    private CarRecordInfo mCarRecordInfo;
    /**
     * This is the configuration object stored under "config" in preferences. It may be null, in
     * which case getCarDisplayById returns an empty name.
     */
    private ConfigInfo mConfig;

    /**
     * 是否隐藏sop総额 价格
     */
    private boolean mHideSOPPriceForCustomer;

    /**
     * 经纪人是否展示经纪人视角价格(基础 + 超重 + 补点)明细
     */
    private boolean mShowPriceDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView runs, because initView writes into the bound views of
        // this layout.
        setContentView(R.layout.activity_car_record_detail);
        setTitle(R.string.carrecorddetail);
        initData();
        initView();
    }

    private void initData() {

        mConfig = (ConfigInfo) PreferenceUtil.getObject("config");

        Intent intent = getIntent();
        mCarRecordInfo = (CarRecordInfo) intent.getSerializableExtra("carrecordinfo");
        // Both flags default to false when the extra is absent. With mShowPriceDetail false,
        // initView hides the six detail price rows.
        mHideSOPPriceForCustomer = intent.getBooleanExtra("hide_sop_price_for_customer", false);
        mShowPriceDetail = intent.getBooleanExtra("show_price_detail", false);
    }

    protected void initView() {
        // 出发仓库
        mWarehouseName.setText(mCarRecordInfo.warehouse.name);

        // 线路
        mLineName.setText(mCarRecordInfo.task_line_name);

        // 出车时间

        if (!StringUtil.isEmpty(mCarRecordInfo.work_time) && !"0000-00-00 00:00:00".equals(mCarRecordInfo.work_time)) {
            // The time is shown only when it is present and is not the all-zero placeholder;
            // otherwise the view is left unchanged. When is_addition is 1, the text is cut to its
            // first 10 characters, so a "yyyy-MM-dd HH:mm:ss" value keeps only its date part. The
            // length check keeps substring from throwing on shorter strings.
            mChuCheTime.setText(mCarRecordInfo.work_time);
            if(mCarRecordInfo.is_addition==1 && mCarRecordInfo.work_time.length() >=10){
                mChuCheTime.setText(mCarRecordInfo.work_time.substring(0,10));
            }
        }

        // 司机姓名
        mDriverName.setText(mCarRecordInfo.driver.name);

        // 司机联系方式
        mTvDriverMobile.setText(mCarRecordInfo.driver.mobile);

        // 救援任务
        mRlEventType.setVisibility(BaseBean.integer2Int(mCarRecordInfo.event_type)  == 200 ? View.VISIBLE : View.GONE);

        // 车型
        mTvCarType.setText(getCarDisplayById(mCarRecordInfo.driver.car_id));

        //  运输方式
        mTenderType.setText(mCarRecordInfo.task_type_display);

        //  车牌号
        mCarNumber.setText(mCarRecordInfo.driver.car_num);

        //  是否续租
        mAddMore.setText(mCarRecordInfo.is_addition == 0 ? R.string.no
                : R.string.yes);

        //  是否救援
        mRescueTv.setText(BaseBean.integer2Int(mCarRecordInfo.event_type) == 300 ? R.string.yes
                : R.string.no);

        // 入库签收
        if (!StringUtil.isEmpty(mCarRecordInfo.check_in_time) && !"0000-00-00 00:00:00".equals(mCarRecordInfo.check_in_time)) {
            // Uses the same empty and all-zero filter as the work time, but without truncation.
            mRLArriveTime.setText(mCarRecordInfo.check_in_time);
        }

        // 出库时间
        mTvDepartureTime.setText(mCarRecordInfo.departure_time);

        // Like the departure time just above, this is set without the timestamp filter, so an
        // empty or all-zero value is shown as received.
        mCompleteTime.setText(mCarRecordInfo.complete_time);

        // 出发状态
        mChuCheType.setText(mCarRecordInfo.status_display);

        // When is_supplement is non-zero and status is 900, the supplement label is appended to
        // the status text, replacing the text just set. Any other combination keeps the plain
        // status_display.
        if(BaseBean.integer2Int(mCarRecordInfo.is_supplement) != 0 && 900 == mCarRecordInfo.status){
            mChuCheType.setText(mCarRecordInfo.status_display + UIUtil.getString(R.string.supplement));
        }
        //经纪人配货队补点
        mTvBonusPerOnePoint.setText(UIUtil.getString(R.string.money_mark) + mCarRecordInfo.bonus_money_display);

        //经纪人额外配送点数
        mTvBonusDistributionCount.setText(String.format(UIUtil.getString(R.string.driver_distribution_count), mCarRecordInfo.extra_distribution_point_count));

        //经纪人总配送点数
        mTvBonusDistributionCountTotal.setText(String.format(UIUtil.getString(R.string.driver_distribution_count), mCarRecordInfo.final_distribution_point_count));
        // 人货指导价
        if (!StringUtil.isEmpty(mCarRecordInfo.total_cprice_text)) {
            // The span runs from the full-width opening parenthesis through the closing one. For
            // "A（B）", startIndex is 1 and endIndex is 3 + 1 = 4, so "（B）" is drawn at 0.8 size in
            // light black, while the amount keeps the default style.
            String moneyStr= String.format(getString(R.string.money_with_text), mCarRecordInfo.total_cprice_display, mCarRecordInfo.total_cprice_text);
            int startIndex = moneyStr.indexOf("（");
            int endIndex = moneyStr.indexOf("）") + 1;
            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(moneyStr);
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.common_light_black));
            style.setSpan(fcs, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new RelativeSizeSpan(0.8f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPeoplePrice.setText(style);
        } else {
            // Without explanatory text, the price is just the money mark followed by the display
            // value, with no styling.
            mPeoplePrice.setText(getResources().getString(R.string.money_mark)+mCarRecordInfo.total_cprice_display);
        }

        // 人货指导价说明
        mRlPriceExplain.setVisibility(StringUtil.isEmpty(mCarRecordInfo.total_cprice_explain) ? View.GONE : View.VISIBLE);
        // The row above is hidden when the explanation is empty. The branch at the end keeps this
        // choice, except when isCustomerFengZhuang() returns true, which hides the row in every
        // case.
        mTvPriceExplain.setText(mCarRecordInfo.total_cprice_explain);

        // 补点(客户视角)
        mTvCustomerBonusCharge.setText(getString(R.string.money_mark) + mCarRecordInfo.customer_bonus_charge_with_tax_display);

        // 补点(经纪人视角)
        mTvBonusSopCharge.setText(getString(R.string.money_mark) + mCarRecordInfo.bonus_sop_charge_with_tax_display);

        // 基础价格
        mBasePrice.setText(getString(R.string.money_mark)
                + mCarRecordInfo.cprice_display);

        // 经纪人配货队价格
        mSopPrice.setText(getString(R.string.money_mark) + mCarRecordInfo.total_sprice_display);
        // 保险费
        if (!StringUtil.isEmpty(mCarRecordInfo.cargo_insurance_price_with_tax_display)) {
            // With no insurance display text, the view is not written and keeps its previous text.
            mInsurancePrice.setText(getString(R.string.money_mark)
                    + mCarRecordInfo.cargo_insurance_price_with_tax_display);
        }
        // 温控费用
        if (BaseBean.float2F(mCarRecordInfo.temp_ctrl_price) == 0) {
            // A temperature control price equal to 0 after float2F shows a literal "0" instead of
            // the display string; any other value shows temp_ctrl_price_with_tax_display.
            mTvTempPrice.setText(UIUtil.getString(R.string.money_mark) + "0");
        } else {
            mTvTempPrice.setText(UIUtil.getString(R.string.money_mark) + mCarRecordInfo.temp_ctrl_price_with_tax_display);
        }


        //特定客户则什么都不显示了 否则按经纪人 或者客户正常展示
        if (AppUtil.isCustomerFengZhuang()) {
            // This branch hides all eleven price and bonus rows, including the explanation row set
            // above. mRlEventType appears in neither branch, so it keeps the visibility chosen
            // from event_type.
            UIUtil.setGone(mRlBonusPerOnePoint, mRlBonusDistributionCount, mRlBonusDistributionCountTotal, mRlPeoplePrice, mRlPriceExplain, mRlBasePrice, mRlSopPrice, mRlInsurancePrice, mRlCustomerBonusCharge, mRlBonusSopCharge, mRlTempPrice);
        } else {
            // Otherwise the four bonus and guide-price rows are always shown, and the six detail
            // rows follow mShowPriceDetail. mRlPriceExplain is not touched here, so its visibility
            // still follows whether the explanation text is empty.
            UIUtil.setVisible(mRlBonusPerOnePoint, mRlBonusDistributionCount, mRlBonusDistributionCountTotal, mRlPeoplePrice);
            //默认显示经纪人视角的(或者客户视角的) 基础 + 超重 + 补点价格明细 可配
            if (!mShowPriceDetail) {
                UIUtil.setGone(mRlBasePrice, mRlSopPrice, mRlInsurancePrice, mRlCustomerBonusCharge, mRlBonusSopCharge, mRlTempPrice);
            } else {
                UIUtil.setVisible(mRlBasePrice, mRlSopPrice, mRlInsurancePrice, mRlCustomerBonusCharge, mRlBonusSopCharge, mRlTempPrice);
            }
        }


        // Formats driver_price_reference with the base price and the distribution point count,
        // each turned into text by concatenating an empty string. The result is passed to
        // UIUtil.styleBySeparator with an orange foreground span.
        UIUtil.styleBySeparator(StringUtil.stringFormat(R.string.driver_price_reference, mCarRecordInfo.cprice_display+"", mCarRecordInfo.distribution_point_count + ""), 0, true, new ForegroundColorSpan(UIUtil.getColor(R.color.common_orange)));
    }

    /**
     * 根据车型的id获取车辆的类型
     */
    private String getCarDisplayById(Integer id) {
        // Returns an empty name when the id is null, when there is no configuration, or when the
        // configuration lists no cars. The null check on id also protects the intValue unboxing
        // inside the loop.
        if(id ==null || mConfig==null || mConfig.cars==null || mConfig.cars.length ==0){
            return "";
        }
        int count = mConfig.cars.length;
        for(int i =0 ; i<count ;i++){
            // Scans the configured cars in order, comparing each ctid after integer2Int. The first
            // match wins, so when ctid values repeat, the earlier entry's name is used.
            if(id.intValue() == BaseBean.integer2Int(mConfig.cars[i].ctid)){
                return mConfig.cars[i].name;
            }
        }

        // No configured car matched, so the car type text is empty rather than showing the raw id.
        return "";
    }

}
