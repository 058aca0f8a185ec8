/*
 * Binds the order detail screen's views to the activity's fields and click handlers, and clears
 * those fields again. bind first lets the base binder handle the title views. It then finds each
 * required view in source by id, casts it to the field's type and stores it on the target. Five of
 * the views also get debouncing click listeners that forward to the target's handler methods.
 * unbind runs the base unbind and then nulls the same fields that bind set.
 */
package com.nortevex.customer.order.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.imageview.RoundedImageView;

/**
 * T is bounded to OrderDetailActivity so the target's protected view fields and click handlers can
 * be reached from this package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the base title activity's views first, so this screen's bindings are
    // added on top of them.
    super.bind(finder, target, source);

    // The same local is reused for every lookup: each view is found as a required view, then cast
    // and assigned, and sometimes given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.layout_order_detail_driver, "field 'mLayoutDriver'");
    target.mLayoutDriver = finder.castView(view, R.id.layout_order_detail_driver, "field 'mLayoutDriver'");
    // The description names both the field and the method because this view is stored in mIvAvator
    // and also gets a click listener; it names what was expected if the lookup fails.
    view = finder.findRequiredView(source, R.id.riv_order_detail_avatar, "field 'mIvAvator' and method 'onAvatorClick'");
    target.mIvAvator = finder.castView(view, R.id.riv_order_detail_avatar, "field 'mIvAvator'");
    // ButterKnife's debouncing listener drops a click that comes while an earlier one is still
    // being handled, then calls doClick, which forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAvatorClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_detail_driver_name, "field 'mTvDriverName'");
    target.mTvDriverName = finder.castView(view, R.id.tv_order_detail_driver_name, "field 'mTvDriverName'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_car_num, "field 'mTvCarNum'");
    target.mTvCarNum = finder.castView(view, R.id.tv_order_detail_car_num, "field 'mTvCarNum'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_map, "field 'mLayoutMap'");
    target.mLayoutMap = finder.castView(view, R.id.layout_order_detail_map, "field 'mLayoutMap'");
    view = finder.findRequiredView(source, R.id.map_order_detail, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_order_detail, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_base_info, "field 'mLayoutBaseInfo' and method 'onBaseInfoClick'");
    target.mLayoutBaseInfo = finder.castView(view, R.id.layout_order_detail_base_info, "field 'mLayoutBaseInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onBaseInfoClick takes no parameters, so the clicked view is not passed on here, unlike
        // the other handlers.
        target.onBaseInfoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_detail_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_order_detail_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_id, "field 'mTvOrderId'");
    target.mTvOrderId = finder.castView(view, R.id.tv_order_detail_id, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_detail_info, "field 'mLayoutDetailInfo'");
    target.mLayoutDetailInfo = finder.castView(view, R.id.layout_order_detail_detail_info, "field 'mLayoutDetailInfo'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_order_number, "field 'mLayoutOrderNumber'");
    target.mLayoutOrderNumber = finder.castView(view, R.id.layout_order_detail_order_number, "field 'mLayoutOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_order_number, "field 'mTvOrderNumber'");
    target.mTvOrderNumber = finder.castView(view, R.id.tv_order_detail_order_number, "field 'mTvOrderNumber'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_customer, "field 'mLayoutCustomer'");
    target.mLayoutCustomer = finder.castView(view, R.id.layout_order_detail_customer, "field 'mLayoutCustomer'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_customer, "field 'mTvCustomer'");
    target.mTvCustomer = finder.castView(view, R.id.tv_order_detail_customer, "field 'mTvCustomer'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_receiver, "field 'mLayoutReceiver'");
    target.mLayoutReceiver = finder.castView(view, R.id.layout_order_detail_receiver, "field 'mLayoutReceiver'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_receiver_name, "field 'mTvReceiverName'");
    target.mTvReceiverName = finder.castView(view, R.id.tv_order_detail_receiver_name, "field 'mTvReceiverName'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_receiver_mobile, "field 'mTvReceiverMobile'");
    target.mTvReceiverMobile = finder.castView(view, R.id.tv_order_detail_receiver_mobile, "field 'mTvReceiverMobile'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_address, "field 'mLayoutAddress'");
    target.mLayoutAddress = finder.castView(view, R.id.layout_order_detail_address, "field 'mLayoutAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_order_detail_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_status, "field 'mLayoutStatus'");
    target.mLayoutStatus = finder.castView(view, R.id.layout_order_detail_status, "field 'mLayoutStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_order_detail_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_reason, "field 'mLayoutReason'");
    target.mLayoutReason = finder.castView(view, R.id.layout_order_detail_reason, "field 'mLayoutReason'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_order_detail_reason, "field 'mTvReason'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_photo, "field 'mLayoutPhoto'");
    target.mLayoutPhoto = finder.castView(view, R.id.layout_order_detail_photo, "field 'mLayoutPhoto'");
    // The photo text is both a field and a click target, so its click is forwarded with the view
    // to onPhotoClick.
    view = finder.findRequiredView(source, R.id.tv_order_detail_photo, "field 'mTvPhoto' and method 'onPhotoClick'");
    target.mTvPhoto = finder.castView(view, R.id.tv_order_detail_photo, "field 'mTvPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPhotoClick(p0);
      }
    });
    // The two call icons have no fields; they are looked up only to attach listeners, but they are
    // still required, so a layout without them fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_order_detail_call_driver, "method 'onCallDriverClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCallDriverClick(p0);
      }
    });
    // Forwards clicks on the receiver call icon; onCallReceiverClick decides whether anything
    // happens.
    view = finder.findRequiredView(source, R.id.iv_order_detail_call_receiver, "method 'onCallReceiverClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCallReceiverClick(p0);
      }
    });
  }

  /**
   * The base unbind runs first, then every field that bind assigned is set to null. The click
   * listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields means the activity no longer holds the view hierarchy once it is unbound.
    target.mLayoutDriver = null;
    target.mIvAvator = null;
    target.mTvDriverName = null;
    target.mTvCarNum = null;
    target.mLayoutMap = null;
    target.mMapView = null;
    target.mLayoutBaseInfo = null;
    target.mTvLocation = null;
    target.mTvOrderId = null;
    target.mLayoutDetailInfo = null;
    target.mLayoutOrderNumber = null;
    target.mTvOrderNumber = null;
    target.mLayoutCustomer = null;
    target.mTvCustomer = null;
    target.mLayoutReceiver = null;
    target.mTvReceiverName = null;
    target.mTvReceiverMobile = null;
    target.mLayoutAddress = null;
    target.mTvAddress = null;
    target.mLayoutStatus = null;
    target.mTvStatus = null;
    target.mLayoutReason = null;
    target.mTvReason = null;
    target.mLayoutPhoto = null;
    target.mTvPhoto = null;
  }
}
