/*
 * Keeps two lists of RuleBean entries, a new set and an old set.
 */
package com.nortevex.customer.bean;

import java.util.List;

public class MessageContent extends BaseBean {

	public List<RuleBean> new_rule;
	public List<RuleBean> old_rule;
	
}
