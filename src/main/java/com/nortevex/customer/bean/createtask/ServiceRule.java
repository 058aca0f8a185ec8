/*
 * Describes one service rule: its type and label, a count, fine description, rule text, title and
 * condition.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.bean.BaseBean;

public class ServiceRule extends BaseBean {
    public Integer type;
    public String type_display;
    public Integer num;
    public String fine_desc;
    public String rule;
    public String title;
    public String condition;
}
