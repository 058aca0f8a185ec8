/*
 * Address payload with location text, phone list, contact and backup names, mobile, memo and a jw
 * list of doubles.
 */
package com.nortevex.customer.bean;

import java.util.ArrayList;

public class Address extends BaseBean{
	public String loc;
	public ArrayList<String> tels;
	public String contact;
	public ArrayList<String> backup_name;
	public String mobile;
	public String memo;
	public ArrayList<Double> jw;
}
