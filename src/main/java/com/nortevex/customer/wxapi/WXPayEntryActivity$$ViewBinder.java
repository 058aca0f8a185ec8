/*
 * Binds the pay-result screen's views for ButterKnife. bind runs the base binder first, then looks
 * up four required views by id, stores each in its field on the target, and gives the two buttons
 * debounced click listeners that call btnLeftClick and btnRightClick. unbind clears the same four
 * fields after the base unbind.
 */
package com.nortevex.customer.wxapi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field and handler, so a layout without this id fails at
    // bind time with a message that points to the field.
    view = finder.findRequiredView(source, R.id.tv_pay_result, "field 'mTvPayResult'");
    target.mTvPayResult = finder.castView(view, R.id.tv_pay_result, "field 'mTvPayResult'");
    view = finder.findRequiredView(source, R.id.tv_balance_detail, "field 'mTvBalanceDetail'");
    target.mTvBalanceDetail = finder.castView(view, R.id.tv_balance_detail, "field 'mTvBalanceDetail'");
    view = finder.findRequiredView(source, R.id.tv_button_1, "field 'mTvButton1' and method 'btnLeftClick'");
    target.mTvButton1 = finder.castView(view, R.id.tv_button_1, "field 'mTvButton1'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot start two
    // activities before finish runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnLeftClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_button_2, "field 'mTvButton2' and method 'btnRightClick'");
    target.mTvButton2 = finder.castView(view, R.id.tv_button_2, "field 'mTvButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnRightClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields lets the activity's views be released once it is unbound.
    target.mTvPayResult = null;
    target.mTvBalanceDetail = null;
    target.mTvButton1 = null;
    target.mTvButton2 = null;
  }
}
