package com.nortevex.customer.bean;

public class UpdateBean extends BaseBean {

	/**
	 * Wraps one ClientInfo; client stays null until it is assigned.
	 */
	public ClientInfo client;
	
}
