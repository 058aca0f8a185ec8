/*
 * Plain data holder for a bid list result, with public fields and no behavior: the LineTask it
 * belongs to, a list of BidInfo entries, a total count and an end flag.
 */
package com.nortevex.customer.task.data.bean.bid;

import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.driver.data.bean.BidInfo;
import com.nortevex.customer.task.data.bean.task.LineTask;

import java.util.ArrayList;

public class BidList extends BaseBean {

    private static final long serialVersionUID = -2536247561232288153L;

    public int advance_evaluating_bid_seconds;

    public int can_advance_evaluating_bid;

    public String button_name; // 按钮名称

    public LineTask task;

    public Integer total_count;

    public Boolean is_end;// true-已结束，false-未结束

    public ArrayList<BidInfo> list;
}
