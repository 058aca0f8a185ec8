/*
 * Work change parameters: summary text, frequency string and an int array of week days; its
 * BaseBean comes from base.data.bean, not this package.
 */
package com.nortevex.customer.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

public class ChangeWorkParameterBean extends BaseBean {
    public String summary;//变更操作的描述信息
    public String frequency;//频率
    public int[] daysInWeek;
}
