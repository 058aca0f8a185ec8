// Stand-in for the Baidu Map SDK's MapStatusUpdate (com.baidu.mapapi.map): a change of the map
// status that BaiduMap applies.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    /** Null keeps the centre. */
    final LatLng target;
    /** NaN keeps the zoom. */
    final float zoom;
    /** Fit these into the view, or null. */
    final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
