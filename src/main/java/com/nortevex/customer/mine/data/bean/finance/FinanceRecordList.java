/*
 * Wraps a list of finance records with a count and balance, charge and consumer totals, all boxed
 * so they are null when absent.
 */
package com.nortevex.customer.mine.data.bean.finance;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.ArrayList;

public class FinanceRecordList extends BaseBean {

    public Integer count;
    public ArrayList<FinanceRecord> list;
    public Double balance;
    public Double charge;
    public Double consumer;

}
