/*
 * Lets the user pick an address on a map of a given city and returns it to the caller. The city
 * from the intent is geocoded and the map moves there. The first time the map settles, a nearby
 * POI search runs around the map centre, using the city as keyword; the search button instead runs
 * a city-wide keyword search. Both kinds of search report to onGetPoiResult, which fills the list
 * through showData. Tapping a row sends that row's LocationInfo back under BUNDLE_KEY_ADDRESS with
 * RESULT_OK and closes the screen.
 */
package com.nortevex.customer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.LocationInfo;

import java.util.ArrayList;
import java.util.List;

import adapter.PoiAddressAdapter;
import util.Logger;
import util.ViewUtils;

public class CreateWareHouseChooseAddressActivity extends BaseActivity implements OnGetPoiSearchResultListener {

	private MapView mMapView = null;

	private BaiduMap mBaiduMap;

	private PoiSearch mPoiSearch = null;

	EditText mShowAddress;

	Button mSearch;

	private ListView mListView;

	public PoiAddressAdapter mAdapter;

	private ImageView mBack;

	/**
	 * Rows converted from the last POI result, kept in the adapter's order so one list position
	 * indexes both. A latitude and longitude of -1.0 mark a POI without coordinates.
	 */
	List<LocationInfo> mListData;

	/**
	 * City from the "city" extra. It serves as the geocode target, the nearby-search keyword and
	 * the scope of the button search.
	 */
	String mCity = "";

	GeoCoder mSearchCode;

	/**
	 * Set true by the first settled map move or by a button search, and never set back to false in
	 * this class. While false, gotoWhereMap keeps the current zoom and a settled move starts a
	 * nearby search; once true, it zooms to 16 and map moves start no more searches.
	 */
	boolean isSearch = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_choose_address_warehouse);
		super.onCreate(savedInstanceState);
		initView();
		initEvent();
	}

	protected void initView() {

		mPoiSearch = PoiSearch.newInstance();
		mSearchCode = GeoCoder.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);
		// The listener field is initialized with the instance, before onCreate runs, so it is
		// already set when passed here.
		mSearchCode.setOnGetGeoCodeResultListener(listener);
		mMapView = (MapView) findViewById(R.id.bmapView);
		mMapView.showZoomControls(false);
		mBaiduMap = mMapView.getMap();
		mShowAddress = (EditText) findViewById(R.id.edit_address);
		mShowAddress.clearFocus();
		mSearch = (Button) findViewById(R.id.button_search);
		mListView = (ListView) findViewById(R.id.lv_address_list);
		mBack = (ImageView) findViewById(R.id.iv_title_bar_back);
		mAdapter = new PoiAddressAdapter(this);
		mListView.setAdapter(mAdapter);
		mListData = new ArrayList<LocationInfo>();
		mCity = CreateWareHouseChooseAddressActivity.this
				.getIntent().getStringExtra("city");
		// Passing the city name as both city and address asks for the city's own location; the
		// listener then centres the map on it.
		mSearchCode.geocode(new GeoCodeOption().city(mCity)
				.address(mCity));
	}

	protected void initEvent() {

		mBaiduMap.setOnMapStatusChangeListener(new OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {
			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				if (!isSearch) {
					// 根据地图中心的经纬度搜索附近地址
					isSearch = true;
					// isSearch is set before searching, so the map animation caused by the results
					// cannot start a second nearby search.
					mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword(mCity)
							.location(mapStatus.target).radius(1000).pageNum(0));
				}
			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {
			}
		});

		mSearch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideKeyboard(v);
				String address = mShowAddress.getText().toString().trim();
				if (TextUtils.isEmpty(address)) {
					ViewUtils.showToast(R.string.input);
					return;
				} else {
					// Searches the whole city for the typed text; the results replace the list
					// through onGetPoiResult.
					mPoiSearch.searchInCity((new PoiCitySearchOption())
							.city(mCity).keyword(address));
					isSearch = true;
				}
			}
		});

		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				LocationInfo info = mListData.get(position);
				mBaiduMap.clear();
				// -1.0 is the no-coordinates marker from showData; such rows are still returned,
				// just without moving the map.
				if (info.latitude != -1.0 && info.longitude != -1.0) {
					LatLng li_latlng = new LatLng(info.latitude, info.longitude);
					gotoWhereMap(li_latlng);
				}
				Intent intent = new Intent();
				intent.putExtra(BundleConstants.BUNDLE_KEY_ADDRESS, info);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		mBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

		@Override
		public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
			// A failed geocode, or one without a location, leaves the map where it is.
			if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
				return;
			}
			gotoWhereMap(geoCodeResult.getLocation());
		}

		@Override
		public void onGetReverseGeoCodeResult(
				ReverseGeoCodeResult reverseGeoCodeResult) {
		}
	};

	@Override
	public void onGetPoiResult(PoiResult result) {
		// Null and not-found results share one toast; error codes other than the three handled
		// here show nothing.
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			ViewUtils.showToast(R.string.error_search_result);
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			showData(result.getAllPoi());
		} else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
			String strInfo = getResources().getString(
					R.string.no_search_in_city);
			// Example: suggested cities A and B give the no_search_in_city text, then "A,B,", then
			// the no_search_in_city_ text.
			for (CityInfo cityInfo : result.getSuggestCityList()) {
				strInfo += cityInfo.city;
				strInfo += ",";
			}
			strInfo += getResources().getString(R.string.no_search_in_city_).toString();
			ViewUtils.showToast(strInfo);
		}
	}

	@Override
	protected void onDestroy() {
		mPoiSearch.destroy();
		mSearchCode.destroy();
		mMapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}

	final void showData(List<PoiInfo> list) {

		mListData.clear();
		if (null != list && list.size() > 0) {
			mAdapter.setData(list);

			for (PoiInfo info : list) {
				LocationInfo addressInfo = new LocationInfo();
				addressInfo.name = info.name;
				addressInfo.address = info.address;
				// POIs without a location get -1.0 for both coordinates, the marker checked before
				// any map move.
				if (info.location != null) {
					addressInfo.latitude = info.location.latitude;
					addressInfo.longitude = info.location.longitude;
				} else {
					addressInfo.latitude = -1.0;
					addressInfo.longitude = -1.0;
				}
				mListData.add(addressInfo);
			}
			// The map follows the first result only when it has real coordinates.
			if (isSearch && mListData.size() > 0 && mListData.get(0).latitude != -1.0
					&& mListData.get(0).longitude != -1.0) {
				Logger.debug("======search:" + mListData.get(0).latitude);
				Logger.debug("======search:" + mListData.get(0).longitude);
				gotoWhereMap(new LatLng(mListData.get(0).latitude,
						mListData.get(0).longitude));
			}
		}
	}

	final void gotoWhereMap(LatLng ll) {
		Logger.debug("====" + mBaiduMap.getMaxZoomLevel());
		// After a search, the map centres on the target at zoom 16. Before that, as for the
		// initial city geocode, only the centre moves and the zoom stays.
		if (isSearch) {
			MapStatusUpdate m_msu = MapStatusUpdateFactory
					.newMapStatus(new MapStatus.Builder().target(ll)
							.zoom(16.0F).build());
			mBaiduMap.animateMapStatus(m_msu);
		} else {
			MapStatusUpdate m_msu = MapStatusUpdateFactory
					.newMapStatus(new MapStatus.Builder()
							.target(ll)
							.zoom(mBaiduMap.getMapStatus().zoom)
							.build());
			mBaiduMap.animateMapStatus(m_msu);
		}
	}

	final void hideKeyboard(View v) {
		// A null view is ignored. The keyboard is hidden with the view's window token, and only
		// while the input method reports itself active.
		if (null != v) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}
	}
}
