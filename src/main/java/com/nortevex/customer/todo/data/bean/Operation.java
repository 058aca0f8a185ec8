/*
 * One action offered on a to-do: the name to show and the type key that the adapter matches on.
 */
package com.nortevex.customer.todo.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 操作项.
 *
 */
public class Operation extends BaseBean {
    public String name;
    public String type;
}
