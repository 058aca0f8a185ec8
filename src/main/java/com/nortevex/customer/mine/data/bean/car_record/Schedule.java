/*
 * Holds a delivery frequency, a summary and the day numbers that Line turns into its weekly
 * schedule text.
 */
package com.nortevex.customer.mine.data.bean.car_record;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.ArrayList;

public class Schedule extends BaseBean {

    public String frequency;
    public String summary;
    public ArrayList<Integer> daysInWeek;

}
