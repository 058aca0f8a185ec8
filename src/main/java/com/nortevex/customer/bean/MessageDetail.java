/*
 * Wraps a single MessageBean in the detail field, as a BaseBean.
 */
package com.nortevex.customer.bean;

/**
 * 消息详情
 */
public class MessageDetail extends BaseBean {
	
	public MessageBean detail;
}
