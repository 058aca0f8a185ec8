/*
 * Holds a url and a title; the type field is left null by both constructors.
 */
package com.nortevex.customer.bean;

public class PageData {

	public PageData(String url, String title) {
		this.url = url;
		this.title = title;
	}

	public String url;

	public String title;

	public String type;

	public PageData() {
	}
}
