/*
 * Push action message: an action string with its ActionParam ids.
 */
package com.nortevex.customer.bean;

public class JPushAction extends BaseBean {
    public String action;
    public ActionParam action_param;
}
