/*
 * One entry of a driver's work history: its date range, a display form of the end date, a summary
 * and lines of experience.
 */
package com.nortevex.customer.bean.bid;

import com.nortevex.customer.bean.BaseBean;

public class DriverResume extends BaseBean {

    // 履历表id
    public int drid;

    // 司机id
    public int did;

    public String start_date;

    public String end_date;

    public String end_date_display;

    public String summary;

    public String[] experience_list;

}
