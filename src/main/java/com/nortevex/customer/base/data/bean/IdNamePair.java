/*
 * A plain bean pairing an integer id with a name, with a getter and setter for each field.
 */
package com.nortevex.customer.base.data.bean;

public class IdNamePair extends BaseBean {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
