/*
 * Holds the WeChat Pay request parameters, all kept as strings.
 */
package com.nortevex.customer.mine.data.bean.finance;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortevex.customer.base.data.bean.BaseBean;

public class WXPayPara extends BaseBean {

    public String appid;
    public String noncestr;
    /**
     * package is a Java keyword, so the annotation maps the JSON key "package" onto packageValue.
     */
    @JSONField(name = "package")
    public String packageValue;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
}
