/*
 * Holds one pair of strings in k and v; MessageContent lists these.
 */
package com.nortevex.customer.bean;

public class RuleBean extends BaseBean {

	public String k;
	public String v;
	
	
}
