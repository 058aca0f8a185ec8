package com.nortevex.customer.bean;

/**
 * Coordinates are boxed Doubles, so either may be null when not provided.
 */
public class LocationInfo extends BaseBean {
	public Double	longitude;
	public Double	latitude;
	
	public String	collect_time;
	public String	address;
	public String	name;
}
