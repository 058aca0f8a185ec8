/*
 * Holds an array of LineTask records and an int total count, which is 0 when unset.
 */
package com.nortevex.customer.bean;

public class LineTaskList extends BaseBean {
    public LineTask[]	list;
	public int		total_count;
}
