/*
 * Lets the user pick a location on an AMap map for the DistributionPoint passed in, then returns a
 * composed address with its coordinates. A location is chosen either by dragging the map, which
 * reverse-geocodes the map centre once the camera stops, or by typing in a search field, which
 * runs a keyword POI search and lists the results. Two flags coordinate these paths: mIsStart
 * holds back reverse geocoding until a start coordinate is known or the user searches or picks a
 * result, and mIsSelect skips the single camera move caused by a pick. Both paths fill poiItem and
 * mPoint, which onConfirmClick packs into the result.
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.DistributionPoint;
import com.nortevex.customer.task.ui.adapter.DistributionSelectAdapter;

/**
 * 分配位置选择
 *
 */
public class DistributionSelectActivity extends BaseTitleActivity {

    /**
     *  详细地址输入框
     */
    @Bind(R.id.et_distribution_select_detail)
    protected EditText mDetailEt;

    /**
     *  当前选中地址
     */
    @Bind(R.id.tv_distribution_select_location)
    protected TextView mLocationTv;
    @Bind(R.id.map_distribution_select)
    protected MapView mMapView;
    @Bind(R.id.iv_dispatch_select_point)
    protected ImageView mPointIv;
    // 编辑搜索区域
    @Bind(R.id.rl_distribution_select_search)
    protected RelativeLayout mSearchRl;
    @Bind(R.id.et_distribution_select_location)
    protected EditText mSelectEt;
    // 搜索结果列表
    @Bind(R.id.lv_distribution_select_search)
    protected ListView mSearchLv;
    /**
     * Index received under EXT_DATA_ID, defaulting to 0, and returned unchanged in the result.
     */
    private int mIndex;
    /**
     * City from the intent, used as the POI search city and, when no coordinates were given,
     * geocoded to centre the map.
     */
    private String mCity;
    // 地点编辑搜索输入Watcher
    private TextWatcher mSeachWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 地点编辑搜索监听
            if (!s.toString().isEmpty()) {
                // 显示搜索结果列表
                mIsStart = false;
                // Any non-empty text clears mIsStart and starts a fresh search. The watcher also
                // fires when onSelectClick fills the field in code.
                mSearchLv.setVisibility(View.VISIBLE);
                // The empty type string and setCityLimit(false) allow results from outside mCity
                // as well.
                PoiSearch.Query mQuery = new PoiSearch.Query(s.toString(), "", mCity);
                mQuery.setCityLimit(false);
                mPoiSearch = new PoiSearch(DistributionSelectActivity.this, mQuery);
                mPoiSearch.setOnPoiSearchListener(mEditSearchListener);
                mPoiSearch.searchPOIAsyn();
            } else {
                mSearchLv.setVisibility(View.GONE);
            }
        }
    };
    private GeocodeSearch mGeocodeSearch;
    private AMap mMap;
    private DistributionSelectAdapter mAdapter;
    private PoiSearch mPoiSearch;
    private PoiSearch.OnPoiSearchListener mEditSearchListener = new PoiSearch.OnPoiSearchListener() {

        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {
            // Short-circuit order matters here: getPois is called only after the code and null
            // checks pass. A failure code, a null result and an empty list all go to cannotFind,
            // and otherwise the adapter receives the POI list.
            if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null
                    || poiResult.getPois().size() == 0) {
                mAdapter.cannotFind();
            } else {
                mAdapter.refreshData(poiResult.getPois());
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem item, int rCode) {
        }
    };
    // 当前选中POI数据
    private PoiItem poiItem;
    // Map移动监听
    private AMap.OnCameraChangeListener mMapChangeListener = new AMap.OnCameraChangeListener() {

        @Override
        public void onCameraChange(CameraPosition position) {
        }

        // Runs when any drag or camera animation ends, including the animations started by
        // updateMap.
        @Override
        public void onCameraChangeFinish(CameraPosition position) {
            // 选择地址或初次加载引起的移动不需要搜索
            if (!mIsSelect && !mIsStart) {
                // 移动地图，搜索地址
                LatLonPoint latLonPoint = new LatLonPoint(position.target.latitude, position.target.longitude);
                // Reverse-geocodes the map centre in AMap coordinates, with 5 as the query radius.
                // The answer arrives in onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 5, GeocodeSearch.AMAP);
                mGeocodeSearch.getFromLocationAsyn(query);
            } else {
                // A move caused by picking a list item is skipped once and the flag is reset, so
                // the picked POI is not replaced by whatever the reverse geocode finds at its
                // coordinates.
                mIsSelect = false;
            }
        }
    };
    // Map搜索监听
    private GeocodeSearch.OnGeocodeSearchListener mMapSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // The result is ignored while mIsStart is true. Otherwise the first listed POI becomes
            // the selection, and province, city and district are copied onto it because
            // onConfirmClick builds the location string from them.
            if (rCode == AMapException.CODE_AMAP_SUCCESS && !mIsStart
                    && !result.getRegeocodeAddress().getPois().isEmpty()) {
                // 解析result获取地址描述信息
                poiItem = result.getRegeocodeAddress().getPois().get(0);
                poiItem.setProvinceName(result.getRegeocodeAddress().getProvince());
                poiItem.setCityName(result.getRegeocodeAddress().getCity());
                poiItem.setAdName(result.getRegeocodeAddress().getDistrict());
                mLocationTv.setText(poiItem.getTitle());
                // mPoint takes the POI's own title and coordinates, not the exact map centre.
                mPoint.setAddress(poiItem.getTitle());
                mPoint.setLatitude(poiItem.getLatLonPoint().getLatitude());
                mPoint.setLongitude(poiItem.getLatLonPoint().getLongitude());
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {
            // Only initMap's city lookup issues a forward geocode. Its first match recentres the
            // map, and because mIsStart is still true, that move does not trigger a reverse
            // geocode.
            if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getGeocodeAddressList() != null
                    && !result.getGeocodeAddressList().isEmpty()) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                // 移动地图
                updateMap(address.getLatLonPoint());
            }
        }
    };
    // 开始加载地图
    private boolean mIsStart = true;
    // 是否从搜索列表选择了地址
    private boolean mIsSelect = false;
    // 当前分配点
    private DistributionPoint mPoint;

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView receives the activity's pause and resume so the map follows the activity
        // lifecycle.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mMapView) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_distribution_select);
        // initDatas must run before initViews, because initMap reads mPoint and mCity.
        initDatas();
        initViews();
    }

    private void initDatas() {
        Intent intent = getIntent();
        mCity = intent.getStringExtra("city");
        // mPoint comes from the caller and is updated in place by both selection paths, and
        // initMap dereferences it without a check.
        mPoint = (DistributionPoint) intent.getSerializableExtra("data");
        mIndex = intent.getIntExtra("EXT_DATA_ID", 0);
    }

    private void initViews() {
        setTitle(R.string.choose_address);
        // The watcher is attached before any text is set, so every later change to mSelectEt
        // triggers a search, whether typed or set in code.
        mSelectEt.addTextChangedListener(mSeachWatcher);
        // 表单准备
        UIUtil.hideSoftInput(this, getCurrentFocus());
        // 初始化Adapter
        mAdapter = new DistributionSelectAdapter(this);
        mSearchLv.setAdapter(mAdapter);
        // 加载地图
        initMap();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(mMapSearchListener);
        // Null is passed instead of saved state, so the map starts fresh each time.
        mMapView.onCreate(null);
        mMap = mMapView.getMap();
        // 关闭定位图层
        mMap.setMyLocationEnabled(false);
        mMap.getUiSettings().setZoomPosition(1);
        // 显示缩放按钮
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setTiltGesturesEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.animateCamera(CameraUpdateFactory.zoomTo(16f));
        mMap.setOnCameraChangeListener(mMapChangeListener);
        // 设置地图数据
        if (mPoint.getLatitude() != 0 && mPoint.getLongitude() != 0) {
            // A latitude or longitude of 0 counts as unset. With both set, the camera animates to
            // the point and mIsStart is cleared at once. When the animation ends, the camera
            // handler therefore sees mIsStart as false and reverse-geocodes the point, which fills
            // poiItem and the location text.
            LatLonPoint latLonPoint = new LatLonPoint(mPoint.getLatitude(), mPoint.getLongitude());
            updateMap(latLonPoint);
            mIsStart = false;
            mPointIv.setVisibility(View.VISIBLE);
        } else {
            // Without coordinates, the city name is used as both address and city for a forward
            // geocode, and mPointIv is not made visible on this path.
            GeocodeQuery query = new GeocodeQuery(mCity, mCity);
            mGeocodeSearch.getFromLocationNameAsyn(query);
        }
    }

    /**
     * 编辑搜索
     */
    @OnClick(R.id.tv_distribution_select_location)
    protected void onSelectClick(View view) {
        // 显示地点搜索框
        mSearchRl.setVisibility(View.VISIBLE);
        // Copying the current location text into the field fires the watcher, so a non-empty
        // location starts a POI search straight away.
        mSelectEt.setText(mLocationTv.getText());
        UIUtil.setFocus(mSelectEt);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSelectEt, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 结束搜索地址
     */
    @OnClick(R.id.rl_distribution_select_search)
    protected void onSelectEndClick(View view) {
        // 显示地图选择
        mSearchRl.setVisibility(View.GONE);
        UIUtil.hideSoftInput(this, getCurrentFocus());
    }

    /**
     * 选择地址
     */
    @OnItemClick(R.id.lv_distribution_select_search)
    protected void onSearchItemClick(AdapterView<?> parent, View view, int position, long id) {
        PoiItem item = mAdapter.getItem(position);
        // The row whose title equals the cannot_find_location_input_other string is ignored, so
        // tapping it changes neither the selection nor the panel.
        if (!getString(R.string.cannot_find_location_input_other).equals(item.getTitle())) {
            poiItem = item;
            mIsStart = false;
            // mIsSelect makes the camera handler skip the reverse geocode that updateMap's
            // animation would otherwise trigger, so this POI is kept.
            mIsSelect = true;
            mPointIv.setVisibility(View.VISIBLE);
            mLocationTv.setText(poiItem.getTitle());
            mPoint.setAddress(poiItem.getTitle());
            mPoint.setLatitude(poiItem.getLatLonPoint().getLatitude());
            mPoint.setLongitude(poiItem.getLatLonPoint().getLongitude());
            updateMap(poiItem.getLatLonPoint());
            mSearchRl.setVisibility(View.GONE);
            UIUtil.hideSoftInput(this, getCurrentFocus());
        }
    }

    /**
     * 确定选择的地址
     */
    @OnClick(R.id.tv_dispatch_select_confirm)
    protected void onConfirmClick(View view) {
        // poiItem stays null until a reverse geocode succeeds or a result is picked, so confirming
        // before then only shows a hint.
        if (poiItem == null) {
            // 地址选择错误
            UIUtil.showToast(R.string.hint_distribution_location);
        } else {
            Intent intent = new Intent();
            intent.putExtra("EXT_DATA_ID", mIndex);
            // The location is province, city, district, address and detail concatenated with no
            // separators. For P, C, D, address A and detail 3F, the extra is PCDA3F, and with an
            // empty detail the string ends at the address.
            StringBuilder sb = new StringBuilder();
            sb.append(poiItem.getProvinceName());
            sb.append(poiItem.getCityName());
            sb.append(poiItem.getAdName());
            if (mDetailEt.getText().toString().isEmpty()) {
                sb.append(mPoint.getAddress());
            } else {
                sb.append(mPoint.getAddress());
                sb.append(mDetailEt.getText().toString());
            }
            intent.putExtra("location", sb.toString());
            // The coordinates come from mPoint, which both selection paths set from the same POI
            // as poiItem.
            intent.putExtra("latitude", mPoint.getLatitude());
            intent.putExtra("longitude", mPoint.getLongitude());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void updateMap(LatLonPoint location) {
        // Any exception, including one caused by a null location, is printed and the camera stays
        // where it is.
        try {
            LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 16f));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
