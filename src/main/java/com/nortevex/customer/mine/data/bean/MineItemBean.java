/*
 * Holds one list row: an icon value, an unread count and a text, all set once through the
 * constructor.
 */
package com.nortevex.customer.mine.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

public class MineItemBean extends BaseBean {

    public int icon;
    public int unread_count;
    public String content;

    public MineItemBean(int icon, int unread_count, String content) {
        this.icon = icon;
        this.unread_count = unread_count;
        this.content = content;
    }

}
