/*
 * Connects DriverTrackActivity's view fields and listeners to its inflated layout. bind looks up
 * each view by resource id, stores the views that have a field and attaches listeners; unbind
 * clears those fields. Plain click targets go to onClick, the eight stay-point duration checkboxes
 * to onFilterClick and the road-condition checkbox to onCheckedChanged. The superclass binder
 * handles its own views first in both methods, and bind can only succeed once the layout holding
 * all these ids is in place.
 */
package com.nortevex.customer.trans.ui.module;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

/**
 * The type bound T lets the listeners call the activity's protected onClick, onFilterClick and
 * onCheckedChanged and write its protected fields directly.
 */
public class DriverTrackActivity$$ViewBinder<T extends DriverTrackActivity> extends BaseTitleActivity$$ViewBinder<T> {
    /**
     * source is the object views are looked up in, and finder is the ButterKnife strategy that
     * searches it. The anonymous listeners capture target, which is why it is final.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the title-bar views of the base activity are bound before this screen's
        // own views.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so a removed or renamed layout view shows up here at bind time. It does not
        // show up later as a null field.
        view = finder.findRequiredView(source, R.id.mapview, "field 'mMapView'");
        // castView checks the found view against the field's declared type, for example MapView
        // for mMapView, and reports a mismatch using the same description text.
        target.mMapView = finder.castView(view, R.id.mapview, "field 'mMapView'");
        view = finder.findRequiredView(source, R.id.layout_float, "field 'mFloatLayout'");
        target.mFloatLayout = finder.castView(view, R.id.layout_float, "field 'mFloatLayout'");
        view = finder.findRequiredView(source, R.id.layout_track_driver_info, "field 'layoutDriverInfo'");
        target.layoutDriverInfo = finder.castView(view, R.id.layout_track_driver_info, "field 'layoutDriverInfo'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarIv'");
        target.mAvatarIv = finder.castView(view, R.id.iv_avatar, "field 'mAvatarIv'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
        target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
        view = finder.findRequiredView(source, R.id.tv_phones, "field 'mPhonesTv'");
        target.mPhonesTv = finder.castView(view, R.id.tv_phones, "field 'mPhonesTv'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhoneTv'");
        target.mPhoneTv = finder.castView(view, R.id.tv_phone, "field 'mPhoneTv'");
        view = finder.findRequiredView(source, R.id.tv_car_info, "field 'mCarInfoTv'");
        target.mCarInfoTv = finder.castView(view, R.id.tv_car_info, "field 'mCarInfoTv'");
        view = finder.findRequiredView(source, R.id.tv_line_name, "field 'mLineNameTv'");
        target.mLineNameTv = finder.castView(view, R.id.tv_line_name, "field 'mLineNameTv'");
        // The description names both the field and the handler because this one view is stored and
        // also wired for clicks. The same pattern repeats for every later view that has a field
        // and a listener.
        view = finder.findRequiredView(source, R.id.btn_car_loc, "field 'mCarLocBtn' and method 'onClick'");
        target.mCarLocBtn = finder.castView(view, R.id.btn_car_loc, "field 'mCarLocBtn'");
        // ButterKnife's DebouncingOnClickListener passes a tap to doClick only while no earlier
        // tap from a debounced view is still pending. Rapid repeat taps therefore reach onClick
        // once.
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        // This checkbox gets an ordinary OnCheckedChangeListener rather than a debounced click
        // listener, so each checked-state change, including one made in code, reaches
        // onCheckedChanged.
        view = finder.findRequiredView(source, R.id.cb_road_condition, "field 'mRoadConditionCb' and method 'onCheckedChanged'");
        // The cast to CompoundButton only works because the field type, CheckBox, is a
        // CompoundButton.
        target.mRoadConditionCb = finder.castView(view, R.id.cb_road_condition, "field 'mRoadConditionCb'");
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
          new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(
              android.widget.CompoundButton p0,
              boolean p1
            ) {
              target.onCheckedChanged(p0, p1);
            }
          });
        // Warning icon, filter toggle and stay-point total all share onClick. The activity tells
        // them apart by view id.
        view = finder.findRequiredView(source, R.id.iv_stay_point_warning, "field 'ivWarning' and method 'onClick'");
        target.ivWarning = finder.castView(view, R.id.iv_stay_point_warning, "field 'ivWarning'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.cb_stay_point_filter, "field 'cbFilter' and method 'onClick'");
        target.cbFilter = finder.castView(view, R.id.cb_stay_point_filter, "field 'cbFilter'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.layout_stay_point_filter, "field 'layoutFilter'");
        target.layoutFilter = finder.castView(view, R.id.layout_stay_point_filter, "field 'layoutFilter'");
        // The 1-hour checkbox is the only duration option kept in a field. The activity checks it
        // as the default filter, while the other seven durations are bound only to onFilterClick
        // below.
        view = finder.findRequiredView(source, R.id.cb_stay_point_filter_1_hour, "field 'cbPoint1h' and method 'onFilterClick'");
        target.cbPoint1h = finder.castView(view, R.id.cb_stay_point_filter_1_hour, "field 'cbPoint1h'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onFilterClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_track_stay_point_total, "field 'tvStayPointTotal' and method 'onClick'");
        target.tvStayPointTotal = finder.castView(view, R.id.tv_track_stay_point_total, "field 'tvStayPointTotal'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.layout_track_stay_point_info, "field 'layoutStayPointInfo'");
        target.layoutStayPointInfo = finder.castView(view, R.id.layout_track_stay_point_info, "field 'layoutStayPointInfo'");
        // The stay-point pager's adapter is set later by the activity, not here.
        view = finder.findRequiredView(source, R.id.uvp_track_stay_point, "field 'uvpStayPoint'");
        target.uvpStayPoint = finder.castView(view, R.id.uvp_track_stay_point, "field 'uvpStayPoint'");
        view = finder.findRequiredView(source, R.id.iv_track_stay_point_info_close, "field 'ivStayPointClose' and method 'onClick'");
        target.ivStayPointClose = finder.castView(view, R.id.iv_track_stay_point_info_close, "field 'ivStayPointClose'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        // Left and right arrows both call onClick, which pages the pager and then highlights the
        // matching map marker.
        view = finder.findRequiredView(source, R.id.iv_track_stay_point_info_left, "field 'ivStayPointLeft' and method 'onClick'");
        target.ivStayPointLeft = finder.castView(view, R.id.iv_track_stay_point_info_left, "field 'ivStayPointLeft'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_track_stay_point_info_right, "field 'ivStayPointRight' and method 'onClick'");
        target.ivStayPointRight = finder.castView(view, R.id.iv_track_stay_point_info_right, "field 'ivStayPointRight'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        // Views bound only to a method keep no field, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_warehouse_loc, "method 'onClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.btn_zoom_in, "method 'onClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.btn_zoom_out, "method 'onClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        // All duration checkboxes route to one handler, which derives the minute value from the
        // clicked view's id.
        view = finder.findRequiredView(source, R.id.cb_stay_point_filter_5_minutes, "method 'onFilterClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onFilterClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.cb_stay_point_filter_10_minutes, "method 'onFilterClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onFilterClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.cb_stay_point_filter_15_minutes, "method 'onFilterClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onFilterClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.cb_stay_point_filter_30_minutes, "method 'onFilterClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onFilterClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.cb_stay_point_filter_3_hours, "method 'onFilterClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onFilterClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.cb_stay_point_filter_6_hours, "method 'onFilterClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onFilterClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.cb_stay_point_filter_12_hours, "method 'onFilterClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onFilterClick(p0);
            }
          });
      }

  /**
   * Clears every field bind assigned, after the superclass clears its own. Listeners attached in
   * bind stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to its views, so later access to a view
    // field after unbind meets null.
    target.mMapView = null;
    target.mFloatLayout = null;
    target.layoutDriverInfo = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mPhonesTv = null;
    target.mPhoneTv = null;
    target.mCarInfoTv = null;
    target.mLineNameTv = null;
    target.mCarLocBtn = null;
    target.mRoadConditionCb = null;
    target.ivWarning = null;
    target.cbFilter = null;
    target.layoutFilter = null;
    target.cbPoint1h = null;
    target.tvStayPointTotal = null;
    target.layoutStayPointInfo = null;
    target.uvpStayPoint = null;
    target.ivStayPointClose = null;
    target.ivStayPointLeft = null;
    target.ivStayPointRight = null;
  }
}
