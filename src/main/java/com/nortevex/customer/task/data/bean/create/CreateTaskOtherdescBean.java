/*
 * Holds three free-text experience answers for a task. clone delegates to super.clone() and is
 * public so other classes can copy the bean.
 */
package com.nortevex.customer.task.data.bean.create;

import com.nortevex.customer.base.data.bean.BaseBean;

public class CreateTaskOtherdescBean extends BaseBean implements Cloneable {

    private static final long serialVersionUID = -6117487933964677012L;

    // 你们能帮我处理什么?
    public String collect_money_by_pos_exp; // 代收现金
    public String sorting_exp; // 分拣卸货
    public String collect_cash_exp; // 上缴货款

    @Override
    public Object clone() throws CloneNotSupportedException {

        return super.clone();
    }
}
