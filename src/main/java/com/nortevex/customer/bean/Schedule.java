/*
 * Holds summary and frequency strings plus daysInWeek, an Integer list that may contain nulls.
 */
package com.nortevex.customer.bean;

import java.util.ArrayList;

/**
 * Schedule(排车)
 */
public class Schedule extends BaseBean {

	public String				summary;
	public String				frequency;
	public ArrayList<Integer>	daysInWeek;	// 周几

}
