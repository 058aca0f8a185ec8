/*
 * Shows a transport on a Baidu map, with a warehouse marker and a refresh control. onCreate reads
 * mLid, mDid and the warehouse from the arguments. It takes the date from the CalendarParams
 * returned by an event bus query keyed by ScreenFragment's simple name, sets up the map, and sends
 * a location query. The warehouse marker is placed once the map reports it has loaded. Markers are
 * added through updatePos, which records each point in locList so the camera can centre on one
 * point or fit two. Refreshing clears the map and the list, places the warehouse again, and
 * repeats the query.
 */
package com.nortevex.customer.ui.activity.titled;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.WareHouseTransEvent;
import com.nortevex.customer.bean.parambean.CalendarParams;
import com.nortevex.customer.ui.fragment.ScreenFragment;

import event.BusEvent;
import event.EventBus;
import control.TransportControl;
import util.Logger;
import util.ViewUtils;

import java.util.ArrayList;

public class TransportMonitorActivity extends BaseTitledActivity implements
        BaiduMap.OnMapLoadedCallback {

    @Bind(R.id.mv_transport)
    MapView mMap;
    @Bind(R.id.tv_refresh_car_pos)
    TextView mTvRefreshCarPos;

    private int mLid;
    private int mDid;
    private String mDate;
    private TransportControl mControl;
    /**
     * Selectors for updatePos. CAR_ICON adds a label window and the car marker, WAREHOUSE_ICON
     * adds the warehouse marker, and any other value adds a marker with no icon.
     */
    private static final int CAR_ICON = 11;
    private static final int WAREHOUSE_ICON = 12;
    private BaiduMap mBaiduMap;
    /**
     * Points placed since the map was last cleared, in order; moveToPoint uses its size to decide
     * how the camera moves.
     */
    private ArrayList<LatLng> locList = new ArrayList<LatLng>();
    private WareHouseTransEvent mWarehouse;
    private boolean shouldShow = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mControl = new TransportControl();
        mLid = getArguments().getInt("EXT_LID_INT");
        mDid = getArguments().getInt("EXT_DID_INT");
        mWarehouse = (WareHouseTransEvent) getArguments().getSerializable(
                "EXT_WAREHOUSE_OBJ");
        // Relies on the bus answering this query with a CalendarParams; a null result fails on the
        // next line.
        CalendarParams mCalendar = (CalendarParams) EventBus.getDefault()
                .query(new BusEvent(0),
                        ScreenFragment.class.getSimpleName());
        mDate = mCalendar.date;

        initBaidu();
        requestLatestData();
    }

    private void initBaidu() {
        mBaiduMap = mMap.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // No warehouse marker is placed until the map calls back; onMapLoaded does the first
        // placement.
        mBaiduMap.setOnMapLoadedCallback(this);
        mMap.showScaleControl(false);
        mMap.showZoomControls(false);
    }

    @Override
    public void onMapLoaded() {
        updateWarehousePosition();
    }

    /**
     * Each call records the point in locList, moves the camera, and then adds a marker with zIndex
     * 9 at (lat, lon).
     */
    final void updatePos(double lat, double lon, int which) {
        LatLng point = new LatLng(lat, lon);
        moveToPoint(point);

        BitmapDescriptor bd = null;
        switch (which) {
        case CAR_ICON:
            Button button = new Button(context);
            button.setText(2131099748);
            button.setTextColor(getResources().getColor(2131492895));
            button.setTextSize(16.0F);
            button.setBackgroundResource(2130837558);

            // The label button is anchored at the car's point with a y offset of -60.
            InfoWindow mInfoWindow = new InfoWindow(button, point, -60);
            mBaiduMap.showInfoWindow(mInfoWindow);

            bd = BitmapDescriptorFactory.fromResource(2130903090);
            break;
        case WAREHOUSE_ICON:
            bd = BitmapDescriptorFactory.fromResource(2130903096);
            break;
        default:
            break;
        }
        MarkerOptions option = new MarkerOptions().position(point).icon(bd)
                .zIndex(9).visible(true);
        Marker marker = (Marker) (mBaiduMap.addOverlay(option));
    }

    /**
     * With one point the camera centres on it; with two it fits a box around both. Example: after
     * a refresh the warehouse is point 1, so the camera centres on it. A car point then makes the
     * size 2, and the view widens to show both.
     */
    private void moveToPoint(LatLng point) {
        locList.add(point);

        MapStatusUpdate msu = null;
        switch (locList.size()) {
        case 0:
            return;
        case 1:
            msu = MapStatusUpdateFactory.newLatLng(locList.get(0));
            break;
        case 2:
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(locList.get(0)).include(locList.get(1)).build();
            msu = MapStatusUpdateFactory.newLatLngBounds(bounds);
            break;
        default:
            break;
        }
        mBaiduMap.animateMapStatus(msu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Baidu's MapView has to be told about the activity's resume, pause and destroy to manage
        // its rendering and resources.
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMap.onDestroy();
    }

    private void requestLatestData() {
        // Results come back through a LocationCallback built with this activity and its context.
        mControl.query(mLid, mDid, new LocationCallback(
                this, context));
    }

    final void noInfoMsg() {
        ViewUtils.showToast(2131100096);
    }

    @OnClick(R.id.tv_refresh_car_pos)
    public void refreshClick() {
        // Order matters: clearing first empties locList, so the warehouse becomes point 1 again
        // and the next point is fitted alongside it.
        clearThisMap();
        updateWarehousePosition();
        requestLatestData();
    }

    private void clearThisMap() {
        mBaiduMap.clear();
        locList.clear();
    }

    private void updateWarehousePosition() {
        try {
            // addr.jw holds longitude at index 0 and latitude at index 1, so the two are swapped
            // into updatePos's (lat, lon) order. A null warehouse or address, or a list shorter
            // than two, throws here and is only logged, leaving no warehouse marker.
            updatePos(mWarehouse.addr.jw.get(1),
                    mWarehouse.addr.jw.get(0), WAREHOUSE_ICON);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public WarehouseTitleSetting getTitleSetting() {
        return new WarehouseTitleSetting(
                getString(2131100148), false, true, null,
                null);
    }

    @Override
    public int getLayoutId() {
        return 2130968662;
    }
}
