/*
 * Marks list data built from JSON configuration and exposes it as an insertion-ordered map from
 * name-value pair lists to Integer values, with INFO_ITEM and INFO_LIST declared alongside. The
 * list keys hash by content, so they must not change after insertion.
 */
package com.nortevex.customer.bean.interfaces;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p/>
 * 专门用来区分class的接口，只有JSON配置类才能和Native类做对接
 */
public interface INativeListData extends IBase {

    int INFO_ITEM = 1;
    int INFO_LIST = 2;

    public static final String LOCATION_KEY = "LOCATION_KEY";
    public static final String HOUSE_KEY = "HOUSE_KEY";
    
    LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> getDataMap();
}
