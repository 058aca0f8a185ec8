/*
 * Describes the web page for the compensation terms agreement: a fixed path, a title looked up
 * through ViewUtils and no request parameters.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;
import com.nortevex.customer.bean.interfaces.IWebViewData;

import java.util.HashMap;

import util.ViewUtils;

/**
 * 服务条款协议.
 *
 */
public class CompensateTerms extends BaseBean implements IWebViewData {

    @Override
    public HashMap<String, String> getParams() {
        // Callers get null here, not an empty map.
        return null;
    }

    @Override
    public String getUrl() {
        return "/api/v1/protocol/repay_article";
    }

    @Override
    public String getTitle() {
        return ViewUtils.getString(2131100173);
    }
}
