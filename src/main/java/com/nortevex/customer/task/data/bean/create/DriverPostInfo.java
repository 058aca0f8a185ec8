/*
 * Driver post requirements: four Integer flags, two defaulting to 1 and two to 0, and a driver_req
 * text defaulting to an empty string.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

public class DriverPostInfo extends BaseBean {

    private static final long serialVersionUID = 2870562852789984313L;

    public Integer is_need_clear_seats = 1;
    public Integer is_need_tuiche = 1;
    public Integer is_with_board = 0;
    public Integer is_take_motorways = 0;
    public String driver_req = "";

}
