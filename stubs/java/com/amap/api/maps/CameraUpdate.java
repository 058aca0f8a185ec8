// Stand-in for the AMap 3D map SDK's CameraUpdate (com.amap.api.maps): a camera move that the map
// applies (see CameraUpdateFactory).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    /** New centre, or null to keep it. */
    final LatLng target;
    /** New zoom, or NaN to keep it. */
    final float zoom;
    /** Added to the zoom. */
    final float zoomBy;
    /** Fit these bounds into the view less the padding, or null. */
    final LatLngBounds bounds;
    final int padLeft, padRight, padTop, padBottom;

    CameraUpdate(LatLng target, float zoom, float zoomBy, LatLngBounds bounds, int left, int right, int top, int bottom) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
        this.padLeft = left;
        this.padRight = right;
        this.padTop = top;
        this.padBottom = bottom;
    }
}
