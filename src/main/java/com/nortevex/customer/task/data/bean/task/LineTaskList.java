/*
 * Wraps one list response: the LineTask array plus total_count.
 */
package com.nortevex.customer.task.data.bean.task;

import com.nortevex.customer.base.data.bean.BaseBean;

public class LineTaskList extends BaseBean {

    public LineTask[] list;
    public int total_count;
}
