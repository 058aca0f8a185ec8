/*
 * Holds one bid listing for a task: the bids, the task, their total count, whether bidding has
 * ended, a button label and settings for evaluating bids early.
 */
package com.nortevex.customer.bean.bid;

import com.nortevex.customer.bean.BaseBean;
import com.nortevex.customer.bean.LineTask;

import java.util.ArrayList;

/**
 * 报价列表Bean
 *
 */
public class BidList extends BaseBean {

    public Integer total_count;

    /**
     * 报价活动是否结束参数.
     */
    public Boolean is_end;

    public String button_name;

    /**
     * 报价列表.
     */
    public ArrayList<BidInfo> list;

    /**
     * 任务基本信息.
     */
    public LineTask task;

    public int can_advance_evaluating_bid;

    public int advance_evaluating_bid_seconds;


}
