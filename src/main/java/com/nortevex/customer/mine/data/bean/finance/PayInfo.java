/*
 * Holds a para string and an oid, plus the constants 10 and 30 that tag Alipay and WeChat Pay.
 */
package com.nortevex.customer.mine.data.bean.finance;

import com.nortevex.customer.base.data.bean.BaseBean;

public class PayInfo extends BaseBean {

    public String para;
    public String oid;

    public static final int PAY_ALIPAY = 10;
    public static final int PAY_WXPAY = 30;
}
