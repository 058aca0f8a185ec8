/*
 * Holds one selectable task option: a numeric code, its text and a type.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * Task对象的choise属性的对象.
 *
 */
public class ChooseBean extends BaseBean {

    public int code;

    public String content;

    public int type;
}
