/*
 * Pairs a display name with a mutable checked flag; the name is fixed at construction, while
 * setChecked lets a list toggle the item in place.
 */
package com.nortevex.customer.task.data.bean.create;

/**
 * 带勾选状态的一项
 */
public class CheckBean {

    private String name;

    private boolean checked;

    public CheckBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
