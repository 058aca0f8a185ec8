// Stand-in for the Baidu Map SDK's BaiduMap (com.baidu.mapapi.map), the map object of a MapView.
// A map is a renderer, so this one keeps the markers, info window, status and listeners as called
// and draws them plainly (a grid on a plain ground, no map tiles); a drag pans the map. Status
// changes are applied at once and their finish is reported on the main looper, after the call, as
// the real map does after its animation.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;
    private static final double MAX_LAT = 85.05112878;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final float density;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<Marker>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The real map opens on Beijing.
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    /** A bounds fit asked for before the view had a size. */
    private MapStatusUpdate pending;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean loaded;
    private OnMapLoadedCallback onMapLoadedCallback;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private InfoWindow infoWindow;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    BaiduMap(MapView view) {
        this.view = view;
        this.density = view.getResources().getDisplayMetrics().density;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Removes the markers and the info window. */
    public void clear() {
        markers.clear();
        showInfoWindow(null);
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public void setMapType(int type) {
        // The type is only stored: draw always paints the same plain grid, where the real map
        // switches to a satellite or blank display.
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    /** Called once the map has its size (at once, on the main looper, if it already has). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    /** Shows the window, in place of any other; null hides it. */
    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
        }
        infoWindow = window;
        if (window != null) {
            if (window.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) window.view.getParent()).removeView(window.view);
            }
            view.addView(window.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** An update of null changes nothing. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        int w = view.getWidth();
        int h = view.getHeight();
        if (update.bounds != null && (w == 0 || h == 0)) {
            pending = update;
            return;
        }
        LatLng target = update.target != null ? update.target : status.target;
        float zoom = Float.isNaN(update.zoom) ? status.zoom : update.zoom;
        if (update.bounds != null) {
            double x1 = worldX(update.bounds.southwest.longitude, 0);
            double x2 = worldX(update.bounds.northeast.longitude, 0);
            double y1 = worldY(update.bounds.northeast.latitude, 0);
            double y2 = worldY(update.bounds.southwest.latitude, 0);
            double fit = MAX_ZOOM;
            if (x2 > x1) {
                fit = Math.min(fit, Math.log(w / (x2 - x1)) / Math.log(2));
            }
            if (y2 > y1) {
                fit = Math.min(fit, Math.log(h / (y2 - y1)) / Math.log(2));
            }
            zoom = (float) fit;
            target = new LatLng((update.bounds.southwest.latitude + update.bounds.northeast.latitude) / 2,
                    (update.bounds.southwest.longitude + update.bounds.northeast.longitude) / 2);
        }
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeStart(status);
        }
        changeStatus(new MapStatus(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom))));
        postFinish();
    }

    private void changeStatus(MapStatus newStatus) {
        status = newStatus;
        view.requestLayout();
        view.invalidate();
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChange(newStatus);
        }
    }

    private void postFinish() {
        final MapStatus finished = status;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onMapStatusChangeListener != null) {
                    onMapStatusChangeListener.onMapStatusChangeFinish(finished);
                }
            }
        });
    }

    private void postLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onMapLoadedCallback != null) {
                    onMapLoadedCallback.onMapLoaded();
                }
            }
        });
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        clear();
    }

    void onSizeChanged() {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
        if (pending != null) {
            MapStatusUpdate update = pending;
            pending = null;
            animateMapStatus(update);
        }
    }

    void layoutInfoWindow() {
        if (infoWindow == null) {
            return;
        }
        View v = infoWindow.view;
        PointF p = toScreen(infoWindow.position);
        int left = Math.round(p.x - v.getMeasuredWidth() / 2f);
        int bottom = Math.round(p.y + infoWindow.yOffset);
        v.layout(left, bottom - v.getMeasuredHeight(), left + v.getMeasuredWidth(), bottom);
    }

    // Web Mercator: world size in pixels at a zoom is 256 dp times 2^zoom.
    private double size(float zoom) {
        return 256 * density * Math.pow(2, zoom);
    }

    private double worldX(double longitude, float zoom) {
        return (longitude + 180) / 360 * size(zoom);
    }

    private double worldY(double latitude, float zoom) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size(zoom);
    }

    private PointF toScreen(LatLng point) {
        return new PointF(
                (float) (view.getWidth() / 2.0 + worldX(point.longitude, status.zoom) - worldX(status.target.longitude, status.zoom)),
                (float) (view.getHeight() / 2.0 + worldY(point.latitude, status.zoom) - worldY(status.target.latitude, status.zoom)));
    }

    void draw(Canvas canvas) {
        int w = view.getWidth();
        int h = view.getHeight();
        canvas.drawColor(0xFFF5F3F0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFD9D4CC);
        float tile = 256 * density;
        double ox = worldX(status.target.longitude, status.zoom) - w / 2.0;
        double oy = worldY(status.target.latitude, status.zoom) - h / 2.0;
        for (float x = (float) -(((ox % tile) + tile) % tile); x < w; x += tile) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (float y = (float) -(((oy % tile) + tile) % tile); y < h; y += tile) {
            canvas.drawLine(0, y, w, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        List<Marker> ordered = new ArrayList<Marker>(markers);
        Collections.sort(ordered, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return a.zIndex - b.zIndex;
            }
        });
        for (Marker marker : ordered) {
            if (!marker.visible || marker.position == null) {
                continue;
            }
            PointF p = toScreen(marker.position);
            Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(view.getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                paint.setColor(0xFF1E88E5);
                canvas.drawCircle(p.x, p.y - 8 * density, 8 * density, paint);
            }
        }
    }

    /**
     * Only a one-finger drag moves the map; pinch, double tap and fling change nothing here,
     * unlike the real map, and every event is consumed.
     */
    boolean onTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    if (onMapStatusChangeListener != null) {
                        onMapStatusChangeListener.onMapStatusChangeStart(status);
                    }
                }
                if (dragging) {
                    double size = size(status.zoom);
                    double cx = worldX(status.target.longitude, status.zoom) + lastX - x;
                    double cy = worldY(status.target.latitude, status.zoom) + lastY - y;
                    LatLng target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * cy / size)))),
                            cx / size * 360 - 180);
                    lastX = x;
                    lastY = y;
                    changeStatus(new MapStatus(target, status.zoom));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    postFinish();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
