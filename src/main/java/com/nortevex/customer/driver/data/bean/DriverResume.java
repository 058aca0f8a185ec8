/*
 * One period of a driver's work history, with raw and display end dates, experience lines and a
 * summary.
 */
package com.nortevex.customer.driver.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

public class DriverResume extends BaseBean {

    public int did;
    public int drid;
    public String start_date;
    public String end_date;
    public String end_date_display;
    public String[] experience_list;
    public String summary;

}
