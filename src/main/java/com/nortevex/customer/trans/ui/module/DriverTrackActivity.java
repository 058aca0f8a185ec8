/*
 * Shows a driver's GPS track for one transport event on an AMap map, together with the driver's
 * details, the warehouse, start, end and car markers, sampled track points and stay-point markers
 * with a paged detail panel. onCreate reads the event and sub item from the intent extras.
 * onResume requests the track and the GPS device status. While the status is not 900, the track
 * listener's onFinally re-arms a 60-second refresh through TrackHandler; onPause cancels the
 * pending request and that message. A non-empty track response clears and redraws the map and
 * requests stay points for the current duration filter. Stay-point markers are titled with their
 * index so marker clicks, the pager and the arrows can find each other, and mInfoMarker holds the
 * single highlighted marker.
 */
package com.nortevex.customer.trans.ui.module;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.tmall.ultraviewpager.UltraViewPager;
import com.calterel.android.netframework.ResponseData;
import com.calterel.android.netframework.control.SingleProgressDialog;
import com.nortevex.customer.R;
import com.nortevex.customer.base.WeakRefHandler;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.ImageLoadUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.trans.control.TransEventControl;
import com.nortevex.customer.trans.data.bean.DriverTrack;
import com.nortevex.customer.trans.data.bean.GPSDeviceStatusBean;
import com.nortevex.customer.trans.data.bean.StayPointInfo;
import com.nortevex.customer.trans.data.bean.StayPointListBean;
import com.nortevex.customer.trans.data.bean.Track;
import com.nortevex.customer.trans.data.bean.TransEvent;
import com.nortevex.customer.trans.data.bean.WareHouseTransEvent;
import com.nortevex.customer.trans.data.interfaces.ITransEventSubItem;
import com.nortevex.customer.trans.ui.adapter.StayPointPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DriverTrackActivity extends BaseTitleActivity {

    /**
     * Intent extra keys. Their values are read back with getSerializableExtra and cast to
     * TransEvent and ITransEventSubItem, so callers must put those types.
     */
    public static final String KEY_TRANS_EVENT = "trans_event";
    public static final String KEY_TRANS_EVENT_SUB_ITEM = "sub_item";

    /**
     * Message what for the periodic track reload; onPause and onResume remove it to keep at most
     * the scheduled one.
     */
    private static final int MSG_REFRESH = 255;

    /**
     * Zoom applied when the map is first set up and when the camera first centres on the car.
     */
    public static final float ZOOM_DEFAULT = 10.5f;

    @Bind(R.id.mapview)
    protected MapView mMapView;

    @Bind(R.id.layout_float)
    protected LinearLayout mFloatLayout;

    @Bind(R.id.layout_track_driver_info)
    protected RelativeLayout layoutDriverInfo;

    @Bind(R.id.iv_avatar)
    protected ImageView mAvatarIv;

    @Bind(R.id.tv_name)
    protected TextView mNameTv;

    @Bind(R.id.tv_phones)
    protected TextView mPhonesTv;

    @Bind(R.id.tv_phone)
    protected TextView mPhoneTv;

    @Bind(R.id.tv_car_info)
    protected TextView mCarInfoTv;

    @Bind(R.id.tv_line_name)
    protected TextView mLineNameTv;

    @Bind(R.id.btn_car_loc)
    protected Button mCarLocBtn;

    @Bind(R.id.cb_road_condition)
    protected CheckBox mRoadConditionCb;

    @Bind(R.id.iv_stay_point_warning)
    protected ImageView ivWarning;

    @Bind(R.id.cb_stay_point_filter)
    protected CheckBox cbFilter;

    @Bind(R.id.layout_stay_point_filter)
    protected RelativeLayout layoutFilter;

    @Bind(R.id.cb_stay_point_filter_1_hour)
    protected CheckBox cbPoint1h;

    @Bind(R.id.tv_track_stay_point_total)
    protected TextView tvStayPointTotal;

    @Bind(R.id.layout_track_stay_point_info)
    protected RelativeLayout layoutStayPointInfo;

    @Bind(R.id.uvp_track_stay_point)
    protected UltraViewPager uvpStayPoint;

    @Bind(R.id.iv_track_stay_point_info_close)
    protected ImageView ivStayPointClose;
    @Bind(R.id.iv_track_stay_point_info_left)
    protected ImageView ivStayPointLeft;
    @Bind(R.id.iv_track_stay_point_info_right)
    protected ImageView ivStayPointRight;

    /**
     * Null until initMapView runs, which is why onDestroy checks it after an early finish in
     * onCreate.
     */
    private AMap mMapControl;
    /**
     * Marker bitmaps decoded once in initBitmap and reused for every redraw; releaseBitmap
     * recycles them in onDestroy after the map is cleared.
     */
    private Bitmap mWarehouseBitmap;
    private Bitmap mStartBitmap;
    private Bitmap mEndBitmap;
    private Bitmap mMarkerBitmap;
    private Bitmap mSpUncheckBitmap;
    private Bitmap mSpChecedkBitmap;
    private Bitmap mCarBitmap;

    /**
     * The one marker currently highlighted. A stay-point marker shows the checked icon, any other
     * marker shows its info window, and unCheckInfoMarker reverts either case.
     */
    private Marker mInfoMarker;

    private TransEvent mTransEvent;
    private ITransEventSubItem mSubItem;
    private DriverInfo mDriverInfo;
    private WareHouseTransEvent mWarehouse;
    /**
     * Warehouse coordinates with longitude at index 0 and latitude at index 1. Fewer than two
     * entries makes the warehouse marker and the warehouse button do nothing.
     */
    private List<Double> mWarehouseLoc;

    private TransEventControl mTransEventControl;
    private TrackHandler mHandler;
    /**
     * Key of the latest track request, overwritten by each loadDriverTrack and used by onPause to
     * cancel it.
     */
    private String mTaskKey;

    /**
     * Last track point, set only when the status is not 900; while null, the car-location button
     * does nothing.
     */
    private LatLng mDriverLoc;

    /**
     * Time range sent with every track request. A missing start falls back to one minute before
     * server time, and a null end is sent as an empty string.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Event status: 100 suppresses the route line, sampled points and start marker. 900 hides the
     * car and traffic controls, draws an end marker, fits the whole track in view and stops the
     * periodic reload.
     */
    private int mStatus;

    /**
     * Stay-point filter in minutes, sent with each stay-point request and passed to the detail
     * screen; it starts at 60.
     */
    private int mDuration;

    /**
     * The filter checkbox now checked; onFilterClick unchecks it when another one is chosen.
     */
    private CheckBox mCurrentFilterView;

    /**
     * Last stay-point response; its table list order matches marker title indexes and pager pages.
     */
    private StayPointListBean mStayPointList;

    /**
     * Formats the fallback start time in the same pattern as the time strings sent to the server.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Null until the status request succeeds; its two flags decide whether the warning icon shows.
     */
    private GPSDeviceStatusBean mGpsDeviceStatus;

    private StayPointPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_track);
        initData();
        // initData finishes on missing data; the screen then goes straight on to onDestroy.
        if (isFinishing()) {
            return;
        }
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView lifecycle calls must follow the activity's onCreate, onResume, onPause and
        // onDestroy.
        mMapView.onPause();
        // Cancelling the in-flight request and the queued reload stops polling while the screen is
        // not visible.
        if (mTaskKey != null) {
            mTransEventControl.cancelTask(mTaskKey);
        }
        mHandler.removeMessages(MSG_REFRESH);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Drops any queued reload before loading now, so two refresh chains do not start.
        mHandler.removeMessages(MSG_REFRESH);
        loadDriverTrack();
        checkGPSDeviceStatus();
    }

    @Override
    protected void onDestroy() {
        // The map is cleared and destroyed before the bitmaps its markers were built from are
        // recycled. There is no map when onCreate finished early.
        if (mMapControl != null) {
            mMapControl.clear();
        }
        mMapView.onDestroy();
        releaseBitmap();
        super.onDestroy();
    }

    @OnClick({
        R.id.btn_car_loc,
        R.id.btn_warehouse_loc,
        R.id.btn_zoom_in,
        R.id.btn_zoom_out,
        R.id.cb_stay_point_filter,
        R.id.tv_track_stay_point_total,
        R.id.iv_stay_point_warning,
        R.id.iv_track_stay_point_info_close,
        R.id.iv_track_stay_point_info_left,
        R.id.iv_track_stay_point_info_right
    })
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_stay_point_warning: {
                // Warning icon: a device flag other than 1 gives the "no GPS device" toast.
                // Otherwise an online flag other than 1 gives the "offline" toast, and when both
                // are 1 nothing is shown.
                if (mGpsDeviceStatus.getIsGpsDevice() != 1) {
                    Toast statusToast = Toast.makeText(this, getString(R.string.toast_driver_gps_device_not), Toast.LENGTH_SHORT);
                    statusToast.setGravity(Gravity.CENTER, 0, 0);
                    statusToast.show();
                }
                else
                    if (mGpsDeviceStatus.getIsOnline() != 1) {
                        Toast statusToast = Toast.makeText(this, getString(R.string.toast_driver_gps_device_offline), Toast.LENGTH_SHORT);
                        statusToast.setGravity(Gravity.CENTER, 0, 0);
                        statusToast.show();
                    }
            }
            break;
            // The filter checkbox only toggles the duration panel; choosing a duration happens in
            // onFilterClick.
            case R.id.cb_stay_point_filter:
                if (layoutFilter.getVisibility() == View.VISIBLE) {
                    layoutFilter.setVisibility(View.GONE);
                }
                else {
                    layoutFilter.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_track_stay_point_info_close:
                layoutStayPointInfo.setVisibility(View.GONE);
                layoutDriverInfo.setVisibility(View.VISIBLE);
                unCheckInfoMarker();
                break;
            case R.id.iv_track_stay_point_info_left:
                // Moves the pager back one page and then highlights the marker for the page it
                // lands on, so the map follows the pager.
                uvpStayPoint.scrollLastPage();
                changeCheckedMarker(uvpStayPoint.getCurrentItem());
                break;
            case R.id.iv_track_stay_point_info_right:
                uvpStayPoint.scrollNextPage();
                changeCheckedMarker(uvpStayPoint.getCurrentItem());
                break;
            case R.id.tv_track_stay_point_total:
                // Opens the stay-point list screen with the current duration, the event id and the
                // last stay-point response.
                Intent intent = new Intent(this, StayPointInfoActivity.class);
                intent.putExtra("data", mDuration);
                intent.putExtra("EXT_DATA_ID", mTransEvent.trans_event_id);
                intent.putExtra("data_other", mStayPointList);
                startActivity(intent);
                UserBehaviorCollecter.collect("DriverTrack_StayDetailClick");
                break;
            case R.id.btn_warehouse_loc:
                showWarehouseLoc();
                CollectBILogUtil.collectActionLog("DriverTrack_WarehouseFastPositioningClick");
                break;
            case R.id.btn_car_loc:
                showCarLoc();
                CollectBILogUtil.collectActionLog("DriverTrack_DriverFastPositioningClick");
                break;
            case R.id.btn_zoom_in:
                zoomIn();
                break;
            case R.id.btn_zoom_out:
                zoomOut();
                break;
            default:
                break;
        }
    }

    @OnClick({
        R.id.cb_stay_point_filter_5_minutes,
        R.id.cb_stay_point_filter_10_minutes,
        R.id.cb_stay_point_filter_15_minutes,
        R.id.cb_stay_point_filter_30_minutes,
        R.id.cb_stay_point_filter_1_hour,
        R.id.cb_stay_point_filter_3_hours,
        R.id.cb_stay_point_filter_6_hours,
        R.id.cb_stay_point_filter_12_hours
    })
    protected void onFilterClick(View v) {
        // The duration panel closes first, even when the tap is on the option already chosen,
        // which then returns without reloading.
        cbFilter.setChecked(false);
        layoutFilter.setVisibility(View.GONE);
        if (mCurrentFilterView != null) {
            if (mCurrentFilterView.getId() == v.getId()) {
                return;
            }
            else {
                mCurrentFilterView.setChecked(false);
            }
        }
        mCurrentFilterView = (CheckBox) v;
        String filterText = null;
        // Maps the clicked option to minutes, e.g. the 3-hour box gives 180 and the 12-hour box
        // 720.
        mDuration = 0;
        switch (v.getId()) {
            case R.id.cb_stay_point_filter_5_minutes:
                filterText = getString(R.string.stay_point_5_minutes);
                mDuration = 5;
                break;
            case R.id.cb_stay_point_filter_10_minutes:
                filterText = getString(R.string.stay_point_10_minutes);
                mDuration = 10;
                break;
            case R.id.cb_stay_point_filter_15_minutes:
                filterText = getString(R.string.stay_point_15_minutes);
                mDuration = 15;
                break;
            case R.id.cb_stay_point_filter_30_minutes:
                filterText = getString(R.string.stay_point_30_minutes);
                mDuration = 30;
                break;
            case R.id.cb_stay_point_filter_1_hour:
                filterText = getString(R.string.stay_point_1_hour);
                mDuration = 60;
                break;
            case R.id.cb_stay_point_filter_3_hours:
                filterText = getString(R.string.stay_point_3_hours);
                mDuration = 180;
                break;
            case R.id.cb_stay_point_filter_6_hours:
                filterText = getString(R.string.stay_point_6_hours);
                mDuration = 360;
                break;
            case R.id.cb_stay_point_filter_12_hours:
                filterText = getString(R.string.stay_point_12_hours);
                mDuration = 720;
                break;
            default:
                break;
        }
        cbFilter.setText(filterText);
        // Reloads the track, and refreshMap then requests stay points with the new mDuration. If
        // the track comes back empty, the stay points are not refreshed.
        loadDriverTrack();
        // Any stay-point panel or highlight from the previous filter is closed because the markers
        // are about to be redrawn.
        layoutStayPointInfo.setVisibility(View.GONE);
        layoutDriverInfo.setVisibility(View.VISIBLE);
        unCheckInfoMarker();
        HashMap paramsMap = new HashMap();
        paramsMap.put("stay_duration", filterText);
        UserBehaviorCollecter.collectWithParams("DriverTrack_FilterStayduration", paramsMap);
    }

    @OnCheckedChanged(R.id.cb_road_condition)
    protected void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turns the map's live traffic layer on or off with the checkbox.
        mMapControl.setTrafficEnabled(isChecked);
    }

    private void initData() {
        // Handler and control are created before the try, so they exist even when bad data makes
        // the activity finish.
        mHandler = new TrackHandler(this);
        mTransEventControl = new TransEventControl();
        mTransEvent = (TransEvent) getIntent().getSerializableExtra(KEY_TRANS_EVENT);
        mSubItem = (ITransEventSubItem) getIntent().getSerializableExtra(KEY_TRANS_EVENT_SUB_ITEM);

        try {
            // Missing extras or missing nested fields throw here. The catch shows an error toast
            // and finishes, and onCreate skips the views.
            mDriverInfo = mTransEvent.getDriverInfo();
            mWarehouse = mTransEvent.getWarehouse();
            mWarehouseLoc = mWarehouse.addr.jw;

            mStatus = mSubItem.getEventStatus();
            mStartTime = mSubItem.getCheckInTime();
            mEndTime = mSubItem.getCompleteTime();

            if (TextUtils.isEmpty(mStartTime)) {
                // 没有签到时间时，从服务器时间前一分钟开始取轨迹
                mStartTime = FORMAT.format(new Date(TimeDateUtil.getServerTimeByDiff() - 60 * 1000));
            }

            if (mEndTime == null) {
                mEndTime = "";
            }
        } catch (NullPointerException e) {
            UIUtil.showToast(R.string.toast_data_error);
            finish();
        }

        // Bitmaps are decoded even after finish in the catch; releaseBitmap in onDestroy recycles
        // them either way.
        initBitmap();

        // 默认显示1小时的停留点
        mDuration = 60;
        // Makes the filter UI match the default of 60 minutes: label, checked 1-hour box and
        // current filter view.
        cbFilter.setText(getString(R.string.stay_point_1_hour));
        cbPoint1h.setChecked(true);
        mCurrentFilterView = cbPoint1h;
    }

    private void initBitmap() {
        mWarehouseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_poi_warehouse);
        mStartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_poi_start);
        mEndBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_poi_end);
        mMarkerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_marker);
        mSpUncheckBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.marker_stay_point_unchecked);
        mSpChecedkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.marker_stay_point_checked);
        mCarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_car_marker);
    }

    private void releaseBitmap() {
        // Skips null or already recycled bitmaps, so the loop also copes with a partly completed
        // initBitmap.
        Bitmap[] ba = new Bitmap[]{
                mWarehouseBitmap, mStartBitmap, mEndBitmap, mMarkerBitmap, mCarBitmap, mSpUncheckBitmap, mSpChecedkBitmap};

        for (Bitmap b : ba) {
            if ((b != null) && !b.isRecycled()) {
                b.recycle();
            }
        }
    }

    private void initView() {
        setTitle(R.string.driver_track);
        initMapView();
        initFloatLayout();

        // A 900-status event has no live car to locate and keeps no traffic toggle.
        if (mStatus == 900) {
            mCarLocBtn.setVisibility(View.GONE);
            mRoadConditionCb.setVisibility(View.GONE);
        }

        mRoadConditionCb.setChecked(false);

        // Infinite looping lets the left and right arrows wrap from the last stay point to the
        // first and back.
        uvpStayPoint.setInfiniteLoop(true);
        uvpStayPoint.disableAutoScroll();
        uvpStayPoint.disableIndicator();
        mPagerAdapter = new StayPointPagerAdapter();
        uvpStayPoint.initIndicator();
        uvpStayPoint.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL);
        uvpStayPoint.setAdapter(mPagerAdapter);

        // Placeholder total of 0 until loadStayPoint replaces the text with the real count.
        String htmlStr = "共 <font color='#FC6F31'>0</font> 个停留点，<font color='#FC6F31'>查看更多</font>";
        tvStayPointTotal.setText(Html.fromHtml(htmlStr));
    }

    private void initMapView() {
        // No saved state is handed to the map, so it starts fresh after recreation.
        mMapView.onCreate(null);

        mMapControl = mMapView.getMap();
        mMapControl.setMyLocationEnabled(false);
        mMapControl.getUiSettings().setZoomControlsEnabled(false);
        mMapControl.getUiSettings().setTiltGesturesEnabled(false); // 禁用倾斜手势
        mMapControl.getUiSettings().setRotateGesturesEnabled(false); // 禁用旋转手势
        mMapControl.setOnMarkerClickListener(mOnMarkerClickListener);
        mMapControl.setInfoWindowAdapter(mInfoWindowAdapter);
        mMapControl.setOnMapClickListener(mOnMapClickListener);

        // The warehouse marker and centre are shown before any track arrives; refreshMap later
        // moves the camera on its first data.
        addWarehouseMarker();
        mMapControl.animateCamera(CameraUpdateFactory.zoomTo(ZOOM_DEFAULT));
        // 中心点显示为仓库坐标
        showWarehouseLoc();
    }

    private void initFloatLayout() {
        mLineNameTv.setText(mTransEvent.line_name);

        mNameTv.setText(mDriverInfo.name);
        // mPhoneTv shows only the mobile number, while mPhonesTv also shows the first tels entry
        // joined with "、". mClickPhone is handed to UIUtil.getPhonesSpanned with both.
        mPhoneTv.setText(UIUtil.getPhonesSpanned(this, mDriverInfo.mobile, mClickPhone, mDriverInfo.mobile));
        mCarInfoTv.setText(mDriverInfo.car_num + " | " + mDriverInfo.car_display);
        ImageLoadUtil.load(mDriverInfo.avatar, mAvatarIv);

        StringBuilder phones = new StringBuilder();
        phones.append(mDriverInfo.mobile);
        String plate = null;
        if (mDriverInfo.tels != null && mDriverInfo.tels.length > 0) {
            plate = mDriverInfo.tels[0];
            phones.append("、").append(plate);
        }

        mPhonesTv.setText(UIUtil.getPhonesSpanned(this, phones.toString(), mClickPhone, mDriverInfo.mobile, plate));
        // LinkMovementMethod is what makes the spans clickable, and the white highlight colour
        // keeps the tapped link from showing a coloured block.
        mPhoneTv.setHighlightColor(0xffffffff);
        mPhonesTv.setHighlightColor(0xffffffff);
        mPhoneTv.setMovementMethod(LinkMovementMethod.getInstance());
        mPhonesTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showWarehouseLoc() {
        if (mWarehouseLoc == null || mWarehouseLoc.size() < 2) {
            return;
        }
        // Keeps the current zoom and only re-centres; LatLng takes latitude, hence index 1 before
        // index 0.
        mMapControl.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mWarehouseLoc.get(1), mWarehouseLoc.get(0)),
                mMapControl.getCameraPosition().zoom));
    }

    private void showCarLoc() {
        if (mDriverLoc == null) {
            return;
        }
        mMapControl.moveCamera(
                CameraUpdateFactory.newLatLngZoom(mDriverLoc, mMapControl.getCameraPosition().zoom));
    }

    private void zoomIn() {
        mMapControl.moveCamera(CameraUpdateFactory.zoomIn());
    }

    private void zoomOut() {
        mMapControl.moveCamera(CameraUpdateFactory.zoomOut());
    }

    /**
     * 添加停留点Marker
     */
    private void addStayPointMarkers(List<StayPointInfo> stayPointList) {
        for (int i = 0; i < stayPointList.size(); ++i) {
            StayPointInfo stayPoint = stayPointList.get(i);
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(stayPoint.getLatitude(), stayPoint.getLongitude()));
            options.anchor(0.5f, 0.5f);
            options.icon(BitmapDescriptorFactory.fromBitmap(mSpUncheckBitmap));
            // The title carries the index i. The click handler strips the stay point string from
            // the title and parses the rest as an integer, so this format must produce that string
            // plus the digits of i.
            options.title(getString(R.string.format_stay_point, i));
            mMapControl.addMarker(options);
        }
    }

    private void addPoints(List<Track> points, List<LatLng> latLngs) {

        // Samples every third track point and drops one closer than 10 m to the last marker
        // placed. Points 0, 3 and 6 are checked. Point 0 is compared with itself, so it never gets
        // a marker; point 3 at 15 m is added and becomes prev; point 6 at 8 m from it is skipped.
        // latLngs must be non-empty and parallel to points.
        int step = 3;
        float minDistance = 10f;
        LatLng prev = latLngs.get(0);
        for (int i = 0; i < points.size(); i++) {
            if (i % step == 0) {
                LatLng curr = latLngs.get(i);
                if (AMapUtils.calculateLineDistance(curr, prev) > minDistance) {
                    mMapControl.addMarker(getMarkerOptions(points.get(i)));
                    prev = curr;
                }
            }
        }
    }

    private void addWarehouseMarker() {
        if (mWarehouseLoc == null || mWarehouseLoc.size() < 2) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(mWarehouseLoc.get(1), mWarehouseLoc.get(0)));
        options.icon(BitmapDescriptorFactory.fromBitmap(mWarehouseBitmap));
        mMapControl.addMarker(options);
    }

    private void addStartMarker(LatLng position) {
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        options.icon(BitmapDescriptorFactory.fromBitmap(mStartBitmap));
        mMapControl.addMarker(options);
    }

    private void addEndMarker(LatLng position) {
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        options.icon(BitmapDescriptorFactory.fromBitmap(mEndBitmap));
        mMapControl.addMarker(options);
    }

    private void addCarMarker(List<LatLng> points, String title) {
        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(mMapControl);
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromBitmap(mCarBitmap));
        // Only the last two points are passed, e.g. a size of 5 gives sublist(3, 5), and a single
        // point gives sublist(0, 1).
        smoothMoveMarker.setPoints(points.subList(Math.max(points.size() - 2, 0), points.size()));
        // The title is the last point's collect time, which the info window shows when the car is
        // tapped.
        smoothMoveMarker.getMarker().setTitle(title);
        smoothMoveMarker.setTotalDuration(0);
        smoothMoveMarker.startSmoothMove();
    }

    private void refreshMap(List<Track> tracks) {
        // An empty or null response leaves the current map untouched and shows the no-position
        // toast only on the first refresh.
        if ((tracks == null) || (tracks.size() <= 0)) {
            if (isFirstRefresh) {
                isFirstRefresh = false;
                UIUtil.showToast(R.string.toast_driver_no_position);
            }
            return;
        }
        // Clearing removes every marker, including the warehouse one, which is why it is added
        // again below.
        mMapControl.clear();

        // 停留点会被清空,需要在清空后加载
        loadStayPoint();

        List<LatLng> points = new ArrayList<LatLng>(tracks.size());

        for (Track trackPoint : tracks) {
            points.add(new LatLng(trackPoint.getLatitude(), trackPoint.getLongitude()));
        }
        if (mStatus != 100) { // 状态为100时不绘制路线
            mMapControl.addPolyline(new PolylineOptions()
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.track_texture)).addAll(points)
                    .useGradient(true).width(UIUtil.dpToPx(12f)));
            addPoints(tracks, points);
        }

        addWarehouseMarker();

        // points has at least one entry here, so for a single point the first and last are the
        // same.
        LatLng firstPoint = points.get(0);
        LatLng lastPoint = points.get(points.size() - 1);
        if (mStatus != 100) { // 状态为100时不绘制起点
            addStartMarker(firstPoint);
        }

        if (mStatus == 900) {
            addEndMarker(lastPoint);
            if (isFirstRefresh) {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (LatLng latLng : points) {
                    builder.include(latLng);
                }
                // Fits all track points in view only on the first refresh, with paddings of 50, 50
                // and 80 px and a 120dp dimension. Later refreshes keep the user's camera.
                mMapControl.moveCamera(
                        CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 50, 50, 80, UIUtil.getDimens(R.dimen.dimens_120dp)));
            }
        }
        else {
            // Still-running events show the car at the newest point and remember it for the
            // car-location button.
            addCarMarker(points, tracks.get(tracks.size() - 1).getCollectTime());
            mDriverLoc = lastPoint;
            if (isFirstRefresh) {
                mMapControl.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(lastPoint, ZOOM_DEFAULT));
            }
        }

        // Cleared after the first draw so later periodic reloads do not move the camera again.
        isFirstRefresh = false;
    }

    /**
     * Also cleared by an empty first response, so a later non-empty one no longer sets the camera.
     */
    private boolean isFirstRefresh = true;

    /**
     * Sampled track markers are titled with their collect time and centred on the point by the 0.5
     * anchor.
     */
    private MarkerOptions getMarkerOptions(Track trackPoint) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(trackPoint.getLatitude(), trackPoint.getLongitude()));
        options.title(trackPoint.getCollectTime());
        options.anchor(0.5f, 0.5f);
        options.icon(BitmapDescriptorFactory.fromBitmap(mMarkerBitmap));
        return options;
    }

    private AMap.OnMapClickListener mOnMapClickListener = new AMap.OnMapClickListener() {

        @Override
        public void onMapClick(LatLng latLng) {
            // A tap on empty map removes any highlight or open info window.
            unCheckInfoMarker();
        }
    };

    private AMap.OnMarkerClickListener mOnMarkerClickListener = new AMap.OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(Marker marker) {
            unCheckInfoMarker();
            // Stay-point markers are recognised by their title containing the stay point string;
            // any other marker just opens its info window.
            if (marker.getTitle() != null && marker.getTitle().contains(getString(R.string.stay_point))) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(mSpChecedkBitmap));
                layoutDriverInfo.setVisibility(View.GONE);
                layoutStayPointInfo.setVisibility(View.VISIBLE);
                // Parses the index left after removing the stay point string, e.g. index 3 opens
                // pager page 3 for that marker.
                int index = Integer.valueOf(
                        marker.getTitle().replace(getString(R.string.stay_point), ""));
                uvpStayPoint.setCurrentItem(index);
                mMapControl.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), mMapControl.getCameraPosition().zoom));
            } else {
                marker.showInfoWindow();
            }
            mInfoMarker = marker;

            CollectBILogUtil.collectActionLog("DriverTrack_TrackLocationPointClick");
            UserBehaviorCollecter.collect("DriverTrack_StayPointClick");
            // Returning true marks the click as handled, so AMap's default marker handling does
            // not run.
            return true;
        }
    };

    private void changeCheckedMarker(int index) {
        // index must be within the stay-point table list, which shares its order with the pager
        // pages.
        StayPointInfo stayPoint = mStayPointList.getTableList().get(index);
        mMapControl.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(stayPoint.getLatitude(), stayPoint.getLongitude()), mMapControl.getCameraPosition().zoom));
        // The camera is moved first, so the target marker is among the on-screen markers searched
        // here; a marker off screen would not be found.
        List<Marker> markers = mMapControl.getMapScreenMarkers();
        for (Marker marker : markers) {
            if (getString(R.string.format_stay_point, index).equals(marker.getTitle())) {
                unCheckInfoMarker();
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(mSpChecedkBitmap));
                mInfoMarker = marker;
                break;
            }
        }
    }

    private void unCheckInfoMarker() {
        if (mInfoMarker != null) {
            // Reverts a stay-point marker to the unchecked icon and hides the info window of any
            // other marker.
            if (mInfoMarker.getTitle() != null && mInfoMarker.getTitle().contains(getString(R.string.stay_point))) {
                mInfoMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mSpUncheckBitmap));
            } else {
                mInfoMarker.hideInfoWindow();
            }
            mInfoMarker = null;
        }
    }

    private AMap.InfoWindowAdapter mInfoWindowAdapter = new AMap.InfoWindowAdapter() {

        @Override
        public View getInfoWindow(Marker marker) {
            // The bubble layout's root must be a TextView. Returning it from getInfoWindow
            // replaces the whole window, so getInfoContents is not used.
            TextView info = (TextView) getLayoutInflater().inflate(R.layout.layout_poi_bubble, null);
            info.setText(marker.getTitle());
            return info;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    /** 是否为第一次加载 */
    private boolean isFirstLoad = true;

    private void loadDriverTrack() {
        if (isFirstLoad) {
            // The progress dialog is shown only for the first load, not for the 60-second
            // refreshes.
            SingleProgressDialog.showInThis(this);
        }
        mTaskKey = mTransEventControl.getDriverTrack(mDriverInfo.did, mStartTime, mEndTime,
                new NetListener<DriverTrack>() {

                    @Override
                    protected void onControlResponseOk(ResponseData<DriverTrack> responseData) {
                        refreshMap(responseData.getData().getList());
                    }

                    @Override
                    protected void onControlResponseError(ResponseData<DriverTrack> responseData) {
                        // Errors are reported only on the first load; failed periodic reloads are
                        // silent.
                        if (isFirstLoad) {
                            super.onControlResponseError(responseData);
                        }
                    }

                    @Override
                    protected void onFinally(ResponseData<DriverTrack> responseData) {
                        super.onFinally(responseData);
                        if (isFirstLoad) {
                            isFirstLoad = false;
                            SingleProgressDialog.dismissInThis();
                        }

                        // Re-arms the reload after each request finishes, so polling continues
                        // until the status is 900 or onPause removes the message.
                        if (mStatus != 900) {
                            mHandler.sendEmptyMessageDelayed(MSG_REFRESH, 60 * 1000);
                        }
                    }
                });
    }

    private void checkGPSDeviceStatus() {
        mTransEventControl.getGPSDeviceStatus(mTransEvent.trans_event_id, new NetListener<GPSDeviceStatusBean>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<GPSDeviceStatusBean> responseData) {
                if ((responseData != null) && (responseData.getData() != null)) {
                    mGpsDeviceStatus = responseData.getData();
                    // The warning icon is hidden only when the device flag and the online flag are
                    // both 1.
                    if ((mGpsDeviceStatus.getIsGpsDevice() == 1)
                            && (mGpsDeviceStatus.getIsOnline() == 1)) {
                        ivWarning.setVisibility(View.GONE);
                    } else {
                        ivWarning.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void loadStayPoint() {
        // Uses the sub item's event id and the current mDuration. This is called right after the
        // map is cleared, so the new markers survive that redraw.
        mTransEventControl.getStayPointDetail(String.valueOf(mSubItem.getTransEventId()),
                mDuration, false, new NetListener<StayPointListBean>() {
                    @Override
                    protected void onControlResponseOk(ResponseData<StayPointListBean> responseData) {
                        if ((responseData != null) && (responseData.getData() != null)) {
                            mStayPointList = responseData.getData();
                            String htmlStr = "共 <font color='#FC6F31'>" + mStayPointList.getTotal() + "</font> 个停留点，<font color='#FC6F31'>查看更多</font>";
                            tvStayPointTotal.setText(Html.fromHtml(htmlStr));
                            addStayPointMarkers(mStayPointList.getTableList());
                            // A fresh adapter is set each time so the pager pages match the new
                            // table list and marker indexes.
                            mPagerAdapter = new StayPointPagerAdapter();
                            mPagerAdapter.setStayPointList(mStayPointList.getTableList());
                            uvpStayPoint.setAdapter(mPagerAdapter);
                        }
                    }
                });
    }

    /**
     * Delivers MSG_REFRESH to the activity through WeakRefHandler; a null ref means the reload is
     * skipped.
     */
    static class TrackHandler extends WeakRefHandler<DriverTrackActivity> {

        public TrackHandler(DriverTrackActivity ref) {
            super(ref);
        }

        @Override
        protected void handleMessage(DriverTrackActivity ref, Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    if (ref != null) {
                        ref.loadDriverTrack();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private Runnable mClickPhone = new Runnable() {

        @Override
        public void run() {
            // Logs a phone-link tap with the event status, and only when a sub item is present.
            if (mSubItem != null) {
                CollectBILogUtil.collectDriverTrackPhoneNumberClick(mSubItem.getEventStatus());
            }
        }
    };
}
