/*
 * Holds a single dates string; nothing here checks its format.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

public class SOPPrejobBean extends BaseBean {
    public String dates;
}
