/*
 * A bean holding the account's login_name, read through getLoginName.
 */
package com.nortevex.customer.base.data.bean;

/**
 * 核心账户信息 (customer.account_info)
 */
public class AccountInfo extends BaseBean {

    public String login_name;

    public String getLoginName() {
        return login_name;
    }
}
