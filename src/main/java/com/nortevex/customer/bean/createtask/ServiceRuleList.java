/*
 * Pairs an array of service rules with a separate total count field.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

public class ServiceRuleList extends BaseBean {

    public ServiceRule[] list;

    public int total_count;
}
