// Stand-in for the AMap search SDK's PoiSearch (com.amap.api.services.poisearch). Keyword search
// answers from the stand-in's list of places (see Gazetteer), the first page of 20, later, on the
// main looper, as the real SDK does.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Gazetteer;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int PAGE_SIZE = 20;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private boolean cityLimit;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        /** True: places in the city only; false: the city's places first. */
        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return type;
        }

        public String getCity() {
            return city;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
        final int code = query.keyword == null || query.keyword.trim().isEmpty()
                ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        // The query's type is never used, so a category does not narrow the search as it does in
        // the real SDK.
        List<Gazetteer.Place> found = Gazetteer.search(query.keyword, query.city, query.cityLimit);
        for (int i = 0; i < found.size() && i < PAGE_SIZE; i++) {
            pois.add(PoiItem.of(found.get(i), -1));
        }
        final PoiResult result = new PoiResult(query, pois);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, code);
                }
            }
        });
    }
}
