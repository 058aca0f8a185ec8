/*
 * Holds a single unread_count; as an int it reads 0 when never set.
 */
package com.nortevex.customer.mine.data.bean.message;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 未读消息构造类
 */

public class MessageUnreadCount extends BaseBean {
    public int unread_count;
}
