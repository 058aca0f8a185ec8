/*
 * Holds an address's contact, phone, notes and location. Warehouse reads the tels and backup_name
 * lists together by index.
 */
package com.nortevex.customer.base.data.bean;

import java.util.ArrayList;

public class Address extends BaseBean {
    public String contact;
    public String mobile;
    public String memo;
    public ArrayList<String> tels;
    public ArrayList<String> backup_name;
    public ArrayList<Double> jw;
    public String loc;
}
