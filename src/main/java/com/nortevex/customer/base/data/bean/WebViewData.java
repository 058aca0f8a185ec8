/*
 * Holds a url and title, fixed at construction with no setters, and hands them out through
 * IWebViewData for a page that a web view opens.
 */
package com.nortevex.customer.base.data.bean;

import com.nortevex.customer.base.data.interfaces.IWebViewData;

import java.util.HashMap;

public class WebViewData implements IWebViewData {

	private String url;
	private String title;

	public WebViewData(String url, String title) {
		this.url = url;
		this.title = title;
	}

	@Override
	public HashMap<String, String> getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getTitle() {
		return title;
	}
}
