/*
 * Query parameters for a calendar listing keyed by date, where -1 marks an unset int field and
 * getExcludeValue returns -1 for Integer and null for other classes; both display fields default
 * to the literal for "all".
 */
package com.nortevex.customer.bean.parambean;

import i.ExcludeValueProvider;

public class CalendarParams implements ExcludeValueProvider{
    public int page = -1;
    public int perpage = -1;

    public String line_name;
    public String date;
    public String status;
    public String status_display = "全部";

    public int task_type = -1;

    public int car_id = -1; //车牌号
    public int have_sop = -1;
    public int warehouse_id = -1;

    public int driver_id = -1;
    public String driver_display = "全部";
    
    public CalendarParams(String date) {
    	this.date = date;
    }

	@Override
	public Object getExcludeValue(Class clazz) {
		if (clazz == Integer.class) {
			return -1;
		}
		return null;
	}
}
