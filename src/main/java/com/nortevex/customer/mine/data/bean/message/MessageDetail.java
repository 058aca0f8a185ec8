/*
 * Wraps one MessageBean in its detail field, one nesting level above the message.
 */
package com.nortevex.customer.mine.data.bean.message;

import com.nortevex.customer.base.data.bean.BaseBean;

public class MessageDetail extends BaseBean {
	public MessageBean detail;
}
