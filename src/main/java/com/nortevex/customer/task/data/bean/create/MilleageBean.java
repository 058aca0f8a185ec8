/*
 * Mileage option whose type and title, and whose min and max strings, start as 0 or empty instead
 * of null.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

public class MilleageBean extends BaseBean {

    public int type = 0;

    public String title = "";

    public String min = "";

    public String max = "";

}
