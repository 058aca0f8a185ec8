/*
 * One page of driver praise feedback plus the total count across pages.
 */
package com.nortevex.customer.driver.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.ArrayList;

public class FeedbackList extends BaseBean{

    public ArrayList<Feedback> list;
    public int total_count;

}
