/*
 * Binds the price-prediction screen's input field, detail panel and three text views onto the
 * matching fields of the activity, and wires two tap targets to its detail and change handlers.
 * The base title screen's own views are bound first by the parent binder.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class LarkPricePredictActivity$$ViewBinder<T extends LarkPricePredictActivity> extends
        BaseTitleActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs before the fields below, so the title views exist before this
    // screen's views are attached.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception naming this field if the layout lacks the id,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.et_lark_price_predict_base, "field 'mBasePriceEt'");
    target.mBasePriceEt = finder.castView(view, R.id.et_lark_price_predict_base, "field 'mBasePriceEt'");
    view = finder.findRequiredView(source, R.id.layout_lark_price_predict_detail, "field 'mDetailLayout'");
    target.mDetailLayout = finder.castView(view, R.id.layout_lark_price_predict_detail, "field 'mDetailLayout'");
    view = finder.findRequiredView(source, R.id.tv_lark_price_predict_price, "field 'mActualPriceTv'");
    target.mActualPriceTv = finder.castView(view, R.id.tv_lark_price_predict_price, "field 'mActualPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_lark_price_predict_desc, "field 'mDescTv'");
    target.mDescTv = finder.castView(view, R.id.tv_lark_price_predict_desc, "field 'mDescTv'");
    view = finder.findRequiredView(source, R.id.tv_lark_price_predict_actual, "field 'mActualTv'");
    target.mActualTv = finder.castView(view, R.id.tv_lark_price_predict_actual, "field 'mActualTv'");
    view = finder.findRequiredView(source, R.id.tv_lark_price_predict_detail, "method 'onDetailClick'");
    // The debouncing listener drops a tap that comes right after another, so a fast double tap
    // opens the detail screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onDetailClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lark_price_predict_change, "method 'onChangeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onChangeClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five view fields are cleared; the click listeners set in bind stay on their views.
    super.unbind(target);

    target.mBasePriceEt = null;
    target.mDetailLayout = null;
    target.mActualPriceTv = null;
    target.mDescTv = null;
    target.mActualTv = null;
  }
}
