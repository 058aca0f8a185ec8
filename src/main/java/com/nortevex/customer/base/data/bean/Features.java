/*
 * A bean wrapping the array of Permission entries that makes up a customer's features.
 */
package com.nortevex.customer.base.data.bean;

/**
 * 客户功能权限 (customer.features)
 */
public class Features extends BaseBean {

    public Permission[] permissions;

    public Permission[] getPermissions() {
        return permissions;
    }
}
