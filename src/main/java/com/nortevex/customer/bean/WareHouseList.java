/*
 * Holds an array of Warehouse entries and a total count kept as a String.
 */
package com.nortevex.customer.bean;

public class WareHouseList extends BaseBean {

	public Warehouse[] list;
	public String total_count;
}
