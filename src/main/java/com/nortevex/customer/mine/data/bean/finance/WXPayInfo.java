/*
 * Like PayInfo, except that para is a structured WXPayPara object rather than a string.
 */
package com.nortevex.customer.mine.data.bean.finance;

import com.nortevex.customer.base.data.bean.BaseBean;

public class WXPayInfo extends BaseBean {

    public WXPayPara para;
    public String oid;
}
