/*
 * Describes one compensation term: its scene, remedy, payment type and amounts, where several
 * numeric codes sit beside a matching display string.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

public class CompensateTerm extends BaseBean {

    public Integer index;

    public String id;

    public String _id;

    public Integer type;

    public String type_display;

    public String remedy;

    public String scene;

    public String scene_disc;

    public Integer pay_type;

    public String pay_type_display;

    /**
     * The amounts are boxed Long values, so they stay null when no value is set.
     */
    public Long pay_value;

    public String pay_value_display;

    public Long maximum_pay_value;

    public String pay_value_display1;

    public Integer aaid;

    public Integer st;

    public Integer __v;

    public Long cts;
}
