// Stand-in for the AMap 3D map SDK's SmoothMoveMarker (com.amap.api.maps.utils.overlay): a marker
// that travels along its points at an even speed over the total duration.
package com.amap.api.maps.utils.overlay;

import android.animation.ValueAnimator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final AMap map;
    private final List<LatLng> points = new ArrayList<LatLng>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private int totalDuration = 10;
    private ValueAnimator animator;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    /** Puts the marker on the first point; its centre marks the position. */
    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        if (points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(points.get(0));
        }
    }

    public Marker getMarker() {
        return marker;
    }

    /** In seconds. */
    public void setTotalDuration(int seconds) {
        totalDuration = seconds;
    }

    public void startSmoothMove() {
        if (marker == null || points.size() < 2) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        final float[] along = new float[points.size()];
        for (int i = 1; i < along.length; i++) {
            along[i] = along[i - 1] + AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        if (totalDuration <= 0 || along[along.length - 1] == 0) {
            marker.setPosition(points.get(points.size() - 1));
            return;
        }
        animator = ValueAnimator.ofFloat(0, along[along.length - 1]);
        animator.setDuration(totalDuration * 1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float d = (Float) animation.getAnimatedValue();
                int i = 1;
                while (i < along.length - 1 && along[i] < d) {
                    i++;
                }
                float span = along[i] - along[i - 1];
                float f = span == 0 ? 1 : Math.min(1, (d - along[i - 1]) / span);
                LatLng a = points.get(i - 1);
                LatLng b = points.get(i);
                // Only the position moves here. The SDK's SmoothMoveMarker also turns the marker
                // so that it faces along the segment it is on.
                marker.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * f,
                        a.longitude + (b.longitude - a.longitude) * f));
            }
        });
        animator.start();
    }
}
