// Stand-in for the Baidu Map search SDK's PoiSearch (com.baidu.mapapi.search.poi). Searches answer
// from the stand-in's list of places (com.amap.api.services.core.Gazetteer), a page of 10, later,
// on the main looper, as the real SDK does.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Gazetteer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
    /**
     * Fixed here; the Baidu SDK lets the search option set the page size, with 10 as its default.
     */
    private static final int PAGE_CAPACITY = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Places of the city; none there but some elsewhere answers AMBIGUOUS_KEYWORD with those
     * cities suggested.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<Gazetteer.Place> found = Gazetteer.search(option.keyword, option.city, true);
        List<CityInfo> cities = new ArrayList<CityInfo>();
        SearchResult.ERRORNO error = SearchResult.ERRORNO.NO_ERROR;
        if (found.isEmpty()) {
            Map<String, CityInfo> byCity = new LinkedHashMap<String, CityInfo>();
            for (Gazetteer.Place p : Gazetteer.search(option.keyword, null, true)) {
                CityInfo info = byCity.get(p.city);
                if (info == null) {
                    info = new CityInfo();
                    info.city = p.city;
                    byCity.put(p.city, info);
                }
                info.num++;
            }
            cities.addAll(byCity.values());
            error = cities.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
        }
        // Always the first page here; the SDK's PoiCitySearchOption takes a page number for later
        // pages.
        deliver(new PoiResult(error, page(found, 0), cities));
        // Always true here; in the SDK the result says whether the request was sent.
        return true;
    }

    /** Matching places within the radius of the location, the nearest first. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        List<Gazetteer.Place> found = new ArrayList<Gazetteer.Place>();
        LatLng at = option.location;
        for (Gazetteer.Place p : Gazetteer.nearby(at.latitude, at.longitude, option.radius)) {
            if (Gazetteer.matches(p, option.keyword)) {
                found.add(p);
            }
        }
        List<PoiInfo> pois = page(found, option.pageNum);
        deliver(new PoiResult(pois.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR,
                pois, new ArrayList<CityInfo>()));
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static List<PoiInfo> page(List<Gazetteer.Place> found, int pageNum) {
        List<PoiInfo> pois = new ArrayList<PoiInfo>();
        for (int i = pageNum * PAGE_CAPACITY; i < found.size() && i < (pageNum + 1) * PAGE_CAPACITY; i++) {
            Gazetteer.Place p = found.get(i);
            PoiInfo info = new PoiInfo();
            info.name = p.name;
            info.address = p.address;
            info.city = p.city;
            info.location = new LatLng(p.latitude, p.longitude);
            pois.add(info);
        }
        return pois;
    }

    private void deliver(final PoiResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
