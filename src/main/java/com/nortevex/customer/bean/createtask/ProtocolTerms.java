/*
 * Describes the cargo insurance article for a web view. It gives a fixed relative API path, no
 * extra parameters, and a title read from the transportation insurance string resource.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.BaseBean;
import com.nortevex.customer.bean.interfaces.IWebViewData;

import java.util.HashMap;

import util.ViewUtils;

public class ProtocolTerms extends BaseBean implements IWebViewData {
    @Override
    public String getUrl() {
        return "/api/v1/protocol/cargo_insurance_article";
    }

    @Override
    public HashMap<String, String> getParams() {
        // Returns null, not an empty map, so callers must handle null parameters.
        return null;
    }

    @Override
    public String getTitle() {
        return ViewUtils.getString(R.string.transportation_insurance);
    }
}
