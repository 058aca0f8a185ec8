/*
 * A driver that can be chosen from a key/value list: the key is did and the display text is the
 * name plus the phone. equals and hashCode look only at name, so two drivers with different did
 * but the same name count as equal in sets and maps.
 */
package com.nortevex.customer.base.data.bean;

import com.nortevex.customer.base.data.interfaces.IIntKeyValue;
import com.nortevex.customer.base.utils.StringUtil;

/**
 * 司机
 *
 */
public class DriverOnduty extends BaseBean implements IIntKeyValue {

    public int did;
    public String name;
    public String mobile;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DriverOnduty onduty = (DriverOnduty) o;
        return name != null ? name.equals(onduty.name) : onduty.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public int getKeyId() {
        return did;
    }

    /**
     * For example, name "Li" with mobile "138" gives "Li(138)". When StringUtil.isEmpty reports
     * the mobile as empty, the result is just "Li".
     */
    @Override
    public String getValue() {
        // 名字后附带手机号（有则显示）
        return name + (StringUtil.isEmpty(mobile) ? "" : "(" + mobile + ")");
    }

    @Override
    public String toString() {
        return getValue();
    }
}
