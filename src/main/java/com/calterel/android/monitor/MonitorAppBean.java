/*
 * Serializable data record holding an app's name, package, an int install field, a list of boot
 * time strings and a change flag; clone() returns a shallow copy of it.
 */
package com.calterel.android.monitor;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 返回数据的实体
 */
public class MonitorAppBean implements Serializable, Cloneable {
    public String app_name;
    public String package_name;
    public int is_install;
    public LinkedList<String> boot_times = new LinkedList<>();
    public boolean ischange = false;

    /**
     * 克隆
     * @return MonitorAppBean
     */
    @Override
    protected Object clone() {
        MonitorAppBean clone = null;
        try {
            // Object.clone copies fields shallowly, so the clone and the original share one
            // boot_times list.
            clone = (MonitorAppBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }
}
