/*
 * Holds a list of compensation terms together with their total count.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

import java.util.List;

public class CompensateList extends BaseBean {
    public int total_count;
    public List<CompensateTerm> list;
}
