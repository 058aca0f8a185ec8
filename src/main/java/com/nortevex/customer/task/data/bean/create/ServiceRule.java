/*
 * One service rule entry. Its num and type are boxed Integers and can be null when absent.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

public class ServiceRule extends BaseBean {

    public String rule;
    public Integer num;
    public String type_display;
    public String title;
    public Integer type;
    public String fine_desc;
    public String condition;
}
