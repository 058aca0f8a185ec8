/*
 * Serializable city with id, name and district names; getDistricts returns a fresh ArrayList on
 * each call, so callers can change the result without touching the districts array.
 */
package com.nortevex.customer.mine.data.bean.warehouse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class City implements Serializable {
    public int      id;
    public String   city;
    public String[] districts;

    public int getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    /**
     * A new list each call, empty when there are no districts.
     */
    public List<String> getDistricts() {
        // Copying into a new ArrayList makes the result resizable: {"a","b"} gives a two-element
        // list that accepts add, which the fixed-size Arrays.asList view would not.
        return districts == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(districts));
    }

}
