/*
 * Wraps an array of bid manager entries, which stays null until assigned.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.task.data.bean.create.BidManagerBean;

public class ManagerBean extends BaseBean {

    public BidManagerBean[] bid_mgrs;
}
