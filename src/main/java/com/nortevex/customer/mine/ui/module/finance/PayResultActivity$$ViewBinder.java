/*
 * Connects the result views of PayResultActivity. After the base class binds, the result text, the
 * balance line and the two buttons are stored in their fields. The buttons also get click
 * listeners that call btnLeftClick and btnRightClick. unbind clears all four fields.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class PayResultActivity$$ViewBinder<T extends com.nortevex.customer.mine.ui.module.finance.PayResultActivity> extends com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_result, "field 'mTvPayResult'");
    target.mTvPayResult = finder.castView(view, R.id.tv_pay_result, "field 'mTvPayResult'");
    view = finder.findRequiredView(source, R.id.tv_balance_detail, "field 'mTvBalanceDetail'");
    target.mTvBalanceDetail = finder.castView(view, R.id.tv_balance_detail, "field 'mTvBalanceDetail'");
    // This view serves as both a field and a click target, so the description names both for the
    // error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_button_1, "field 'mTvButton1' and method 'btnLeftClick'");
    target.mTvButton1 = finder.castView(view, R.id.tv_button_1, "field 'mTvButton1'");
    // Debouncing stops a fast double tap from running the button's action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnLeftClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_button_2, "field 'mTvButton2' and method 'btnRightClick'");
    target.mTvButton2 = finder.castView(view, R.id.tv_button_2, "field 'mTvButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnRightClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the views still hold their listeners.
    target.mTvPayResult = null;
    target.mTvBalanceDetail = null;
    target.mTvButton1 = null;
    target.mTvButton2 = null;
  }
}
