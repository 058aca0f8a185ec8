// Stand-in for the Baidu Map search SDK's PoiDetailResult (com.baidu.mapapi.search.poi); the
// stand-in offers no detail search, so none is made.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    PoiDetailResult(ERRORNO error) {
        super(error);
    }
}
