/*
 * Holds a title, a URL and a type tag. The two-argument constructor takes the URL before the
 * title.
 */
package com.nortevex.customer.base.data.bean;

public class PageData {

    public String title;
    public String url;
    public String type; // 标签

    public PageData(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public PageData() {
    }

}
