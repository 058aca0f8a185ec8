/*
 * An array of ServiceRule entries together with a separate total_count value.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

public class ServiceRuleList extends BaseBean {

    public ServiceRule[] list;
    public int total_count;

}
