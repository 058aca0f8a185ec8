/*
 * Holds a type string and a name string as public fields.
 */
package com.nortevex.customer.bean;

public class Operation extends BaseBean {

	public String type;
	public String name;
	
}
