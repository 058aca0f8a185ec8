/*
 * Serializable source of the URL, title and request parameters for a web view page.
 */
package com.nortevex.customer.base.data.interfaces;

import java.util.HashMap;

/**
 * webview接口
 * 
 */
public interface IWebViewData extends IBase {

	public HashMap<String, String> getParams();

	public String getUrl();

	public String getTitle();

}
