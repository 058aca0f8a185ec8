/*
 * One page of driver evaluations plus the total count across all pages.
 */
package com.nortevex.customer.driver.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.ArrayList;

public class EvaList extends BaseBean {

    public ArrayList<Evaluation> list;
    public int total_count;

}
