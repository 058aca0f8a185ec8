/*
 * One page of Feedback entries in list, with total_count for the full set.
 */
package com.nortevex.customer.bean;

import java.util.ArrayList;

public class FeedbackList extends BaseBean {

    public ArrayList<Feedback> list;
    public int total_count;

}
