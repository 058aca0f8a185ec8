/*
 * Shows one transport event's details: a driver header, an AMap map of the driver's position or
 * track, a collapsible panel of event fields, and a bottom bar of actions supplied by the server.
 * Every onResume calls requestTransDetail, which stores the response in mDetailBean and calls
 * refreshViews; that method classifies the event as past, current or future and lets
 * refreshTransInfo lay out the fields. The same response then either draws the map directly or
 * goes through requestTrackInfo and refreshMap. The click handlers and onBottomClick read
 * mDetailBean to open other screens, and changeDetailLayoutVisiable animates the panel under the
 * isAnim and isDetailShow flags.
 */
package com.nortevex.customer.trans.ui.module;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.data.bean.DriverOnduty;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.imageview.RoundedImageView;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.ImageLoadUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.SecurityUtil;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.bean.TaskInfo;
import com.nortevex.customer.driver.ui.module.DriverDetailActivity;
import com.nortevex.customer.driver.ui.module.DriverTerminationActivity;
import com.nortevex.customer.driver.ui.module.FireDriverActivity;
import com.nortevex.customer.mine.control.FinanceControl;
import com.nortevex.customer.mine.control.WelfareControl;
import com.nortevex.customer.mine.data.bean.finance.WXPayInfo;
import com.nortevex.customer.mine.data.bean.finance.WXPayPara;
import com.nortevex.customer.mine.data.bean.welfare.WelfareConfigBean;
import com.nortevex.customer.mine.ui.module.welfare.CreateWelfareActivity;
import com.nortevex.customer.mine.ui.module.welfare.WelfareListActivity;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.ui.module.task.TaskDetailActivity;
import com.nortevex.customer.trans.control.TransEventControl;
import com.nortevex.customer.trans.data.bean.DriverTrack;
import com.nortevex.customer.trans.data.bean.Track;
import com.nortevex.customer.trans.data.bean.TransDetailBean;
import com.nortevex.customer.trans.data.bean.TransEvent;
import com.nortevex.customer.trans.data.interfaces.ITransEventSubItem;
import com.nortevex.customer.trans.ui.widget.TransDetailBottomView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 运输事务明细
 */
public class TransDetailActivity extends BaseTitleActivity implements TransDetailBottomView.OnBottomClickListener {

    /**
     * refreshViews picks one of these event categories and refreshTransInfo uses it. PAST is for
     * status 900, FUTURE for events that have not yet started, and CURRENT for everything else.
     * Only comparisons against these constants matter, not the numbers themselves.
     */
    private static final int TRANS_TYPE_PAST = -1;
    private static final int TRANS_TYPE_CURRENT = 0;
    private static final int TRANS_TYPE_FUTURE = 1;

    @Bind(R.id.riv_trans_detail_avatar)
    protected RoundedImageView rivAvatar;
    @Bind(R.id.iv_trans_detail_driver_type)
    protected ImageView ivDriverType;
    @Bind(R.id.tv_trans_detail_driver_name)
    protected TextView tvDriverName;
    @Bind(R.id.tv_trans_detail_car_num)
    protected TextView tvCarNum;
    @Bind(R.id.tv_trans_detail_is_rescue)
    protected TextView tvIsRescue;

    @Bind(R.id.layout_trans_detail_map)
    protected RelativeLayout layoutMap;
    @Bind(R.id.map_trans_detail)
    protected MapView mapView;

    @Bind(R.id.layout_trans_detail_base_info)
    protected LinearLayout layoutBaseInfo;
    @Bind(R.id.tv_trans_detail_location)
    protected TextView tvLocation;
    @Bind(R.id.tv_trans_detail_line_name)
    protected TextView tvLineName;

    @Bind(R.id.layout_trans_detail_detail_info)
    protected LinearLayout layoutDetailInfo;
    @Bind(R.id.layout_trans_detail_rescued_trans)
    protected LinearLayout layoutRescuedTrans;
    @Bind(R.id.tv_trans_detail_rescued_trans)
    protected TextView tvRescuedTrans;
    @Bind(R.id.layout_trans_detail_rescue_location)
    protected LinearLayout layoutRescueLocation;
    @Bind(R.id.tv_trans_detail_rescue_location)
    protected TextView tvRescueLocation;
    @Bind(R.id.layout_trans_detail_line_id)
    protected LinearLayout layoutLineId;
    @Bind(R.id.tv_trans_detail_line_id)
    protected TextView tvLineId;
    @Bind(R.id.layout_trans_detail_line)
    protected LinearLayout layoutLine;
    @Bind(R.id.tv_trans_detail_line)
    protected TextView tvLine;
    @Bind(R.id.layout_trans_detail_warehouse)
    protected LinearLayout layoutWarehouse;
    @Bind(R.id.tv_trans_detail_warehouse)
    protected TextView tvWarehosue;
    @Bind(R.id.layout_trans_detail_status)
    protected LinearLayout layoutStatus;
    @Bind(R.id.tv_trans_detail_status)
    protected TextView tvStatus;
    @Bind(R.id.layout_trans_detail_work_time)
    protected LinearLayout layoutWorkTime;
    @Bind(R.id.tv_trans_detail_work_time_title)
    protected TextView tvWorkTimeTitle;
    @Bind(R.id.tv_trans_detail_work_time)
    protected TextView tvWorkTime;
    @Bind(R.id.layout_trans_detail_check_in_time)
    protected LinearLayout layoutCheckInTime;
    @Bind(R.id.tv_trans_detail_check_in_time)
    protected TextView tvCheckInTime;
    @Bind(R.id.layout_trans_detail_departure_time)
    protected LinearLayout layoutDepartureTime;
    @Bind(R.id.tv_trans_detail_departure_time)
    protected TextView tvDepartureTime;
    @Bind(R.id.layout_trans_detail_complete_time)
    protected LinearLayout layoutCompleteTime;
    @Bind(R.id.tv_trans_detail_complete_time)
    protected TextView tvCompleteTime;
    @Bind(R.id.layout_trans_detail_price)
    protected LinearLayout layoutPrice;
    @Bind(R.id.tv_trans_detail_price)
    protected TextView tvPrice;
    @Bind(R.id.layout_trans_detail_insure_service)
    protected LinearLayout layoutInsureService;
    @Bind(R.id.tv_trans_detail_insure_service)
    protected TextView tvInsureService;
    @Bind(R.id.layout_trans_detail_rescue_trans)
    protected LinearLayout layoutRescueTrans;
    @Bind(R.id.tv_trans_detail_rescue_trans)
    protected TextView tvRescueTrans;

    @Bind(R.id.bottom_trans_detail)
    protected TransDetailBottomView bottomView;

    /**
     * Stays true while the panel height animation runs. changeDetailLayoutVisiable returns early
     * while it is set, so the swipe, tap and map-touch triggers cannot start overlapping
     * animations.
     */
    private boolean isAnim = false;
    /**
     * Tracks whether the detail panel counts as expanded. It is flipped only on the last animation
     * frame, so during an animation it still reflects the starting state.
     */
    private boolean isDetailShow = false;
    /**
     * The first refreshMap call is the only one that moves the camera or shows the no-position
     * toast. Later reloads from onResume redraw the overlays but leave the user's camera where it
     * is.
     */
    private boolean isFirstRefresh = true;

    /**
     * Stays null until the first successful detail response and is replaced on every later reload.
     * refreshViews, addWarehouseMarker and onCallDriverClick check it for null; the other handlers
     * read it directly, so they assume a response has already arrived.
     */
    private TransDetailBean mDetailBean;
    private TransEventControl mController;
    private LineTaskControl mTaskLineControl;
    private FinanceControl mFControl;
    private AMap mMapControl;

    private int mTid;
    /**
     * Read from the "addition" extra, with 0 giving the plain title. The complaint screen also
     * receives this value as its EXT_DATA_ID.
     */
    private int mAddTime = 0;
    /**
     * Both values come from the launching intent and are passed on unchanged to other screens.
     * When this activity is opened from onRescuedClick or onRescueClick, only EXT_DATA_ID is set,
     * so both are null in that case.
     */
    private TransEvent mTransEvent;
    private ITransEventSubItem mSubItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads the bound view fields, so it has to run after the content view is set.
        // initDatas creates the controllers before onResume sends the first request.
        setContentView(R.layout.activity_trans_detail);
        initViews();
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView gets its resume call before the data request. Asking for the detail again on
        // every resume reloads the screen after returning from any screen opened here, such as the
        // cancel or fire screens.
        mapView.onResume();
        requestTransDetail(this);
    }

    @Override
    protected void onPause() {
        // Lifecycle calls are forwarded to the MapView before the activity's own super calls, both
        // when pausing and when destroying.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    private void initViews() {
        // Example: an extra of 2 produces the formatted title with 2 substituted, while 0 keeps
        // the plain trans_detail title.
        mAddTime = getIntent().getIntExtra("addition", 0);
        if (mAddTime == 0) {
            setTitle(R.string.trans_detail);
        } else {
            setTitle(getString(R.string.format_trans_detail_title, mAddTime));
        }
        // The panel starts collapsed. Reading the visibility back makes isDetailShow false, so the
        // flag and the view agree before any toggle.
        layoutDetailInfo.setVisibility(View.GONE);
        isDetailShow = layoutDetailInfo.getVisibility() == View.VISIBLE;
        bottomView.setListener(this);
        initMapView();

        // ACTION_DOWN records the starting Y. Every later event measures the vertical distance
        // from that point against the system touch slop.
        layoutBaseInfo.setOnTouchListener(new View.OnTouchListener() {
            float pointY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pointY = event.getY();
                } else {
                    // Example: with a 16px slop and a down event at y=100, a move to 130 (30 > 16)
                    // collapses the panel if it is shown, and a move to 60 (40 > 16) expands it if
                    // it is hidden. Dragging down closes the panel and dragging up opens it.
                    if (event.getY() - pointY > ViewConfiguration.get(TransDetailActivity.this).getScaledTouchSlop()
                            && isDetailShow) {
                        changeDetailLayoutVisiable();
                    } else if (pointY - event.getY() > ViewConfiguration.get(TransDetailActivity.this)
                            .getScaledTouchSlop() && !isDetailShow) {
                        changeDetailLayoutVisiable();
                    }
                }
                // Returning false leaves the event unconsumed, so the click binding on the same
                // layout still gets its taps. Any second toggle during the 200ms animation hits
                // the isAnim guard.
                return false;
            }
        });
    }

    private void initDatas() {
        // This id, defaulting to 0, is what requestTransDetail sends to getTransDetail.
        mTid = getIntent().getIntExtra("EXT_DATA_ID", 0);
        mTransEvent = (TransEvent) getIntent().getSerializableExtra("trans_event");
        mSubItem = (ITransEventSubItem) getIntent().getSerializableExtra("sub_item");
        mController = new TransEventControl();
        mTaskLineControl = new LineTaskControl();
        mFControl = new FinanceControl();
    }

    private void initMapView() {
        // onCreate has to reach the MapView before getMap is called. Passing null means no
        // previously saved map state is restored.
        mapView.onCreate(null);
        mMapControl = mapView.getMap();
        // Turns off the location layer, the zoom buttons, tilt and rotation, so only pan and zoom
        // gestures remain.
        mMapControl.setMyLocationEnabled(false);
        mMapControl.getUiSettings().setZoomControlsEnabled(false);
        mMapControl.getUiSettings().setTiltGesturesEnabled(false);
        mMapControl.getUiSettings().setRotateGesturesEnabled(false);
        // Tapping the map only records a behaviour event.
        mMapControl.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                UserBehaviorCollecter.collect("transeventInfo_clickMap");
            }
        });
        // Any touch on the map collapses an expanded panel. The map gives no way to expand it
        // again; that happens only through the base info row.
        mMapControl.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                if (isDetailShow) {
                    changeDetailLayoutVisiable();
                }
            }
        });
    }

    @Override
    protected void onClickRight(View v) {
        // The right button text is set only for CURRENT events. Tapping it requests pay info with
        // fixed arguments and uses the returned para.appid to register the share API. Nothing is
        // shared unless that request succeeds.
        mFControl.pay("0.01", 30, new NetListener<WXPayInfo>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<WXPayInfo> response) {
                UserBehaviorCollecter.collect("transevent_share");
                WXPayPara para = response.getData().para;
                shareToWX(para.appid);
            }
        });

    }

    private void shareToWX(String appid) {
        // Globals.Debuggable selects which of the two share hosts is used. The query string then
        // carries the event id.
        StringBuilder shareUrl = Globals.Debuggable ? new StringBuilder(
                "http://share-test.example/event/share_location?trans_event_id=")
                : new StringBuilder("https://share.example/event/share_location?trans_event_id=");

        // key is the MD5 of the event id joined with a fixed suffix, so each link is tied to its
        // own event id.
        shareUrl.append(mDetailBean.getTransEventId()).append("&key=")
                .append(SecurityUtil.getMD5(mDetailBean.getTransEventId() + "SHARE_KEY_SALT_PLACEHOLDER"));

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl.toString();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The title is the part of the work time before the first space, followed by fixed text.
        // The work time must contain a space, or substring throws.
        msg.title = mDetailBean.getWorkTime().substring(0, mDetailBean.getWorkTime().indexOf(" ")) + " 车辆位置";
        msg.description = getString(R.string.format_wx_share_trans, mDetailBean.getCarNum());

        // The thumbnail is decoded from a drawable on every share and then PNG-encoded into
        // thumbData by bmpToByteArray.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.wechat_share);
        msg.thumbData = bmpToByteArray(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "yn_trans_event";
        req.message = msg;
        // WXSceneSession sends the link to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI api = WXAPIFactory.createWXAPI(this, appid);
        // The install check comes before the API support check. Either failure shows a toast, and
        // sendReq is called only when both pass.
        if (!api.isWXAppInstalled()) {
            UIUtil.showToast("没有安装微信");
        } else if (!api.isWXAppSupportAPI()) {
            UIUtil.showToast("当前版本不支持微信分享功能");
        } else {
            api.sendReq(req);
        }
    }

    private byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. The whole bitmap is encoded at its
        // decoded size.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);

        byte[] bArray = bos.toByteArray();
        return bArray;
    }

    @OnClick(R.id.riv_trans_detail_avatar)
    protected void onAvatarClick(View v) {
        // This permission check gates the driver detail screen. Without the permission the tap
        // does nothing and shows no message.
        if (PermissionManager.checkPermission("线路任务司机管理")) {
            UserBehaviorCollecter.collect("transeventInfo_driverInfo");
            DriverDetailActivity.launch(this, mTransEvent);
        }
    }

    @OnClick(R.id.iv_trans_detail_call_driver)
    protected void onCallDriverClick(View v) {
        // Returns silently before the first response arrives or when the driver has no mobile
        // number. Otherwise it opens a dial dialog for that number.
        if (mDetailBean == null || mDetailBean.getDriverMobile() == null || mDetailBean.getDriverMobile().isEmpty()) {
            return;
        }
        UserBehaviorCollecter.collect("transeventInfo_driverPhone");
        DialogStyleBuilder builder = new DialogStyleBuilder(this);
        builder.buildShowDialPhone(mDetailBean.getDriverMobile());
    }

    @OnClick(R.id.iv_trans_detail_stay_point)
    protected void onStayPointClick(View v) {
        UserBehaviorCollecter.collect("transeventInfo_StayMap");
        // The trans event and sub item from this activity's own intent are passed to the track
        // screen as they are.
        Intent intent = new Intent(this, DriverTrackActivity.class);
        intent.putExtra("trans_event", mTransEvent);
        intent.putExtra("sub_item", mSubItem);
        startActivity(intent);
    }

    @OnClick(R.id.layout_trans_detail_base_info)
    protected void onBaseInfoClick() {
        // A tap toggles the panel through the same path as the swipe, so it is subject to the same
        // isAnim guard.
        changeDetailLayoutVisiable();
    }

    @OnClick(R.id.layout_trans_detail_line_id)
    protected void onLineIdClick(View v) {
        UserBehaviorCollecter.collect("transeventInfo_taskId");
        Intent intent = new Intent(this, TaskDetailActivity.class);
        // The task id comes from the loaded detail. TaskDetailActivity receives it under the same
        // EXT_DATA_ID key this activity reads.
        intent.putExtra("EXT_DATA_ID", mDetailBean.getTransTaskId());
        startActivity(intent);
    }

    @OnClick(R.id.layout_trans_detail_rescued_trans)
    protected void onRescuedClick(View v) {
        UserBehaviorCollecter.collect("transeventInfo_faultTransEventInfo");
        Intent intent = new Intent(this, TransDetailActivity.class);
        // Opens another instance of this activity for the accident event, passing only
        // EXT_DATA_ID.
        intent.putExtra("EXT_DATA_ID", mDetailBean.getAccidentTransEventId());
        startActivity(intent);
    }

    @OnClick(R.id.layout_trans_detail_rescue_trans)
    protected void onRescueClick(View v) {
        UserBehaviorCollecter.collect("transeventInfo_rescueTransEventInfo");
        Intent intent = new Intent(this, TransDetailActivity.class);
        // Opens another instance of this activity for the rescue event, with the same single
        // extra.
        intent.putExtra("EXT_DATA_ID", mDetailBean.getRescueTransEventId());
        startActivity(intent);
    }

    @Override
    public void onBottomClick(String action) {
        // The action strings come from the buttons given to bottomView.setOptions in refreshViews.
        // Unknown actions and "have_complain" do nothing.
        switch (action) {
            case "copy": // 按逻辑处理相关跳转
                UserBehaviorCollecter.collect("transeventInfo_copy");
                // Navigation does not happen here; it waits for requestConfig's response.
                requestConfig();
                break;
            case "cancel": // 改成未安排
                UserBehaviorCollecter.collect("transeventInfo_cancel");
                StatisticsUtil.onEvent(this, "statistics_set_not_send");
                // cancel and undo_cancel open the same screen and differ only in EXT_FLAG_INDEX, 1
                // versus 0. ext_date is the work time up to the first space; for the "yyyy-MM-dd
                // HH:mm:ss" format that is the date part.
                Intent intent = new Intent(this, ArrangementNotSetting.class);
                intent.putExtra("EXT_DATA_ID", mDetailBean.getTransEventId());
                intent.putExtra("EXT_FLAG_INDEX", 1);
                intent.putExtra("EXT_DRIVER_TYPE", mDetailBean.getTaskType());
                intent.putExtra("ext_date",
                        mDetailBean.getWorkTime().substring(0, mDetailBean.getWorkTime().indexOf(" ")));
                startActivity(intent);
                break;
            case "undo_cancel":
                UserBehaviorCollecter.collect("transeventInfo_reset");
                StatisticsUtil.onEvent(this, "statistics_set_not_send");
                Intent intent2 = new Intent(this, ArrangementNotSetting.class);
                intent2.putExtra("EXT_DATA_ID", mDetailBean.getTransEventId());
                intent2.putExtra("EXT_FLAG_INDEX", 0);
                intent2.putExtra("EXT_DRIVER_TYPE", mDetailBean.getTaskType());
                intent2.putExtra("ext_date",
                        mDetailBean.getWorkTime().substring(0, mDetailBean.getWorkTime().indexOf(" ")));
                startActivity(intent2);
                break;
            case "welfare":
                // 发放福利
                UserBehaviorCollecter.collect("transeventInfo_pay");
                // The bottom bar is disabled while the welfare check is running, which blocks
                // repeat taps. onFinally re-enables it.
                bottomView.setClickable(false);
                WelfareControl mWelfareControl = new WelfareControl();
                mWelfareControl.checkPermission(new NetListener<WelfareConfigBean>() {

                    @Override
                    protected void onControlResponseOk(ResponseData<WelfareConfigBean> response) {
                        // This early return skips both navigation and the preference write.
                        // Re-enabling the bar is left to onFinally.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        // The flag is stored for any non-empty response, before the code decides
                        // where to go.
                        PreferenceUtil.putBoolean("show_welfare_new_function", true);
                        WelfareConfigBean data = response.getData();
                        // When isEnable is 1, the create screen opens with the tax-rate value and
                        // a DriverOnduty holding this event's driver id, name and mobile. Any
                        // other value opens the welfare list.
                        if (data.getIsEnable() == 1) {
                            // 新增福利
                            DriverOnduty mDriverBean = new DriverOnduty();
                            mDriverBean.did = mDetailBean.getDriverId();
                            mDriverBean.name = mDetailBean.getDriverName();
                            mDriverBean.mobile = mDetailBean.getDriverMobile();
                            Intent intent = new Intent(TransDetailActivity.this, CreateWelfareActivity.class);
                            intent.putExtra("data", data.getNowInvoiceTaxRateValue());
                            intent.putExtra("data_other", mDriverBean);
                            startActivity(intent);
                        } else {
                            // 显示福利列表
                            startActivity(new Intent(TransDetailActivity.this, WelfareListActivity.class));
                        }
                    }

                    @Override
                    protected void onFinally(ResponseData<WelfareConfigBean> response) {
                        super.onFinally(response);
                        bottomView.setClickable(true);
                    }
                });
                break;
            case "fire_for_driver_fault": // 司机故障-解雇
                UserBehaviorCollecter.collect("transeventInfo_dismiss");
                StatisticsUtil.onEvent(this, "statistics_fire_driver");

                // TaskInfo carries the task id, the task type and the probation flag. The bid id
                // and driver id travel as separate extras.
                TaskInfo taskInfo = new TaskInfo();
                taskInfo.setId(mDetailBean.getTransTaskId());
                taskInfo.setType(mDetailBean.getTaskType());
                taskInfo.setIsAfterProbation(mDetailBean.isAfterProbation());
                Intent fireIntent = new Intent(this, FireDriverActivity.class);
                fireIntent.putExtra("EXT_BID_ID", mDetailBean.getTransDriverBidId());
                fireIntent.putExtra("EXT_DRIVER_ID", mDetailBean.getDriverId());
                fireIntent.putExtra("data", taskInfo);

                startActivity(fireIntent);
                UserBehaviorCollecter.collect("driverinfo_dismiss");
                break;
            case "fire_for_driver_not_fault": // 解除合约
                UserBehaviorCollecter.collect("transeventInfo_cancelContract");
                // The termination screen receives the bid, task and driver ids but no TaskInfo.
                Intent intent3 = new Intent(this, DriverTerminationActivity.class);
                intent3.putExtra("EXT_BID_ID", mDetailBean.getTransDriverBidId());
                intent3.putExtra("EXT_TASK_ID", mDetailBean.getTransTaskId());
                intent3.putExtra("EXT_DRIVER_ID", mDetailBean.getDriverId());
                startActivity(intent3);
                UserBehaviorCollecter.collect("driverinfo_cancelcontract");
                break;
            case "addition":
                UserBehaviorCollecter.collect("transeventInfo_clone");
                StatisticsUtil.onEvent(this, "statistics_set_addition");
                Intent intent4 = new Intent(this, AdditionActivity.class);
                intent4.putExtra("EXT_TRANS_EVENT", mTransEvent);
                startActivity(intent4);
                break;
            case "have_complain":

                break;
            case "complain":
                StatisticsUtil.onEvent(this, "statistics_complain_driver");
                Intent intent5 = new Intent(this, DriverComplaintActivity.class);
                intent5.putExtra("EXT_TRANS_EVENT", mTransEvent);
                // EXT_DATA_ID here carries mAddTime, not an event id.
                intent5.putExtra("EXT_DATA_ID", mAddTime);
                intent5.putExtra("ext_date",
                        mDetailBean.getWorkTime().substring(0, mDetailBean.getWorkTime().indexOf(" ")));
                startActivity(intent5);
                break;

            default:
                break;
        }
    }

    private void changeDetailLayoutVisiable() {
        if (isAnim) {
            return;
        }
        if (!isDetailShow) {
            UserBehaviorCollecter.collect("transeventInfo_openDetailInfo");
            layoutDetailInfo.setVisibility(View.VISIBLE);
        } else {
            UserBehaviorCollecter.collect("transeventInfo_closeDetailInfo");
        }
        isAnim = true;
        // Measuring with UNSPECIFIED gives the panel's full natural height, whatever its height
        // parameter currently is; after a collapse that parameter is 0.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layoutDetailInfo.measure(w, h);
        final int treeHeight = layoutDetailInfo.getMeasuredHeight();

        final ViewGroup.LayoutParams params = layoutDetailInfo.getLayoutParams();
        final RelativeLayout.LayoutParams mapParams = (RelativeLayout.LayoutParams) mapView.getLayoutParams();

        final ValueAnimator animator;
        // When the panel is closed, it was made VISIBLE above, before the measure call, so it can
        // grow from 0 to the measured height.
        if (isDetailShow) {
            animator = ValueAnimator.ofInt(treeHeight, 0);
        } else {
            animator = ValueAnimator.ofInt(0, treeHeight);
        }
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the panel's height and applies negative top and bottom margins
                // of half that value to the map. Example: with treeHeight 400, the frame at 200
                // gives a panel height of 200 and map margins of -100.
                params.height = (Integer) animation.getAnimatedValue();
                layoutDetailInfo.setLayoutParams(params);
                layoutDetailInfo.invalidate();

                mapParams.setMargins(0, -(Integer) animation.getAnimatedValue() / 2, 0, -(Integer) animation
                        .getAnimatedValue() / 2);

                // Finishing is detected when a frame reaches the target value. Only then is a
                // collapsing panel set to GONE, isDetailShow flipped and isAnim cleared. This
                // relies on ValueAnimator's last frame reporting the exact end value.
                if ((Integer) animation.getAnimatedValue() == (isDetailShow ? 0 : treeHeight)) {
                    if (isDetailShow) {
                        layoutDetailInfo.setVisibility(View.GONE);
                    }
                    isDetailShow = !isDetailShow;
                    isAnim = false;
                }
            }
        });

        animator.start();
    }

    private void refreshViews() {
        if (mDetailBean == null) {
            return;
        }

        // The avatar is reloaded on every refresh.
        ImageLoadUtil.load(mDetailBean.getDriverAvatar(), rivAvatar);
        // Task types 100, 200 and 300 each select an icon. Any other type leaves whatever icon was
        // set before.
        switch (mDetailBean.getTaskType()) {
            case 100: // 临时任务
                ivDriverType.setImageResource(R.drawable.icon_driver_temp_s);
                break;
            case 200: // 常规任务
                ivDriverType.setImageResource(R.drawable.icon_driver_main_s);
                break;
            case 300: // 长期任务
                ivDriverType.setImageResource(R.drawable.icon_driver_contract_s);
                break;
            default:
                break;
        }
        tvDriverName.setText(mDetailBean.getDriverName());
        tvCarNum.setText(mDetailBean.getCarNum());
        tvIsRescue.setVisibility(mDetailBean.isRescue() ? View.VISIBLE : View.GONE);

        // "now" is shifted one hour ahead. Example: for a work time of 10:30, a clock of 9:45
        // gives a shifted 10:45, so status 100 counts as CURRENT. A clock of 9:15 gives 10:15,
        // which is not later, so the event falls through to FUTURE.
        Date now = new Date(System.currentTimeMillis() + 1 * 60 * 60 * 1000);
        Date timeWork = TimeDateUtil.string2Date(mDetailBean.getWorkTime(), "yyyy-MM-dd HH:mm:ss");
        // The order of checks matters. 900 is checked first. Status 100 is split by time. 100,
        // 600, 700 and 950 otherwise count as FUTURE, and every other status is CURRENT.
        if (mDetailBean.getStatus() == 900) {
            refreshTransInfo(TRANS_TYPE_PAST);
        } else if (mDetailBean.getStatus() == 100 && timeWork.before(now)) {
            refreshTransInfo(TRANS_TYPE_CURRENT);
        } else if (mDetailBean.getStatus() == 100
                || mDetailBean.getStatus() == 600
                || mDetailBean.getStatus() == 700
                || mDetailBean.getStatus() == 950) {
            refreshTransInfo(TRANS_TYPE_FUTURE);
        } else {
            refreshTransInfo(TRANS_TYPE_CURRENT);
        }

        // The bottom bar is hidden when the server sends no buttons, whether the list is null or
        // empty.
        if (mDetailBean.getOperationButtons() == null || mDetailBean.getOperationButtons().size() == 0) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
            bottomView.setOptions(mDetailBean.getOperationButtons());
        }

    }

    private void refreshTransInfo(int type) {
        CustomerInfo customerInfo = (CustomerInfo) PreferenceUtil.getObject("customer");
        // The cached "customer" object must be present, and the price display string must parse as
        // a double.
        double price = Double.valueOf(mDetailBean.getcPriceTotalWithTaxDisplay());
        // The price row appears only when the customer flag is not 1, the permission is held and
        // the price is not zero. The text includes TotalCPriceText whenever that text is
        // non-empty.
        if (customerInfo.customer.is_fengzhuang_customer != 1
                && PermissionManager.checkPermission("线路任务司机管理") && price != 0) {
            layoutPrice.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mDetailBean.getTotalCPriceText())) {
                tvPrice.setText(getString(R.string.format_yuan_per_time, price));
            } else {
                tvPrice.setText(getString(R.string.format_actual_price, price, mDetailBean.getTotalCPriceText()));
            }
        } else {
            layoutPrice.setVisibility(View.GONE);
        }

        // The share_location right text is set only for CURRENT events and is not cleared for
        // other types within this activity.
        if (type == TRANS_TYPE_CURRENT) {
            setRightText(R.string.share_location);
        }

        if (type == TRANS_TYPE_FUTURE) {// 未来时间段，司机只显示班线名字
            // For FUTURE events the map and base info are hidden and the line-name row is shown.
            // The detail panel is forced open with weight 1 to fill the space, while isDetailShow
            // is left as it was.
            layoutMap.setVisibility(View.GONE);
            layoutBaseInfo.setVisibility(View.GONE);
            layoutLine.setVisibility(View.VISIBLE);
            tvLine.setText(mDetailBean.getTaskLineName());

            layoutDetailInfo.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) layoutDetailInfo.getLayoutParams()).weight = 1;
        } else {
            layoutLine.setVisibility(View.GONE);
            layoutMap.setVisibility(View.VISIBLE);
            layoutBaseInfo.setVisibility(View.VISIBLE);
            // For PAST and CURRENT events the line name appears in the base info header instead.
            tvLineName.setText(getString(R.string.trans_detail_line) + ": " + mDetailBean.getTaskLineName());

            // The location line appears only for CURRENT events that have a non-empty location
            // display.
            if (type == TRANS_TYPE_CURRENT && mDetailBean.getGpsLocation() != null
                    && mDetailBean.getGpsLocation().getLocationDisplay() != null
                    && !mDetailBean.getGpsLocation().getLocationDisplay().isEmpty()) {
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(getString(R.string.format_trans_event_location, mDetailBean.getGpsLocation()
                        .getLocationDisplay()));
            } else {
                tvLocation.setVisibility(View.GONE);
            }
        }

        // Rescue events replace the line id row with rows for the accident event and the rescue
        // position, and retitle the time row. The addition check below may set tvWorkTime again.
        if (mDetailBean.isRescue()) {
            layoutLineId.setVisibility(View.GONE);
            layoutRescuedTrans.setVisibility(View.VISIBLE);
            layoutRescueLocation.setVisibility(View.VISIBLE);
            tvRescuedTrans.setText(mDetailBean.getAccidentEventDisplay());
            tvRescueLocation.setText(mDetailBean.getRescuePosition());

            tvWorkTimeTitle.setText(R.string.trans_detail_rescue_time);
            tvWorkTime.setText(mDetailBean.getWorkTime());
        } else {
            layoutLineId.setVisibility(View.VISIBLE);
            layoutRescuedTrans.setVisibility(View.GONE);
            layoutRescueLocation.setVisibility(View.GONE);

            tvWorkTimeTitle.setText(R.string.arrive_time);
            tvLineId.setText(String.valueOf(mDetailBean.getTransTaskId()));
        }

        // An accident event shows a link to the rescue event that was sent for it.
        if (mDetailBean.isAccident()) {
            layoutRescueTrans.setVisibility(View.VISIBLE);
            tvRescueTrans.setText(mDetailBean.getRescueEventDisplay());
        } else {
            layoutRescueTrans.setVisibility(View.GONE);
        }

        // Addition events hide the work time row entirely.
        if (mDetailBean.getIsAddition() == 1) {
            layoutWorkTime.setVisibility(View.GONE);
        } else {
            layoutWorkTime.setVisibility(View.VISIBLE);
            tvWorkTime.setText(mDetailBean.getWorkTime());
        }

        tvWarehosue.setText(mDetailBean.getWarehouseName());
        tvStatus.setText(mDetailBean.getStatusDisplay());
        if (type != TRANS_TYPE_FUTURE) {// 未来时间段不显示签到、出发、完成时间
            // Each time row is visible only when its string is non-empty. These getters must not
            // return null, since isEmpty is called on them.
            layoutCheckInTime.setVisibility(mDetailBean.getCheckInTime().isEmpty() ? View.GONE : View.VISIBLE);
            layoutDepartureTime.setVisibility(mDetailBean.getDepartureTime().isEmpty() ? View.GONE : View.VISIBLE);
            layoutCompleteTime.setVisibility(mDetailBean.getCompleteTime().isEmpty() ? View.GONE : View.VISIBLE);
            tvCheckInTime.setText(mDetailBean.getCheckInTime());
            tvDepartureTime.setText(mDetailBean.getDepartureTime());
            tvCompleteTime.setText(mDetailBean.getCompleteTime());
        } else {
            layoutCheckInTime.setVisibility(View.GONE);
            layoutDepartureTime.setVisibility(View.GONE);
            layoutCompleteTime.setVisibility(View.GONE);
        }

        // The insurance row follows the same rule: it is hidden when the text is empty and shown
        // otherwise.
        if (mDetailBean.getInsuranceDisplay().isEmpty()) {
            layoutInsureService.setVisibility(View.GONE);
        } else {
            layoutInsureService.setVisibility(View.VISIBLE);
            tvInsureService.setText(mDetailBean.getInsuranceDisplay());
        }
    }

    private void refreshMap(List<Track> datas) {
        // A null or empty track leaves the map untouched. The no-position toast is shown only on
        // the first refresh.
        if (datas != null && datas.size() > 0) {
            // The map is cleared first because this runs on every resume and would otherwise stack
            // duplicate overlays.
            mMapControl.clear();
            final List<LatLng> latLngs = new ArrayList<LatLng>(datas.size());
            for (Track t : datas) {
                LatLng latLng = new LatLng(t.getLatitude(), t.getLongitude());
                latLngs.add(latLng);
            }
            // Status 100 skips the polyline, the intermediate points and the start marker, leaving
            // only the warehouse marker and the car marker.
            if (mDetailBean.getStatus() != 100) {
                // 添加线路
                PolylineOptions polylineOptions = new PolylineOptions()
                        .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.track_texture))
                        .addAll(latLngs).useGradient(true).width(UIUtil.dpToPx(12F));
                // The line uses a tiled texture with gradient and is 12dp wide.
                mMapControl.addPolyline(polylineOptions);
                // 添加点空间距离超过10米的点
                addPoints(datas, latLngs);
            }

            // 添加标记点
            addWarehouseMarker();
            // Start and end are the first and last track points. With a single point, both are the
            // same point.
            LatLng startLatLng = latLngs.get(0);
            LatLng endLatLng = latLngs.get(latLngs.size() - 1);
            if (mDetailBean.getStatus() != 100) { // 添加起始点
                addStartMarker(startLatLng);
            }

            // 根据事务的状态决定当前轨迹是否完成
            // 已完成状态
            if (mDetailBean.getStatus() == 900) {
                // Completed events get an end marker instead of the car marker. On the first
                // refresh only, the camera fits every track point with fixed paddings, the last
                // taken from a dimension resource.
                addEndMarker(endLatLng);
                if (isFirstRefresh) {
                    LatLngBounds.Builder lBuilder = LatLngBounds.builder();
                    for (LatLng lL : latLngs) {
                        lBuilder.include(lL);
                    }
                    mMapControl.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(lBuilder.build(), 50, 50, 80,
                            UIUtil.getDimens(R.dimen.dimens_120dp)));
                }
            } else {
                // The car marker uses the last points and the last point's collect time as its
                // title. On the first refresh only, the camera zooms to 10.5 on the last point.
                addCarMarker(latLngs, datas.get(datas.size() - 1).getCollectTime());
                if (isFirstRefresh) {
                    mMapControl.moveCamera(CameraUpdateFactory.newLatLngZoom(endLatLng, 10.5F));
                }
            }
            // Cleared after any non-empty draw, so later reloads keep the camera where it is.
            isFirstRefresh = false;
        } else {
            if (isFirstRefresh) {
                // 司机从来没有上传过位置信息
                isFirstRefresh = false;
                UIUtil.showToast(R.string.toast_driver_no_position);
            }

        }
    }

    /**
     * Only every third index (0, 3, 6...) is considered, and a marker is added only when that
     * point is more than 10m from the last marker. Example: if index 3 is 8m from index 0 and
     * index 6 is 15m away, only index 6 gets a marker and becomes the new reference. Index 0
     * itself is never marked because its distance is 0. data and latLngs must be the same length
     * and in the same order.
     */
    private void addPoints(List<Track> data, List<LatLng> latLngs) {
        LatLng preLatlng = latLngs.get(0);
        int i = 0;
        while (i < data.size()) {
            if (i % 3 == 0) {
                final LatLng currLatLng = latLngs.get(i);
                float d = AMapUtils.calculateLineDistance(currLatLng, preLatlng);
                if (d > 10) {
                    mMapControl.addMarker(getMarkerOptions(data.get(i)));
                    preLatlng = currLatLng;
                }
            }
            ++i;
        }
    }

    private MarkerOptions getMarkerOptions(Track data) {
        MarkerOptions option = new MarkerOptions();
        option.position(new LatLng(data.getLatitude(), data.getLongitude()));
        option.title(data.getCollectTime());
        // Centering the anchor puts the icon's middle on the track point. The title shows the
        // collect time, and the icon bitmap is decoded again for every marker.
        option.anchor(0.5F, 0.5F);
        option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_marker)));
        return option;
    }

    private void addWarehouseMarker() {
        // Returns without a marker when no detail has been loaded yet.
        if (mDetailBean == null) {
            return;
        }
        MarkerOptions wareHouseOptions = new MarkerOptions();
        wareHouseOptions.position(new LatLng(mDetailBean.getWarehouseLatitude(), mDetailBean.getWarehouseLongitude()));
        wareHouseOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_poi_warehouse)));
        mMapControl.addMarker(wareHouseOptions);
    }

    private void addStartMarker(LatLng latLng) {
        MarkerOptions startOption = new MarkerOptions();
        startOption.position(latLng);
        startOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_poi_start)));
        mMapControl.addMarker(startOption);
    }

    private void addEndMarker(LatLng latLng) {
        MarkerOptions endOption = new MarkerOptions();
        endOption.position(latLng);
        // An accident event gets the accident icon at the last point instead of the normal end
        // icon.
        endOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                mDetailBean.isAccident() ? R.drawable.ic_poi_accident : R.drawable.ic_poi_end)));
        mMapControl.addMarker(endOption);
    }

    private void addCarMarker(List<LatLng> latLngs, String time) {
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(mMapControl);
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_car_marker)));
        // Only the last two points are used: a size of 5 gives indices 3 and 4, and a size of 1
        // gives just index 0. Math.max keeps the start index from going negative.
        smoothMarker.setPoints(latLngs.subList(Math.max(latLngs.size() - 2, 0), latLngs.size()));
        smoothMarker.getMarker().setTitle(time);
        // A total duration of 0 places the car at the final point without a visible glide.
        smoothMarker.setTotalDuration(0);
        smoothMarker.startSmoothMove();
    }

    private void requestTransDetail(final Activity activity) {
        // Called from onResume, so this request and the redraw below repeat every time the screen
        // returns to the foreground.
        mController.getTransDetail(mTid, new NetListener<TransDetailBean>(activity) {
            @Override
            protected void onControlResponseOk(ResponseData<TransDetailBean> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                // The bean is stored before refreshViews, so the fields and the map code below
                // read the same response.
                mDetailBean = response.getData();
                refreshViews();

                // 如果事务状态是未签到，并且已经过了工作时间，从工作时间开始显示位置
                Date now = new Date(System.currentTimeMillis() + 1 * 60 * 60 * 1000);
                // This uses the same one-hour-ahead rule as refreshViews, so the map branch
                // matches the CURRENT or FUTURE layout chosen there.
                Date timeWork = TimeDateUtil.string2Date(mDetailBean.getWorkTime(), "yyyy-MM-dd HH:mm:ss");
                if (mDetailBean.getStatus() == 100 && timeWork.before(now)) {
                    // 显示仓库，司机有位置时再显示车辆
                    mMapControl.clear();
                    // Shows the warehouse, and the car at its GPS position whenever a location
                    // display is present. Unlike tvLocation, an empty display still places the car
                    // here. The camera is not moved in this branch.
                    addWarehouseMarker();
                    if (mDetailBean.getGpsLocation() != null
                            && mDetailBean.getGpsLocation().getLocationDisplay() != null) {
                        LatLng latLng = new LatLng(mDetailBean.getGpsLocation().getLatitude(), mDetailBean
                                .getGpsLocation().getLongitude());
                        MarkerOptions carOption = new MarkerOptions();
                        carOption.position(latLng);
                        carOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.drawable.ic_car_marker)));
                        mMapControl.addMarker(carOption);
                    }
                } else if (mDetailBean.getStatus() == 100
                        || mDetailBean.getStatus() == 600
                        || mDetailBean.getStatus() == 700
                        || mDetailBean.getStatus() == 950) {
                    // FUTURE events show only the warehouse, and the camera is re-centered on it
                    // at zoom 10.5 on every reload.
                    mMapControl.clear();
                    addWarehouseMarker();
                    mMapControl.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mDetailBean
                            .getWarehouseLatitude(), mDetailBean.getWarehouseLongitude()), 10.5F));
                } else {
                    // Completed events and any other started events draw the full track through
                    // requestTrackInfo.
                    requestTrackInfo();
                }
            }
        });
    }

    private void requestTrackInfo() {
        // The track window runs from check-in time to complete time, with the driver id sent as a
        // string. An empty complete time is passed as it is.
        mController.getDriverTrack(String.valueOf(mDetailBean.getDriverId()), mDetailBean.getCheckInTime(),
                mDetailBean.getCompleteTime(), new NetListener<DriverTrack>() {

                    @Override
                    protected void onControlResponseOk(ResponseData<DriverTrack> response) {
                        // getData and getList are read directly and handed to refreshMap, which
                        // treats a null or empty list as having no position.
                        refreshMap(response.getData().getList());
                    }

                });
    }

    private void requestConfig() {
        // The config response itself is not used. A successful response only opens task creation
        // with this event's task type, its task id and -1.
        mTaskLineControl.getTaskConfigList(new NetListener<ConfigInfo>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<ConfigInfo> response) {
                AppUtil.gotoCreateTask(TransDetailActivity.this, mDetailBean.getTaskType(),
                        mDetailBean.getTransTaskId(), -1);
            }
        });
    }
}
