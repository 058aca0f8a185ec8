/*
 * A bean pairing an integer code with its desc text; only code has a getter.
 */
package com.nortevex.customer.base.data.bean;

/**
 * 编码和描述 (e.g. customer_setting.create_task_type[])
 */
public class CodeDescPair extends BaseBean {

    public int code;
    public String desc;

    public int getCode() {
        return code;
    }
}
