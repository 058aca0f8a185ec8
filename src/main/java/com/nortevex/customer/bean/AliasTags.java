/*
 * Push alias and tag list pair, carried in JPushInfo as alias_tags.
 */
package com.nortevex.customer.bean;

import java.util.ArrayList;

public class AliasTags extends BaseBean {
    public ArrayList<String> tags;
    public String alias;
}
