/*
 * Carries the home popup data and doubles as WebView input via IWebViewData. url and title feed
 * the page, and no extra parameters are supplied.
 */
package com.nortevex.customer.main.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.interfaces.IWebViewData;

import java.util.HashMap;

/**
 * 首页活动弹窗: 图片, 点击后在WebView中打开的页面
 */
public class AdDialogBean extends BaseBean implements IWebViewData {

    /**
     * Public fields named exactly as the JSON keys, so no annotations are needed for mapping.
     */
    public boolean is_activity_accessable; // 活动是否可访问
    public String pic_url; // 弹窗图片
    public String url; // 活动页面
    public String title;

    public boolean isActivityAccessable() {
        return is_activity_accessable;
    }

    public String getPicUrl() {
        return pic_url;
    }

    @Override
    public HashMap<String, String> getParams() {
        // Always null, so WebView code reading this must cope with a missing parameter map.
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
