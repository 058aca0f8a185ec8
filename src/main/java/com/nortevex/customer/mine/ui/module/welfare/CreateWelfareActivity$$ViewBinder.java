/*
 * Connects the create-welfare form's views to its activity once the base title binder has run. The
 * driver field, the two hint texts, the price info icon, and the price and reason fields are
 * looked up by id and stored in the activity's fields. The driver field, info icon and submit
 * button are wired to onDriverClick, onPriceInfoClick and onSubmitClick. Unbind clears the same
 * six fields.
 */
package com.nortevex.customer.mine.ui.module.welfare;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class CreateWelfareActivity$$ViewBinder<T extends CreateWelfareActivity> extends BaseTitleActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.et_create_welfare_driver, "field 'mDriverEt' and method 'onDriverClick'");
    target.mDriverEt = (EditText) finder.castView(view, R.id.et_create_welfare_driver, "field 'mDriverEt'");
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the current
    // one has been handled, so a quick double tap opens the driver chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDriverClick(clicked);
      }
    });
    // The hint text has no listener, so it goes through the shorter lookup-and-cast form with its
    // own description.
    target.mDriverHintTv = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.tv_create_welfare_driver_hint, "field 'mDriverHintTv'"), R.id.tv_create_welfare_driver_hint,
        "field 'mDriverHintTv'");
    view = (View) finder.findRequiredView(source, R.id.iv_create_welfare_price_info, "field 'mPriceInfoIv' and method 'onPriceInfoClick'");
    target.mPriceInfoIv = (ImageView) finder.castView(view, R.id.iv_create_welfare_price_info, "field 'mPriceInfoIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPriceInfoClick(clicked);
      }
    });
    target.mPriceEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_create_welfare_price,
        "field 'mPriceEt'"), R.id.et_create_welfare_price, "field 'mPriceEt'");
    target.mPriceHintTv = (TextView) finder.castView((View) finder.findRequiredView(source,
        R.id.tv_create_welfare_price_hint, "field 'mPriceHintTv'"), R.id.tv_create_welfare_price_hint,
        "field 'mPriceHintTv'");
    target.mReasonEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_create_welfare_reason,
        "field 'mReasonEt'"), R.id.et_create_welfare_reason, "field 'mReasonEt'");
    // The submit button only gets a listener and is not stored in any field, so unbind has nothing
    // to clear for it.
    view = (View) finder.findRequiredView(source, R.id.btn_create_welfare_submit, "method 'onSubmitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mDriverEt = null;
    target.mDriverHintTv = null;
    target.mPriceInfoIv = null;
    target.mPriceEt = null;
    target.mPriceHintTv = null;
    target.mReasonEt = null;
  }
}
