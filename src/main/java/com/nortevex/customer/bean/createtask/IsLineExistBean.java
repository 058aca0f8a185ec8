/*
 * Holds a single integer flag telling whether a submitted route duplicates an existing one.
 */
package com.nortevex.customer.bean.createtask;

import com.nortevex.customer.base.data.bean.BaseBean;

public class IsLineExistBean extends BaseBean {

    // 是否有重复线路 1:重复线路
    public Integer is_duplicate;
}
