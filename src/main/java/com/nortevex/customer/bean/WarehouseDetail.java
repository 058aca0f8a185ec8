package com.nortevex.customer.bean;

public class WarehouseDetail extends BaseBean {

	/**
	 * One Warehouse, whose equality depends on its name only.
	 */
	public Warehouse detail;
	
}
