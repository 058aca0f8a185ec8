/*
 * A bean naming one permission and whether it is disabled; both fields are public with getters.
 */
package com.nortevex.customer.base.data.bean;

/**
 * 一项功能权限, 名称见 PermissionManager
 */
public class Permission extends BaseBean {

    public String name;
    public boolean disabled;

    public String getName() {
        return name;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
