/*
 * A bean with a contact's nick and mobile number, both public fields with getters.
 */
package com.nortevex.customer.base.data.bean;

/**
 * 对接人信息 (sales_info, quality_mgr_info, ...)
 */
public class Contact extends BaseBean {

    public String nick;
    public String mobile;

    public String getNick() {
        return nick;
    }

    public String getMobile() {
        return mobile;
    }
}
