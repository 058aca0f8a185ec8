/*
 * A warehouse record nested in TransEvent.warehouse. The public fields are named as the JSON keys
 * so fastjson can fill them directly, and the address sits in a nested Address.
 */
package com.nortevex.customer.trans.data.bean;

import com.nortevex.customer.base.data.bean.Address;
import com.nortevex.customer.base.data.bean.BaseBean;

public class WareHouseTransEvent extends BaseBean {
    public int cuid;
    public int wid;
    public String name;
    public String loc;
    public String loc_des;
    public String city;
    public String memo;
    public String cts;
    public Address addr;
    public boolean have_sop;
    public int st;

}
