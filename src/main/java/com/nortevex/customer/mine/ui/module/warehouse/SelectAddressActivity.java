/*
 * Lets the user pick a warehouse address on an AMap map and returns it to the caller as a
 * LocationInfo extra named "bean". The start point comes from the "location" extra, or from
 * geocoding the "city" and "district" extras when that extra is missing or has a zero coordinate.
 * Each settled camera move reverse-geocodes the map centre and refills the nearby-address list,
 * sorted by distance. Typing in the keyword box opens a separate result list and runs a
 * city-limited POI search 800 ms after the last edit, or at once on the keyboard search action.
 * The geocode callbacks started from initMapView write into the footers and adapters that onCreate
 * builds right after it.
 */
package com.nortevex.customer.mine.ui.module.warehouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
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
import com.nortevex.customer.base.ui.activity.BaseActivity;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.data.bean.warehouse.LocationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择仓库地址页面
 */
public class SelectAddressActivity extends BaseActivity {

    @Bind(R.id.layout_top)
    ViewGroup mTopLayout;
    @Bind(R.id.iv_back)
    ImageView mBackIv;
    @Bind(R.id.edit_keyword)
    EditText mKeywordEdit; // 关键字输入框
    @Bind(R.id.lv_address)
    ListView mAddressLv; // 地址列表
    @Bind(R.id.mapview)
    MapView mMapView; // 地图控件
    @Bind(R.id.lv_search)
    ListView mSearchLv;

    /**
     * City from the "city" extra. It is used as the geocode city and as the city limit of every
     * keyword search.
     */
    private String mCity;
    /**
     * District from the "district" extra. It is geocoded as the address name when no start
     * coordinate was passed in.
     */
    private String mDistrict;
    /**
     * Replaced on every non-empty search(). The POI listener compares each result's query against
     * it with equals.
     */
    private PoiSearch.Query mQuery;
    private PoiSearch mPoiSearch;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Nearby-address adapter, built over mAddressList, which updateAddressList edits in place
     * before calling notifyDataSetChanged.
     */
    private SelectAddressAdapter mAddressAdapter;
    /**
     * Keyword-result adapter. Its data is swapped wholesale through refreshData.
     */
    private SelectAddressAdapter mSearchAdapter;
    private ListFooter mSearchFooter;
    private ListFooter mAddressFooter;
    private AMap mMapControl;
    /**
     * Start coordinate passed in by the caller. A zero latitude or longitude counts as no
     * coordinate at all.
     */
    private LocationInfo mLocationInfo;

    /**
     * Only results for the latest query are listed. A stale response is dropped. A failed search
     * or an empty result gives an empty list.
     */
    private PoiSearch.OnPoiSearchListener mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult result, int resultCode) {
            List<AddressItem> items = new ArrayList<AddressItem>();
            // Only result code 1000 with a non-null result and query can fill the list. Any other
            // outcome reaches the code below with items empty, which shows the tip and clears the
            // old results.
            if (resultCode == 1000) {
                if (result != null && result.getQuery() != null) {
                    if (!result.getQuery().equals(mQuery)) {
                        return;
                    }
                    if (result.getQuery().equals(mQuery)) {
                        List<PoiItem> poiItems = result.getPois();
                        if (poiItems != null && poiItems.size() > 0) {
                            for (PoiItem poi : poiItems) {
                                items.add(new AddressItem(poi, false));
                            }
                        }
                    }
                }
            }
            // The tip row shows for three results or fewer, zero included. For example, 2 results
            // show it beneath them, while 4 results hide it.
            if (items.size() <= 3) {
                mSearchFooter.show();
            } else {
                mSearchFooter.hide();
            }
            mSearchAdapter.refreshData(items);
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
        }
    };

    /**
     * 地址坐标或者名称查询监听
     */
    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // A failing code, a null result or a missing formatted address all call
            // updateAddressList(null), which leaves a single unknown-address row. Otherwise the
            // rows are the POIs attached to the reverse-geocoded address.
            if (rCode == 1000) {
                if (result != null && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                    updateAddressList(result.getRegeocodeAddress().getPois());
                } else {
                    updateAddressList(null);
                }
            } else {
                updateAddressList(null);
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {
            // Only the first geocode match is used: the camera moves there and a reverse geocode
            // of the same point fills the address list. No match or a failing code gives the
            // unknown-address row instead.
            if (rCode == 1000) {
                if (result != null && result.getGeocodeAddressList() != null
                        && result.getGeocodeAddressList().size() > 0) {
                    GeocodeAddress address = result.getGeocodeAddressList().get(0);
                    updateMap(address.getLatLonPoint());
                    reverseGeoCode(address.getLatLonPoint());
                } else {
                    updateAddressList(null);
                }
            } else {
                updateAddressList(null);
            }
        }
    };

    /**
     * 地图控件状态变化监听
     */
    private AMap.OnCameraChangeListener mOnCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition position) {

        }

        // Runs once a pan, zoom or animation settles. Reverse-geocoding the new centre keeps the
        // address list in step with what the map shows.
        @Override
        public void onCameraChangeFinish(CameraPosition position) {
            reverseGeoCode(new LatLonPoint(position.target.latitude, position.target.longitude));
        }
    };

    /**
     * autoSearch posts this on the keyword box with a delay and cancelAutoSearch removes it, so
     * only the last edit inside the delay triggers search().
     */
    private Runnable mSearchAction = new Runnable() {
        @Override
        public void run() {
            search();
        }
    };

    /**
     * Backing list handed to mAddressAdapter in initAddressList. updateAddressList clears and
     * refills this same instance and then notifies that adapter.
     */
    private List<AddressItem> mAddressList = new ArrayList<AddressItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Binding must come first, because every init step below uses the bound views.
        ButterKnife.bind(this);
        // initData must precede initView, because initMapView reads mLocationInfo, mCity and
        // mDistrict to pick the start point.
        initData();
        initView();
        initEvent();
    }

    /**
     * Routing the back icon through onBackPressed means an open search list is closed first
     * instead of leaving the screen.
     */
    @OnClick(R.id.iv_back)
    protected void onClick(View v) {
        onBackPressed();
    }

    @OnItemClick(R.id.lv_search)
    protected void onSearchItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The keyboard is hidden before finishing. Search rows without a POI are ignored silently,
        // unlike address rows.
        UIUtil.hideSoftInput(SelectAddressActivity.this, mKeywordEdit);
        AddressItem item = mSearchAdapter.getItem(position);
        if (item != null) {
            PoiItem poiInfo = item.getPoiInfo();
            if (poiInfo != null) {
                setResult(poiInfo);
            }
        }
    }

    /**
     * The placeholder row has a null POI and shows a toast rather than returning an empty address.
     */
    @OnItemClick(R.id.lv_address)
    protected void onAddressItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressItem item = mAddressAdapter.getItem(position);
        if (item != null) {
            PoiItem poiInfo = item.getPoiInfo();
            if (poiInfo == null) {
                UIUtil.showToast(R.string.toast_unknown_address);
            } else {
                setResult(poiInfo);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes the open search list and moves focus to the back icon. The
        // keyword box therefore loses focus, and its focus listener hides the keyboard. A second
        // press leaves the screen.
        if (mSearchLv.getVisibility() == View.VISIBLE) {
            mSearchLv.setVisibility(View.GONE);
            mKeywordEdit.clearFocus();
            mBackIv.requestFocus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView needs the activity's pause, resume and destroy forwarded to it. Its onCreate is
        // forwarded in initMapView.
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
        mMapView.onDestroy();
    }

    /**
     * 设置返回结果
     *
     * @param poiInfo
     */
    private void setResult(PoiItem poiInfo) {
        // Maps the POI title to the name and the snippet to the address, then copies its
        // coordinates. The result is returned under "bean" with RESULT_OK, and the activity
        // finishes.
        Intent intent = new Intent();
        LocationInfo bean = new LocationInfo();
        bean.setName(poiInfo.getTitle());
        bean.setAddress(poiInfo.getSnippet());
        bean.setLongitude(poiInfo.getLatLonPoint().getLongitude());
        bean.setLatitude(poiInfo.getLatLonPoint().getLatitude());
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras read as null here. A null location sends initMapView down the geocoding
        // path.
        mCity = intent.getStringExtra("city");
        mDistrict = intent.getStringExtra("district");
        mLocationInfo = (LocationInfo) intent.getSerializableExtra("location");
    }

    private void initView() {
        UIUtil.adjustHeadLayout(mTopLayout);
        initMapView();
        initSearchList();
        initAddressList();
    }

    private void initEvent() {
        // Focusing the keyword box lays the search list over the screen. Losing focus hides both
        // the keyboard and that list.
        mKeywordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mSearchLv.setVisibility(View.VISIBLE);
                } else {
                    UIUtil.hideSoftInput(SelectAddressActivity.this, mKeywordEdit);
                    mSearchLv.setVisibility(View.GONE);
                }
            }
        });
        mKeywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean searched = false;
                // The keyboard search action cancels any pending delayed search and searches at
                // once. Other actions, or an empty keyword, return false so the editor's default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    cancelAutoSearch();
                    searched = search();
                }
                return searched;
            }
        });

        mKeywordEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Every edit restarts the 800 ms timer, so typing "abc" quickly triggers one
                // search, not three.
                autoSearch();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }

    private void initMapView() {
        // The map is given no saved state. The start point is chosen again from the extras each
        // time onCreate runs.
        mMapView.onCreate(null);

        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);

        mMapControl = mMapView.getMap();
        // My-location, zoom buttons, tilt and rotate are turned off, and the camera starts at zoom
        // level 16.
        mMapControl.setMyLocationEnabled(false);
        mMapControl.getUiSettings().setZoomControlsEnabled(false);
        mMapControl.getUiSettings().setTiltGesturesEnabled(false);
        mMapControl.getUiSettings().setRotateGesturesEnabled(false);
        mMapControl.setOnCameraChangeListener(mOnCameraChangeListener);
        mMapControl.animateCamera(CameraUpdateFactory.zoomTo(16));

        // For example, a location with latitude 31.2 and longitude 0 counts as missing, so the
        // point is looked up from city and district instead.
        if (mLocationInfo == null || mLocationInfo.getLongitude() == 0 || mLocationInfo.getLatitude() == 0) {
            getLatlon(mCity, mDistrict);
        } else {
            // LatLonPoint takes latitude first. The map is centred on this point, and its nearby
            // addresses are fetched.
            LatLonPoint location = new LatLonPoint(mLocationInfo.getLatitude(), mLocationInfo.getLongitude());
            updateMap(location);
            reverseGeoCode(location);
        }
    }

    private void initSearchList() {
        mSearchFooter = new ListFooter(this, R.string.tip_search_not_found);
        // The footer is added with isSelectable false, so tapping the tip fires no item click and
        // never reaches onSearchItemClick.
        mSearchLv.addFooterView(mSearchFooter.getView(), null, false);

        mSearchAdapter = new SelectAddressAdapter(this);
        mSearchLv.setAdapter(mSearchAdapter);
    }

    private void initAddressList() {
        mAddressFooter = new ListFooter(this, R.string.tip_address_not_found);
        mAddressLv.addFooterView(mAddressFooter.getView(), null, false);

        // Passing mAddressList here ties this adapter to the list that updateAddressList mutates.
        mAddressAdapter = new SelectAddressAdapter(this, mAddressList);
        mAddressLv.setAdapter(mAddressAdapter);
    }

    /**
     * 移动地图到目标位置
     *
     * @param latLonPoint
     */
    private void updateMap(LatLonPoint latLonPoint) {
        // Any exception from animateCamera is printed and swallowed, leaving the camera where it
        // was.
        try {
            mMapControl.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(), latLonPoint
                    .getLongitude()), 16));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 经纬度查询
     *
     * @param city
     * @param name
     */
    public void getLatlon(String city, String name) {
        // GeocodeQuery takes the name first and the city second. The district passed in is looked
        // up as a place inside the city.
        GeocodeQuery query = new GeocodeQuery(name, city);
        mGeocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 坐标检索地址
     *
     * @param latlon
     */
    private void reverseGeoCode(LatLonPoint latlon) {
        // 带范围的逆地址搜索
        RegeocodeQuery query = new RegeocodeQuery(latlon, 5, GeocodeSearch.AMAP);
        // The answer arrives asynchronously in onRegeocodeSearched.
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 更新地址列表
     *
     * @param items
     */
    private void updateAddressList(List<PoiItem> items) {
        // The sort below reorders the caller's list in place, nearest first, and flags index 0 as
        // first. For example, distances 120, 40 and 300 become 40, 120, 300. Integer.compareTo
        // avoids the overflow that subtracting distances could cause.
        mAddressList.clear();
        if (items != null && items.size() > 0) {
            Collections.sort(items, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem first, PoiItem second) {
                    return Integer.valueOf(first.getDistance()).compareTo(second.getDistance());
                }
            });
            for (int i = 0; i < items.size(); i++) {
                mAddressList.add(new AddressItem(items.get(i), i == 0));
            }
        }
        // Null or empty input leaves one placeholder row with a null POI, so the list is never
        // empty.
        if (mAddressList.size() <= 0) {
            mAddressList.add(new AddressItem(null, false));
        }
        // The tip shows for up to three rows, and the placeholder counts as one of them.
        if (mAddressList.size() <= 3) {
            mAddressFooter.show();
        } else {
            mAddressFooter.hide();
        }
        mAddressAdapter.notifyDataSetChanged();
    }

    private void autoSearch() {
        cancelAutoSearch();
        // The delay is 800 ms. Removing the pending callback first keeps at most one search
        // queued.
        mKeywordEdit.postDelayed(mSearchAction, 800);
    }

    private void cancelAutoSearch() {
        mKeywordEdit.removeCallbacks(mSearchAction);
    }

    private boolean search() {
        // 关键字查询
        String keyword = mKeywordEdit.getText().toString();
        boolean searched = false;
        // An empty keyword clears the results and hides the tip without sending any query.
        if (TextUtils.isEmpty(keyword)) {
            mSearchFooter.hide();
            mSearchAdapter.refreshData(null);
        } else {
            try {
                // The query uses the keyword, an empty type string and mCity, and
                // setCityLimit(true) confines results to that city. A fresh PoiSearch is built for
                // each call.
                mQuery = new PoiSearch.Query(keyword, "", mCity);
                mQuery.setCityLimit(true);
                mPoiSearch = new PoiSearch(this, mQuery);
                mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
                mPoiSearch.searchPOIAsyn();
                searched = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return searched;
    }

    /**
     * Pairs a POI, or null for the placeholder, with a display label that is built once at
     * construction.
     */
    public static class AddressItem {
        private PoiItem mPoiInfo;
        private CharSequence mLabel;

        public AddressItem(PoiItem poiInfo, boolean isFirst) {
            mPoiInfo = poiInfo;
            initLabel(poiInfo, isFirst);
        }

        /**
         * A null POI gets the unknown-address string, and a POI without a title shows only its
         * snippet. Otherwise the title goes on line one and the snippet on line two, in gray at
         * font_13 size.
         */
        private void initLabel(PoiItem poiInfo, boolean isFirst) {
            if (poiInfo == null) {
                mLabel = UIUtil.getString(R.string.unknown_address);
            } else {
                if (TextUtils.isEmpty(poiInfo.getTitle())) {
                    mLabel = poiInfo.getSnippet();
                } else {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(poiInfo.getTitle()).append("\n");
                    // The spans start after the newline, so only the snippet is restyled. For
                    // example, title "Gate A" gives start 7.
                    int start = ssb.length();
                    ssb.append(poiInfo.getSnippet());
                    int end = ssb.length();
                    ssb.setSpan(new ForegroundColorSpan(UIUtil.getColor(R.color.text_gray_666)), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new AbsoluteSizeSpan(UIUtil.getDimens(R.dimen.font_13)), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mLabel = ssb;
                }
            }
        }

        public PoiItem getPoiInfo() {
            return mPoiInfo;
        }

        public CharSequence getLabel() {
            return mLabel;
        }
    }

    /**
     * The tip text inside the footer is shown or hidden. The footer row itself stays in the list.
     */
    private static class ListFooter {
        private View mRootView;
        private TextView mTipTv;

        public ListFooter(Context context, int tip) {
            mRootView = LayoutInflater.from(context).inflate(R.layout.layout_select_address_footer, null);
            mTipTv = (TextView) mRootView.findViewById(R.id.tv_tip);
            // A tip id of 0 or less keeps the layout's own text.
            if (tip > 0) {
                mTipTv.setText(tip);
            }
        }

        public View getView() {
            return mRootView;
        }

        public void show() {
            mTipTv.setVisibility(View.VISIBLE);
        }

        public void hide() {
            mTipTv.setVisibility(View.GONE);
        }
    }
}
