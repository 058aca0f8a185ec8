// Stand-in for the AMap search SDK's GeocodeSearch (com.amap.api.services.geocoder). Geocoding and
// reverse geocoding answer from the stand-in's list of places (see Gazetteer); as with the real
// SDK the answer reaches the listener later, on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Gazetteer;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** Coordinates as the map shows them. */
    public static final String AMAP = "autonavi";
    /** Places are looked for this far around the point at least (the real service's largest radius). */
    private static final float MIN_RADIUS = 3000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * The context is never used, and no key or network is needed, unlike the real SDK.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<GeocodeAddress>();
        String name = query.getLocationName();
        final int code = name == null || name.trim().isEmpty()
                ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        for (Gazetteer.Place p : Gazetteer.geocode(name, query.getCity())) {
            String format = p.province + (p.city.equals(p.province) ? "" : p.city) + p.district
                    + (p.kind == 'P' ? p.address + p.name : "");
            addresses.add(new GeocodeAddress(format, new LatLonPoint(p.latitude, p.longitude)));
        }
        final GeocodeResult result = new GeocodeResult(query, addresses);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, code);
                }
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The query's coordinate type is never read, so a GPS point is taken as a map point, where
        // the real service converts GPS coordinates first.
        double lat = query.getPoint().getLatitude();
        double lon = query.getPoint().getLongitude();
        List<PoiItem> pois = new ArrayList<PoiItem>();
        String street = "";
        for (Gazetteer.Place p : Gazetteer.nearby(lat, lon, Math.max(query.getRadius(), MIN_RADIUS))) {
            pois.add(PoiItem.of(p, (int) Math.round(Gazetteer.distance(lat, lon, p.latitude, p.longitude))));
            if (street.isEmpty() && p.kind == 'P') {
                street = p.address;
            }
        }
        Gazetteer.Place area = Gazetteer.area(lat, lon);
        RegeocodeAddress address;
        if (area == null) {
            address = new RegeocodeAddress(null, "", "", "", pois);
        } else {
            String city = area.city.equals(area.province) ? "" : area.city;
            address = new RegeocodeAddress(area.province + city + area.district + street, area.province, city,
                    area.district, pois);
        }
        final RegeocodeResult result = new RegeocodeResult(query, address);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
