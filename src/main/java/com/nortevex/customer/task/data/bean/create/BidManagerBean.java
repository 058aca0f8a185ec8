/*
 * Plain data holder for a bid manager entry: an id, a type code, a nick and a name, with no
 * behavior.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

public class BidManagerBean extends BaseBean {

    public int _id;
    public int type;
    public String nick;
    public String name;

}
