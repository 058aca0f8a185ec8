/*
 * Plain holder for a submitted reason code, optional text and status.
 */
package com.nortevex.customer.driver.data.bean;

public class ReasonPost {

    // 提交的原因Code
    public int code;

    // Other时填写的原因，非辞退、重车需输入原因
    public String reason;
    // 1，正常，2，重车
    public int status;
}
