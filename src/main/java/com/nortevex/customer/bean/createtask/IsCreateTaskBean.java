/*
 * Carries whether a tender may be created, with a reason string alongside.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

public class IsCreateTaskBean extends BaseBean {

    public boolean can_create_tender;

    public String reason;

}
