/*
 * Holds expected freight entries with a GMV total and predicted days. The int counts default to 0
 * when a key is missing.
 */
package com.nortevex.customer.mine.data.bean.finance;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.ArrayList;

public class FreightExpectedList extends BaseBean {

    public int count;
    public Double gmv_total;
    public ArrayList<FreightExpected> list;
    public int predict_days;
    public int total_count;

}
