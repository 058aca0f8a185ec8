/*
 * Serializable base for response beans holding msg, with static helpers that unbox wrapper values
 * and map null to 0 or false, so optional fields can be read without a null check.
 */
package com.nortevex.customer.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public String msg;

    public static int integer2Int(Integer value) {
        return value == null ? 0 : value.intValue();
    }

    public static boolean boolean2Bool(Boolean value) {
        return value == null ? false : value;
    }

    public static double double2D(Double value) {
        // double2D(null) returns 0.0; a non-null value is unboxed unchanged.
        return value == null ? 0 : value;
    }
    public static float float2F(Float value) {
        return value == null ? 0 : value;
    }

}
