/*
 * Holds the workbench to-do count and a list of description strings; the count is read as sent and
 * not derived from the size of the list.
 */
package com.nortevex.customer.workbench.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

/**
 * 工作台待办事项: 总数及前几条待办的描述
 */
public class WorkbenchTodo extends BaseBean {

    private int count;

    private List<String> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
