/*
 * One rule as a k and v pair of strings, listed in MessageContent.
 */
package com.nortevex.customer.mine.data.bean.message;

import com.nortevex.customer.base.data.bean.BaseBean;

public class RuleBean extends BaseBean {
	public String k;
	public String v;
}
