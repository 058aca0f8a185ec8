/*
 * A BaseBean holding a single int count, which is 0 when unset.
 */
package com.nortevex.customer.bean;

public class MessageUnreadCount extends BaseBean {
	
	public int unread_count;  //未读消息条数
}
