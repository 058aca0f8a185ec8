/*
 * Holds a trace as an ordered ArrayList of LocationInfo entries.
 */
package com.nortevex.customer.bean;

import java.util.ArrayList;

/**
 * 在途监控
 */
public class OnWayMonitorBean extends BaseBean {

	public ArrayList<LocationInfo> trace;
	
}
