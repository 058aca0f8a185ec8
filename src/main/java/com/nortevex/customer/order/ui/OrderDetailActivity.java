/*
 * Shows one order, fetched by the id in the launching intent, and for orders whose show status is
 * not 0 draws the driver's track on an AMap map. onCreate reads the id and sets up the map, then
 * requests the detail. On success the detail is stored in mDetailBean and written into the views;
 * if the show status is nonzero, the driver track is loaded and drawn as markers, a textured
 * polyline and a car marker. The click handlers read mDetailBean. The detail panel is opened and
 * closed by a height animation guarded by isAnim and isDetailShow, and the MapView receives the
 * activity's lifecycle calls.
 */
package com.nortevex.customer.order.ui;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.imageview.RoundedImageView;
import com.nortevex.customer.base.utils.ImageLoadUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.ui.module.DriverDetailActivity;
import com.nortevex.customer.mine.control.FinanceControl;
import com.nortevex.customer.mine.data.bean.finance.WXPayInfo;
import com.nortevex.customer.mine.data.bean.finance.WXPayPara;
import com.nortevex.customer.order.controller.OrderController;
import com.nortevex.customer.order.data.OrderDetailBean;
import com.nortevex.customer.trans.control.TransEventControl;
import com.nortevex.customer.trans.data.bean.DriverTrack;
import com.nortevex.customer.trans.data.bean.Track;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseTitleActivity {

    /**
     * Fetches the order detail in requestData.
     */
    private OrderController mController;

    @Bind(R.id.layout_order_detail_driver)
    protected LinearLayout mLayoutDriver;

    @Bind(R.id.riv_order_detail_avatar)
    protected RoundedImageView mIvAvator;

    @Bind(R.id.tv_order_detail_driver_name)
    protected TextView mTvDriverName;

    @Bind(R.id.tv_order_detail_car_num)
    protected TextView mTvCarNum;

    /**
     * Container of the map; hidden when the show status is 0.
     */
    @Bind(R.id.layout_order_detail_map)
    protected RelativeLayout mLayoutMap;

    /**
     * The AMap view; it needs onCreate, onResume, onPause and onDestroy passed on from this
     * activity.
     */
    @Bind(R.id.map_order_detail)
    protected MapView mMapView;

    /**
     * 展开详情
     */
    @Bind(R.id.layout_order_detail_base_info)
    protected LinearLayout mLayoutBaseInfo;

    /**
     * 当前位置
     */
    @Bind(R.id.tv_order_detail_location)
    protected TextView mTvLocation;

    /**
     * 订单号
     */
    @Bind(R.id.tv_order_detail_id)
    protected TextView mTvOrderId;

    /**
     * 详情
     */
    @Bind(R.id.layout_order_detail_detail_info)
    protected LinearLayout mLayoutDetailInfo;

    /**
     * Row of the order number, shown only in the show-status-0 layout, where the driver row and
     * map are hidden.
     */
    @Bind(R.id.layout_order_detail_order_number)
    protected LinearLayout mLayoutOrderNumber;

    @Bind(R.id.tv_order_detail_order_number)
    protected TextView mTvOrderNumber;

    @Bind(R.id.layout_order_detail_customer)
    protected LinearLayout mLayoutCustomer;

    @Bind(R.id.tv_order_detail_customer)
    protected TextView mTvCustomer;

    @Bind(R.id.layout_order_detail_receiver)
    protected LinearLayout mLayoutReceiver;

    @Bind(R.id.tv_order_detail_receiver_name)
    protected TextView mTvReceiverName;

    @Bind(R.id.tv_order_detail_receiver_mobile)
    protected TextView mTvReceiverMobile;

    /**
     * 送达地点
     */
    @Bind(R.id.layout_order_detail_address)
    protected LinearLayout mLayoutAddress;

    @Bind(R.id.tv_order_detail_address)
    protected TextView mTvAddress;

    /**
     * 订单状态
     */
    @Bind(R.id.layout_order_detail_status)
    protected LinearLayout mLayoutStatus;

    @Bind(R.id.tv_order_detail_status)
    protected TextView mTvStatus;

    /**
     * 异常原因
     */
    @Bind(R.id.layout_order_detail_reason)
    protected LinearLayout mLayoutReason;

    @Bind(R.id.tv_order_detail_reason)
    protected TextView mTvReason;

    @Bind(R.id.layout_order_detail_photo)
    protected LinearLayout mLayoutPhoto;

    @Bind(R.id.tv_order_detail_photo)
    protected TextView mTvPhoto;

    /**
     * Null until the first detail response with data arrives; set only in requestData's callback.
     */
    private OrderDetailBean mDetailBean;

    /**
     * Map object taken from mMapView in initMapView; all markers, lines and camera moves go
     * through it, so initMapView must run before any track is drawn.
     */
    private AMap mMapControl;

    /**
     * Used only in onClickRight, to get the app id for sharing.
     */
    private FinanceControl mFControl;

    /**
     * Read from the "EXT_DATA_ID" extra; null if the intent lacks that extra.
     */
    private String mOrderId;

    /**
     * True until refreshMap first runs; the camera move and the no-position toast happen only on
     * that first run.
     */
    private boolean isFirstRefresh = true;

    /**
     * Whether the detail panel is expanded; it flips only when the animation reaches its end
     * value.
     */
    private boolean isDetailShow = false;

    /**
     * True while the panel animation runs, so further toggles are ignored until it finishes.
     */
    private boolean isAnim = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // initDatas must come before requestData because the request needs mOrderId. initViews
        // must also come first so that mMapControl exists before a response can reach
        // requestTracks.
        initDatas();
        initViews();
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView does not see activity lifecycle events on its own, so each one is forwarded.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy so it is torn down while the activity is
        // still intact.
        mMapView.onDestroy();
        super.onDestroy();
    }

    private void initDatas() {
        mController = new OrderController();
        mFControl = new FinanceControl();
        mOrderId = getIntent().getStringExtra("EXT_DATA_ID");
    }

    private void initViews() {
        setTitle(R.string.order_detail_title);
        initMapView();
    }

    private void initMapView() {
        // Passing null means the map gets no saved instance state, even when the activity was
        // recreated.
        mMapView.onCreate(null);
        mMapControl = mMapView.getMap();
        // Shows the traffic layer and hides the own-location layer; the next lines turn off the
        // zoom buttons and the tilt and rotate gestures.
        mMapControl.setTrafficEnabled(true);
        mMapControl.setMyLocationEnabled(false);
        mMapControl.getUiSettings().setZoomControlsEnabled(false);
        mMapControl.getUiSettings().setTiltGesturesEnabled(false);
        mMapControl.getUiSettings().setRotateGesturesEnabled(false);
        mMapControl.setOnMapClickListener(new AMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                UserBehaviorCollecter.collect("orderDetail_operateMap");
            }
        });

        // Any touch on the map closes an expanded detail panel. The isDetailShow check keeps a
        // touch from opening it.
        mMapControl.setOnMapTouchListener(new AMap.OnMapTouchListener() {

            @Override
            public void onTouch(MotionEvent e) {
                if (isDetailShow) {
                    changeDetailLayoutVisiable();
                }

            }
        });

    }

    /**
     * The right title text is set only for nonzero show status in refreshViews. The pay request
     * for "0.01" and 30 is made only to receive a WXPayPara, and only its appid is used, to create
     * the WeChat API for sharing.
     */
    @Override
    protected void onClickRight(View view) {
        mFControl.pay("0.01", 30, new NetListener<WXPayInfo>(this) {

            @Override
            protected void onControlResponseOk(ResponseData<WXPayInfo> mData) {
                UserBehaviorCollecter.collect("orderDetail_share");
                WXPayPara para = mData.getData().para;
                shareToWX(para.appid);
            }
        });
    }

    /**
     * Builds a WeChat webpage message for the order's share URL and sends it to a chat only if
     * WeChat is installed and supports the API; otherwise it shows a toast.
     */
    private void shareToWX(String appid) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mDetailBean.getShareUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The title keeps the text of the begin time before its first space. If the begin time has
        // no space, the whole begin time is kept.
        String beginTime = mDetailBean.getBeginTime() == null ? "" : mDetailBean.getBeginTime();
        // A null begin time becomes empty, giving the title " 车辆位置". A begin time of "a b" has its
        // space at index 1, giving "a 车辆位置".
        int spaceIndex = beginTime.indexOf(" ");
        msg.title = (spaceIndex >= 0 ? beginTime.substring(0, spaceIndex) : beginTime) + " 车辆位置";
        // The description fills the share format with the car number.
        msg.description = getString(R.string.format_wx_share_trans, mDetailBean.getCarNum());
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.wechat_share);
        msg.thumbData = bmpToByteArray(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "yn_trans_event";
        req.message = msg;
        // WXSceneSession sends the message to a WeChat chat rather than to moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WXAPIFactory.createWXAPI(this, appid);
        // Installation is checked before API support; the request is sent only when both checks
        // pass.
        if (!api.isWXAppInstalled()) {
            UIUtil.showToast("没有安装微信");
        } else {
            if (!api.isWXAppSupportAPI()) {
                UIUtil.showToast("当前版本不支持微信分享功能");
            } else {
                api.sendReq(req);
            }
        }
    }

    /**
     * Encodes the thumbnail as PNG. PNG is lossless, so the quality of 100 has no effect.
     */
    private byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bt = bos.toByteArray();
        return bt;
    }

    @OnClick(R.id.riv_order_detail_avatar)
    protected void onAvatorClick(View view) {
        // The driver detail screen opens only if the user holds this permission; otherwise the tap
        // does nothing.
        if (PermissionManager.checkPermission("线路任务司机管理")) {
            UserBehaviorCollecter.collect("orderDetail_driverInfo");
            DriverDetailActivity.launch(this, mDetailBean);
        }
    }

    @OnClick(R.id.iv_order_detail_call_driver)
    protected void onCallDriverClick(View view) {
        UserBehaviorCollecter.collect("orderDetail_callDriverPhone");
        DialogStyleBuilder builder = new DialogStyleBuilder(this);
        builder.buildShowDialPhone(mDetailBean.getDriverMobile());
    }

    @OnClick(R.id.iv_order_detail_call_receiver)
    protected void onCallReceiverClick(View view) {
        // Without a loaded detail or with a null or empty receiver mobile, the tap does nothing
        // and nothing is logged.
        if (null != mDetailBean && mDetailBean.getDpContactMobile() != null && !mDetailBean.getDpContactMobile().isEmpty()) {
            UserBehaviorCollecter.collect("orderDetail_callClientPhone");
            DialogStyleBuilder builder = new DialogStyleBuilder(this);
            builder.buildShowDialPhone(mDetailBean.getDpContactMobile());
        }
    }

    @OnClick(R.id.tv_order_detail_photo)
    protected void onPhotoClick(View view) {
        // The photo pager opens only when there is at least one sign image.
        if (mDetailBean.getSignImages().size() != 0) {
            UserBehaviorCollecter.collect("orderDetail_abnormalPhoto");
            PhotoPagerActivity.launchActivity(this, mDetailBean.getSignImages());
        }
    }

    @OnClick(R.id.layout_order_detail_base_info)
    protected void onBaseInfoClick() {

        changeDetailLayoutVisiable();

    }

    /**
     * Loads the detail for mOrderId. A response without data leaves mDetailBean and the views
     * unchanged.
     */
    private void requestData() {
        mController.getOrderDetail(mOrderId, new NetListener<OrderDetailBean>(this) {

            @Override
            protected void onControlResponseOk(ResponseData<OrderDetailBean> mData) {
                if (mData != null && mData.getData() != null) {
                    mDetailBean = mData.getData();
                    refreshViews();
                    // Show status 0 uses the basic layout with no map, so tracks are only fetched
                    // for other statuses.
                    if (mDetailBean.getOrderDataShowStatus() != 0) {
                        requestTracks();
                    }
                }
            }
        });
    }

    /**
     * A track is requested only with a nonzero driver id and a non-empty begin time, covering
     * begin time to complete time. Otherwise the map shows just the warehouse and delivery-point
     * markers.
     */
    private void requestTracks() {
        if (mDetailBean.getDriverId() != 0 && mDetailBean.getBeginTime() != null && !mDetailBean.getBeginTime().isEmpty()) {
            TransEventControl control = new TransEventControl();
            control.getDriverTrack(String.valueOf(mDetailBean.getDriverId()), mDetailBean.getBeginTime(),
                    mDetailBean.getCompleteTime(), new NetListener<DriverTrack>() {
                        @Override
                        protected void onControlResponseOk(ResponseData<DriverTrack> mData) {
                            // refreshMap handles a null or empty list itself.
                            refreshMap(mData.getData().getList());
                        }
                    });
        } else {
            mMapControl.clear();
            addWarehouseMarker();
            addDpMarker(new LatLng(mDetailBean.getLatitude(), mDetailBean.getLongitude()));
        }
    }

    /**
     * Fills the views from mDetailBean in four parts: the header layout chosen by show status, the
     * customer and receiver details, the status text, and the reason and photo rows.
     */
    private void refreshViews() {

        //订单基本展示
        if (mDetailBean.getOrderDataShowStatus() == 0) {
            mLayoutDriver.setVisibility(View.GONE);
            mLayoutMap.setVisibility(View.GONE);
            mLayoutBaseInfo.setVisibility(View.GONE);
            mLayoutOrderNumber.setVisibility(View.VISIBLE);
            // In the basic layout the base-info toggle is hidden, so the detail panel is shown
            // directly.
            mLayoutDetailInfo.setVisibility(View.VISIBLE);
            if (null != mDetailBean.getOriginId() && !mDetailBean.getOriginId().isEmpty()) {
                mTvOrderNumber.setText(String.valueOf(mDetailBean.getOriginId()));
            } else {
                mTvOrderNumber.setText(String.valueOf(mDetailBean.getId()));
            }
        } else {
            setRightText(R.string.share_location);
            mLayoutDriver.setVisibility(View.VISIBLE);
            mLayoutMap.setVisibility(View.VISIBLE);
            mLayoutOrderNumber.setVisibility(View.GONE);

            ImageLoadUtil.load(mDetailBean.getDriverAvatar(), mIvAvator);
            mTvDriverName.setText(mDetailBean.getDriverName());
            mTvCarNum.setText(mDetailBean.getCarNum());
            // The location text is shown only when a current location exists and its display text
            // is not empty.
            if (mDetailBean.getCurrentLocation() != null && !mDetailBean.getCurrentLocation().getLocationDisplay().isEmpty()) {
                mTvLocation.setVisibility(View.VISIBLE);
                mTvLocation.setText(mDetailBean.getCurrentLocation().getLocationDisplay());
            } else {
                mTvLocation.setVisibility(View.GONE);
            }
            // The origin id is preferred; a null or empty origin id falls back to the numeric id.
            if (null != mDetailBean.getOriginId() && !mDetailBean.getOriginId().isEmpty()) {
                mTvOrderId.setText(getString(R.string.format_order_list_id, String.valueOf(mDetailBean.getOriginId())));
            } else {
                mTvOrderId.setText(getString(R.string.format_order_list_id, String.valueOf(mDetailBean.getId())));
            }
        }

        // 订单详情展示
        if (mDetailBean.getCustomerName() != null && !mDetailBean.getCustomerName().isEmpty()) {
            mLayoutCustomer.setVisibility(View.VISIBLE);
            mTvCustomer.setText(mDetailBean.getCustomerName());
        } else {
            mLayoutCustomer.setVisibility(View.GONE);
        }
        mTvReceiverName.setText(mDetailBean.getDpContactName());
        mTvReceiverMobile.setText(mDetailBean.getDpContactMobile());
        mTvAddress.setText(mDetailBean.getDpAddress());

        //订单状态
        if (mDetailBean.getOrderDataShowStatus() == 2) {
            // For show status 2 the complete time follows the status text, separated by two
            // spaces.
            mTvStatus.setText(mDetailBean.getOrderStatusDisplay() + "  " + mDetailBean.getCompleteTime());
        } else {
            mTvStatus.setText(mDetailBean.getOrderStatusDisplay());
        }

        // 有异常单条目的显示
        if (mDetailBean.getSignStatus() == 2) {
            mLayoutReason.setVisibility(View.VISIBLE);
            mTvReason.setText(mDetailBean.getReason());
        } else {
            mLayoutReason.setVisibility(View.GONE);
        }

        // 未回单或回单时失败不显示凭证照片条目，回单成功才有
        if (mDetailBean.getOrderDataShowStatus() == 2 && mDetailBean.getSignStatus() == 1) {
            mLayoutPhoto.setVisibility(View.VISIBLE);
            // The photo row shows the number of sign images through the format string.
            mTvPhoto.setText(getString(R.string.format_deliver_photo, mDetailBean.getSignImages().size()));
        } else {
            mLayoutPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Each call clears the map and redraws the warehouse marker, the delivery-point marker and a
     * polyline through the track points in list order. For order status 500 the first call fits
     * the camera to the whole track and adds no car. For other statuses a car marker is placed on
     * the last points, and the first call zooms to the last point. An empty or null list only
     * shows a toast, and only on the first call.
     */
    private void refreshMap(List<Track> trackList) {
        if (null != trackList && trackList.size() > 0) {

            mMapControl.clear();
            addWarehouseMarker();
            addDpMarker(new LatLng(mDetailBean.getLatitude(), mDetailBean.getLongitude()));
            List<LatLng> latLngList = new ArrayList<LatLng>(trackList.size());
            for (Track track : trackList) {
                latLngList.add(new LatLng(track.getLatitude(), track.getLongitude()));
            }
            // The polyline uses the track texture with gradient on and a width of 12dp converted
            // to pixels.
            mMapControl.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.track_texture)).addAll(latLngList).useGradient(true).width(UIUtil.dpToPx(12f)));

            LatLng origin = latLngList.get(0);
            LatLng destination = latLngList.get(latLngList.size() - 1);

            if (mDetailBean.getOrderStatus() == 500) {
                if (isFirstRefresh) {
                    LatLngBounds.Builder boundBuilder = LatLngBounds.builder();
                    for (LatLng latLng : latLngList) {
                        boundBuilder.include(latLng);
                    }
                    // Fits all track points, with padding of 50, 50 and 80 pixels plus a 120dp
                    // dimension on the four sides.
                    mMapControl.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundBuilder.build(), 50, 50, 80, UIUtil.getDimens(R.dimen.dimens_120dp)));
                }
            } else {
                // The marker's title is the collect time of the last track point.
                addCarMarker(latLngList, trackList.get(trackList.size() - 1).getCollectTime());
                if (isFirstRefresh) {
                    mMapControl.moveCamera(CameraUpdateFactory.newLatLngZoom(destination, 10.5f));
                }
            }
            // Cleared after either branch, so a later call keeps the user's current camera.
            isFirstRefresh = false;
        } else {
            if (isFirstRefresh) {
                isFirstRefresh = false;
                UIUtil.showToast(R.string.toast_driver_no_position);
            }

        }

    }

    /**
     * Does nothing before the detail has loaded; the position comes from the warehouse location of
     * the detail.
     */
    private void addWarehouseMarker() {
        if (null != mDetailBean) {
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(mDetailBean.getWarehouseLocation().getLatitude(), mDetailBean.getWarehouseLocation().getLongitude()));
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_poi_warehouse)));
            mMapControl.addMarker(options);
        }
    }

    /**
     * The caller passes the delivery point built from the detail's latitude and longitude.
     */
    private void addDpMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_poi_dp)));
        mMapControl.addMarker(options);
    }

    /**
     * Only the last two points are given to the moving marker. Five points give subList(3, 5); a
     * single point gives max(-1, 0) = 0, so subList(0, 1). The total duration is 0 before the move
     * starts.
     */
    private void addCarMarker(List<LatLng> pointList, String uploadTime) {
        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(mMapControl);
        // 设置滑动的图标
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_car_marker)));
        smoothMoveMarker.setPoints(pointList.subList(Math.max(pointList.size() - 2, 0), pointList.size()));
        smoothMoveMarker.getMarker().setTitle(uploadTime);
        smoothMoveMarker.setTotalDuration(0);
        smoothMoveMarker.startSmoothMove();

    }

    /**
     * 改变详情展示布局的显示与隐藏
     * 
     */

    private void changeDetailLayoutVisiable() {
        // Calls during a running animation are dropped, so the panel cannot start two animations
        // at once.
        if (!isAnim) {
            if (!isDetailShow) {
                // When opening, the panel is made visible first so it can be measured and grow;
                // when closing, it stays visible until the end.
                mLayoutDetailInfo.setVisibility(View.VISIBLE);
            }
            isAnim = true;
            ValueAnimator valueAnimator;
            // An UNSPECIFIED spec lets the panel report its full content height whatever its
            // current height parameter is.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mLayoutDetailInfo.measure(w, h);
            final int layoutHeight = mLayoutDetailInfo.getMeasuredHeight();
            final ViewGroup.LayoutParams params = mLayoutDetailInfo.getLayoutParams();
            final RelativeLayout.LayoutParams mapParams = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();

            if (isDetailShow) {
                valueAnimator = ValueAnimator.ofInt(layoutHeight, 0);
            } else {
                valueAnimator = ValueAnimator.ofInt(0, layoutHeight);
            }
            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    params.height = (Integer) animation.getAnimatedValue();
                    mLayoutDetailInfo.setLayoutParams(params);
                    mLayoutDetailInfo.invalidate();
                    // For a measured height of 300, the last frame sets both margins to -150.
                    mapParams.setMargins(0, -(Integer) animation.getAnimatedValue() / 2, 0, -(Integer) animation.getAnimatedValue() / 2);
                    // The end is detected when the value reaches the target (0 when closing, the
                    // full height when opening). isDetailShow still holds its old value during the
                    // run, so the target stays fixed until this block flips it and clears isAnim.
                    if ((Integer) animation.getAnimatedValue() == (isDetailShow ? 0 : layoutHeight)) {
                        if (isDetailShow) {
                            mLayoutDetailInfo.setVisibility(View.GONE);
                        }
                        isDetailShow = !isDetailShow;
                        isAnim = false;
                    }
                }
            });
            valueAnimator.start();
        }

    }

}
