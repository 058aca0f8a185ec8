/*
 * Reports a payment outcome. resultCode starts at PAY_SUCC, so isSuccess stays true until the code
 * is set to any nonzero value, such as PAY_FAIL.
 */
package com.nortevex.customer.mine.data.bean.finance;

import com.nortevex.customer.base.data.bean.BaseBean;

public class MyPayResult extends BaseBean {

    public int resultCode = PAY_SUCC;

    public String chargeFee;

    public static final int PAY_SUCC = 0;
    public static final int PAY_FAIL = -1;

    public boolean isSuccess() {
        return resultCode == PAY_SUCC;
    }
}
