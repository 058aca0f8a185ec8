/*
 * Binds the finance center screen's views and click handlers into a FinanceCenterActivity
 * instance. bind runs the parent binding first, then looks up each required view in source, casts
 * it to the field's type and stores it on the target. It also attaches debounced click listeners
 * that forward to the activity's handler methods. unbind clears the same fields after the parent's
 * unbind, so the activity holds no view references once released. The target's fields and methods
 * are written and called directly, so they must have at least package access.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class FinanceCenterActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.finance.FinanceCenterActivity>
        extends BaseTitleActivity$$ViewBinder<T> {

  /**
   * The parent binding runs first so the title views from the base class are bound before this
   * screen's views. findRequiredView fails with an error carrying the description string if an id
   * is absent, so every id listed here must exist in the inflated layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for each lookup; each castView call checks the found view against the
    // field's declared type and uses the description in its error message.
    View view;
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'mRbAlipay'");
    target.mRbAlipay = finder.castView(view, R.id.rb_alipay, "field 'mRbAlipay'");
    view = finder.findRequiredView(source, R.id.rb_wxpay, "field 'mRbWxpay'");
    target.mRbWxpay = finder.castView(view, R.id.rb_wxpay, "field 'mRbWxpay'");
    view = finder.findRequiredView(source, R.id.rb_money_1, "field 'mRbMoney1'");
    target.mRbMoney1 = finder.castView(view, R.id.rb_money_1, "field 'mRbMoney1'");
    view = finder.findRequiredView(source, R.id.rb_money_2, "field 'mRbMoney2'");
    target.mRbMoney2 = finder.castView(view, R.id.rb_money_2, "field 'mRbMoney2'");
    view = finder.findRequiredView(source, R.id.rb_money_3, "field 'mRbMoney3'");
    target.mRbMoney3 = finder.castView(view, R.id.rb_money_3, "field 'mRbMoney3'");
    view = finder.findRequiredView(source, R.id.et_enter_payment_amount, "field 'mEtEnterPaymentAmount'");
    target.mEtEnterPaymentAmount = finder.castView(view, R.id.et_enter_payment_amount, "field 'mEtEnterPaymentAmount'");
    // tv_pay is both a field and a click target, so its description names both.
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread has run, so a fast double tap does not start two payments.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'payClick'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.payClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_way_of_pay, "field 'mRgWayOfPay'");
    target.mRgWayOfPay = finder.castView(view, R.id.rg_way_of_pay, "field 'mRgWayOfPay'");
    view = finder.findRequiredView(source, R.id.rg_number_of_pay, "field 'mRgNumberOfPay'");
    target.mRgNumberOfPay = finder.castView(view, R.id.rg_number_of_pay, "field 'mRgNumberOfPay'");
    view = finder.findRequiredView(source, R.id.tv_benefit, "field 'mBenefitTv'");
    target.mBenefitTv = finder.castView(view, R.id.tv_benefit, "field 'mBenefitTv'");
    view = finder.findRequiredView(source, R.id.tv_finance_center_notice, "field 'mTvNotice'");
    target.mTvNotice = finder.castView(view, R.id.tv_finance_center_notice, "field 'mTvNotice'");
    view = finder.findRequiredView(source, R.id.rl_predict, "field 'mPredictLayout' and method 'predictClick'");
    target.mPredictLayout = finder.castView(view, R.id.rl_predict, "field 'mPredictLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.predictClick(p0);
      }
    });
    // mContactLine is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.view_contact_line, "field 'mContactLine'");
    target.mContactLine = view;
    view = finder.findRequiredView(source, R.id.tv_balance_label, "field 'mTvBalanceLabel'");
    target.mTvBalanceLabel = finder.castView(view, R.id.tv_balance_label, "field 'mTvBalanceLabel'");
    view = finder.findRequiredView(source, R.id.tv_predict_label, "field 'mTvPredictLabel'");
    target.mTvPredictLabel = finder.castView(view, R.id.tv_predict_label, "field 'mTvPredictLabel'");
    view = finder.findRequiredView(source, R.id.rntv_predict_value, "field 'mRntvPredictValue'");
    target.mRntvPredictValue = finder.castView(view, R.id.rntv_predict_value, "field 'mRntvPredictValue'");
    view = finder.findRequiredView(source, R.id.rntv_balance_value, "field 'mRntvBalanceValue'");
    target.mRntvBalanceValue = finder.castView(view, R.id.rntv_balance_value, "field 'mRntvBalanceValue'");
    view = finder.findRequiredView(source, R.id.tv_finance_center_refund_instruction, "field 'tvRefundInstruction' and method 'onRefundInstructionClick'");
    target.tvRefundInstruction = finder.castView(view, R.id.tv_finance_center_refund_instruction, "field 'tvRefundInstruction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onRefundInstructionClick(p0);
      }
    });
    // rl_balance has only a click binding and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rl_balance, "method 'balanceClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.balanceClick(p0);
      }
    });
  }

  /**
   * Nulls each field assigned in bind; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRbAlipay = null;
    target.mRbWxpay = null;
    target.mRbMoney1 = null;
    target.mRbMoney2 = null;
    target.mRbMoney3 = null;
    target.mEtEnterPaymentAmount = null;
    target.mTvPay = null;
    target.mRgWayOfPay = null;
    target.mRgNumberOfPay = null;
    target.mBenefitTv = null;
    target.mTvNotice = null;
    target.mPredictLayout = null;
    target.mContactLine = null;
    target.mTvBalanceLabel = null;
    target.mTvPredictLabel = null;
    target.mRntvPredictValue = null;
    target.mRntvBalanceValue = null;
    target.tvRefundInstruction = null;
  }
}
