// Stand-in for the AMap search SDK's PoiItem (com.amap.api.services.core): a found place.
package com.amap.api.services.core;

public class PoiItem {
    private final String id;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private String provinceName;
    private String cityName;
    private String adName;
    private int distance = -1;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.id = id;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    /** A place of the list, with its distance in metres from a point (-1 if none). */
    public static PoiItem of(Gazetteer.Place place, int distance) {
        // The id is the kind letter followed by the name, so it is not an AMap POI id and means
        // nothing to the real service.
        PoiItem item = new PoiItem(place.kind + place.name, new LatLonPoint(place.latitude, place.longitude),
                place.name, place.address);
        item.provinceName = place.province;
        item.cityName = place.city;
        item.adName = place.district;
        item.distance = distance;
        return item;
    }

    public String getPoiId() {
        return id;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public int getDistance() {
        return distance;
    }
}
