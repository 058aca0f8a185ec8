/*
 * Base for many beans: it is Serializable, carries a msg field, and provides static helpers that
 * turn null boxed values into 0, false or 0.0.
 */
package com.nortevex.customer.base.data.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public String msg;

    /**
     * For example, integer2Int(null) returns 0 and integer2Int(7) returns 7; the other helpers
     * follow the same pattern.
     */
    public static int integer2Int(Integer integer) {
        return integer == null ? 0 : integer.intValue();
    }


    public static boolean boolean2Bool(Boolean bool) {
        return bool == null ? false : bool.booleanValue();
    }


    public static double double2D(Double d) {
        return d == null ? 0 : d.doubleValue();
    }

    public static float float2F(Float f) {
        return f == null ? 0.0f : f.floatValue();
    }



}
