/*
 * One page of cargo damage compensation terms: the CompensateTerm list and the total count.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

public class CompensateList extends BaseBean {

    public List<CompensateTerm> list;

    public int total_count;

}
