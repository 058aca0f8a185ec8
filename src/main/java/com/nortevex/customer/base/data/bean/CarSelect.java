/*
 * A Serializable holder for a types string, a name and an int action code.
 */
package com.nortevex.customer.base.data.bean;

import java.io.Serializable;

public class CarSelect implements Serializable {
    public String  types;
    public String name;
    // 操作类型
    public int action;
}
