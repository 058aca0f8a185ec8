/*
 * Binds the seventeen views of the summary screen into CarRecordSummaryActivity after the parent
 * binder runs, and clears them again on unbind. The tv_ ids hold the values that initData writes,
 * and the rl_ ids are the five rows that initData can hide together. This binder registers no
 * listeners. Each findRequiredView and castView pair fails with the quoted field name if the id is
 * absent from the inflated layout or the view has the wrong type, so a layout change must keep
 * every id below and its view class.
 */
package com.nortevex.customer.mine.ui.module.car_record;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class CarRecordSummaryActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.car_record.CarRecordSummaryActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The completed count is the only value that initData writes without the money format.
    view = finder.findRequiredView(source, R.id.tv_summary_complete_count, "field 'mTvCompleteCount'");
    target.mTvCompleteCount = finder.castView(view, R.id.tv_summary_complete_count, "field 'mTvCompleteCount'");
    view = finder.findRequiredView(source, R.id.tv_summary_dprice_total, "field 'mTvDpriceTotal'");
    target.mTvDpriceTotal = finder.castView(view, R.id.tv_summary_dprice_total, "field 'mTvDpriceTotal'");
    view = finder.findRequiredView(source, R.id.tv_summary_welfare_money, "field 'mTvWelfareMoney'");
    target.mTvWelfareMoney = finder.castView(view, R.id.tv_summary_welfare_money, "field 'mTvWelfareMoney'");
    view = finder.findRequiredView(source, R.id.tv_summary_cprice_per_day, "field 'mTvCpricePerDay'");
    target.mTvCpricePerDay = finder.castView(view, R.id.tv_summary_cprice_per_day, "field 'mTvCpricePerDay'");
    // The field types fix the class each view must have: RelativeLayout for the five rl_ rows and
    // TextView for the rest.
    view = finder.findRequiredView(source, R.id.rl_summary_cprice_per_day, "field 'mRlCpricePerDay'");
    target.mRlCpricePerDay = finder.castView(view, R.id.rl_summary_cprice_per_day, "field 'mRlCpricePerDay'");
    view = finder.findRequiredView(source, R.id.rl_summary_sop_price, "field 'mRlSopPrice'");
    target.mRlSopPrice = finder.castView(view, R.id.rl_summary_sop_price, "field 'mRlSopPrice'");
    view = finder.findRequiredView(source, R.id.rl_summary_customer_bonus_charge, "field 'mRlCustomerBonusCharge'");
    target.mRlCustomerBonusCharge = finder.castView(view, R.id.rl_summary_customer_bonus_charge, "field 'mRlCustomerBonusCharge'");
    view = finder.findRequiredView(source, R.id.rl_summary_bonus_sop_charge, "field 'mRlBonusSopCharge'");
    target.mRlBonusSopCharge = finder.castView(view, R.id.rl_summary_bonus_sop_charge, "field 'mRlBonusSopCharge'");
    view = finder.findRequiredView(source, R.id.rl_summary_cargo_insurance, "field 'mRlCargoInsurance'");
    target.mRlCargoInsurance = finder.castView(view, R.id.rl_summary_cargo_insurance, "field 'mRlCargoInsurance'");
    view = finder.findRequiredView(source, R.id.tv_summary_sop_price, "field 'mTvSopPrice'");
    target.mTvSopPrice = finder.castView(view, R.id.tv_summary_sop_price, "field 'mTvSopPrice'");
    view = finder.findRequiredView(source, R.id.tv_summary_customer_bonus_charge, "field 'mTvCustomerBonusCharge'");
    target.mTvCustomerBonusCharge = finder.castView(view, R.id.tv_summary_customer_bonus_charge, "field 'mTvCustomerBonusCharge'");
    view = finder.findRequiredView(source, R.id.tv_summary_bonus_sop_charge, "field 'mTvBonusSopCharge'");
    target.mTvBonusSopCharge = finder.castView(view, R.id.tv_summary_bonus_sop_charge, "field 'mTvBonusSopCharge'");
    view = finder.findRequiredView(source, R.id.tv_summary_cargo_insurance, "field 'mTvCargoInsurance'");
    target.mTvCargoInsurance = finder.castView(view, R.id.tv_summary_cargo_insurance, "field 'mTvCargoInsurance'");
    view = finder.findRequiredView(source, R.id.tv_summary_customer_punish, "field 'mTvCustomerPunish'");
    target.mTvCustomerPunish = finder.castView(view, R.id.tv_summary_customer_punish, "field 'mTvCustomerPunish'");
    view = finder.findRequiredView(source, R.id.tv_summary_temp_ctrl, "field 'mTvTempCtrl'");
    target.mTvTempCtrl = finder.castView(view, R.id.tv_summary_temp_ctrl, "field 'mTvTempCtrl'");
    view = finder.findRequiredView(source, R.id.tv_summary_accident_payment, "field 'mTvAccidentPayment'");
    target.mTvAccidentPayment = finder.castView(view, R.id.tv_summary_accident_payment, "field 'mTvAccidentPayment'");
    // The total is bound like the others; initData may recolor it when its amount is negative.
    view = finder.findRequiredView(source, R.id.tv_summary_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_summary_total_price, "field 'mTvTotalPrice'");
  }

  /**
   * The parent unbind runs first, then all seventeen fields are nulled so the activity keeps no
   * references to this layout's views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvCompleteCount = null;
    target.mTvDpriceTotal = null;
    target.mTvWelfareMoney = null;
    target.mTvCpricePerDay = null;
    target.mRlCpricePerDay = null;
    target.mRlSopPrice = null;
    target.mRlCustomerBonusCharge = null;
    target.mRlBonusSopCharge = null;
    target.mRlCargoInsurance = null;
    target.mTvSopPrice = null;
    target.mTvCustomerBonusCharge = null;
    target.mTvBonusSopCharge = null;
    target.mTvCargoInsurance = null;
    target.mTvCustomerPunish = null;
    target.mTvTempCtrl = null;
    target.mTvAccidentPayment = null;
    target.mTvTotalPrice = null;
  }
}
