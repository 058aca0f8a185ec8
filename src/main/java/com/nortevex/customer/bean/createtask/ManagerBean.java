package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

public class ManagerBean extends BaseBean {

    /**
     * Not initialised, so this is null until populated.
     */
    public BidManagerBean[] bid_mgrs;
}
