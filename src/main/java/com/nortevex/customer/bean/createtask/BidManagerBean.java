/*
 * Describes one manager attached to a task: an id, name, nickname and type code.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

/**
 * Task对象的bid_mgrs属性的对象.
 *
 */
public class BidManagerBean extends BaseBean {

    public int _id;

    public String name;

    public String nick;

    public int type;
}
