// Stand-in for the Baidu Map SDK's Marker (com.baidu.mapapi.map): a point that the map draws, its
// icon's bottom centre on the point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
    final LatLng position;
    final BitmapDescriptor icon;
    final int zIndex;
    final boolean visible;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        zIndex = options.zIndex;
        visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }
}
