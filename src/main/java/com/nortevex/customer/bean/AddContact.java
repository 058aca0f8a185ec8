package com.nortevex.customer.bean;

public class AddContact extends BaseBean {
    public String name;
    public String phonenumber;
    /**
     * Both constructors leave type at 0.
     */
    public int type=0;

    public AddContact(){};
    public AddContact(String tname, String tphone) {
        name = tname;
        phonenumber = tphone;
    }

}
