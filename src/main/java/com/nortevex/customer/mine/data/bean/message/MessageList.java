/*
 * Pairs a total_count with an ArrayList of MessageBean; nothing here keeps the two in step.
 */
package com.nortevex.customer.mine.data.bean.message;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.ArrayList;

/**
 * 消息列表构造类
 */

public class MessageList extends BaseBean {
    public int total_count;
    public ArrayList<MessageBean> list;
}
