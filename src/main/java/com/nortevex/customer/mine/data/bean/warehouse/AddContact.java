/*
 * Mutable contact bean pairing a name with a phone number, set through the two-argument
 * constructor or setters; getPhone and setPhone read and write the phonenumber field.
 */
package com.nortevex.customer.mine.data.bean.warehouse;

import com.nortevex.customer.base.data.bean.BaseBean;

public class AddContact extends BaseBean {
    public String name;
    public String phonenumber;
    /**
     * Both constructors leave type at 0.
     */
    public int type=0;

    /**
     * No-argument form leaves name and phonenumber null.
     */
    public AddContact(){};
    public AddContact(String tname, String tphone) {
        name = tname;
        phonenumber = tphone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phonenumber;
    }

    public void setPhone(String phone) {
        this.phonenumber = phone;
    }

}
