/*
 * Binds the reject-analysis activity's views and click handlers through ButterKnife's Finder, on
 * top of what the parent binder binds for the base activity. bind looks up each required view by
 * id in source, casts it to the field's type where a field exists, and stores it on target. Ten
 * reason views each get a debounced click listener, and every one of them calls the same
 * onClickUnsignReason. unbind nulls the fields after the parent's unbind, so the activity stops
 * holding these view references.
 */
package com.nortevex.customer.mine.ui.module.opdata;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

/**
 * T is bounded to the activity so the binder can assign its protected fields, and extending the
 * base binder chains binding of the inherited fields.
 */
public class OpDataOrderRejectActivity$$ViewBinder<T extends OpDataOrderRejectActivity> extends BaseOpDataActivity$$ViewBinder<T> {
  
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's fields are bound first, so a layout missing one of the base views fails before
    // any of these are touched.
    super.bind(finder, target, source);

    // One local variable is reused for every lookup; each value is only needed until it is cast or
    // given its listener.
    View view;
    // findRequiredView throws, with the description string in its message, if the id is absent
    // from source, so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.scroll_opdata_order_reject, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_opdata_order_reject, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.v_unsign_count, "field 'mUnsignCountView'");
    target.mUnsignCountView = finder.castView(view, R.id.v_unsign_count, "field 'mUnsignCountView'");
    view = finder.findRequiredView(source, R.id.v_unsign_header, "field 'mUnsignHeader'");
    target.mUnsignHeader = finder.castView(view, R.id.v_unsign_header, "field 'mUnsignHeader'");
    view = finder.findRequiredView(source, R.id.chart_unsign, "field 'mUnsignChart'");
    target.mUnsignChart = finder.castView(view, R.id.chart_unsign, "field 'mUnsignChart'");
    view = finder.findRequiredView(source, R.id.v_reject_scale, "field 'mRejectScaleBottom'");
    target.mRejectScaleBottom = finder.castView(view, R.id.v_reject_scale, "field 'mRejectScaleBottom'");
    view = finder.findRequiredView(source, R.id.chart_reject_scale, "field 'mRejectScaleChart'");
    target.mRejectScaleChart = finder.castView(view, R.id.chart_reject_scale, "field 'mRejectScaleChart'");
    view = finder.findRequiredView(source, R.id.v_unsign_reason_trend_header, "field 'mUnsignReasonTrendHeader'");
    target.mUnsignReasonTrendHeader = finder.castView(view, R.id.v_unsign_reason_trend_header, "field 'mUnsignReasonTrendHeader'");
    view = finder.findRequiredView(source, R.id.chart_unsign_reason_trend, "field 'mUnsignReasonTrendChart'");
    target.mUnsignReasonTrendChart = finder.castView(view, R.id.chart_unsign_reason_trend, "field 'mUnsignReasonTrendChart'");
    view = finder.findRequiredView(source, R.id.layout_unsign_reason, "field 'mUnsignReasonLayout'");
    target.mUnsignReasonLayout = finder.castView(view, R.id.layout_unsign_reason, "field 'mUnsignReasonLayout'");
    // ctv_wrong_goods is both a bound field and a click target, so one lookup serves both, and its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.ctv_wrong_goods, "field 'mWrongGoodsCtv' and method 'onClickUnsignReason'");
    target.mWrongGoodsCtv = finder.castView(view, R.id.ctv_wrong_goods, "field 'mWrongGoodsCtv'");
    // DebouncingOnClickListener ignores clicks that arrive while a recent click is still being
    // debounced, so a quick double tap reaches onClickUnsignReason once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnsignReason(p0);
      }
    });
    // The other nine reasons have no field, so they are only looked up for their listener and are
    // not cast.
    view = finder.findRequiredView(source, R.id.ctv_late_delivery, "method 'onClickUnsignReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnsignReason(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_quality_problem, "method 'onClickUnsignReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnsignReason(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_can_not_contact, "method 'onClickUnsignReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnsignReason(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_packing_damage, "method 'onClickUnsignReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnsignReason(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_repeat_order, "method 'onClickUnsignReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnsignReason(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_rejection_unopened, "method 'onClickUnsignReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnsignReason(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_order_error, "method 'onClickUnsignReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnsignReason(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_rejection_opened, "method 'onClickUnsignReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnsignReason(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_other, "method 'onClickUnsignReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnsignReason(p0);
      }
    });
  }

  /**
   * Only the fields set in bind are cleared; the parent's unbind handles the inherited ones.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mScrollView = null;
    target.mUnsignCountView = null;
    target.mUnsignHeader = null;
    target.mUnsignChart = null;
    target.mRejectScaleBottom = null;
    target.mRejectScaleChart = null;
    target.mUnsignReasonTrendHeader = null;
    target.mUnsignReasonTrendChart = null;
    target.mUnsignReasonLayout = null;
    target.mWrongGoodsCtv = null;
  }
}
