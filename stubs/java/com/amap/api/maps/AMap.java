// Stand-in for the AMap 3D map SDK's AMap (com.amap.api.maps), the map object of a MapView. A map
// is a renderer, so this one keeps the markers, lines, camera and listeners as called and draws
// them plainly (a grid on a plain ground, no map tiles); touches pan the map and click markers,
// the map and the zoom controls as on the real map. Camera moves are applied at once and their
// finish is reported on the main looper, after the call, as the real map does after its animation.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap implements Marker.Host {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;
    private static final double MAX_LAT = 85.05112878;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final float density;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings(this);
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The real map opens on Beijing.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    /** A bounds fit asked for before the view had a size. */
    private CameraUpdate pending;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapClickListener onMapClickListener;
    private OnMapTouchListener onMapTouchListener;
    private OnMarkerClickListener onMarkerClickListener;
    private Marker infoMarker;
    private View infoView;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    AMap(MapView view) {
        this.view = view;
        this.density = view.getResources().getDisplayMetrics().density;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        invalidate();
    }

    /** Removes every marker and line, with any info window. */
    public void clear() {
        markers.clear();
        polylines.clear();
        removeInfoWindow();
        invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The markers whose position is inside the view (all of them before the view has a size). */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> result = new ArrayList<Marker>();
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = toScreen(marker.getPosition());
            if (view.getWidth() == 0 || (p.x >= 0 && p.x <= view.getWidth() && p.y >= 0 && p.y <= view.getHeight())) {
                result.add(marker);
            }
        }
        return result;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // This is only stored. No location layer is drawn, unlike AMap, which shows the user's
        // position when this is on.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setTrafficEnabled(boolean enabled) {
        // Traffic only tints the grid lines; AMap draws live traffic on its roads.
        trafficEnabled = enabled;
        invalidate();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    @Override
    public void onMarkerChanged(Marker marker) {
        if (marker == infoMarker) {
            view.requestLayout();
        }
        invalidate();
    }

    @Override
    public void showInfoWindow(Marker marker) {
        removeInfoWindow();
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                View contents = infoWindowAdapter.getInfoContents(marker);
                if (contents != null) {
                    FrameLayout frame = new FrameLayout(view.getContext());
                    frame.setBackgroundColor(Color.WHITE);
                    frame.addView(contents);
                    window = frame;
                }
            }
        }
        // The fallback window shows only the title, while AMap's default info window also shows
        // the marker's snippet.
        if (window == null && marker.getTitle() != null) {
            TextView text = new TextView(view.getContext());
            text.setText(marker.getTitle());
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.WHITE);
            int pad = (int) (8 * density);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            window = text;
        }
        if (window != null) {
            infoMarker = marker;
            infoView = window;
            view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (marker == infoMarker) {
            removeInfoWindow();
        }
    }

    private void removeInfoWindow() {
        if (infoView != null) {
            view.removeView(infoView);
        }
        infoView = null;
        infoMarker = null;
    }

    void invalidate() {
        view.invalidate();
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        clear();
    }

    void onSizeChanged() {
        if (pending != null && view.getWidth() > 0 && view.getHeight() > 0) {
            CameraUpdate update = pending;
            pending = null;
            apply(update);
        }
    }

    /** Puts the info window above its marker's icon. */
    void layoutInfoWindow() {
        if (infoView == null || infoMarker.getPosition() == null) {
            return;
        }
        RectF icon = markerRect(infoMarker);
        int w = infoView.getMeasuredWidth();
        int h = infoView.getMeasuredHeight();
        int left = Math.round(icon.centerX() - w / 2f);
        int top = Math.round(icon.top - h);
        infoView.layout(left, top, left + w, top + h);
    }

    private void apply(CameraUpdate update) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (update.bounds != null && (w == 0 || h == 0)) {
            pending = update;
            return;
        }
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = (Float.isNaN(update.zoom) ? camera.zoom : update.zoom) + update.zoomBy;
        if (update.bounds != null) {
            double aw = Math.max(1, w - update.padLeft - update.padRight);
            double ah = Math.max(1, h - update.padTop - update.padBottom);
            double x1 = worldX(update.bounds.southwest.longitude, 0);
            double x2 = worldX(update.bounds.northeast.longitude, 0);
            double y1 = worldY(update.bounds.northeast.latitude, 0);
            double y2 = worldY(update.bounds.southwest.latitude, 0);
            double fit = MAX_ZOOM;
            if (x2 > x1) {
                fit = Math.min(fit, Math.log(aw / (x2 - x1)) / Math.log(2));
            }
            if (y2 > y1) {
                fit = Math.min(fit, Math.log(ah / (y2 - y1)) / Math.log(2));
            }
            zoom = clampZoom((float) fit);
            double scale = Math.pow(2, zoom);
            // The bounds' centre goes to the middle of the padded area, so the view's centre is
            // off it by the difference of the paddings.
            double cx = (x1 + x2) / 2 * scale - (update.padLeft + aw / 2 - w / 2.0);
            double cy = (y1 + y2) / 2 * scale - (update.padTop + ah / 2 - h / 2.0);
            target = fromWorld(cx, cy, zoom);
        }
        changeCamera(new CameraPosition(target, clampZoom(zoom)), true);
    }

    private void changeCamera(CameraPosition position, boolean finished) {
        camera = position;
        view.requestLayout();
        invalidate();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(position);
        }
        if (finished) {
            postFinish();
        }
    }

    private void postFinish() {
        final CameraPosition position = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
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

    private LatLng fromWorld(double x, double y, float zoom) {
        double size = size(zoom);
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }

    private PointF toScreen(LatLng point) {
        float zoom = camera.zoom;
        return new PointF(
                (float) (view.getWidth() / 2.0 + worldX(point.longitude, zoom) - worldX(camera.target.longitude, zoom)),
                (float) (view.getHeight() / 2.0 + worldY(point.latitude, zoom) - worldY(camera.target.latitude, zoom)));
    }

    private LatLng fromScreen(float x, float y) {
        float zoom = camera.zoom;
        return fromWorld(worldX(camera.target.longitude, zoom) + x - view.getWidth() / 2.0,
                worldY(camera.target.latitude, zoom) + y - view.getHeight() / 2.0, zoom);
    }

    private Bitmap icon(Marker marker) {
        return marker.getIcon() == null ? null : marker.getIcon().getBitmap(view.getContext());
    }

    private RectF markerRect(Marker marker) {
        PointF p = toScreen(marker.getPosition());
        Bitmap icon = icon(marker);
        float w = icon != null ? icon.getWidth() : 16 * density;
        float h = icon != null ? icon.getHeight() : 16 * density;
        float left = p.x - w * marker.getAnchorU();
        float top = p.y - h * marker.getAnchorV();
        return new RectF(left, top, left + w, top + h);
    }

    /** The zoom in (or out) button: two 40 dp squares at the right, centred or at the bottom. */
    private RectF zoomRect(boolean in) {
        float size = 40 * density;
        float margin = 12 * density;
        float bottom = uiSettings.zoomPosition == 1 ? view.getHeight() / 2f + size : view.getHeight() - margin;
        float top = in ? bottom - 2 * size : bottom - size;
        float right = view.getWidth() - margin;
        return new RectF(right - size, top, right, top + size);
    }

    void draw(Canvas canvas) {
        int w = view.getWidth();
        int h = view.getHeight();
        canvas.drawColor(0xFFF2EFE9);
        // A grid on the tile edges, so that panning and zooming show.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(trafficEnabled ? 0xFFBFD9BF : 0xFFDCD6CA);
        float tile = 256 * density;
        double ox = worldX(camera.target.longitude, camera.zoom) - w / 2.0;
        double oy = worldY(camera.target.latitude, camera.zoom) - h / 2.0;
        for (float x = (float) -(((ox % tile) + tile) % tile); x < w; x += tile) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (float y = (float) -(((oy % tile) + tile) % tile); y < h; y += tile) {
            canvas.drawLine(0, y, w, y, paint);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (PolylineOptions line : polylines) {
            if (line.getPoints().size() < 2) {
                continue;
            }
            Path path = new Path();
            for (LatLng point : line.getPoints()) {
                PointF p = toScreen(point);
                if (path.isEmpty()) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(lineColor(line));
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            RectF r = markerRect(marker);
            Bitmap icon = icon(marker);
            if (icon != null) {
                canvas.drawBitmap(icon, null, r, null);
            } else {
                // A marker without an icon is drawn as a plain dot, not as AMap's default marker
                // image.
                paint.setColor(0xFFE53935);
                canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, paint);
            }
        }
        if (uiSettings.zoomControls) {
            drawZoomButton(canvas, zoomRect(true), "+");
            drawZoomButton(canvas, zoomRect(false), "−");
        }
    }

    private void drawZoomButton(Canvas canvas, RectF r, String label) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        canvas.drawRect(r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(24 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, r.centerX(), r.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /** A textured line is drawn in the colour at the middle of its texture. */
    private int lineColor(PolylineOptions line) {
        Bitmap texture = line.getCustomTexture() == null ? null : line.getCustomTexture().getBitmap(view.getContext());
        if (texture != null) {
            int color = texture.getPixel(texture.getWidth() / 2, texture.getHeight() / 2);
            if (Color.alpha(color) > 0) {
                return color | 0xFF000000;
            }
        }
        return 0xFF2F80ED;
    }

    boolean onTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
        float x = event.getX();
        float y = event.getY();
        // Only one-finger drags and taps are handled. Pinch and double-tap zoom, which the real
        // map allows by default, do nothing here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    LatLng target = fromScreen(view.getWidth() / 2f + lastX - x, view.getHeight() / 2f + lastY - y);
                    lastX = x;
                    lastY = y;
                    changeCamera(new CameraPosition(target, camera.zoom), false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    postFinish();
                } else {
                    tap(x, y);
                }
                break;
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

    private void tap(float x, float y) {
        if (uiSettings.zoomControls) {
            if (zoomRect(true).contains(x, y)) {
                apply(CameraUpdateFactory.zoomIn());
                return;
            }
            if (zoomRect(false).contains(x, y)) {
                apply(CameraUpdateFactory.zoomOut());
                return;
            }
        }
        // The top-most marker under the finger takes the click; by default it shows its info window.
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getPosition() != null && markerRect(marker).contains(x, y)) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }
}
