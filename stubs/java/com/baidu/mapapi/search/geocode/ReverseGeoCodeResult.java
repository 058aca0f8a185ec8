// Stand-in for the Baidu Map search SDK's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode);
// the code asks for no reverse geocoding, so none is made.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    ReverseGeoCodeResult(ERRORNO error) {
        super(error);
    }
}
