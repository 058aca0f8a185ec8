/*
 * Plain holder of string and int ids carried as the parameter of a push action in JPushAction.
 */
package com.nortevex.customer.bean;

public class ActionParam extends BaseBean {
    public String did;
    public String lid;
    public String st;
    public int rid;
    public int tid;
}
