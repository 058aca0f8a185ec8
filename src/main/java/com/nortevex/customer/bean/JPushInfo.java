/*
 * Push registration info wrapping one AliasTags value.
 */
package com.nortevex.customer.bean;

public class JPushInfo extends BaseBean {
    public AliasTags alias_tags;
}
