/*
 * An immutable name and count for one workbench shortcut; with no setters and no default
 * constructor, it is built in code rather than parsed.
 */
package com.nortevex.customer.workbench.data.bean;

/**
 * 工作台快捷入口: 名称及数量
 */
public class WorkbenchFastEntryBean {

    private String name;

    private int count;

    public WorkbenchFastEntryBean(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
