// Stand-in for the AMap 3D map SDK's UiSettings (com.amap.api.maps): which controls and gestures
// the map view offers.
package com.amap.api.maps;

public final class UiSettings {
    private final AMap map;
    boolean zoomControls = true;
    boolean tiltGestures = true;
    boolean rotateGestures = true;
    /** 1: right centre; any other value: right bottom. */
    int zoomPosition = 2;

    UiSettings(AMap map) {
        this.map = map;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
        map.invalidate();
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
        map.invalidate();
    }
}
