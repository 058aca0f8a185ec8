/*
 * One page of the to-do list response: the total count as text, plus the items.
 */
package com.nortevex.customer.todo.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.ArrayList;

/**
 * 代办列表的bean.
 *
 */
public class ToDoList extends BaseBean {

    public String total_count;

    public ArrayList<ToDo> list;
}
