/*
 * Warehouse data nested in a TransEvent; unlike Warehouse, its int and boolean fields default to 0
 * and false when unset.
 */
package com.nortevex.customer.bean;

public class WareHouseTransEvent extends BaseBean {

	public Address addr;
	public String name;
	public String city;
	public String loc;
	public String loc_des;
	public String memo;
	public String cts;

	public int wid;
	public int st;

	public int cuid;
	public boolean have_sop;
}
