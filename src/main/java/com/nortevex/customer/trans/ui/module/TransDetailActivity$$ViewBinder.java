/*
 * Binds every view field of TransDetailActivity by resource id and wires the tappable views to the
 * activity's handler methods. bind first lets the base title binder attach its own views, then
 * looks up each required view in the source, casts it to the field's type and stores it on the
 * target. Five of those views also get a click listener, and two more views are looked up only to
 * attach listeners. unbind reverses the field assignments after the base class has cleared its
 * own.
 */
package com.nortevex.customer.trans.ui.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;
import com.nortevex.customer.base.ui.view.imageview.RoundedImageView;
import com.nortevex.customer.trans.ui.widget.TransDetailBottomView;

/**
 * T is bounded by TransDetailActivity, so the same binder serves that activity and any subclass of
 * it. It extends the base title binder so that the inherited title views are handled by the
 * parent's bind and unbind.
 */
public class TransDetailActivity$$ViewBinder<T extends TransDetailActivity> extends BaseTitleActivity$$ViewBinder<T> {
  /**
   * finder resolves views from source, which here is the activity whose content view has already
   * been set. Every lookup uses findRequiredView, so a missing id stops binding at that point. The
   * quoted description only names the field or method in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so the title views exist on the target before any of this class's
    // fields are set.
    super.bind(finder, target, source);

    // Reused holder for the views that need both a field assignment and a click listener. The view
    // is kept so the listener attaches to the same object that was stored.
    View view;
    // The description names both the field and the handler because this one view serves both
    // purposes. castView then checks the view against RoundedImageView, and a type mismatch is
    // reported with the field name.
    view = finder.findRequiredView(source, R.id.riv_trans_detail_avatar, "field 'rivAvatar' and method 'onAvatarClick'");
    target.rivAvatar = (RoundedImageView) finder.castView(view, R.id.riv_trans_detail_avatar, "field 'rivAvatar'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has
    // finished dispatching. Only doClick runs the handler, and it forwards the clicked view to
    // onAvatarClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAvatarClick(p0);
      }
    });
    // Views with no click handler are looked up, cast and assigned in a single expression, so no
    // local variable is needed for them.
    target.ivDriverType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_trans_detail_driver_type, "field 'ivDriverType'"), R.id.iv_trans_detail_driver_type, "field 'ivDriverType'");
    target.tvDriverName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_driver_name, "field 'tvDriverName'"), R.id.tv_trans_detail_driver_name, "field 'tvDriverName'");
    target.tvCarNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_car_num, "field 'tvCarNum'"), R.id.tv_trans_detail_car_num, "field 'tvCarNum'");
    target.tvIsRescue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_is_rescue, "field 'tvIsRescue'"), R.id.tv_trans_detail_is_rescue, "field 'tvIsRescue'");
    target.layoutMap = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_detail_map, "field 'layoutMap'"), R.id.layout_trans_detail_map, "field 'layoutMap'");
    // Only the field is assigned here. The MapView's own lifecycle calls and its map setup are
    // done by the activity in onCreate, onResume, onPause and onDestroy.
    target.mapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.map_trans_detail, "field 'mapView'"), R.id.map_trans_detail, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.layout_trans_detail_base_info, "field 'layoutBaseInfo' and method 'onBaseInfoClick'");
    target.layoutBaseInfo = (LinearLayout) finder.castView(view, R.id.layout_trans_detail_base_info, "field 'layoutBaseInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onBaseInfoClick takes no parameter, so the clicked view p0 is dropped. The same layout
        // also carries the swipe listener installed in initViews.
        target.onBaseInfoClick();
      }
    });
    target.tvLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_location, "field 'tvLocation'"), R.id.tv_trans_detail_location, "field 'tvLocation'");
    target.tvLineName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_line_name, "field 'tvLineName'"), R.id.tv_trans_detail_line_name, "field 'tvLineName'");
    target.layoutDetailInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_detail_detail_info, "field 'layoutDetailInfo'"), R.id.layout_trans_detail_detail_info, "field 'layoutDetailInfo'");
    // The row that opens the accident event is bound as a field so refreshTransInfo can show or
    // hide it, and it is also clickable.
    view = finder.findRequiredView(source, R.id.layout_trans_detail_rescued_trans, "field 'layoutRescuedTrans' and method 'onRescuedClick'");
    target.layoutRescuedTrans = (LinearLayout) finder.castView(view, R.id.layout_trans_detail_rescued_trans, "field 'layoutRescuedTrans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRescuedClick(p0);
      }
    });
    target.tvRescuedTrans = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_rescued_trans, "field 'tvRescuedTrans'"), R.id.tv_trans_detail_rescued_trans, "field 'tvRescuedTrans'");
    target.layoutRescueLocation = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_detail_rescue_location, "field 'layoutRescueLocation'"), R.id.layout_trans_detail_rescue_location, "field 'layoutRescueLocation'");
    target.tvRescueLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_rescue_location, "field 'tvRescueLocation'"), R.id.tv_trans_detail_rescue_location, "field 'tvRescueLocation'");
    // The line id row is hidden for rescue events by refreshTransInfo, so its listener can only
    // fire while the row is visible.
    view = finder.findRequiredView(source, R.id.layout_trans_detail_line_id, "field 'layoutLineId' and method 'onLineIdClick'");
    target.layoutLineId = (LinearLayout) finder.castView(view, R.id.layout_trans_detail_line_id, "field 'layoutLineId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLineIdClick(p0);
      }
    });
    target.tvLineId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_line_id, "field 'tvLineId'"), R.id.tv_trans_detail_line_id, "field 'tvLineId'");
    target.layoutLine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_detail_line, "field 'layoutLine'"), R.id.layout_trans_detail_line, "field 'layoutLine'");
    target.tvLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_line, "field 'tvLine'"), R.id.tv_trans_detail_line, "field 'tvLine'");
    target.layoutWarehouse = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_detail_warehouse, "field 'layoutWarehouse'"), R.id.layout_trans_detail_warehouse, "field 'layoutWarehouse'");
    target.tvWarehosue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_warehouse, "field 'tvWarehosue'"), R.id.tv_trans_detail_warehouse, "field 'tvWarehosue'");
    target.layoutStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_detail_status, "field 'layoutStatus'"), R.id.layout_trans_detail_status, "field 'layoutStatus'");
    target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_status, "field 'tvStatus'"), R.id.tv_trans_detail_status, "field 'tvStatus'");
    target.layoutWorkTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_detail_work_time, "field 'layoutWorkTime'"), R.id.layout_trans_detail_work_time, "field 'layoutWorkTime'");
    target.tvWorkTimeTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_work_time_title, "field 'tvWorkTimeTitle'"), R.id.tv_trans_detail_work_time_title, "field 'tvWorkTimeTitle'");
    target.tvWorkTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_work_time, "field 'tvWorkTime'"), R.id.tv_trans_detail_work_time, "field 'tvWorkTime'");
    target.layoutCheckInTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_detail_check_in_time, "field 'layoutCheckInTime'"), R.id.layout_trans_detail_check_in_time, "field 'layoutCheckInTime'");
    target.tvCheckInTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_check_in_time, "field 'tvCheckInTime'"), R.id.tv_trans_detail_check_in_time, "field 'tvCheckInTime'");
    target.layoutDepartureTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_detail_departure_time, "field 'layoutDepartureTime'"), R.id.layout_trans_detail_departure_time, "field 'layoutDepartureTime'");
    target.tvDepartureTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_departure_time, "field 'tvDepartureTime'"), R.id.tv_trans_detail_departure_time, "field 'tvDepartureTime'");
    target.layoutCompleteTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_detail_complete_time, "field 'layoutCompleteTime'"), R.id.layout_trans_detail_complete_time, "field 'layoutCompleteTime'");
    target.tvCompleteTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_complete_time, "field 'tvCompleteTime'"), R.id.tv_trans_detail_complete_time, "field 'tvCompleteTime'");
    target.layoutPrice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_detail_price, "field 'layoutPrice'"), R.id.layout_trans_detail_price, "field 'layoutPrice'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_price, "field 'tvPrice'"), R.id.tv_trans_detail_price, "field 'tvPrice'");
    target.layoutInsureService = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_detail_insure_service, "field 'layoutInsureService'"), R.id.layout_trans_detail_insure_service, "field 'layoutInsureService'");
    target.tvInsureService = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_insure_service, "field 'tvInsureService'"), R.id.tv_trans_detail_insure_service, "field 'tvInsureService'");
    // The rescue event row follows the same pattern as the other clickable rows: the field is
    // assigned and the listener forwards to onRescueClick.
    view = finder.findRequiredView(source, R.id.layout_trans_detail_rescue_trans, "field 'layoutRescueTrans' and method 'onRescueClick'");
    target.layoutRescueTrans = (LinearLayout) finder.castView(view, R.id.layout_trans_detail_rescue_trans, "field 'layoutRescueTrans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRescueClick(p0);
      }
    });
    target.tvRescueTrans = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trans_detail_rescue_trans, "field 'tvRescueTrans'"), R.id.tv_trans_detail_rescue_trans, "field 'tvRescueTrans'");
    // The bottom action bar is bound last among the fields. The activity registers itself as its
    // listener in initViews.
    target.bottomView = (TransDetailBottomView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_trans_detail, "field 'bottomView'"), R.id.bottom_trans_detail, "field 'bottomView'");
    // The call button is looked up only for its listener, since the activity has no field for it.
    // As a result, unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_trans_detail_call_driver, "method 'onCallDriverClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCallDriverClick(p0);
      }
    });
    // The stay-point button is also bound only for its listener, which forwards to
    // onStayPointClick.
    view = finder.findRequiredView(source, R.id.iv_trans_detail_stay_point, "method 'onStayPointClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStayPointClick(p0);
      }
    });
  }

  /**
   * Clears the parent's fields first, then this class's own fields. The click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field bound above is set back to null in the same order, so the target stops referring
    // to views from the old content. Because the listeners are not removed, they still hold the
    // target.
    target.rivAvatar = null;
    target.ivDriverType = null;
    target.tvDriverName = null;
    target.tvCarNum = null;
    target.tvIsRescue = null;
    target.layoutMap = null;
    target.mapView = null;
    target.layoutBaseInfo = null;
    target.tvLocation = null;
    target.tvLineName = null;
    target.layoutDetailInfo = null;
    target.layoutRescuedTrans = null;
    target.tvRescuedTrans = null;
    target.layoutRescueLocation = null;
    target.tvRescueLocation = null;
    target.layoutLineId = null;
    target.tvLineId = null;
    target.layoutLine = null;
    target.tvLine = null;
    target.layoutWarehouse = null;
    target.tvWarehosue = null;
    target.layoutStatus = null;
    target.tvStatus = null;
    target.layoutWorkTime = null;
    target.tvWorkTimeTitle = null;
    target.tvWorkTime = null;
    target.layoutCheckInTime = null;
    target.tvCheckInTime = null;
    target.layoutDepartureTime = null;
    target.tvDepartureTime = null;
    target.layoutCompleteTime = null;
    target.tvCompleteTime = null;
    target.layoutPrice = null;
    target.tvPrice = null;
    target.layoutInsureService = null;
    target.tvInsureService = null;
    target.layoutRescueTrans = null;
    target.tvRescueTrans = null;
    target.bottomView = null;
  }
}
