/*
 * Name and phone entry whose text fields start as empty strings and delete as 0, so a new instance
 * holds no null text.
 */
package com.nortevex.customer.bean;

public class AddPhone {
    public String name = "";
    public String phone = "";
    public int delete = 0;
}
