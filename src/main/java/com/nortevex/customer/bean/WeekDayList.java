/*
 * Holds one day string with an int state that defaults to 0.
 */
package com.nortevex.customer.bean;

public class WeekDayList extends BaseBean {
	
	public String day;
	public int state;
}
