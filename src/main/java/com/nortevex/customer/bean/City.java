package com.nortevex.customer.bean;

/**
 * One city with its district names. Not a BaseBean.
 */
public class City {
    public String   city;
    public String[] districts;

}
