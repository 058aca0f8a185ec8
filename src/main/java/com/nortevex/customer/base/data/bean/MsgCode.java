/*
 * Carries a nullable Boolean info, an int code, and the msg inherited from BaseBean.
 */
package com.nortevex.customer.base.data.bean;

public class MsgCode extends BaseBean {
    public Boolean info;
    public int code;
}
