/*
 * Supplies a native two-level list as an insertion-ordered map from lists of name-value pairs to
 * integers.
 */
package com.nortevex.customer.base.data.interfaces;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.http.message.BasicNameValuePair;

/**
 * 跳转原生页面二级列表接口
 * 
 * 
 */
public interface INativeListData extends IBase {

	public static final int INFO_ITEM = 1;
	public static final int INFO_LIST = 2;
	public static final String HOUSE_KEY = "HOUSE_KEY";
	public static final String LOCATION_KEY = "LOCATION_KEY";

	/**
	 * The keys are lists, so they hash by content, and a list changed after it is inserted can no
	 * longer be found.
	 */
	public LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> getDataMap();

}
