package com.nortevex.customer.bean;

import java.util.ArrayList;

public class ToDoList extends BaseBean {

	public ArrayList<ToDo>	list;
	/**
	 * Held as a String, unlike the int total_count in other lists.
	 */
	public String			total_count;
}
