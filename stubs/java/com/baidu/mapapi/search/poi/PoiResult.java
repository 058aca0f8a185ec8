// Stand-in for the Baidu Map search SDK's PoiResult (com.baidu.mapapi.search.poi).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> pois;
    private final List<CityInfo> suggestCities;

    PoiResult(ERRORNO error, List<PoiInfo> pois, List<CityInfo> suggestCities) {
        super(error);
        this.pois = pois;
        this.suggestCities = suggestCities;
    }

    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    public List<CityInfo> getSuggestCityList() {
        return suggestCities;
    }
}
