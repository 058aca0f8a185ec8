/*
 * Holds a list of TransEvent records, with the addition limit and the total count kept as strings.
 */
package com.nortevex.customer.bean;

import java.util.ArrayList;

public class TransEventInfo {

	public ArrayList<TransEvent>	list;
	public String	addition_max_limit;		// 允许批量追加的最大数量
	public String	total_count;
}
