/*
 * Holds one expected freight entry: a work time, a driver name and a total price.
 */
package com.nortevex.customer.mine.data.bean.finance;

import com.nortevex.customer.base.data.bean.BaseBean;

public class FreightExpected extends BaseBean {

    public String work_time;
    public String driver_name;
    public Double cprice_total;
}
