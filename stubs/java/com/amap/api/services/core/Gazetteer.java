// Part of the AMap search SDK stand-in (com.amap.api.services), also used by the Baidu search
// stand-in: not an SDK class. Geocoding, reverse geocoding and POI search answer from the small
// list of places in places.tsv beside this class, read from the class path.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Gazetteer {
    private static final double EARTH_RADIUS = 6371008.8;
    private static List<Place> places;

    public static final class Place {
        /** C: a city, D: a district, P: a place in a district. */
        public final char kind;
        public final String name, province, city, district, address;
        public final double latitude, longitude;

        Place(String[] f) {
            kind = f[0].charAt(0);
            name = f[1];
            province = f[2];
            city = f[3];
            district = f[4];
            address = f[5];
            latitude = Double.parseDouble(f[6]);
            longitude = Double.parseDouble(f[7]);
        }
    }

    private Gazetteer() {
    }

    public static synchronized List<Place> places() {
        if (places == null) {
            List<Place> list = new ArrayList<Place>();
            // Read once and kept for the life of the process, so every answer comes only from the
            // rows of places.tsv, where the real AMap search services look places up online.
            InputStream in = Gazetteer.class.getResourceAsStream("places.tsv");
            if (in != null) {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    for (String line; (line = reader.readLine()) != null; ) {
                        if (!line.isEmpty() && !line.startsWith("#")) {
                            list.add(new Place(line.split("\t", -1)));
                        }
                    }
                    reader.close();
                } catch (IOException e) {
                    throw new IllegalStateException("places.tsv", e);
                }
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Metres between two points (haversine). */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** A name without its 省/市/区/县 ending, so that "北京" and "北京市" are one city. */
    private static String bare(String name) {
        String s = name == null ? "" : name.trim();
        if (s.length() > 2 && "省市区县".indexOf(s.charAt(s.length() - 1)) >= 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /** True when the city is not given or names the place's city. */
    public static boolean inCity(Place place, String city) {
        return bare(city).isEmpty() || bare(city).equals(bare(place.city));
    }

    /**
     * Places for an address in a city: a city, district or place of that name first, else the places
     * whose name or address it contains or that contain it, the most precise kind first.
     */
    public static List<Place> geocode(String address, String city) {
        List<Place> exact = new ArrayList<Place>();
        List<Place> near = new ArrayList<Place>();
        String a = address == null ? "" : address.trim();
        if (a.isEmpty()) {
            return exact;
        }
        for (Place p : places()) {
            if (!inCity(p, city)) {
                continue;
            }
            if (bare(p.name).equals(bare(a))) {
                exact.add(p);
            } else if (a.contains(p.name) || p.name.contains(a) || (p.kind == 'P' && a.contains(p.address))) {
                near.add(p);
            }
        }
        Collections.sort(near, new Comparator<Place>() {
            @Override
            public int compare(Place x, Place y) {
                return "PDC".indexOf(x.kind) - "PDC".indexOf(y.kind);
            }
        });
        exact.addAll(near);
        return exact;
    }

    /**
     * Places whose name or address holds the keyword, or whose city or district it names; with
     * cityOnly those of the city alone, else those of the city first.
     */
    public static List<Place> search(String keyword, String city, boolean cityOnly) {
        List<Place> inside = new ArrayList<Place>();
        List<Place> outside = new ArrayList<Place>();
        String k = keyword == null ? "" : keyword.trim();
        if (k.isEmpty()) {
            return inside;
        }
        for (Place p : places()) {
            if (matches(p, k)) {
                (inCity(p, city) ? inside : outside).add(p);
            }
        }
        if (!cityOnly) {
            inside.addAll(outside);
        }
        return inside;
    }

    /** True when the place's name or address holds the keyword, or its city or district is named so. */
    public static boolean matches(Place p, String keyword) {
        String k = keyword == null ? "" : keyword.trim();
        return !k.isEmpty() && (p.name.contains(k) || p.address.contains(k) || bare(k).equals(bare(p.city))
                || bare(k).equals(bare(p.district)));
    }

    /** Districts and places within the radius in metres, the nearest first. */
    public static List<Place> nearby(final double latitude, final double longitude, double radius) {
        List<Place> result = new ArrayList<Place>();
        for (Place p : places()) {
            if (p.kind != 'C' && distance(latitude, longitude, p.latitude, p.longitude) <= radius) {
                result.add(p);
            }
        }
        Collections.sort(result, new Comparator<Place>() {
            @Override
            public int compare(Place x, Place y) {
                return Double.compare(distance(latitude, longitude, x.latitude, x.longitude),
                        distance(latitude, longitude, y.latitude, y.longitude));
            }
        });
        return result;
    }

    /** The district (within 30 km) or else the city (within 100 km) nearest to the point, or null. */
    public static Place area(double latitude, double longitude) {
        Place best = null;
        double bestDistance = 0;
        for (char kind : new char[]{'D', 'C'}) {
            double limit = kind == 'D' ? 30000 : 100000;
            for (Place p : places()) {
                double d = distance(latitude, longitude, p.latitude, p.longitude);
                if (p.kind == kind && d <= limit && (best == null || d < bestDistance)) {
                    best = p;
                    bestDistance = d;
                }
            }
            if (best != null) {
                return best;
            }
        }
        return null;
    }
}
