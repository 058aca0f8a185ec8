/*
 * Describes a web page to show: its URL, its request parameters as a string map, and a title.
 */
package com.nortevex.customer.bean.interfaces;

import java.util.HashMap;

public interface IWebViewData extends IBase {

    String getUrl();

    HashMap<String, String> getParams();

    String getTitle();
}
