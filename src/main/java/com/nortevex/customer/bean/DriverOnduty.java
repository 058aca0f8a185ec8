/*
 * On-duty driver entry used as an int key and text value pair: the key is did and the value is the
 * name, with the mobile in parentheses when present; toString returns that value.
 */
package com.nortevex.customer.bean;

import com.nortevex.customer.bean.interfaces.IIntKeyValue;

import utils.StringUtils;

public class DriverOnduty extends BaseBean implements IIntKeyValue {
    public String name;
    public int did;
    public String mobile;

    @Override
    public boolean equals(Object another) {

        // Equality uses the name alone, so two entries with different did and the same name are
        // equal.
        DriverOnduty driverOnduty = (DriverOnduty)another;
        return this.name.equals(driverOnduty.name);
    }

    @Override
    public int getKeyId() {
        return did;
    }

    @Override
    public String getValue() {
        // name "A" with mobile "123" gives "A(123)"; an empty mobile gives just "A".
        return name + (StringUtils.isEmpty(mobile) ? "" : "(" + mobile + ")");
    }

    @Override
    public String toString() {
        return getValue();
    }

}
