/*
 * Describes the cargo insurance terms web page: a fixed relative API path, no request parameters,
 * and a title looked up from string resources on each call.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.interfaces.IWebViewData;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.HashMap;

/**
 * 保价货运险协议条款
 */

public class ProtocolTerms extends BaseBean implements IWebViewData {

    @Override
    public String getUrl() {
        return "/api/v1/protocol/cargo_insurance_article";
    }

    @Override
    public HashMap<String, String> getParams() {
        // Returns null rather than an empty map, so callers must handle a missing parameter map.
        return null;
    }

    @Override
    public String getTitle() {
        return UIUtil.getString(R.string.title_terms_of_cargo_insured);
    }


}
