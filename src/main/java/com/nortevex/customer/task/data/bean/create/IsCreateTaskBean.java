/*
 * Response flags for whether a tender or a direct transport task may be created, with a reason
 * text.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

public class IsCreateTaskBean extends BaseBean{
    public boolean can_create_tender;
    // 是否允许创建直接运输任务
    public boolean can_create_trans_task;
    // 不可以创建的原因
    public String reason;
}
