/*
 * Holds MessageBean entries in list order, with an int overall count.
 */
package com.nortevex.customer.bean;

import java.util.ArrayList;

public class MessageList extends BaseBean {
	
	public ArrayList<MessageBean> list;   //消息列表
	public int total_count;   //消息总条数
}
